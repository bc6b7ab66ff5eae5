/*
 * Opens the guide profile after logging in, waits for the list adapter to arrive from the server,
 * and checks the row count and four sample rows as "name value" strings built by row().
 */
package com.example.guide.start;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.InfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoTest extends AppTest {

    @Test
    public void theProfileRowsShowTheServersGuideInfo() throws Exception {
        login();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ListView rows = info.findViewById(R.id.info_list);
        await(() -> rows.getAdapter() != null);
        // Rows 0, 9, 18 and 22 below span the whole list, 22 being the last of the 23.
        assertEquals(23, rows.getAdapter().getCount());
        assertEquals("姓名 王丽", row(rows, 0));
        assertEquals("特长 历史文化, 英语讲解", row(rows, 9));
        assertEquals("工作性质 全职", row(rows, 18));
        assertEquals("是否有赴台领队证 否", row(rows, 22));
    }

    private static String row(ListView rows, int position) {
        // Each row is inflated fresh with no view to reuse. The value is looked up in the name
        // label's parent, so both labels must sit in the same row layout.
        TextView name = rows.getAdapter().getView(position, null, rows).findViewById(R.id.info_name);
        TextView value = ((android.view.View) name.getParent()).findViewById(R.id.info_value);
        return name.getText() + " " + value.getText();
    }
}
