/*
 * Dialog button handler for LoginPwdActivity that only closes the dialog; it keeps a reference to
 * the activity but does nothing else to it.
 */
package com.example.guide.model.activity;

import android.content.DialogInterface;

class LoginPwdDismissDialogListener implements DialogInterface.OnClickListener {
    
    final LoginPwdActivity activity;
    
    LoginPwdDismissDialogListener(LoginPwdActivity loginPwdActivity) {
        super();
        activity = loginPwdActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
