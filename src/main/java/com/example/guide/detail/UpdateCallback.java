/*
 * Handles the reply to GuideApiImpl.fetchAppVersion by passing the UpdateInfo in res_data to
 * showUpdate.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.UpdateInfo;
import com.example.guide.model.entity.UpdateResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.UpdateView;

class UpdateCallback extends ResponseCallback<UpdateResult> {
    final GuideApiImpl api;
    final UpdateView callback;

    UpdateCallback(GuideApiImpl api, ErrorCallback listener, int requestId, UpdateView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * res_data is forwarded with no null check.
     */
    @Override
    public void onSuccess(UpdateResult result) {
        UpdateInfo resData = result.getRes_data();
        this.callback.showUpdate(resData);
    }
}
