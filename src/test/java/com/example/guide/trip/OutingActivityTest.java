/*
 * Checks the itinerary screen, which fills an expandable list. Group 0 holds the route, group 1
 * the days and group 2 the tourists. First the latest itinerary is opened, then one chosen from
 * the records list through the intent that list starts. The test ends by handing showRoute a
 * hand-made route to check how a short ID number is masked.
 */
package com.example.guide.trip;

import static com.example.guide.trip.TripFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.OutingActivity;
import com.example.guide.model.activity.RecordActivity;
import com.example.guide.model.entity.Route;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OutingActivityTest extends AppTest {

    @Test
    public void theLatestItineraryAndOneOpenedFromTheRecords() throws Exception {
        login();
        OutingActivity latest = Robolectric.buildActivity(OutingActivity.class).setup().get();
        ExpandableListView table = latest.findViewById(R.id.expandableListView);
        ExpandableListAdapter rows = rows(table);
        // outing2 is hidden when the latest itinerary is shown.
        assertEquals(View.GONE, latest.findViewById(R.id.outing2).getVisibility());
        assertEquals("北京经典三日游", text(rows.getGroupView(0, true, null, table), R.id.xianlu));
        assertEquals("5", text(rows.getChildView(0, 1, false, null, table), R.id.display_left_content));
        assertEquals(3, rows.getChildrenCount(1));
        View day = rows.getChildView(1, 1, false, null, table);
        assertEquals("第二天", text(day, R.id.xingcheng_day));
        assertEquals("旅游大巴\n八达岭长城\n农家午餐\n明十三陵", text(day, R.id.scan_name));
        assertEquals(5, rows.getChildrenCount(2));
        View tourist = rows.getChildView(2, 0, false, null, table);
        assertEquals("张伟", text(tourist, R.id.youke_name));
        assertEquals("13711012345", text(tourist, R.id.youke_phone));
        // Fourteen asterisks hide the start of the ID number and its last four digits show.
        assertEquals("**************2661", text(tourist, R.id.youke_id));

        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.record_list);
        await(() -> list.getCount() > 4);
        // The item position is offset by the header count, so this picks the third data row.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        Intent opened = shadowOf(records).getNextStartedActivity();
        OutingActivity byId = Robolectric.buildActivity(OutingActivity.class, opened).setup().get();
        table = byId.findViewById(R.id.expandableListView);
        rows = rows(table);
        assertEquals("北京胡同一日游", text(rows.getGroupView(0, true, null, table), R.id.xianlu));
        assertEquals(" 非旅行社预约", text(byId.getWindow().getDecorView(), R.id.outing_top_txt2));
        assertEquals("孙悦", text(rows.getChildView(2, 0, false, null, table), R.id.youke_name));

        // An ID number shorter than the mask shows what it has.
        byId.showRoute(new Gson().fromJson("{\"schedule_list\":[],\"tour_list\":[{\"id_card\":\"1234\"}]}", Route.class));
        // The adapter is read again after showRoute, not taken from the earlier variable.
        rows = table.getExpandableListAdapter();
        assertEquals("**************123", text(rows.getChildView(2, 0, false, null, table), R.id.youke_id));
    }

    /**
     * Waits until the list has an adapter, then returns it.
     */
    private static ExpandableListAdapter rows(ExpandableListView table) {
        await(() -> table.getExpandableListAdapter() != null);
        return table.getExpandableListAdapter();
    }
}
