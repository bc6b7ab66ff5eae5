package com.example.guide.util;

import android.app.Activity;
import android.graphics.Rect;

import com.example.guide.MyApplication;

/**
 * Screen sizes in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        // Follows the current orientation, so the value swaps with the height on rotation.
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the part of the window the app can draw in, without the status bar.
     */
    public static int getVisibleHeight(Activity activity) {
        Rect frame = new Rect();
        // Also leaves out any area covered by the soft keyboard; the window must already be laid
        // out.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }
}
