package com.baoyz.swipemenulistview;

/**
 * Listener for the start and end of a horizontal swipe on a row.
 */
public interface h {

    /** A swipe started on the row at {@code position}. */
    void a(int position);

    /** The swipe on the row at {@code position} ended (finger lifted). */
    void b(int position);
}
