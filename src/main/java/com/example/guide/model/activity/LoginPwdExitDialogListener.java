/*
 * Dialog button handler that closes the dialog first and then finishes the LoginPwdActivity, so
 * choosing this button leaves the login screen.
 */
package com.example.guide.model.activity;

import android.content.DialogInterface;

class LoginPwdExitDialogListener implements DialogInterface.OnClickListener {
    
    final LoginPwdActivity activity;
    
    LoginPwdExitDialogListener(LoginPwdActivity loginPwdActivity) {
        super();
        activity = loginPwdActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
