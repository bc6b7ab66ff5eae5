/*
 * Response wrapper whose res_data is a list of SendMessage items; it implements Serializable
 * beside the status fields from BaseBean.
 */
package com.example.guide.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SendMessageResult extends BaseBean implements Serializable {

    private ArrayList<SendMessage> res_data;

    public ArrayList<SendMessage> getRes_data() {
        return res_data;
    }

    public void setRes_data(ArrayList<SendMessage> res_data) {
        this.res_data = res_data;
    }
}
