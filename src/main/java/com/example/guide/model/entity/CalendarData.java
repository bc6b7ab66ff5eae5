/*
 * Holds one calendar entry as three plain strings: a date, the event text for that day, and the
 * arrangement id that ties the entry to a plan.
 */
package com.example.guide.model.entity;

/**
 * 日历功能相关的数据体
 */
public class CalendarData {

    private String date;//日期
    private String event;//当天的事件

    /**
     * 标识安排ID
     */
    private String itinerary_id;

    /**
     * The no-argument constructor leaves all three fields null until their setters are called.
     */
    public CalendarData() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getDate() {
        return date;
    }

    public String getEvent() {
        return event;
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
