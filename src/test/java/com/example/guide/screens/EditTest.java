package com.example.guide.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class EditTest extends AppTest {

    private static final String ITINERARY = "it-20250602";

    /** The day as the itinerary service gives it now, read through the app's own request. */
    private static Schedule day(String id) {
        Route[] route = new Route[1];
        DataManager.getInstance().checkCode(ITINERARY, new RouteView() {
            @Override
            public void showRoute(Route r) {
                route[0] = r;
            }

            @Override
            public void showError(int flowType, int code, String errorKey, String errorMessage) {
                throw new AssertionError(code + " " + errorMessage);
            }
        });
        await(() -> route[0] != null);
        for (Schedule schedule : route[0].getSchedule_list()) {
            if (schedule.getId().equals(id)) {
                return schedule;
            }
        }
        throw new AssertionError("no day " + id);
    }

    private static List<String> titles(Schedule schedule) {
        List<String> titles = new ArrayList<>();
        for (Event event : schedule.getEvent_list()) {
            titles.add(event.getTitle());
        }
        return titles;
    }

    /** EditActivity as the trip list's edit button opens it. */
    private static EditActivity edit(Schedule day) {
        Intent intent = new Intent().putExtra("schedule", day).putExtra("itinerary_id", ITINERARY);
        EditActivity screen = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        await(() -> ((ListView) screen.findViewById(R.id.event_list)).getChildCount() > 0);
        return screen;
    }

    @Test
    public void draggingTheFirstEventLastIsSavedAndHandedBack() throws Exception {
        login();
        Schedule before = day("103");
        List<String> expected = titles(before);
        expected.add(expected.remove(0));
        int notices = server.updatedNotices().size();

        EditActivity screen = edit(before);
        ListView list = (ListView) screen.findViewById(R.id.event_list);
        View first = list.getChildAt(0);
        list.getOnItemLongClickListener().onItemLongClick(list, first, 0, 0);
        View last = list.getChildAt(list.getChildCount() - 1);
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(last.getLeft() + 5).setY(last.getTop() + last.getHeight() / 2f).setLocalState(0).build());
        screen.findViewById(R.id.save).performClick();

        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(expected, titles((Schedule) shadowOf(screen).getResultIntent().getSerializableExtra("schedule")));
        assertEquals(expected, titles(day("103")));
        assertEquals(notices + 1, server.updatedNotices().size());
        assertEquals("103", server.updatedNotices().get(notices).get("schedule_id").getAsString());
    }

    @Test
    public void anEventIsAddedWithThePickedCategoryAndEdited() throws Exception {
        login();
        EditActivity edit = edit(day("102"));
        edit.findViewById(R.id.add_event).performClick();
        AddActivity add = Robolectric.buildActivity(AddActivity.class, shadowOf(edit).getNextStartedActivity())
                .setup().get();
        ((EditText) add.findViewById(R.id.add_name_edit)).setText("鸟巢");
        ((EditText) add.findViewById(R.id.add_content_edit)).setText("外观参观");
        // The category list is there once the service has answered.
        await(() -> {
            add.findViewById(R.id.add_category_layout).performClick();
            return shadowOf(add).peekNextStartedActivity() != null;
        });
        Intent pick = shadowOf(add).getNextStartedActivity();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, pick).setup().get();
        ListView categories = (ListView) category.findViewById(R.id.category_list);
        categories.performItemClick(null, 0, 0);
        category.findViewById(R.id.submit).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertEquals("景点", ((TextView) add.findViewById(R.id.add_category_text)).getText().toString());
        add.findViewById(R.id.add_submit).performClick();
        await(add::isFinishing);

        Event added = day("102").getEvent_list().get(day("102").getEvent_list().size() - 1);
        assertEquals("鸟巢", added.getTitle());
        assertEquals("外观参观", added.getDesc());
        assertEquals(1, added.getType());

        Intent change = new Intent().putExtra("edit", 1).putExtra("event_item", added)
                .putExtra("schedule_id", "102").putExtra("itinerary_id", ITINERARY);
        AddActivity again = Robolectric.buildActivity(AddActivity.class, change).setup().get();
        ((EditText) again.findViewById(R.id.add_name_edit)).setText("国家体育场");
        again.findViewById(R.id.add_submit).performClick();
        await(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        Schedule after = day("102");
        Event edited = after.getEvent_list().get(after.getEvent_list().size() - 1);
        assertEquals(added.getId(), edited.getId());
        assertEquals("国家体育场", edited.getTitle());
    }
}
