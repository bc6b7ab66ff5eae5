/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener, which is not
 * served by any registry: the callback through which AMapLocationClient hands on each fix.
 */
package com.amap.api.location;

/**
 * 定位回调
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
