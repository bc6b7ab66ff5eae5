package com.example.guide.model.activity;

/**
 * Swipe start and end need no handling here.
 */
class ModelSwipeListener implements com.baoyz.swipemenulistview.h {
	
	final ModelActivity modelActivity;

	ModelSwipeListener(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public void a(int position) {
	}

	@Override
	public void b(int position) {
	}
}
