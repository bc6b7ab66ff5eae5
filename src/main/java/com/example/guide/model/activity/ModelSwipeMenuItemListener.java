/*
 * Turns a swipe-menu button press on ModelActivity's list into a call to editModel or deleteModel,
 * passing the item and its index in modelList. Any other button index does nothing, and every
 * press returns false.
 */
package com.example.guide.model.activity;

import com.baoyz.swipemenulistview.SwipeMenu;

class ModelSwipeMenuItemListener implements com.baoyz.swipemenulistview.OnMenuItemClickListener {
	
	final ModelActivity modelActivity;

	ModelSwipeMenuItemListener(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Rows are drawn newest-first: row position to list index.
		position = modelActivity.modelList.size() - 1 - position;
		// Example: with 5 items, row 0 becomes list index 4 and row 4 becomes index 0.
		String item = modelActivity.modelList.get(position);
		switch (index) {
		default:
			break;
		case 0:
			modelActivity.editModel(item, position);
			break;
		case 1:
			modelActivity.deleteModel(item, position);
			break;
		}
		return false;
	}
}
