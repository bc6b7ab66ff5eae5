/*
 * Handles the reply to GuideApiImpl.fetchLatestRoute by passing only res_data to showRoute; its
 * body matches RouteByIdCallback exactly.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RouteView;

class RouteCallback extends ResponseCallback<RouteResult> {
    final GuideApiImpl api;
    final RouteView callback;

    RouteCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RouteView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RouteResult result) {
        this.callback.showRoute(result.getRes_data());
    }
}
