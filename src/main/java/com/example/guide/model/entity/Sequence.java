/*
 * Pairs an arrangement id and a schedule id with a list of event ids; ArrayList keeps the ids in
 * the order they were added.
 */
package com.example.guide.model.entity;

import java.util.ArrayList;

public class Sequence extends BaseBean {

    private String itinerary_id;
    private String schedule_id;
    private ArrayList<String> event_id_list;

    public String getItinerary_id() {
        return itinerary_id;
    }

    public void setItinerary_id(String itinerary_id) {
        this.itinerary_id = itinerary_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public ArrayList<String> getEvent_id_list() {
        return event_id_list;
    }

    /**
     * The setter keeps the given list itself, so a later change to that list also changes what
     * getEvent_id_list returns.
     */
    public void setEvent_id_list(ArrayList<String> event_id_list) {
        this.event_id_list = event_id_list;
    }
}
