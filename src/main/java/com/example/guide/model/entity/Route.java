/*
 * Describes a tour route: its id and name, the receiving agency, the insurance, the display
 * fields, lists of tourists, guides and schedules, and the group number with leave and arrival
 * times. It extends BaseBean, implements Serializable, and is carried as the payload of
 * RouteResult. Every accessor stores or returns the reference as it is, so the three lists are
 * shared with whoever set them and may be null.
 */
package com.example.guide.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Route extends BaseBean implements Serializable{


    private String _id;
    private String name; // 路线名称
    private Agency agency;  // 接待中心
    private Insurance insurance;  // 保险
    /**
     * display_fields holds the GroupInfo-based view in DisplayInfo, kept apart from the plain
     * group_number string stored here.
     */
    private DisplayInfo display_fields; // display field
    /**
     * The list fields are declared as ArrayList rather than List, so the setters accept only
     * ArrayList and callers get an ArrayList back.
     */
    private ArrayList<Tourist> tour_list;//游客的列表
    private String group_number; // 团号
    /**
     * leaved_at and arrived_at are strings, as in Record, so nothing checks the order of the two
     * times.
     */
    private String leaved_at; // 离开时间
    private String arrived_at; // 到达时间
    /**
     * 导游集合
     */
    private ArrayList<GuideInfo> guide_list;
    /**
     * 行程集合
     */
    private ArrayList<Schedule> schedule_list;

    public ArrayList<Tourist> getTour_list() {
        return tour_list;
    }

    public void setTour_list(ArrayList<Tourist> tour_list) {
        this.tour_list = tour_list;
    }

    public ArrayList<GuideInfo> getGuide_list(){
        return guide_list;
    }
    public void setGuide_list(ArrayList<GuideInfo> guide_list){
        this.guide_list = guide_list;
    }
    public ArrayList<Schedule> getSchedule_list(){
        return schedule_list;
    }
    public void setSchedule_list(ArrayList<Schedule> schedule_list){
        this.schedule_list = schedule_list;
    }
    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public String getLeaved_at() {
        return leaved_at;
    }

    public void setLeaved_at(String leaved_at) {
        this.leaved_at = leaved_at;
    }

    public String getArrived_at() {
        return arrived_at;
    }

    public void setArrived_at(String arrived_at) {
        this.arrived_at = arrived_at;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name = name;
    }
    public Agency getAgency() {
        return agency;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public DisplayInfo getDisplay_fields() {
        return display_fields;
    }

    public void setDisplay_fields(DisplayInfo display_fields) {
        this.display_fields = display_fields;
    }

}
