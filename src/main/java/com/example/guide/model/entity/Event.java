package com.example.guide.model.entity;

import java.io.Serializable;

/**
 * One arrangement of a schedule day; Serializable because it travels inside a Schedule and alone
 * in the "event_item" extra.
 */
public class Event implements Serializable {

    /**
     * The id is what Sequence.event_id_list lists to order a day's events.
     */
    private String id;
    private String title;//安排名称
    private String desc;//安排内容
    /**
     * 1 sight, 2 restaurant, 3 traffic, 4 hotel, 5 other; the same numbers as Category ids.
     */
    private int type;

    /**
     * No setter, so an event keeps its id and Sequence.event_id_list keeps matching it after
     * edits.
     */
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

    public int getType() {
        return type;
    }

    /**
     * The setter does not check the range; a value outside 1 to 5 matches no Category.
     */
    public void setType(int type) {
        this.type = type;
    }
}
