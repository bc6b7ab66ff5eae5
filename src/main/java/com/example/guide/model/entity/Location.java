/*
 * Holds the name of a place on a trip; name has package access and no accessors.
 */
package com.example.guide.model.entity;

/**
 * 行程的行程位置信息
 */

public class Location{

    /**
     * 地址标识名字
     */
    String name;

    public Location() {
    }


}
