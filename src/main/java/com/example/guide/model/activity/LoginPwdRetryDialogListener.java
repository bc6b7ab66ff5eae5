package com.example.guide.model.activity;

import android.content.DialogInterface;

/**
 * Retries login with the same account captured when the dialog was built.
 */
class LoginPwdRetryDialogListener implements DialogInterface.OnClickListener {
    
    final String account;
    final LoginPwdActivity activity;
    
    LoginPwdRetryDialogListener(LoginPwdActivity loginPwdActivity, String account) {
        super();
        activity = loginPwdActivity;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startLogin(account);
    }
}
