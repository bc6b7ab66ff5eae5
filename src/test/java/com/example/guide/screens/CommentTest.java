/*
 * Checks that the comment screen's good and bad pages list their rows and that the tab labels
 * carry their counts, and switches pages with the bad tab. Both pages are children of the tab
 * content view; the test reads rows through each page's ListView adapter and compares visibility
 * to tell which page is shown.
 */
package com.example.guide.screens;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.CommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentTest extends AppTest {

    /** Name, date and channel of each comment row the page's list draws. */
    static List<String> rows(View page) {
        ListView list = (ListView) page.findViewById(R.id.comment_listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = (TextView) row.findViewById(R.id.comment_name);
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.comment_time)).getText()
                        + " " + ((TextView) row.findViewById(R.id.user_channel)).getText());
            }
        }
        return rows;
    }

    private static String text(CommentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theGoodAndBadPagesListTheirCommentsAndCounts() throws Exception {
        login();
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class).setup().get();
        ViewGroup pages = (ViewGroup) screen.findViewById(R.id.tabcontent);
        View good = pages.getChildAt(0);
        View bad = pages.getChildAt(1);
        // Polls until the good page has its four rows and the bad label shows a count, and only
        // then asserts the exact texts.
        await(() -> rows(good).size() == 4 && text(screen, R.id.bad_comment).contains("2"));
        assertEquals("好评(4)", text(screen, R.id.good_comment));
        // The bad label is expected to begin with a space.
        assertEquals(" 差评(2)", text(screen, R.id.bad_comment));
        assertEquals(Arrays.asList("张先生 2025.05.12 携程用户:", "小雨妈妈 2025.04.17 微信用户:",
                "刘洋 2025.04.16 门店用户:", "sunny 2025.03.02 携程用户:"), rows(good));
        // The bad page stays hidden until its tab is clicked.
        assertEquals(View.GONE, bad.getVisibility());

        screen.findViewById(R.id.bad_comment).performClick();
        // The bad rows can arrive after the click, so visibility and row count are awaited
        // together.
        await(() -> bad.getVisibility() == View.VISIBLE && rows(bad).size() == 2);
        assertEquals(View.GONE, good.getVisibility());
        assertEquals(Arrays.asList("黄先生 2025.05.13 携程用户:", "游客8821 2025.03.03 微信用户:"), rows(bad));
    }
}
