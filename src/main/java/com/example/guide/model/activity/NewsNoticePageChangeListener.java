/*
 * Keeps NewsNoticeActivity's tab highlight in step with its ViewPager. The tab follows the page
 * index while the pages scroll, and a settled selection also records currentIndex.
 */
package com.example.guide.model.activity;

import android.support.v4.view.ViewPager;

class NewsNoticePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final NewsNoticeActivity newsNoticeActivity;

	NewsNoticePageChangeListener(NewsNoticeActivity activity) {
		super();
		newsNoticeActivity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// During a drag, position is the leftmost visible page, so the highlighted tab can change
		// before the page settles.
		newsNoticeActivity.selectTab(position);
	}

	@Override
	public void onPageSelected(int position) {
		newsNoticeActivity.selectTab(position);
		newsNoticeActivity.currentIndex = position;
	}
}
