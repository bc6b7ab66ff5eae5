/*
 * Response wrapper carrying a GuideDetail in res_data plus the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class GuideDetailResult extends BaseBean {
    private GuideDetail res_data;

    public GuideDetail getRes_data() {
        return res_data;
    }

    public void setRes_data(GuideDetail res_data) {
        this.res_data = res_data;
    }
}
