package com.example.guide.model.activity;

import android.support.v4.view.eb;

/**
 * Keeps the notice tabs in step with the pager.
 */
class NewsNoticePageChangeListener implements eb {
	
	final NewsNoticeActivity newsNoticeActivity;

	NewsNoticePageChangeListener(NewsNoticeActivity activity) {
		super();
		newsNoticeActivity = activity;
	}

	@Override
	public void b(int state) {
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
		// Called during scrolling as well, so the tab highlight follows the drag.
		newsNoticeActivity.updateTab(position);
	}

	@Override
	public void a(int position) {
		newsNoticeActivity.updateTab(position);
		// The stored index changes only when a page is finally selected.
		newsNoticeActivity.tabIndex = position;
	}
}
