/*
 * Mutable settings holder for one swipe-menu button; each field is set and read on its own, with
 * no validation.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Swipe menu item: title, title size and color, icon, background and width.
 */
public class SwipeMenuItem {
	private Context context;
	private String title;
	private int titleSize;
	private int titleColor;
	private Drawable icon;
	private Drawable background;
	/**
	 * Unset numeric fields stay 0 and object fields null, so an item given no width has width 0.
	 */
	private int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public int getWidth() {
		return width;
	}
	
	public int getTitleSize() {
		return titleSize;
	}
	
	/**
	 * Stored as given; no unit conversion happens here.
	 */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public Drawable getBackground() {
		return background;
	}

	/**
	 * Stores the reference, so later changes to that drawable show through.
	 */
	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
