package com.example.guide.util;

import android.content.Context;

import com.example.guide.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Pattern;

/**
 * App-wide helpers: account format checks, the stored login and the shared image loader.
 */
public final class AppUtils {

    /**
     * "13800138000" matches; "12800138000" and any 10-digit text do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * This checks only the form: the last character is not verified and the birth date is not
     * validated.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private AppUtils() {
    }

    /**
     * Makes sure the shared ImageLoader is set up before a screen displays images with it.
     */
    public static void init() {
        if (!ImageLoader.getInstance().isInited()) {
            MyApplication.getInstance().initImageLoader(MyApplication.getInstance());
        }
    }

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobile(String text) {
        return MOBILE.matcher(text).matches();
    }

    /**
     * An 18-character resident id card number: 17 digits, then a digit or X.
     */
    public static boolean isIdCard(String text) {
        return ID_CARD.matcher(text).matches();
    }

    /**
     * Forgets the stored login (session id and user id).
     */
    public static void clearUserData() {
        // This clears the whole "myguide" file, which also holds the session id that HttpHelper
        // sends.
        MyApplication.getInstance().getSharedPreferences("myguide", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
