/*
 * Checks what happens when the server rejects the stored session: a screen that sends its own
 * request and a screen whose request runs in a fragment both start the login screen with the
 * ISTIMEOUT flag, clear the stored session id and show the expiry toast. expireSession runs before
 * each activity is built, so the screen's requests carry the bogus id.
 */
package com.example.guide.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.guide.AppTest;
import com.example.guide.model.activity.CardActivity;
import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.model.activity.ScoreActivity;
import com.example.guide.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OtherErrorsTest extends AppTest {

    private static String session() {
        return PreferenceUtils.getString("myguide", "sessionid", null);
    }

    /** The server does not know the stored session, so it answers 12301211. */
    private static void expireSession() {
        PreferenceUtils.putString("myguide", "sessionid", "bogus");
    }

    /**
     * Waits for the screen to start another activity, then expects the login screen flagged as a
     * timeout, with the session id gone from the preferences.
     */
    private static void assertSentToLogin(Activity screen) {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginPwdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ISTIMEOUT", false));
        assertNull(session());
    }

    @Test
    public void anExpiredSessionOnAScreenIsToldAndLeadsToTheLogin() {
        expireSession();
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        assertSentToLogin(card);
        assertEquals("用户登录过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionInAFragmentLeadsToTheLogin() {
        expireSession();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        assertSentToLogin(score);
        assertTrue(ShadowToast.showedToast("用户登录过期"));
    }
}
