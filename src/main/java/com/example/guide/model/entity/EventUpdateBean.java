/*
 * Carries an event update: the event itself, plus the arrangement id and the schedule id that
 * locate it.
 */
package com.example.guide.model.entity;

public class EventUpdateBean{
    /**
     * 标识安排Id
     */
    private String itinerary_id;
    /**
     * 行程Id
     */
    private String schedule_id;
    /**
     * 安排事件
     */
    private Event event;


    public String getItinerary_id(){
        return itinerary_id;
    }
    public String getSchedule_id(){
        return schedule_id;
    }
    /**
     * getEvent is private, so outside code can set the event but cannot read it back through this
     * class.
     */
    private Event getEvent(){return event;}
    public void setItinerary_id(String itinerary_id){
        this.itinerary_id=itinerary_id;
    }
    public void setSchedule_id(String schedule_id){
        this.schedule_id=schedule_id;
    }
    public void setEvent(Event event){
        this.event=event;
    }
}
