/*
 * Handler bound to the main looper, so posted tasks run on the UI thread.
 */
package com.example.guide.error;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler
 */
public class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
