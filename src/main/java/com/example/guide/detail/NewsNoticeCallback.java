/*
 * Handles the reply to GuideApiImpl.fetchArticles: the NewsNoticeData in res_data, which is the
 * page asked for by page, size, latest_id and type, goes to showNewsNotice.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.NewsNoticeData;
import com.example.guide.model.entity.NewsNoticeResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.NewsNoticeView;

class NewsNoticeCallback extends ResponseCallback<NewsNoticeResult> {
    final GuideApiImpl api;
    final NewsNoticeView callback;

    NewsNoticeCallback(GuideApiImpl api, ErrorCallback listener, int requestId, NewsNoticeView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * No null check is made on res_data.
     */
    @Override
    public void onSuccess(NewsNoticeResult result) {
        NewsNoticeData resData = result.getRes_data();
        this.callback.showNewsNotice(resData);
    }
}
