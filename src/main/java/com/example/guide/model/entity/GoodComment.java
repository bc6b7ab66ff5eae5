package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * One page of a guide's comments of one type, with the number of comments of that type.
 */
public class GoodComment {

    /**
     * Counts every comment of the type, so it can be larger than the size of list.
     */
    private int total;//该类评论的总数
    private ArrayList<UserComment> list;//本页的评论

    public int getTotal() {
        return total;
    }

    public ArrayList<UserComment> getList() {
        return list;
    }
}
