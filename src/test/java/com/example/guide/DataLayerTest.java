/*
 * Tests how a failed request reaches a screen and which error text the screen picks. A
 * MockWebServer rule queues single responses for the low-level checks. The login check goes
 * through the real login screen against the shared guide server from AppTest. ErrorCallback calls
 * are recorded as strings so that one assertion can compare them all.
 */
package com.example.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.model.entity.BaseBean;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.network.ApiUrls;
import com.example.guide.network.HttpHelper;
import com.example.guide.util.PreferenceUtils;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data layer: DataManager -> GuideApiImpl -> HttpHelper -> ResponseCallback -> the screen.
 */
public class DataLayerTest extends AppTest {

    /**
     * As a JUnit rule, the server starts before each test and shuts down after it, so queued
     * responses never reach another test.
     */
    @Rule
    public final MockWebServer web = new MockWebServer();

    @Test
    public void aRefusedPasswordIsToldAndStoresNoSession() {
        LoginPwdActivity screen = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        EditText password = screen.findViewById(R.id.password);
        Button login = screen.findViewById(R.id.login);
        ((EditText) screen.findViewById(R.id.account)).setText(GUIDE);
        // The account exists but this password differs from PASSWORD, so the server refuses the
        // login.
        password.setText("guide124");
        login.performClick();
        await(() -> "用户名或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the login button must accept clicks again.
        assertTrue(login.isClickable());
        assertNull(PreferenceUtils.getString("myguide", "sessionid", null));
    }

    @Test
    public void everyFailedResponseReachesShowErrorOnceOnTheMainThread() throws IOException {
        List<String> shown = new ArrayList<>();
        // Records the id, code, key and URL, plus a marker when called off the main thread; for
        // code 1002 the key is left out, so the expected text does not depend on it.
        ErrorCallback screen = (id, code, key, url) -> shown.add(id + " " + code + " " + (code == 1002 ? "" : key)
                + " " + url + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
        String url = web.url("/").toString();
        web.enqueue(new MockResponse().setBody("{\"error_code\":12301502,\"error_msg\":\"auth error\"}"));
        web.enqueue(new MockResponse().setResponseCode(404));
        web.enqueue(new MockResponse().setResponseCode(500));
        web.enqueue(new MockResponse().setResponseCode(503));
        web.enqueue(new MockResponse().setBody("<html>busy</html>"));
        // Binding and then closing a socket yields a local port with nothing listening, so the
        // sixth request cannot connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        for (String target : new String[] {url, url, url, url, url, "http://127.0.0.1:" + closed.getLocalPort() + "/"}) {
            int before = shown.size();
            HttpHelper.get(target, new ResponseCallback<BaseBean>(screen, 7) {
                @Override
                public void onSuccess(BaseBean result) {
                    shown.add("success");
                }
            });
            // Waiting for each record before sending the next request keeps the records in request
            // order, one per response.
            await(() -> shown.size() > before);
        }
        // Traced: an error_code body keeps its code, message and URL; 404 and 500 keep their
        // status with no key or URL; 503 becomes 600; an HTML body becomes 600 with key OK; the
        // refused connection becomes 1002 with no URL.
        assertEquals(Arrays.asList("7 12301502 auth error " + url, "7 404 null null", "7 500 null null",
                "7 600 null null", "7 600 OK " + url, "7 1002  null"), shown);
    }

    @Test
    public void errorMessagesAreMatchedOnCodeKeyAndUrlInListOrder() {
        LoginPwdActivity screen = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        // The key matches even though its case differs, but the URL must be the entry's own; with
        // the same code and key, another URL toasts nothing.
        assertEquals("该用户不存在,登录失败", toast(screen, 12301502, "AUTH ERROR", ApiUrls.loginCaptchaUrl));
        assertNull(toast(screen, 12301502, "auth error", ApiUrls.captchaUrl));
        // Null key and source on the entry match any key and URL.
        assertEquals("\u00a0路径错误", toast(screen, 404, "not found", "http://elsewhere/"));
        // The first 12301211 entry needs its key; OtherErrorsTest shows the keyless one.
        assertEquals("您已登录超时", toast(screen, 12301211, "error_msg", ApiUrls.guideDetailUrl));
    }

    /** What the screen's own showError toasts for the error, or null where it toasts nothing. */
    private static String toast(LoginPwdActivity screen, int code, String key, String url) {
        // Comparing the toast count before and after the call tells a new toast from one left over
        // by an earlier call.
        int before = ShadowToast.shownToastCount();
        screen.showError(0, code, key, url);
        return ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : null;
    }
}
