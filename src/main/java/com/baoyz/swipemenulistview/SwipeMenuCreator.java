package com.baoyz.swipemenulistview;

/**
 * Fills the swipe menu of a row with its items; called once for every row view built.
 */
public interface SwipeMenuCreator {

    /**
     * Receives an empty menu. Items show left to right in the order they are added.
     */
    void create(SwipeMenu menu);
}
