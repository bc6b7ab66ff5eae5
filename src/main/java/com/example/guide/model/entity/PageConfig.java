/*
 * Response wrapper whose res_data is a PageConfigRe, beside the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

/**
 * 通用数据对象
 */
public class PageConfig extends BaseBean {
    private PageConfigRe res_data;

    public void setRes_data(PageConfigRe res_data)
    {
        this.res_data=res_data;
    }

    public PageConfigRe getRes_data()
    {
        return res_data;
    }
}
