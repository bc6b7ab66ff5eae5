/*
 * Screen callback that receives a RouteResult, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.RouteResult;

public interface RouteResultCallback extends ErrorCallback {
    void showRouteResult(RouteResult result);
}
