/*
 * Handles a successful guide detail response by passing its res_data payload to the view. The
 * constructor hands the error listener and request id to ResponseCallback, and the failure paths
 * use them there.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.GuideDetail;
import com.example.guide.model.entity.GuideDetailResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.GuideDetailView;

/**
 * Unwraps the certification details from res_data for a GuideDetailView. A null is forwarded
 * unchecked.
 */
class GuideDetailCallback2 extends ResponseCallback<GuideDetailResult> {
    final GuideApiImpl api;
    final GuideDetailView callback;

    GuideDetailCallback2(GuideApiImpl api, ErrorCallback listener, int requestId, GuideDetailView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GuideDetailResult result) {
        // Only the res_data part of the result reaches the view.
        GuideDetail res_data = result.getRes_data();
        this.callback.showGuideDetail(res_data);
    }
}
