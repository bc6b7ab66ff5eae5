package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe menu: its context, its items and its view type.
 */
public class SwipeMenu {

	private Context a;
	private List<SwipeMenuItem> b;
	private int c;

	/**
	 * Starts with an empty item list; items are appended by the add method in insertion order.
	 */
	public SwipeMenu(Context context) {
		this.a = context;
		b = new ArrayList<SwipeMenuItem>();
	}

	public Context a() {
		return a;
	}

	public void a(SwipeMenuItem item) {
		b.add(item);
	}

	public List<SwipeMenuItem> b() {
		return b;
	}

	/**
	 * The view type is only stored here; nothing in this class reads it back.
	 */
	public void a(int viewType) {
		this.c = viewType;
	}
}
