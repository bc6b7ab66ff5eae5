/*
 * Holds the items of one row's swipe menu, in the order added, with the context they were built
 * for and a view type.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe menu: its context, its items and its view type.
 */
public class SwipeMenu {

	private Context context;
	private List<SwipeMenuItem> menuItems;
	private int viewType;

	public SwipeMenu(Context context) {
		this.context = context;
		menuItems = new ArrayList<SwipeMenuItem>();
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	/**
	 * Returns the backing list itself, so changes made by the caller change the menu.
	 */
	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
