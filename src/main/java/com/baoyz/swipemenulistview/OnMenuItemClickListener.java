package com.baoyz.swipemenulistview;

/**
 * Listener for a tap on a swipe menu item.
 */
public interface OnMenuItemClickListener {

    /**
     * @param position the row whose menu was tapped
     * @param index    the tapped item, in the order the items were added
     * @return true to keep the menu open, false to close it
     */
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
