/*
 * Checks the trip tab in MainActivity. With location permission granted and the geocoder primed
 * with a Beijing address, a platform GPS fix is pushed in, and the test awaits both the header's
 * weather and a new location report on the server. It then checks the header, the day-two events,
 * the reported coordinate and route name, the news hint, and that the header button opens
 * OutingActivity. A second test logs in a guide with no itinerary and expects the empty text and a
 * list with one row.
 */
package com.example.guide.trip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.activity.MainActivity;
import com.example.guide.model.activity.OutingActivity;
import com.example.guide.model.fragment.TripFragment;
import com.example.guide.util.PreferenceUtils;
import com.google.gson.JsonObject;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TripFragmentTest extends AppTest {

    @Test
    public void theTripTabShowsTheLatestItineraryWeatherAndReportsTheFix() throws Exception {
        login();
        // Sets the flag that the news_hint check near the end expects to see shown.
        PreferenceUtils.putBoolean(TripFragment.prefsFile, TripFragment.newsKey, true);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before MainActivity is built. Without it, AMapLocationClient.startLocation
        // catches the SecurityException and reports error code 12 instead of a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TripFragment trip = field(main, "tripFragment");

        ListView list = main.findViewById(R.id.trip_list);
        await(() -> list.getAdapter().getCount() == 4);
        View header = list.getAdapter().getView(0, null, list);

        // The stand-in's geocoder names the city of a platform fix in Beijing.
        Geocoder geocoder = field(trip.locationClient, "geocoder");
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        // Reports already on the server are skipped, so index reported below is the first one
        // caused by this fix.
        int reported = server.locations().size();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        // Passes the fix to the listeners AMapLocationClient registered, which run its deliver
        // step.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        await(() -> text(header, R.id.temp).equals("27℃") && server.locations().size() > reported);
        assertEquals("北京经典三日游", text(header, R.id.line_name_content));
        assertEquals("5", text(header, R.id.line_number_content));
        assertEquals("32 / 20℃", text(header, R.id.temp_detail));
        assertEquals("晴 ", text(header, R.id.weather_detail));

        View day = list.getAdapter().getView(2, null, list);
        ListView events = day.findViewById(R.id.trip_item);
        assertEquals("第二天", text(events.getAdapter().getView(0, null, events), R.id.item02_day));
        assertEquals(5, events.getAdapter().getCount());
        assertEquals("八达岭长城", text(events.getAdapter().getView(2, null, events), R.id.event_name));

        // The coordinate is compared within 1e-4 degrees of the fix that was pushed in.
        JsonObject coordinate = server.locations().get(reported).getAsJsonObject("coordinate");
        assertEquals(39.9087, coordinate.get("latitude").getAsDouble(), 1e-4);
        assertEquals(116.3975, coordinate.get("longitude").getAsDouble(), 1e-4);
        assertEquals("北京经典三日游", server.locations().get(reported).get("name").getAsString());

        assertEquals(View.VISIBLE, main.findViewById(R.id.news_hint).getVisibility());

        ShadowActivity shadow = shadowOf(main);
        // Earlier started activities are cleared, so the next started intent comes from this
        // click.
        shadow.clearNextStartedActivities();
        header.findViewById(R.id.head_botton).performClick();
        Intent outing = shadow.getNextStartedActivity();
        assertEquals(OutingActivity.class.getName(), outing.getComponent().getClassName());
    }

    @Test
    public void aGuideWithoutItineraryGetsTheEmptyText() throws Exception {
        loginGuideWithoutItinerary();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View empty = main.findViewById(R.id.empt_text);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // Only one row is left when there is no itinerary.
        assertEquals(1, ((ListView) main.findViewById(R.id.trip_list)).getAdapter().getCount());
    }

    /** The second seeded guide, who has no itinerary. */
    static void loginGuideWithoutItinerary() throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("passwd", "guide456");
        DataManager.getInstance().loginWithAccount("13900139000", param, new OkHttpClient());
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * The view under id must be a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
