/*
 * Handles the reply to GuideApiImpl.fetchMeInfo by passing the MeInfo in res_data to showMeInfo on
 * the view.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.InfoResult;
import com.example.guide.model.entity.MeInfo;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.MeInfoCallback;

class UserInfoCallback extends ResponseCallback<InfoResult> {
    final GuideApiImpl api;
    final MeInfoCallback callback;

    UserInfoCallback(GuideApiImpl api, ErrorCallback listener, int requestId, MeInfoCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * res_data is forwarded with no null check.
     */
    @Override
    public void onSuccess(InfoResult result) {
        MeInfo resData = result.getRes_data();
        this.callback.showMeInfo(resData);
    }
}
