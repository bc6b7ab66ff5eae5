package com.example.guide.util;

import android.widget.Toast;

import com.example.guide.MyApplication;

/**
 * Shows short toasts with the application context; call it on the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String message) {
        // The application context lets the toast outlive the activity that asked for it.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
