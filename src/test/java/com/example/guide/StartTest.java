/*
 * Tests the start of the app and its main screen. A missing session sends the guide to login, the
 * app starts without the phone-state permission, and a logged-in guide gets trips, the more tab's
 * screens, a version offer with its download, and push handling. Tests needing data call login
 * from AppTest first, then build MainActivity and await its requests.
 */
package com.example.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.model.activity.CalendarActivity;
import com.example.guide.model.activity.CardActivity;
import com.example.guide.model.activity.CommentActivity;
import com.example.guide.model.activity.EditActivity;
import com.example.guide.model.activity.InfoActivity;
import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.model.activity.NewsNoticeActivity;
import com.example.guide.model.activity.MainActivity;
import com.example.guide.model.activity.RecordActivity;
import com.example.guide.model.activity.ScoreActivity;
import com.example.guide.model.activity.ViewActivity;
import com.example.guide.model.entity.Schedule;
import com.example.guide.model.view.CustomDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StartTest extends AppTest {

    @Test
    public void aGuideWithNoSessionIsSentToTheLogin() {
        // login is not called here, so there is no session and MainActivity's first started
        // activity is the password login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPwdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAppStartsWithoutThePhoneStatePermissionAndKeepsItsImageLoader() {
        MyApplication app = MyApplication.getInstance();
        // Denies READ_PHONE_STATE on the shadow TelephonyManager and runs onCreate again; the test
        // passes only if that call does not throw and imageLoader is still the ImageLoader
        // singleton.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        app.onCreate();
        assertSame(ImageLoader.getInstance(), app.imageLoader);
    }

    @Test
    public void aLoggedInGuideSeesTheTripAndMessageTabsAndTheMoreScreens() throws Exception {
        // The session must be stored before MainActivity is built, or it would start the login
        // screen as in the first test.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.main_guide_name);
        ListView trips = main.findViewById(R.id.trip_list);
        // Day rows start at position 1, so a count above 1 means at least one day has arrived.
        await(() -> name.length() > 0 && trips.getAdapter().getCount() > 1);
        // The name and card number are those of the guide seeded on the test server.
        assertEquals("王丽", name.getText().toString());
        assertEquals("D-1101-026318", ((TextView) main.findViewById(R.id.main_guide_card)).getText().toString());
        assertTrue(trips.isShown());
        View messageTips = main.findViewById(R.id.tips);
        assertTrue(messageTips != null && !messageTips.isShown());

        main.findViewById(R.id.main_more_tab).performClick();
        // screens and buttons are matched by index, so both arrays must keep the same order.
        Class<?>[] screens = {CardActivity.class, InfoActivity.class, RecordActivity.class, ScoreActivity.class,
                CommentActivity.class, CalendarActivity.class, ViewActivity.class};
        int[] buttons = {R.id.main_card, R.id.main_info, R.id.main_record, R.id.main_score, R.id.main_comment,
                R.id.main_calendar, R.id.main_view};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // activity started by this click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // A day row opens EditActivity from the activity; its result reaches the trip list.
        main.findViewById(R.id.main_trip_tab).performClick();
        trips.getAdapter().getView(1, null, trips).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // EditActivity is started for a result with request code 1001 and the day's itinerary id.
        assertEquals(1001, edit.requestCode);
        assertEquals("it-20250602", edit.intent.getStringExtra("itinerary_id"));
        // A copy, as the result of another activity would be.
        Gson gson = new Gson();
        // Serialising and parsing yields a new Schedule, so changing its title leaves the list's
        // own object untouched until the result is applied.
        Schedule schedule = gson.fromJson(gson.toJson(edit.intent.getSerializableExtra("schedule")), Schedule.class);
        schedule.setTitle("第一天 改");
        // Delivers RESULT_OK with the edited day to the activity, for the request that was just
        // started.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("schedule", schedule));
        assertEquals("第一天 改", ((Schedule) trips.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void aNewerVersionIsOfferedAndAcceptingDownloadsIt() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the latest dialog is a CustomDialog: the version offer, whose message must
        // contain the given text.
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.msg)).getText().toString().contains("拖动排序"));
        // Clicking the left button accepts the offer, and the latest dialog then becomes the
        // progress dialog.
        offer.findViewById(R.id.left).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView percent = progress.findViewById(R.id.progress_percent);
        // Done means the progress dialog has closed with its percent at 100%; the file in the
        // app's files dir must then hold the served body.
        await(() -> !progress.isShowing() && "100%".equals(percent.getText().toString()));
        File file = new File(main.getFilesDir(), "download");
        assertEquals("guide 1.2.0", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPushedWarningLightsTheRedDotAndOpensItsTab() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.findViewById(R.id.news_hint).getVisibility());
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "提醒")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"push_type\":\"warning\"}");
        // Idling the main looper afterwards delivers this warning broadcast before the checks run.
        main.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // Handed on to this app alone
        assertEquals(main.getPackageName(), shadowOf(main.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> MainActivity.pushAction.equals(sent.getAction())).findFirst().get().getPackage());
        // A warning push opens NewsNoticeActivity, with the push type in the PUSHTYPE extra.
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsNoticeActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("warning", news.getStringExtra("PUSHTYPE"));
        // The red dot only changes after a pause and resume, so its state is read when the
        // activity resumes.
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.news_hint).getVisibility());

        // Opened on its page, the tab is highlighted and its flag cleared.
        NewsNoticeActivity tabs = Robolectric.buildActivity(NewsNoticeActivity.class, news).setup().get();
        // Started with the push's intent, the notice screen colours its hint tab green and hides
        // that tab's own dot.
        assertEquals(main.getResources().getColor(R.color.green_text),
                ((TextView) tabs.findViewById(R.id.hint_text)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.hint_hint).getVisibility());
        // Once the notice screen has cleared the flag, resuming MainActivity hides the red dot
        // again.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.news_hint).getVisibility());
    }

    @Test
    public void pushesWithNoMessageOrOfAnotherTypeOpenNothing() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // One push has no message at all, and the other has a type that opens no screen.
        main.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "空"));
        main.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"push_type\":\"ad\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither broadcast may start an activity or, after a resume, show the red dot.
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.news_hint).getVisibility());
    }
}
