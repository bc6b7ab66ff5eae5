package com.example.guide.model.entity;

/**
 * One news or notice article: the title its row shows and the page its detail screen opens.
 */
public class NewsNoticeItem {

    private String title;//标题
    private String url;//文章地址

    public String getTitle() {
        return title;
    }

    /**
     * HintFragment passes this as the "url" extra to NoticeDetailActivity.
     */
    public String getUrl() {
        return url;
    }
}
