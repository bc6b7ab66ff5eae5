/*
 * Walks a group message through the messages tab. Sending is refused until there are recipients
 * and text. Tourists come from the contact picker and the text from the template picker, each
 * result handed back through receiveResult as an activity result would be. The test checks that
 * one server message goes out per recipient and that the form then clears. It ends with the
 * 200-character limit on the text box. A second test opens the picker for a guide with no
 * tourists.
 */
package com.example.guide.trip;

import static com.example.guide.trip.TripFragmentTest.field;
import static com.example.guide.trip.TripFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.ContactorActivity;
import com.example.guide.model.activity.MainActivity;
import com.example.guide.model.activity.ModelActivity;
import com.example.guide.model.fragment.MessageFragment;
import com.example.guide.model.view.SideBar;
import com.example.guide.util.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageFragmentTest extends AppTest {

    @Test
    public void aGroupMessageGoesToThePickedTouristsWithThePickedTemplate() throws Exception {
        login();
        // Saves two templates as a JSON array under the key the template picker reads, before any
        // screen is built.
        PreferenceUtils.putString("MODELFILE", "MODELKEY", "[\"明早七点半酒店大堂集合\",\"午餐后自由活动\"]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_message_tab).performClick();
        // The fragment is held in a private field of MainActivity, so it is read by reflection.
        View page = ((MessageFragment) field(main, "messageFragment")).getView();
        ShadowActivity shadow = shadowOf(main);
        // Messages sent before this point are excluded. Later checks count and read only from this
        // index on.
        int sent = server.sentMessages().size();

        // No recipient yet: refused with its toast.
        page.findViewById(R.id.save).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        page.findViewById(R.id.add_tourist_img).performClick();
        Intent pick = shadow.getNextStartedActivity();
        ContactorActivity contactor = Robolectric.buildActivity(ContactorActivity.class, pick).setup().get();
        ListView tourists = contactor.findViewById(R.id.contactor_listview);
        await(() -> tourists.getCount() == 5);
        assertEquals(Arrays.asList("C", "H", "L", "Z"), Arrays.asList(SideBar.letters));
        contactor.findViewById(R.id.bottom_layout).performClick();
        tourists.performItemClick(null, 4, 4);
        contactor.findViewById(R.id.save).performClick();
        // Delivers the picker's result code and data to MainActivity as if the picker had
        // finished.
        shadow.receiveResult(pick, shadowOf(contactor).getResultCode(), shadowOf(contactor).getResultIntent());
        assertEquals("陈静,黄志强,李娜,张伟", text(page, R.id.users));
        assertEquals("4", text(page, R.id.users_number));

        // Text still empty: refused.
        page.findViewById(R.id.save).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        page.findViewById(R.id.add_model_rl).performClick();
        Intent model = shadow.getNextStartedActivity();
        ModelActivity templates = Robolectric.buildActivity(ModelActivity.class, model).setup().get();
        ListView rows = templates.findViewById(R.id.model_list);
        // Newest first
        rows.performItemClick(null, 1, 1);
        shadow.receiveResult(model, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("明早七点半酒店大堂集合", text(page, R.id.message_content));

        // Back from the pickers hands back no choice and changes nothing.
        page.findViewById(R.id.add_model_rl).performClick();
        // Cancelling either picker must leave the chosen text and the four recipients as they
        // were.
        backFrom(ModelActivity.class, shadow);
        page.findViewById(R.id.add_tourist_img).performClick();
        backFrom(ContactorActivity.class, shadow);
        assertEquals("明早七点半酒店大堂集合", text(page, R.id.message_content));
        assertEquals("4", text(page, R.id.users_number));

        page.findViewById(R.id.save).performClick();
        // Four recipients give four messages, each checked below for its own "to" and the shared
        // content.
        await(() -> server.sentMessages().size() == sent + 4);
        List<String> to = new ArrayList<>();
        for (JsonObject message : server.sentMessages().subList(sent, sent + 4)) {
            to.add(message.get("to").getAsString());
            assertEquals("明早七点半酒店大堂集合", message.get("content").getAsString());
        }
        assertEquals(Arrays.asList("13922876501", "13602234567", "13711016789", "13711012345"), to);
        // After the send the recipient list and the text are cleared, which the next step relies
        // on.
        await(() -> text(page, R.id.users).isEmpty() && text(page, R.id.message_content).isEmpty());

        // Picked again or refused
        EditText edit = page.findViewById(R.id.message_content);
        edit.setText("再说一次");
        // The text is set but the recipients were cleared by the send, so exactly one more toast
        // is expected.
        int toasts = ShadowToast.shownToastCount();
        page.findViewById(R.id.save).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The 200-character limit: one more character typed at the end is taken off again.
        String full = new String(new char[200]).replace('\0', '好');
        edit.setText(full);
        edit.setSelection(200);
        edit.getText().insert(200, "!");
        assertEquals(full, edit.getText().toString());
        assertEquals("200", text(page, R.id.message_txt_number));
        // A paste past it is cut where it went in, the cursor kept there; a text set whole keeps its start.
        edit.setSelection(100);
        edit.getText().insert(100, "多出来的");
        assertEquals(full, edit.getText().toString());
        assertEquals(100, edit.getSelectionStart());
        // Here 4 + 200 = 204 characters are set at once. The first 200 are kept, so the last 4 of
        // the original text are dropped.
        edit.setText("多出来的" + full);
        assertEquals("多出来的" + full.substring(4), edit.getText().toString());
    }

    /**
     * Opens the picker from the caller's last started intent and presses back. It then passes
     * whatever result code and data the picker left to the caller.
     */
    private static void backFrom(Class<? extends Activity> picker, ShadowActivity caller) {
        Intent request = caller.getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(picker, request).setup().get();
        opened.onBackPressed();
        caller.receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    @Test
    public void thePickerWithNoTouristsShowsItsEmptyText() throws Exception {
        // This guide has no itinerary, so the picker's list stays empty.
        TripFragmentTest.loginGuideWithoutItinerary();
        ContactorActivity contactor = Robolectric.buildActivity(ContactorActivity.class).setup().get();
        // "select all" tapped before any tourist is listed
        contactor.findViewById(R.id.bottom_layout).performClick();
        await(() -> text(contactor.getWindow().getDecorView(), R.id.contactor_empty_txt).equals("暂无游客"));
        // With no tourists, the list header and the select-all bar are hidden and only the empty
        // text shows.
        assertEquals(View.GONE, contactor.findViewById(R.id.center_layout).getVisibility());
        assertEquals(View.GONE, contactor.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, contactor.findViewById(R.id.contactor_empty_txt).getVisibility());
    }
}
