/*
 * Checks the calendar screen against the server's seeded June 2025 marks. It steps back to that
 * month, then taps day cells to set and clear a mark, and reloads the month each time to show the
 * change was saved rather than only drawn. It also slides a finger off a cell to check the cell's
 * highlight is undone. After every month change, loaded() blocks until the loading dialog closes,
 * because the grid is read only after that.
 */
package com.example.guide.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.CalendarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class CalendarTest extends AppTest {

    private CalendarActivity calendar;

    @Test
    public void theMonthShowsItsDaysAndATapSetsOrCancelsARestDay() throws Exception {
        login();
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        TextView month = calendar.findViewById(R.id.calendar_month);
        // The first fetch shows a dialog too, so the header text is read only after it closes.
        loaded();
        // The seeded marks are in June 2025 (the 1st is a Sunday, so day d is cell d - 1).
        while (!"2025年06月".equals(month.getText().toString())) {
            calendar.findViewById(R.id.calendar_prev).performClick();
            loaded();
        }
        // Cell 7 is 8 June, cell 1 is 2 June and cell 9 is 10 June, from the rule day d is cell d
        // - 1.
        assertEquals("休息", mark(7));
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.is_guide).getVisibility());
        assertEquals("", mark(9));

        tap(9);
        // The tap only starts a request, so the mark is awaited rather than asserted at once.
        await(() -> "休息".equals(mark(9)));
        // A mark that survives the round trip through another month was stored by the server, not
        // just set on the view.
        reload();
        assertEquals("休息", mark(9));

        tap(9);
        await(() -> "".equals(mark(9)));
        reload();
        assertEquals("", mark(9));
        // Clearing 10 June must leave the other seeded mark on 8 June untouched.
        assertEquals("休息", mark(7));

        // A finger that slides off sideways restores the cell it lit.
        View cell = cell(9);
        long now = SystemClock.uptimeMillis();
        // Both events share one time stamp. Only the position changes, from x = 5 to x = 40 on the
        // same row, a 35-pixel sideways slide.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 5, 0));
        // Runs whatever the touch handling posted to the main looper during the next 100 ms before
        // the colour is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(calendar.getResources().getColor(R.color.calent_back), ((ColorDrawable) cell.getBackground()).getColor());
    }

    /** Reads the month again from the server: next month and back. */
    private void reload() {
        calendar.findViewById(R.id.calendar_next).performClick();
        loaded();
        calendar.findViewById(R.id.calendar_prev).performClick();
        loaded();
    }

    private void loaded() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Only laid-out positions have child views, and getChildAt counts from the first visible one.
     * Subtracting getFirstVisiblePosition turns an adapter position into a child index. For
     * example, position 9 with first visible 0 gives child 9.
     */
    private View cell(int position) {
        GridView grid = calendar.findViewById(R.id.calendar_grid);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private String mark(int position) {
        return ((TextView) cell(position).findViewById(R.id.reset)).getText().toString();
    }

    /**
     * DOWN and UP at the same point with no MOVE between them make a plain tap, unlike the sliding
     * touch in the test above.
     */
    private void tap(int position) {
        View cell = cell(position);
        long now = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
