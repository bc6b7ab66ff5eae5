/*
 * Response wrapper whose res_data carries the list of calendar entries, each a CalendarData,
 * beside the status fields inherited from BaseBean.
 */
package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * 日历交互用的实体类
 */

public class CalendarResult extends BaseBean{
    private ArrayList<CalendarData> res_data;//是日历中日期的数据信息

    public void setRes_data(ArrayList<CalendarData> res_data) {
        this.res_data= res_data;
    }

    public ArrayList<CalendarData> getRes_data() {
        return res_data;
    }
}
