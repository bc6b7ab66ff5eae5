/*
 * Response wrapper whose res_data is the MeInfo profile, next to the status fields from BaseBean.
 */
package com.example.guide.model.entity;

public class InfoResult extends BaseBean{
    private MeInfo res_data;//个人资料的实体类

    /**
     * Both overrides simply read and write the inherited error_code field.
     */
    @Override
    public int getError_code() {
        return error_code;
    }

    @Override
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public MeInfo getRes_data() {
        return res_data;
    }

    public void setRes_data(MeInfo res_data) {
        this.res_data = res_data;
    }
}
