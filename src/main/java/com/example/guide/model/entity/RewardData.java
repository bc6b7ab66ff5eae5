package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * One page of rewards or of punishments.
 */
public class RewardData {

    private ArrayList<Reward> list;

    /**
     * A row repeated from an earlier page compares equal to it by its id.
     */
    public ArrayList<Reward> getList() {
        return list;
    }
}
