/*
 * Response wrapper carrying a RecordData in res_data plus the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class RecordResult extends BaseBean{

    private RecordData res_data;

    public RecordData getRes_data() {
        return res_data;
    }

    public void setRes_data(RecordData res_data) {
        this.res_data = res_data;
    }
}
