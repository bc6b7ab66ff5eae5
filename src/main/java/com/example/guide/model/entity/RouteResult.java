/*
 * Response wrapper carrying one Route in res_data; it implements Serializable, as Route does.
 */
package com.example.guide.model.entity;

import java.io.Serializable;

public class RouteResult extends BaseBean implements Serializable{

    private Route res_data;

    public Route getRes_data() {
        return res_data;
    }

    public void setRes_data(Route res_data) {
        this.res_data = res_data;
    }
}
