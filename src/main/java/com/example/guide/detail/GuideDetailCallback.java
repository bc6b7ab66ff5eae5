/*
 * Handles the reply to GuideApiImpl.fetchGuideDetailInfo by passing the GuideDetail in res_data to
 * showGuideDetailInfo; fetchGuideDetail calls the same endpoint but uses GuideDetailCallback2
 * instead.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.GuideDetail;
import com.example.guide.model.entity.GuideDetailResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.GuideDetailInfoCallback;

class GuideDetailCallback extends ResponseCallback<GuideDetailResult> {
    final GuideApiImpl api;
    final GuideDetailInfoCallback callback;

    GuideDetailCallback(GuideApiImpl api, ErrorCallback listener, int requestId, GuideDetailInfoCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * res_data is forwarded with no null check, so an empty detail reaches the view as null.
     */
    @Override
    public void onSuccess(GuideDetailResult result) {
        GuideDetail res_data = result.getRes_data();
        this.callback.showGuideDetailInfo(res_data);
    }
}
