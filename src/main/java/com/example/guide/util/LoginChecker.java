package com.example.guide.util;

import android.content.Context;

import com.example.guide.model.activity.LoginCodeActivity;
import com.example.guide.model.activity.LoginPwdActivity;

/**
 * Tells whether a screen needs a logged-in guide: every screen but the two login screens, so a
 * not-logged-in error on a login screen does not open another login screen.
 */
public final class LoginChecker {

    private LoginChecker() {
    }

    public static boolean needLogin(Context context) {
        // instanceof also covers subclasses; any new login screen must be added here.
        return !(context instanceof LoginPwdActivity || context instanceof LoginCodeActivity);
    }
}
