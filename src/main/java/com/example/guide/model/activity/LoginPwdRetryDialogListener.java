package com.example.guide.model.activity;

import android.content.DialogInterface;

/**
 * Retries login with the same input captured when the dialog was built.
 */
class LoginPwdRetryDialogListener implements DialogInterface.OnClickListener {
    
    final String input;
    final LoginPwdActivity activity;
    
    LoginPwdRetryDialogListener(LoginPwdActivity loginPwdActivity, String input) {
        super();
        activity = loginPwdActivity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startLogin(input);
    }
}
