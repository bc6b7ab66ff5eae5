/*
 * Completes GuideApiImpl.saveSequence; the BaseBean reply is never read.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.BaseBean;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.LoadingCallback;

/**
 * A successful sequence save calls showSequenceSaved.
 */
class SaveScheduleCallback extends ResponseCallback<BaseBean> {
    final GuideApiImpl api;
    final LoadingCallback callback;

    /**
     * The LoadingCallback given here is also the error listener passed to super.
     */
    SaveScheduleCallback(GuideApiImpl api, ErrorCallback listener, int requestId, LoadingCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        this.callback.showSequenceSaved();
    }
}
