package com.example.guide.model.activity;

import android.content.DialogInterface;

/**
 * Starts login with the input captured when the dialog was built.
 */
class LoginPwdOkDialogListener implements DialogInterface.OnClickListener {
    
    final String input;
    final LoginPwdActivity activity;
    
    LoginPwdOkDialogListener(LoginPwdActivity loginPwdActivity, String input) {
        super();
        activity = loginPwdActivity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startLogin(input);
    }
}
