/*
 * Response wrapper whose res_data is a GoodComment, alongside the status fields from BaseBean.
 */
package com.example.guide.model.entity;

public class GoodResult extends BaseBean {

    private GoodComment res_data;//好评的评论实体类

    /**
     * Both overrides read and write the error_code field inherited from BaseBean directly, with no
     * extra logic.
     */
    @Override
    public int getError_code() {
        return error_code;
    }

    @Override
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public GoodComment getRes_data() {
        return res_data;
    }

    public void setRes_data(GoodComment res_data) {
        this.res_data = res_data;
    }
}
