package com.example.guide.model.entity;

/**
 * One display entry of a route; the value may be null or empty.
 */
public class GroupInfo {

    private String val;//显示的值

    /**
     * Callers must handle a null or empty value.
     */
    public String getVal() {
        return val;
    }
}
