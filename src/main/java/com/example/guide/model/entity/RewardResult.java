/*
 * Response wrapper carrying a RewardData in res_data plus the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class RewardResult extends BaseBean{
    private RewardData res_data;

    public RewardData getRes_data() {
        return res_data;
    }

    public void setRes_data(RewardData res_data) {
        this.res_data = res_data;
    }
}
