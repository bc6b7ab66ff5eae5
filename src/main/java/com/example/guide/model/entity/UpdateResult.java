/*
 * Response wrapper whose res_data is an UpdateInfo, beside the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class UpdateResult extends BaseBean{
    private UpdateInfo res_data;//新版本更新的实体类

    public UpdateInfo getRes_data() {
        return res_data;
    }

    public void setRes_data(UpdateInfo res_data) {
        this.res_data = res_data;
    }
}
