package com.example.guide.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.guide.MyApplication;

/**
 * Reads and writes values in the app's private shared preference files, named by the caller.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(String file) {
        // Uses the application context, so no activity is held.
        return MyApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so a later read gets the default.
     */
    public static void putString(String file, String key, String value) {
        // apply() writes to disk later, but reads in this process see the value at once.
        prefs(file).edit().putString(key, value).apply();
    }

    public static String getString(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static int getInt(String file, String key, int defValue) {
        // Throws ClassCastException if the key was stored with another type.
        return prefs(file).getInt(key, defValue);
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return prefs(file).getBoolean(key, defValue);
    }
}
