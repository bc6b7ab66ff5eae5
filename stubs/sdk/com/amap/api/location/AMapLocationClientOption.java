/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption, which is not
 * served by any registry: the settings AMapLocationClient reads. Only the members the app calls are
 * here; the defaults are AMap's.
 */
package com.amap.api.location;

/**
 * 定位参数
 */
public class AMapLocationClientOption {

    /**
     * 定位模式
     */
    public enum AMapLocationMode {
        /**
         * 高精度模式：卫星定位和网络定位一起用
         */
        Hight_Accuracy
    }

    /**
     * AMap's enum also has Battery_Saving and Device_Sensors; this stub has only Hight_Accuracy.
     */
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    boolean needAddress = true;

    boolean onceLocation = false;

    private boolean onceLocationLatest = false;

    boolean mockEnable = false;

    long interval = 2000;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * 是否需要地址信息（城市）
     */
    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /**
     * 是否只定位一次
     */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    /**
     * 是否强制刷新 WIFI；平台的网络定位自己扫描，这里没有对应的设置
     */
    public void setWifiActiveScan(boolean wifiActiveScan) {
    }

    /**
     * 是否允许模拟位置
     */
    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    /**
     * 定位间隔，单位毫秒
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}
