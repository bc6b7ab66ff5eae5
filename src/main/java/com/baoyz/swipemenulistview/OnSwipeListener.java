package com.baoyz.swipemenulistview;

/**
 * Listener for the start and end of a horizontal swipe on a row.
 */
public interface OnSwipeListener {

    /** A swipe started on the row at {@code position}. */
    void onSwipeStart(int position);

    /** The swipe on the row at {@code position} ended (finger lifted). */
    void onSwipeEnd(int position);
}
