package com.example.guide.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of a route with its events; Serializable because it travels in the "schedule" extra and
 * inside a serialized Route.
 */
public class Schedule implements Serializable {

    private String id;
    private String title;//标题，如"第一天"
    private String desc;//当天描述
    private String city;//所在城市
    private String date;//日期
    /**
     * The getter returns the stored list itself, so adapters that add or remove events change this
     * Schedule.
     */
    private ArrayList<Event> event_list;
    /**
     * Stored apart from event_list, so adding or removing events does not change it; set it
     * explicitly.
     */
    private int spot_count;//景点数
    /**
     * Nothing here sets this on edits; whoever changes the day must call setHas_updated.
     */
    private boolean has_updated;//行程是否被修改过

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live list, which may be null; changing it changes this day.
     */
    public ArrayList<Event> getEvent_list() {
        return event_list;
    }

    public void setEvent_list(ArrayList<Event> event_list) {
        this.event_list = event_list;
    }

    public int getSpot_count() {
        return spot_count;
    }

    public void setSpot_count(int spot_count) {
        this.spot_count = spot_count;
    }

    public boolean getHas_updated() {
        return has_updated;
    }

    public void setHas_updated(boolean has_updated) {
        this.has_updated = has_updated;
    }
}
