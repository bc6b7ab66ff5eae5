/*
 * Checks how the contact picker sorts and groups tourists. It hands the picker a route result with
 * eight tourists and reads the adapter's order and group letters. It also checks the side bar's
 * letter list and touches the bar at computed heights, once to jump the list to a letter and once
 * to check that the last fully drawn letter on a 26-letter bar is found where it is drawn.
 */
package com.example.guide.trip;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.ContactorActivity;
import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.view.SideBar;
import com.example.guide.model.view.SortModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortRulesTest extends AppTest {

    /** LetterComparator and SortModelComparator put "#" after the letters. */
    @Test
    public void thePickerListsTouristsWithAPhoneByPinyinInitial() throws Exception {
        login();
        ContactorActivity contactor = Robolectric.buildActivity(ContactorActivity.class).setup().get();
        ListView list = contactor.findViewById(R.id.contactor_listview);
        // The server's own list is waited for first, so the result given next is what the list
        // ends up showing.
        await(() -> list.getCount() == 5);
        // Of eight tourists, "Ann" has an empty mobile and "Bob" has none. Six remain, grouped by
        // initial: lowercase "tom" goes under "T" and the two names starting with a digit under
        // "#".
        contactor.showRouteResult(new Gson().fromJson("{\"res_data\":{\"tour_list\":["
                + "{\"name\":\"张三\",\"mobile\":\"13000000001\"},{\"name\":\"阿明\",\"mobile\":\"13000000002\"},"
                + "{\"name\":\"Ann\",\"mobile\":\"\"},{\"name\":\"tom\",\"mobile\":\"13000000003\"},"
                + "{\"name\":\"7号\",\"mobile\":\"13000000004\"},{\"name\":\"李四\",\"mobile\":\"13000000005\"},"
                + "{\"name\":\"Bob\"},{\"name\":\"8号\",\"mobile\":\"13000000006\"}]}}",
                RouteResult.class));
        ListAdapter rows = list.getAdapter();
        List<String> names = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add(((SortModel) rows.getItem(i)).getName());
            groups.add(((SortModel) rows.getItem(i)).getSortLetters());
        }
        assertEquals(Arrays.asList("阿明", "李四", "tom", "张三", "7号", "8号"), names);
        assertEquals(Arrays.asList("A", "L", "T", "Z", "#", "#"), groups);
        assertEquals(Arrays.asList("A", "L", "T", "Z", "#"), Arrays.asList(SideBar.letters));

        // A touch on the side bar's third letter moves the list to the first "T" tourist.
        SideBar bar = contactor.findViewById(R.id.contactor_sidebar);
        // The letter slot height is bar height / 22 - 2. For a 440-pixel bar that is 20 - 2 = 18.
        int slot = bar.getHeight() / 22 - 2;
        // Letters start a quarter of the way down the bar, so this is the middle of slot index 2.
        // For a 440-pixel bar, y = 110 + 18 × 2.5 = 155.
        float y = bar.getHeight() / 4 + slot * 2.5f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Slot 2 is "T", and the first "T" tourist, "tom", is at list position 2.
        assertEquals(2, list.getSelectedItemPosition());

        // The last letter drawn whole on a bar of 26 is found where it is drawn.
        bar.setLetters(new ArrayList<>(Arrays.asList("ABCDEFGHIJKLMNOPQRSTUVWXYZ".split(""))));
        TextView shown = new TextView(contactor);
        bar.setTextView(shown);
        // Slots that fit whole in the lower three quarters, less one. For a 440-pixel bar: 330 /
        // 18 = 18 with integer division, so last = 17, touched at y = 110 + 18 × 17.5 = 425.
        int last = bar.getHeight() * 3 / 4 / slot - 1;
        y = bar.getHeight() / 4 + slot * (last + 0.5f);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(SideBar.letters[last], shown.getText().toString());
    }
}
