/*
 * Checks that the edit and add screens save their changes to the test server. The first test
 * reorders a day's events with a simulated drag; the second adds an event with a picked category
 * and then edits it. Results are verified by reading the day back through
 * DataManager.fetchRouteById, by the screens' result intents and by the server's record of update
 * notices.
 */
package com.example.guide.screens;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.activity.AddActivity;
import com.example.guide.model.activity.CategoryActivity;
import com.example.guide.model.activity.EditActivity;
import com.example.guide.model.entity.Event;
import com.example.guide.model.entity.Route;
import com.example.guide.model.entity.Schedule;
import com.example.guide.model.showInter.RouteView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.DragEventBuilder;

import java.util.List;

public class EditTest extends AppTest {

    private static final String ITINERARY = "it-20250415";

    /** The day as the service has it now, read through the app's own request. */
    private static Schedule day(String id) {
        // A one-element array lets the anonymous callback hand the route back, because the
        // callback can only capture effectively final locals.
        Route[] route = new Route[1];
        DataManager.getInstance().fetchRouteById(ITINERARY, new RouteView() {
            public void showRoute(Route r) {
                route[0] = r;
            }

            public void showError(int flowType, int code, String errorKey, String errorMessage) {
                // Any error reply fails the test at once, with the code as the assertion message.
                throw new AssertionError(code);
            }
        });
        await(() -> route[0] != null);
        return route[0].getSchedule_list().stream().filter(s -> s.getId().equals(id)).findFirst().get();
    }

    private static List<String> titles(Schedule day) {
        return day.getEvent_list().stream().map(Event::getTitle).collect(toList());
    }

    private static Event last(Schedule day) {
        return day.getEvent_list().get(day.getEvent_list().size() - 1);
    }

    @Test
    public void draggingTheFirstEventLastIsSavedAndHandedBack() throws Exception {
        login();
        Schedule before = day("201");
        List<String> expected = titles(before);
        // Moving the first title to the end gives the order the drag should produce; for example,
        // titles A, B, C become B, C, A.
        expected.add(expected.remove(0));
        // The notice count before saving, so the one notice the save must add can be found at this
        // index.
        int notices = server.updatedNotices().size();

        // As the trip list's edit button opens it.
        Intent intent = new Intent().putExtra("schedule", before).putExtra("itinerary_id", ITINERARY);
        EditActivity screen = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.event_list);
        // Waits until every event has a laid-out child view, because the drop position is taken
        // from the last child.
        await(() -> list.getChildCount() == expected.size());
        // The long click starts dragging row 0; the drop carries local state 0 as the dragged
        // position and a y value at the middle of the last row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        View last = list.getChildAt(expected.size() - 1);
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(5).setY(last.getTop() + last.getHeight() / 2f).setLocalState(0).build());
        screen.findViewById(R.id.save).performClick();

        await(screen::isFinishing);
        assertEquals(expected, titles((Schedule) shadowOf(screen).getResultIntent().getSerializableExtra("schedule")));
        assertEquals(expected, titles(day("201")));
        // Exactly one notice is expected for this save, and it must name the changed schedule.
        assertEquals(notices + 1, server.updatedNotices().size());
        assertEquals("201", server.updatedNotices().get(notices).get("schedule_id").getAsString());
    }

    @Test
    public void anEventIsAddedWithThePickedCategoryAndEdited() throws Exception {
        login();
        // As EditActivity's add button opens it.
        Intent intent = new Intent().putExtra("schedule_id", "202").putExtra("itinerary_id", ITINERARY);
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.add_name_edit)).setText("鸟巢");
        ((EditText) add.findViewById(R.id.add_content_edit)).setText("外观参观");
        // The category row opens the picker once the service's categories are in.
        await(() -> add.findViewById(R.id.add_category_layout).performClick()
                && shadowOf(add).peekNextStartedActivity() != null);
        Intent pick = shadowOf(add).getNextStartedActivity();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, pick).setup().get();
        ((ListView) category.findViewById(R.id.category_list)).performItemClick(null, 0, 0);
        category.findViewById(R.id.submit).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        add.findViewById(R.id.add_submit).performClick();
        await(add::isFinishing);
        Event added = last(day("202"));
        // A type of 1 is expected from picking the first category.
        assertEquals("鸟巢 外观参观 1", added.getTitle() + " " + added.getDesc() + " " + added.getType());

        // As a row's edit icon opens it.
        intent.putExtra("edit", 1).putExtra("event_item", added);
        // The intent is reused, so the schedule and itinerary ids stay set alongside the edit flag
        // and the added event.
        AddActivity edit = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.add_name_edit)).setText("国家体育场");
        edit.findViewById(R.id.add_submit).performClick();
        await(edit::isFinishing);
        Event edited = last(day("202"));
        // The id is compared to show that the edit changed the existing event instead of appending
        // a new one.
        assertEquals(added.getId() + " 国家体育场 外观参观", edited.getId() + " " + edited.getTitle() + " " + edited.getDesc());
    }
}
