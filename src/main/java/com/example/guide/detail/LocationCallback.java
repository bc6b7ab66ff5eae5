/*
 * Completes GuideApiImpl.updateLocation; it holds no view, and its empty onSuccess means a
 * successful location post has no visible effect.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.BaseBean;
import com.example.guide.model.showInter.ErrorCallback;

class LocationCallback extends ResponseCallback<BaseBean> {
    final GuideApiImpl api;

    LocationCallback(GuideApiImpl api, ErrorCallback listener, int requestId) {
        super(listener, requestId);
        this.api = api;
    }

    @Override
    public void onSuccess(BaseBean bean) {
    }
}
