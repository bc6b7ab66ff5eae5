package com.example.guide.util;

import android.content.Context;

import com.example.guide.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Pattern;

/**
 * App-wide helpers: account format checks, the stored login and the shared image loader.
 */
public final class AppUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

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
     * An 18-character resident id card number whose last character is the ISO 7064 check code of
     * the first 17 digits.
     */
    public static boolean isIdCard(String text) {
        if (!ID_CARD.matcher(text).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(text.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * Forgets the stored login (session id and user id).
     */
    public static void clearUserData() {
        MyApplication.getInstance().getSharedPreferences("myguide", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
