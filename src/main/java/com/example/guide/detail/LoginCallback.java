/*
 * Handles the reply to GuideApiImpl.requestCaptcha by giving the whole LoginResult to showData,
 * with no res_data check and no session storage, unlike SessionLoginCallback.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.LoginResult;
import com.example.guide.model.showInter.DataCallback;
import com.example.guide.model.showInter.ErrorCallback;

class LoginCallback extends ResponseCallback<LoginResult> {
    final GuideApiImpl api;
    final DataCallback callback;

    LoginCallback(GuideApiImpl api, ErrorCallback listener, int requestId, DataCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginResult result) {
        this.callback.showData(result);
    }
}
