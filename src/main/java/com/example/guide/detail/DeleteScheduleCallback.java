/*
 * Completes GuideApiImpl.notifyItineraryUpdated, so a successful post of an itinerary id and a
 * schedule id ends in the view being told the notice went out.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.BaseBean;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.LoadingCallback;

/**
 * The response body is ignored. Any success just calls showNoticeSent on the view.
 */
class DeleteScheduleCallback extends ResponseCallback<BaseBean> {
    final GuideApiImpl api;
    final LoadingCallback callback;

    DeleteScheduleCallback(GuideApiImpl api, ErrorCallback listener, int requestId, LoadingCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * The BaseBean parameter is never read.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        this.callback.showNoticeSent();
    }
}
