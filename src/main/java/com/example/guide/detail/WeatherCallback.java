/*
 * Handles the reply to GuideApiImpl.fetchWeather by passing the whole WeatherResult to
 * showWeather, on the same RouteWeatherCallback that receives showRouteDetail.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.WeatherResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RouteWeatherCallback;

class WeatherCallback extends ResponseCallback<WeatherResult> {
    final GuideApiImpl api;
    final RouteWeatherCallback callback;

    WeatherCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RouteWeatherCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * No error_code check is made here.
     */
    @Override
    public void onSuccess(WeatherResult result) {
        this.callback.showWeather(result);
    }
}
