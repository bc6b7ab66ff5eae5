/*
 * Handles the reply to GuideApiImpl.sendMessages by taking the SendMessage list from res_data and
 * handing it to showMessages on the view.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.SendMessage;
import com.example.guide.model.entity.SendMessageResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.MessageListCallback;

import java.util.ArrayList;

class SendMessageCallback extends ResponseCallback<SendMessageResult> {
    final GuideApiImpl api;
    final MessageListCallback callback;

    SendMessageCallback(GuideApiImpl api, ErrorCallback listener, int requestId, MessageListCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * The list is passed on with no null or empty check.
     */
    @Override
    public void onSuccess(SendMessageResult result) {
        ArrayList<SendMessage> list = result.getRes_data();
        this.callback.showMessages(list);
    }
}
