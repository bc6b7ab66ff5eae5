/*
 * Response wrapper for news and notices; res_data has package access, so classes in this package
 * can reach it without the accessors.
 */
package com.example.guide.model.entity;

public class NewsNoticeResult extends BaseBean {
    NewsNoticeData res_data;

    public NewsNoticeData getRes_data() {
        return res_data;
    }

    public void setRes_data(NewsNoticeData res_data) {
        this.res_data = res_data;
    }
}
