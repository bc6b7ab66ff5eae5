/*
 * Listens for JPush custom-message broadcasts, logs each one and, when its message text is
 * non-empty, rebroadcasts title and message inside the app under the action
 * com.ixraro.android.PUSH_ACTION; broadcasts with other actions are ignored.
 */
package com.ixraro.library.push.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixraro.library.push.plugin.constant.PushConstants;

public class CYPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (PushConstants.ACTION.equals(intent.getAction())) {
            handleMessage(context, bundle);
        }
    }

    private void handleMessage(Context context, Bundle bundle) {
        String message = bundle.getString(PushConstants.EXTRA_MESSAGE);
        String title = bundle.getString(PushConstants.EXTRA_TITLE);
        Log.i("新消息", "自定义消息：" + message);
        // Empty or missing messages stop here; a missing title is still forwarded as null.
        if (!TextUtils.isEmpty(message)) {
            sendMessage(context, title, message);
        }
    }

    /**
     * 处理完后，将该消息转发到本地
     */
    private void sendMessage(Context context, String title,String message) {
        Intent intent = new Intent();
        intent.setAction("com.ixraro.android.PUSH_ACTION");
        // Limits delivery to receivers in this app's package.
        intent.setPackage(context.getPackageName());
        // Reuses the JPush extra keys, so local receivers read the same names.
        intent.putExtra(PushConstants.EXTRA_TITLE, title);
        intent.putExtra(PushConstants.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
