package com.example.guide.model.entity;

import java.io.Serializable;

/**
 * The reception agency of a route; Serializable so it can travel inside a serialized Route.
 */
public class Agency implements Serializable {

    /**
     * No setter: the name is whatever the object was built or read in with.
     */
    private String name;//接待中心名称

    public String getName() {
        return name;
    }
}
