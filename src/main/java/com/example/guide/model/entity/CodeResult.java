/*
 * Response wrapper carrying a CodeState in res_data plus the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class CodeResult extends BaseBean{

    private CodeState res_data;

    public CodeState getRes_data() {
        return res_data;
    }

    public void setRes_data(CodeState res_data) {
        this.res_data = res_data;
    }
}
