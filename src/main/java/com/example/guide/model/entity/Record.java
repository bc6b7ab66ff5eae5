/*
 * Holds one trip record for a guide: name, group number, leave and arrival times, and an id that
 * is used to match records.
 */
package com.example.guide.model.entity;

import android.text.TextUtils;

public class Record extends BaseBean{

    private String name;//导游姓名
    private  String group_number;//团号
    private  String  leaved_at;//离开时间
    private  String  arrived_at;//到达时间
    private String id ;

    public Record() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Two records match only when this record's id is non-empty and equals the other's id ignoring
     * case, so ids "A1" and "a1" match. A record with a null or empty id matches nothing, not even
     * itself, and a null argument throws NullPointerException once the id check passes.
     */
    public boolean  equals(Record bean) {
        if(!TextUtils.isEmpty(id)) {
            return id.equalsIgnoreCase(bean.getId());
        }
        return false;
    }
}
