package com.example.guide.model.entity;

import android.text.TextUtils;

/**
 * One reward or punishment of a guide.
 */
public class Reward {

    private String id;
    private String content;//奖惩内容
    private String date;//奖惩日期

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    /**
     * Two rewards are the same when they have the same non-empty id, so a page loaded twice does
     * not add its rows twice.
     */
    @Override
    public boolean equals(Object o) {
        // An empty or null id makes a reward equal to nothing, not even itself.
        if (!(o instanceof Reward) || TextUtils.isEmpty(id)) {
            return false;
        }
        return id.equals(((Reward) o).id);
    }

    @Override
    public int hashCode() {
        // Equal rewards share an id, so hashing the id alone keeps hashCode consistent with
        // equals.
        return id == null ? 0 : id.hashCode();
    }
}
