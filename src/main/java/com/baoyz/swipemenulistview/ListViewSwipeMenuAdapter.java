/*
 * Bridges a plain ListAdapter to the swipe menu code by reading the owning SwipeMenuListView's
 * fields: its menu creator fills each menu, and its item-click listener decides whether the
 * touched row's menu closes after a click.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * A simple wrapper for adapting {@link android.widget.ListAdapter ListAdapter}
 * to {@link com.baoyz.swipemenulistview.SwipeMenuAdapter SwipeMenuAdapter}.
 */
class ListViewSwipeMenuAdapter extends SwipeMenuAdapter {

    final SwipeMenuListView listView;

    /**
     * Wrap the given {@code adapter} to adapt it to
     * {@link com.baoyz.swipemenulistview.SwipeMenuAdapter SwipeMenuAdapter}.
     */
    ListViewSwipeMenuAdapter(final SwipeMenuListView swipeMenuListView,
                         final Context context, final ListAdapter listAdapter) {
        super(context, listAdapter);
        listView = swipeMenuListView;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        // Without a creator the menu stays empty.
        if (listView.menuCreator != null) {
            listView.menuCreator.create(menu);
        }
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // Defaults to closing: with no listener, or one returning false, the touched row's menu is
        // smooth-closed.
        boolean keepOpen = false;
        if (listView.menuItemClickListener != null) {
            keepOpen = listView.menuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
        if (listView.touchView != null && !keepOpen) {
            listView.touchView.smoothCloseMenu();
        }
    }
}
