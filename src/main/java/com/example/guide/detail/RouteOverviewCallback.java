/*
 * Handles the reply to GuideApiImpl.fetchLatestRouteDetail by giving the whole RouteResult to
 * showRouteDetail, with no error_code check, unlike RouteCheckedCallback on the same URL.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RouteWeatherCallback;

class RouteOverviewCallback extends ResponseCallback<RouteResult> {

    final GuideApiImpl api;
    final RouteWeatherCallback callback;

    RouteOverviewCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RouteWeatherCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RouteResult result) {
        this.callback.showRouteDetail(result);
    }
}
