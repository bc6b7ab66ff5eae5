/*
 * Builds each list row as a SwipeMenuLayout that pairs the wrapped adapter's row view with a menu
 * view, and passes every other ListAdapter call straight to the wrapped adapter. A new row gets a
 * SwipeMenu tagged with the row's view type and filled by the subclass's createMenu. A recycled
 * row is closed at once, its content view goes back to the wrapped adapter to be rebound, and its
 * stored position is updated so a menu tap reports the row it now shows.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps a ListAdapter so that every row is a SwipeMenuLayout: the wrapped adapter's view with a
 * swipe menu filled by {@link #createMenu}. Everything else is the wrapped adapter's.
 */
public abstract class SwipeMenuAdapter implements WrapperListAdapter {

    private Context context;
    private ListAdapter adapter;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /** Fills the menu of a newly built row. */
    public abstract void createMenu(SwipeMenu menu);

    /** A menu item of the row {@code view.getPosition()} was tapped. */
    public abstract void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // A null convertView means the list has no row to reuse, so this is the only place a menu
        // is built; a row keeps the same menu for as long as it is reused.
        if (convertView == null) {
            View content = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            // The view type is set before createMenu so a subclass can build different menus per
            // type. Because getItemViewType delegates to the wrapped adapter and the list reuses
            // rows only within a type, a reused row's menu still fits its new position.
            menu.setViewType(getItemViewType(position));
            createMenu(menu);
            layout = new SwipeMenuLayout(content, new SwipeMenuView(menu, this));
        } else {
            // 复用的行先收起菜单
            layout = (SwipeMenuLayout) convertView;
            layout.closeNow();
            // The old content view is passed as convertView so the wrapped adapter can rebind it
            // in place instead of building a new one.
            View content = adapter.getView(position, layout.getContentView(), parent);
            // If the wrapped adapter built a fresh view anyway, it replaces the old one inside the
            // layout.
            if (content != layout.getContentView()) {
                layout.setContentView(content);
            }
        }
        // Runs for new and reused rows alike; the menu view reports this position when one of its
        // items is tapped.
        layout.setPosition(position);
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
