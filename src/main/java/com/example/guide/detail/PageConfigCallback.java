/*
 * Handles the reply to GuideApiImpl.fetchPageConfig; the PageConfig is the decoded response
 * itself, not a res_data field, and goes to showPageConfig unchanged.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.PageConfig;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.PageConfigView;

class PageConfigCallback extends ResponseCallback<PageConfig> {
    final GuideApiImpl api;
    final PageConfigView callback;

    PageConfigCallback(GuideApiImpl api, ErrorCallback listener, int requestId, PageConfigView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PageConfig config) {
        this.callback.showPageConfig(config);
    }
}
