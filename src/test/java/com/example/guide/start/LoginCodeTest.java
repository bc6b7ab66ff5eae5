/*
 * Covers the SMS-code login. The first test reaches the code screen from the password screen, has
 * the server issue a code for GUIDE, types that code back and expects MainActivity to open and a
 * user id to be stored. The second test feeds a malformed number, an unknown number and a wrong
 * code, and expects a toast for each and no stored session.
 */
package com.example.guide.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.LoginCodeActivity;
import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.model.activity.MainActivity;
import com.example.guide.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginCodeTest extends AppTest {

    @Test
    public void anSmsCodeLogsTheGuideIn() {
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        pwd.findViewById(R.id.code_login).performClick();
        // Takes the intent the link started, so the code screen below is built exactly as the app
        // opened it.
        Intent open = shadowOf(pwd).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), open.getComponent().getClassName());

        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, open).setup().get();
        ((EditText) code.findViewById(R.id.login_code_phone)).setText(GUIDE);
        code.findViewById(R.id.login_code_get).performClick();
        // The code is read from what the server recorded for the number, so it exists only after
        // the request has been answered.
        await(() -> server.lastCaptcha(GUIDE) != null);
        ((EditText) code.findViewById(R.id.login_code_code)).setText(server.lastCaptcha(GUIDE));
        code.findViewById(R.id.login_code_login).performClick();
        await(code::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // The default 0 makes a missing entry fail this check.
        assertEquals(10086, PreferenceUtils.getInt("myguide", "user_id", 0));
    }

    @Test
    public void aWrongNumberOrCodeIsToldAndNobodyIsLoggedIn() {
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        EditText phone = code.findViewById(R.id.login_code_phone);
        // A seven-digit number is rejected before any request. That is why this toast is asserted
        // at once, while the next two must be awaited.
        phone.setText("1380013");
        code.findViewById(R.id.login_code_get).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13700137000");
        code.findViewById(R.id.login_code_get).performClick();
        await(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText(GUIDE);
        ((EditText) code.findViewById(R.id.login_code_code)).setText("12345");
        code.findViewById(R.id.login_code_login).performClick();
        await(() -> "验证码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // A null session id shows the failed attempt stored no login.
        assertNull(PreferenceUtils.getString("myguide", "sessionid", null));
    }
}
