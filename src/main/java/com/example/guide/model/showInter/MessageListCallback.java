/*
 * Screen callback that receives a list of SendMessage entries, with errors going through
 * ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.SendMessage;

import java.util.ArrayList;

public interface MessageListCallback extends ErrorCallback {
    void showMessages(ArrayList<SendMessage> messages);
}
