package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Swipe menu item: title, title size and color, icon, background and width.
 */
public class SwipeMenuItem {
	private Context a;
	private String b;
	private int f;
	private int g;
	private Drawable c;
	private Drawable d;
	private int e;

	public SwipeMenuItem(Context context) {
		this.a = context;
	}

	public int a() {
		return e;
	}
	
	public int b() {
		return f;
	}
	
	public void a(int titleSize) {
		this.f = titleSize;
	}

	/**
	 * Width is kept as given, with no unit conversion or range check.
	 */
	public void c(int width) {
		this.e = width;
	}

	public String c() {
		return b;
	}

	public void setTitle(String title) {
		this.b = title;
	}

	public Drawable d() {
		return c;
	}

	public Drawable e() {
		return d;
	}

	/**
	 * Sets the background drawable returned by e(), not the icon returned by d().
	 */
	public void a(Drawable background) {
		this.d = background;
	}

	public int f() {
		return g;
	}

	public void b(int titleColor) {
		this.g = titleColor;
	}
}
