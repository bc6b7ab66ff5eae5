/*
 * Builds the two buttons that appear when a row in ModelActivity's list is swiped. A grey edit
 * item comes first and a red delete item second, each 90 dp wide after dp2px converts it, with
 * white titles of size 16. Their order sets the menu index that ModelSwipeMenuItemListener
 * switches on: 0 is edit and 1 is delete, so reordering the items swaps what the two buttons do.
 */
package com.example.guide.model.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class ModelSwipeMenuCreator implements SwipeMenuCreator {
	
	final ModelActivity modelActivity;

	ModelSwipeMenuCreator(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem editItem = new SwipeMenuItem(modelActivity.getApplicationContext());
		ColorDrawable editBackground = new ColorDrawable(Color.rgb(201, 201, 206));
		editItem.setBackground(editBackground);
		editItem.setWidth(modelActivity.dp2px(90));
		editItem.setTitle("编辑");
		editItem.setTitleSize(16);
		editItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(editItem);
		SwipeMenuItem deleteItem = new SwipeMenuItem(modelActivity.getApplicationContext());
		ColorDrawable deleteBackground = new ColorDrawable(Color.rgb(249, 63, 37));
		deleteItem.setBackground(deleteBackground);
		deleteItem.setWidth(modelActivity.dp2px(90));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(16);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
