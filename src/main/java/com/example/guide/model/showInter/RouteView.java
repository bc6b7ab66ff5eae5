/*
 * Screen callback that receives a Route, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.Route;

public interface RouteView extends ErrorCallback {
    void showRoute(Route route);
}
