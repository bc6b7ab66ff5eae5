package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * One page of news or notice articles.
 */
public class NewsNoticeData {

    private ArrayList<NewsNoticeItem> list;

    /**
     * May be null; HintFragment hands it to its adapter as it comes.
     */
    public ArrayList<NewsNoticeItem> getList() {
        return list;
    }
}
