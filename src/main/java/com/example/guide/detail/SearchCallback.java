/*
 * Handles the reply to GuideApiImpl.searchCert by passing the whole SearchResult, not only
 * res_data, to showSearchResult, leaving any error_code handling to the view.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.SearchResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.SearchResultCallback;

class SearchCallback extends ResponseCallback<SearchResult> {
    final GuideApiImpl api;
    final SearchResultCallback callback;

    SearchCallback(GuideApiImpl api, ErrorCallback listener, int requestId, SearchResultCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(SearchResult result) {
        this.callback.showSearchResult(result);
    }
}
