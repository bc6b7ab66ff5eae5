/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation, which is not served by any
 * registry. Like AMap's, it is a Location in GCJ-02 coordinates with the city and an error code
 * (0 = a good fix); only the members the app calls are here, the rest comes from Location.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * 定位结果
 */
public class AMapLocation extends Location {

    /**
     * 缺少定位权限（AMap 的错误码 12）
     */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;

    private String city;

    /**
     * A good fix: the platform fix moved to GCJ-02, with the city found for it (null if none).
     */
    AMapLocation(Location fix, double gcjLatitude, double gcjLongitude, String city) {
        super(fix);
        setLatitude(gcjLatitude);
        setLongitude(gcjLongitude);
        this.city = city;
    }

    /**
     * A failed attempt with AMap's error code and no position.
     */
    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    /**
     * 错误码，0 表示定位成功
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 城市名称（如“北京市”），找不到时为 null
     */
    public String getCity() {
        return city;
    }
}
