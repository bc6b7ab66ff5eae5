/*
 * Response wrapper carrying a SessionResult in res_data plus the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class LoginResult extends BaseBean{

    private SessionResult res_data;

    public SessionResult getRes_data() {
        return res_data;
    }

    public void setRes_data(SessionResult res_data) {
        this.res_data = res_data;
    }
}
