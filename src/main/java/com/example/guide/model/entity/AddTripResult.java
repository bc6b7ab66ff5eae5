/*
 * Response wrapper that adds a Trip payload, kept in res_data, to the status fields it inherits
 * from BaseBean.
 */
package com.example.guide.model.entity;

public class AddTripResult extends BaseBean{

    private Trip res_data;

    public Trip getRes_data() {
        return res_data;
    }

    public void setRes_data(Trip trip) {
        this.res_data = trip;
    }



}
