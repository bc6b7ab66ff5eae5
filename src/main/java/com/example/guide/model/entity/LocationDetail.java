package com.example.guide.model.entity;

/**
 * The coordinate of a guide location upload; values are kept as strings, as they are sent.
 */
public class LocationDetail {

    private String latitude;//纬度
    private String longitude;//经度
    private String type;//坐标来源

    /**
     * There are no getters; the fields are only filled to be sent, and an unset one stays null.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(String type) {
        this.type = type;
    }
}
