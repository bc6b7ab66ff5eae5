/*
 * Screen callback with two separate hooks, one for a RouteResult and one for a WeatherResult;
 * either can arrive alone, and errors go through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.entity.WeatherResult;

public interface RouteWeatherCallback extends ErrorCallback {
    void showRouteDetail(RouteResult result);
    void showWeather(WeatherResult result);
}
