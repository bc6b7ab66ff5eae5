/*
 * Describes one day of a trip as a day number, a type string and the arrangement id that the day
 * belongs to.
 */
package com.example.guide.model.entity;

/**
 * 行程中的每一天
 */

public class DayBean {
    /**
     * These are public string constants; setType accepts any string and does not check it against
     * them.
     */
    public final static String itinerary = "itinerary";
    public final static String usermark = "usermark";
    public final static String user_mark = "user_mark";

    private int day;
    private String type;
    /**
     * 标识安排ID
     */
    private String itinerary_id;
    /**
     * Nothing limits day to a range, so zero or a negative number is stored as given.
     */
    public void setDay(int day)
    {
        this.day=day;
    }

    public void setType(String type)
    {
        this.type=type;
    }

    public int getDay()
    {
        return day;
    }

    public String getType()
    {
        return type;
    }

    public void setItinerary_id(String itinerary_id)
    {
        this.itinerary_id=itinerary_id;
    }

    public String getItinerary_id()
    {
        return itinerary_id;
    }
}
