/*
 * Checks the password login form. Invalid input is rejected with a toast before any request and
 * leaves the button usable, while a valid login opens the main screen and stores a session id. A
 * second login after a timeout goes through the dialog and reuses the account and password kept
 * from the first.
 */
package com.example.guide.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.model.activity.MainActivity;
import com.example.guide.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginPwdTest extends AppTest {

    /**
     * Builds a fresh form for each attempt, so no text or state carries over between cases.
     */
    private static LoginPwdActivity typeAndClick(String account, String password) {
        LoginPwdActivity screen = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.account)).setText(account);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
        return screen;
    }

    private static void opensMain(LoginPwdActivity screen) {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A non-empty session id in the preferences shows that the login reached the server and
        // was stored.
        assertFalse(PreferenceUtils.getString("myguide", "sessionid", "").isEmpty());
    }

    @Test
    public void theAccountIsCheckedBeforeAnythingIsSent() {
        // A blank account, an empty password and a ten-digit number each have their own expected
        // toast, and the button staying clickable shows that nothing is pending.
        String[][] cases = {{"  ", PASSWORD, "请输入正确的手机号或身份证号"}, {GUIDE, "", "请输入密码"},
                {"1380013800", PASSWORD, "手机号码或者身份证有误"}};
        for (String[] c : cases) {
            LoginPwdActivity screen = typeAndClick(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(screen.findViewById(R.id.login).isClickable());
        }
    }

    @Test
    public void aGuideLogsInAndAfterATimeoutAgainWithTheRememberedPassword() {
        // The spaces around the account are expected to be trimmed before it is checked.
        LoginPwdActivity form = typeAndClick(" " + GUIDE + " ", PASSWORD);
        opensMain(form);
        assertTrue(form.isFinishing());
        // The form login of this process leaves account and password for the login again.
        PreferenceUtils.putString("myguide", "sessionid", "");

        Intent timeout = new Intent().putExtra("ISTIMEOUT", true);
        LoginPwdActivity screen = Robolectric.buildActivity(LoginPwdActivity.class, timeout).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        opensMain(screen);
    }
}
