package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * One page of itinerary summaries.
 */
public class RecordData {

    private ArrayList<Record> list;

    /**
     * One page only; unlike GoodComment, no total comes with it.
     */
    public ArrayList<Record> getList() {
        return list;
    }
}
