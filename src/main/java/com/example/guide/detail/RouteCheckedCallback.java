/*
 * Handles the reply to GuideApiImpl.fetchLatestRouteResult, checking error_code itself, so a reply
 * the transport treats as success can still reach the view as an error.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RouteResultCallback;
import com.example.guide.network.ApiUrls;

class RouteCheckedCallback extends ResponseCallback<RouteResult> {
    final GuideApiImpl api;
    final RouteResultCallback callback;

    RouteCheckedCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RouteResultCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RouteResult result) {
        // An error_code of 0 sends the whole RouteResult to showRouteResult; any other code, say
        // 5, goes to showError with that code, the reply's message and this requestId.
        if (result.getError_code() == 0) {
            this.callback.showRouteResult(result);
        } else {
            this.callback.showError(this.requestId, result.getError_code(), result.getError_msg(), ApiUrls.govItineraryLatestUrl);
        }
    }
}
