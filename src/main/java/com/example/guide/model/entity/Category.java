package com.example.guide.model.entity;

import java.io.Serializable;

/**
 * One event category (sight, restaurant, traffic, hotel, other); Serializable because the category
 * screen receives and returns it in a Bundle.
 */
public class Category implements Serializable {

    /**
     * The id is the event type number that Event.getType() holds.
     */
    private int id;
    private String desc;//类别名称
    /**
     * Only a screen state, set by the category screen; the service never sends it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public boolean getSelect() {
        return select;
    }

    /**
     * The category screen flips this and hands the Category back in its Bundle, so the flag
     * travels with the serialized object.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
