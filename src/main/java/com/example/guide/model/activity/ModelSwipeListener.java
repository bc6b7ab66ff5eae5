/*
 * Swipe start and swipe end callbacks for ModelActivity's list; both are empty, so swiping a row
 * triggers nothing here.
 */
package com.example.guide.model.activity;

class ModelSwipeListener implements com.baoyz.swipemenulistview.OnSwipeListener {
	
	final ModelActivity modelActivity;

	ModelSwipeListener(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}
}
