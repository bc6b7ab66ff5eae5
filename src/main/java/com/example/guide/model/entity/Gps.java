package com.example.guide.model.entity;

/**
 * A WGS-84 point, as GpsConverter gives it.
 */
public class Gps {

    private double wgLat;//纬度
    private double wgLon;//经度

    /**
     * Latitude comes first; both are fixed here, as the class has no setters.
     */
    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}
