/*
 * Hosts a three-page ViewPager of news, notice and hint fragments, driven by a row of tab layouts
 * that each carry a label, an underline and an unread-dot image. onCreate binds the views and
 * shows the dots from stored preference flags, then builds the pager and picks its starting page
 * from an optional "PUSHTYPE" extra. selectTab restyles the tabs for a page index and clears that
 * page's flag in the TripFragment preferences file, so the dot stays cleared on later visits. Tab
 * clicks only move the pager, and the back image closes the screen.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.adapter.FragmentListPagerAdapter;
import com.example.guide.model.fragment.HintFragment;
import com.example.guide.model.fragment.NewsFragment;
import com.example.guide.model.fragment.NoticeFragment;
import com.example.guide.model.fragment.TripFragment;
import com.example.guide.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsNoticeActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Tab widgets are grouped by page: news is index 0, notice is 1 and hint is 2, matching the
	 * order fragments are added in initPager.
	 */
	private TextView titleView;
	private ImageView backImg;

	private TextView newsTab, noticeTab, hintTab;
	private View newsLine, noticeLine, hintLine;
	private LinearLayout newsLayout, noticeLayout, hintLayout;
	private ImageView newsHint, noticeHint, hintHint;

	private ViewPager viewPager;
	private FragmentListPagerAdapter pagerAdapter;
	private NewsFragment newsFragment;
	private NoticeFragment noticeFragment;
	private HintFragment hintFragment;
	int currentIndex;
	/**
	 * The fragment order here sets the page index that onClick, selectTab and the push-type
	 * mapping all rely on.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_notice);
		// initViews must run before initPager, which uses viewPager and ends by calling selectTab
		// on the tab fields bound here.
		initViews();
		initPager();
	}

	private void initViews() {
		newsTab = (TextView) findViewById(R.id.news_text);
		noticeTab = (TextView) findViewById(R.id.notice_text);
		hintTab = (TextView) findViewById(R.id.hint_text);
		newsLine = findViewById(R.id.news_line);
		noticeLine = findViewById(R.id.notice_line);
		hintLine = findViewById(R.id.hint_line);
		newsHint = (ImageView) findViewById(R.id.news_hint);
		noticeHint = (ImageView) findViewById(R.id.notice_hint);
		hintHint = (ImageView) findViewById(R.id.hint_hint);
		backImg = (ImageView) findViewById(R.id.backimg);
		backImg.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("");
		newsLayout = (LinearLayout) findViewById(R.id.news_layout);
		newsLayout.setOnClickListener(this);
		noticeLayout = (LinearLayout) findViewById(R.id.notice_layout);
		noticeLayout.setOnClickListener(this);
		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		hintLayout.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.id_page_vp);
		// Dots are set from the stored flags here, before initPager calls selectTab, which then
		// hides the starting tab's dot and clears its flag.
		updateHints();
	}

	private void initPager() {
		newsFragment = new NewsFragment();
		noticeFragment = new NoticeFragment();
		hintFragment = new HintFragment();
		fragments.add(newsFragment);
		fragments.add(noticeFragment);
		fragments.add(hintFragment);
		pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		// The push type is compared case-insensitively, so "News" and "NEWS" both open page 0; an
		// unknown or empty value leaves the pager on its default first page.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String pushType = bundle.getString("PUSHTYPE");
			if (!TextUtils.isEmpty(pushType)) {
				if ("news".equalsIgnoreCase(pushType)) {
					viewPager.setCurrentItem(0);
				}
				if ("notice".equalsIgnoreCase(pushType)) {
					viewPager.setCurrentItem(1);
				}
				if ("warning".equalsIgnoreCase(pushType)) {
					viewPager.setCurrentItem(2);
				}
			}
		}
		// The listener is attached only after the initial setCurrentItem, so selectTab is called
		// directly on the next line to style the starting tab and clear its flag.
		viewPager.setOnPageChangeListener(new NewsNoticePageChangeListener(this));
		selectTab(viewPager.getCurrentItem());
	}

	/**
	 * Each case highlights one tab in green, shows its underline, greys the other two and writes
	 * false for that page's flag, so opening a page marks it as read; an index outside 0 to 2
	 * changes nothing.
	 */
	public void selectTab(int position) {
		switch (position) {
		case 0:
			newsTab.setTextColor(getResources().getColor(R.color.green_text));
			newsLine.setVisibility(View.VISIBLE);
			noticeTab.setTextColor(getResources().getColor(R.color.dark_gray));
			noticeLine.setVisibility(View.INVISIBLE);
			hintTab.setTextColor(getResources().getColor(R.color.dark_gray));
			hintLine.setVisibility(View.INVISIBLE);
			newsHint.setVisibility(View.INVISIBLE);
			PreferenceUtils.putBoolean(TripFragment.prefsFile,
					TripFragment.newsKey, false);
			break;
		case 1:
			newsTab.setTextColor(getResources().getColor(R.color.dark_gray));
			newsLine.setVisibility(View.INVISIBLE);
			noticeTab.setTextColor(getResources().getColor(R.color.green_text));
			noticeLine.setVisibility(View.VISIBLE);
			hintTab.setTextColor(getResources().getColor(R.color.dark_gray));
			hintLine.setVisibility(View.INVISIBLE);
			noticeHint.setVisibility(View.INVISIBLE);
			PreferenceUtils.putBoolean(TripFragment.prefsFile,
					TripFragment.noticeKey, false);
			break;
		case 2:
			newsTab.setTextColor(getResources().getColor(R.color.dark_gray));
			newsLine.setVisibility(View.INVISIBLE);
			noticeTab.setTextColor(getResources().getColor(R.color.dark_gray));
			noticeLine.setVisibility(View.INVISIBLE);
			hintTab.setTextColor(getResources().getColor(R.color.green_text));
			hintLine.setVisibility(View.VISIBLE);
			hintHint.setVisibility(View.INVISIBLE);
			PreferenceUtils.putBoolean(TripFragment.prefsFile,
					TripFragment.hintKey, false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each layout click maps to the same page index as its fragment in the list; selectTab is
		// not called here.
		switch (v.getId()) {
		case R.id.news_layout:
			viewPager.setCurrentItem(0);
			break;
		case R.id.notice_layout:
			viewPager.setCurrentItem(1);
			break;
		case R.id.hint_layout:
			viewPager.setCurrentItem(2);
			break;
		case R.id.backimg:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * A missing flag reads as false, so each dot is GONE unless its key was stored as true.
	 */
	private void updateHints() {
		if (PreferenceUtils.getBoolean(TripFragment.prefsFile,
				TripFragment.newsKey, false)) {
			newsHint.setVisibility(View.VISIBLE);
		} else {
			newsHint.setVisibility(View.GONE);
		}
		if (PreferenceUtils.getBoolean(TripFragment.prefsFile,
				TripFragment.noticeKey, false)) {
			noticeHint.setVisibility(View.VISIBLE);
		} else {
			noticeHint.setVisibility(View.GONE);
		}
		if (PreferenceUtils.getBoolean(TripFragment.prefsFile,
				TripFragment.hintKey, false)) {
			hintHint.setVisibility(View.VISIBLE);
		} else {
			hintHint.setVisibility(View.GONE);
		}
	}


}
