package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe menu: its context, its items and its view type.
 */
public class a {

	private Context a;
	private List<c> b;
	private int c;

	/**
	 * Starts with an empty item list; items are appended by the add method in insertion order.
	 */
	public a(Context context) {
		this.a = context;
		b = new ArrayList<c>();
	}

	public Context a() {
		return a;
	}

	public void a(c item) {
		b.add(item);
	}

	public List<c> b() {
		return b;
	}

	/**
	 * The view type is only stored here; nothing in this class reads it back.
	 */
	public void a(int viewType) {
		this.c = viewType;
	}
}
