/*
 * Checks that CalendarAdapter marks the days loaded by initDay from a list of dated entries,
 * matching the third dash-separated part of each date against the day number written with two
 * digits. updateStatus sets both the type and the itinerary id, while markResult sets only the
 * type, and each result is read back through getItem by the day's position.
 */
package com.example.guide.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.guide.AppTest;
import com.example.guide.model.adapter.CalendarAdapter;
import com.example.guide.model.entity.CalendarData;
import com.example.guide.model.entity.DayBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarMarkTest extends AppTest {

    /**
     * Builds a day cell that carries only its number, so any type or itinerary id read later came
     * from the adapter.
     */
    private static DayBean day(int number) {
        DayBean bean = new DayBean();
        bean.setDay(number);
        return bean;
    }

    private static CalendarData mark(String date, String event, String itineraryId) {
        CalendarData data = new CalendarData();
        data.setDate(date);
        data.setEvent(event);
        data.setItinerary_id(itineraryId);
        return data;
    }

    @Test
    public void daysAreMarkedByTheThirdDatePartWithPaddedDayNumbers() {
        // Day 0 and day 20 have no matching date, so they show that cells without a match keep a
        // null type.
        List<DayBean> days = Arrays.asList(day(0), day(7), day(12), day(20));
        CalendarAdapter adapter = new CalendarAdapter(RuntimeEnvironment.getApplication());
        adapter.initDay(days);
        // Day 7 matches "07"; day 12 matches a date of another month; "2025-05" has no day part.
        adapter.updateStatus(new ArrayList<>(Arrays.asList(mark("2025-05-07", "itinerary ", "it-1"),
                mark("2025-06-12", "usermark", null), mark("2025-05", "usermark", null))));
        // The event was given with a trailing space, so the expected type shows that it is stored
        // trimmed.
        assertEquals("itinerary", ((DayBean) adapter.getItem(1)).getType());
        assertEquals("it-1", ((DayBean) adapter.getItem(1)).getItinerary_id());
        assertEquals("usermark", ((DayBean) adapter.getItem(2)).getType());
        assertNull(((DayBean) adapter.getItem(0)).getType());
        assertNull(((DayBean) adapter.getItem(3)).getType());

        // The type-setting twin: same matching, no itinerary id, entries without a date skipped.
        adapter.initDay(Arrays.asList(day(7), day(20)));
        adapter.markResult(Arrays.asList(mark(null, "usermark", null), mark("2025-05-20", "user_mark", "it-2"),
                mark("2025-05-7", "usermark", null)));
        assertEquals("user_mark", ((DayBean) adapter.getItem(1)).getType());
        assertNull(((DayBean) adapter.getItem(1)).getItinerary_id());
        // Day 7 stays unmarked because the date "2025-05-7" has an unpadded day part, which does
        // not equal "07".
        assertNull(((DayBean) adapter.getItem(0)).getType());
    }
}
