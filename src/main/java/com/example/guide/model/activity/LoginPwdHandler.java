/*
 * Receives the messages that LoginPwdLoginThread posts and reacts on this handler's thread. A
 * failure message is only logged; a success message hands the activity's stored loginResult to
 * handleLoginResult.
 */
package com.example.guide.model.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LoginPwdHandler extends Handler {
    
    final LoginPwdActivity activity;
    
    LoginPwdHandler(LoginPwdActivity loginPwdActivity) {
        super();
        activity = loginPwdActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message whose what matches neither msgFailure nor msgSuccess is ignored.
        if(message.what == activity.msgFailure)
            Log.d("ws", "\u4E0B\u8F7D\u5931\u8D25");
        else
        if(message.what == activity.msgSuccess)
        {
            activity.handleLoginResult(activity.loginResult);
            Log.d("ws", "\u4E0B\u8F7D\u6210\u529F");
        }
    }
}
