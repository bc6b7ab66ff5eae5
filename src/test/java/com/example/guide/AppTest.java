package com.example.guide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.guide.error.DataManager;
import com.example.guide.stub.GuideServer;
import com.squareup.okhttp.OkHttpClient;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one guide-service stand-in for the whole run, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String GUIDE = "13800138000";
    protected static final String PASSWORD = "guide123";
    /**
     * A static field, so one server serves every test class in the JVM.
     */
    protected static final GuideServer server = startServer();

    private static GuideServer startServer() {
        try {
            // Port 0 picks a free port.
            GuideServer started = GuideServer.start(0);
            // Must happen before ApiUrls is loaded, since its URLs are fixed at that point.
            System.setProperty("guide.host", started.url());
            return started;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, since requests finish on OkHttp's threads. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks posted to the main thread, where response callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Gives OkHttp's threads time to finish before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seeded guide in as a timed-out guide's re-login does, storing the session. */
    protected static void login() throws IOException {
        Map<String, Object> param = new HashMap<>();
        param.put("passwd", PASSWORD);
        DataManager.getInstance().loginWithAccount(GUIDE, param, new OkHttpClient());
    }
}
