/*
 * Response wrapper for expense-amount categories: res_data holds the Category list next to the
 * status fields inherited from BaseBean.
 */
package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * 获取费用金额的分类的的javabean
 */
public class CategoryResult extends BaseBean {


    private ArrayList<Category> res_data;

    public ArrayList<Category> getRes_data() {
        return res_data;
    }

    public void setRes_data(ArrayList<Category> res_data) {
        this.res_data = res_data;
    }
}
