package com.example.guide.model.activity;

import android.content.DialogInterface;

/**
 * Starts login with the account captured when the dialog was built.
 */
class LoginPwdOkDialogListener implements DialogInterface.OnClickListener {
    
    final String account;
    final LoginPwdActivity activity;
    
    LoginPwdOkDialogListener(LoginPwdActivity loginPwdActivity, String account) {
        super();
        activity = loginPwdActivity;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startLogin(account);
    }
}
