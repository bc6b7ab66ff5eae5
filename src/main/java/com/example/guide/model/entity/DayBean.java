package com.example.guide.model.entity;

/**
 * 行程中的每一天
 */

public class DayBean {
    /**
     * Constant strings available as values for the event type.
     */
    public final static String itinerary = "itinerary";
    public final static String usermark = "usermark";
    public final static String user_mark = "user_mark";

    private int day;
    private String event;
    /**
     * 标识安排ID
     */
    private String itinerary_id;
    public void setDay(int day)
    {
        this.day=day;
    }

    /**
     * setType and getType read and write the event field.
     */
    public void setType(String type)
    {
        this.event=type;
    }

    public int getDay()
    {
        return day;
    }

    public String getType()
    {
        return event;
    }

    /**
     * The setter is named setItinerary, while the getter is getItinerary_id.
     */
    public void setItinerary(String itineraryid)
    {
        this.itinerary_id=itineraryid;
    }

    public String getItinerary_id()
    {
        return itinerary_id;
    }
}
