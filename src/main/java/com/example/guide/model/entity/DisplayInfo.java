/*
 * Groups the details shown for a tour group, and holds every detail as a GroupInfo rather than as
 * a bare value. Each property has a plain getter and setter that return or replace the stored
 * reference with no checks, so a property that was never set reads as null. Arrival and departure
 * are each split into separate date, time and way properties.
 */
package com.example.guide.model.entity;

public class DisplayInfo {

    private GroupInfo agency; //所属接待中心
    private GroupInfo group_number; //团号
    /**
     * The counts are typed as GroupInfo, not int, so they come in the same wrapper as the text
     * details.
     */
    private GroupInfo tour_count;
    private GroupInfo child_count;
    private GroupInfo days;
    private GroupInfo tour_from;
    /**
     * Arrival date and arrival time are set independently, and nothing here keeps them consistent
     * with each other or with the leave values.
     */
    private GroupInfo arrived_date;
    private GroupInfo arrived_time;
    private GroupInfo leave_date;
    private GroupInfo leave_time;
    private GroupInfo arrived_way;
    private GroupInfo leave_way;
    private GroupInfo chanel;//频道号


    public GroupInfo getAgency() {
        return agency;
    }

    /**
     * Each setter stores the reference it is given, so a caller that later changes that GroupInfo
     * also changes what this object returns.
     */
    public void setAgency(GroupInfo agency) {
        this.agency = agency;
    }

    public GroupInfo getGroup_number() {
        return group_number;
    }

    public void setGroup_number(GroupInfo group_number) {
        this.group_number = group_number;
    }

    public GroupInfo getTour_count() {
        return tour_count;
    }

    public void setTour_count(GroupInfo tour_count) {
        this.tour_count = tour_count;
    }

    public GroupInfo getChild_count() {
        return child_count;
    }

    public void setChild_count(GroupInfo child_count) {
        this.child_count = child_count;
    }

    public GroupInfo getDays() {
        return days;
    }

    public void setDays(GroupInfo days) {
        this.days = days;
    }

    public GroupInfo getTour_from() {
        return tour_from;
    }

    public void setTour_from(GroupInfo tour_from) {
        this.tour_from = tour_from;
    }

    public GroupInfo getArrived_date() {
        return arrived_date;
    }

    public void setArrived_date(GroupInfo arrived_date) {
        this.arrived_date = arrived_date;
    }

    public GroupInfo getArrived_time() {
        return arrived_time;
    }

    public void setArrived_time(GroupInfo arrived_time) {
        this.arrived_time = arrived_time;
    }

    public GroupInfo getLeave_date() {
        return leave_date;
    }

    public void setLeave_date(GroupInfo leave_date) {
        this.leave_date = leave_date;
    }

    public GroupInfo getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(GroupInfo leave_time) {
        this.leave_time = leave_time;
    }

    public GroupInfo getArrived_way() {
        return arrived_way;
    }

    public void setArrived_way(GroupInfo arrived_way) {
        this.arrived_way = arrived_way;
    }

    public GroupInfo getLeave_way() {
        return leave_way;
    }

    public void setLeave_way(GroupInfo leave_way) {
        this.leave_way = leave_way;
    }

    public GroupInfo getChanel() {
        return chanel;
    }

    public void setChanel(GroupInfo chanel) {
        this.chanel = chanel;
    }
}
