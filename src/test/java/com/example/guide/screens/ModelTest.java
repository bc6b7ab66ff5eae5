/*
 * Checks adding, editing and deleting message templates on the template list screen. The helpers
 * share the controller, screen and list fields: write builds the add screen from the intent the
 * list last started, saves, and pauses and resumes the list so that it shows the change. rows and
 * menu then work on the rows as they are laid out.
 */
package com.example.guide.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.AddModelActivity;
import com.example.guide.model.activity.ModelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelTest extends AppTest {

    private ActivityController<ModelActivity> controller;
    private ModelActivity screen;
    private ListView list;

    /** Saves text on the AddModelActivity the list screen just started, then comes back to the list. */
    private void write(String text) {
        AddModelActivity add = Robolectric.buildActivity(AddModelActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.add_model_content)).setText(text);
        add.findViewById(R.id.add_model_save).performClick();
        assertEquals(true, add.isFinishing());
        controller.pause().resume();
        // Waits until every item has a child view, so rows reads the whole list.
        await(() -> list.getChildCount() == list.getCount());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.model_layout_txt)).getText().toString());
        }
        return rows;
    }

    /** Taps the swipe menu button (0 edit, 1 delete) of the row shown at this place. */
    private void menu(int row, int index) {
        // Each row view holds its content at child 0 and its swipe menu at child 1.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(1);
        menu.getChildAt(index).performClick();
    }

    @Test
    public void templatesAreAddedEditedAndDeletedByTheRowShown() {
        controller = Robolectric.buildActivity(ModelActivity.class).setup();
        screen = controller.get();
        list = (ListView) screen.findViewById(R.id.model_list);
        for (String text : new String[]{"早上八点大堂集合", "午餐后自由活动", "下午五点上车"}) {
            screen.findViewById(R.id.model_add).performClick();
            write(text);
        }
        // The newest template comes first, so the three texts appear in reverse order of adding.
        assertEquals(Arrays.asList("下午五点上车", "午餐后自由活动", "早上八点大堂集合"), rows());

        menu(2, 0);
        // Row 2 holds the oldest template, so its edit intent carries that text as content.
        assertEquals("早上八点大堂集合", shadowOf(screen).peekNextStartedActivity().getStringExtra("content"));
        write("早上七点大堂集合");
        // The edited template keeps its place instead of moving to the top.
        assertEquals(Arrays.asList("下午五点上车", "午餐后自由活动", "早上七点大堂集合"), rows());

        menu(0, 1);
        // The deletion is awaited because the list shrinks only once the row has been removed.
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("午餐后自由活动", "早上七点大堂集合"), rows());
    }
}
