package com.example.guide.model.entity;

/**
 * The body of a guide location upload: the route name and where the guide is.
 */
public class LocationEntity {

    private String name;//路线名称
    private LocationDetail coordinate;//坐标

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Holds the LocationDetail itself, so changing that object later changes this body too.
     */
    public void setCoordinate(LocationDetail coordinate) {
        this.coordinate = coordinate;
    }
}
