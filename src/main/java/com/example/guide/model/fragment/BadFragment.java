package com.example.guide.model.fragment;

import com.example.guide.model.activity.CommentActivity;

/**
 * 差评列表：the guide's bad comments (type 2, rows without the recommend bar), listed like the good
 * ones; each page's total sets the count on CommentActivity's bad tab.
 */
public class BadFragment extends GoodFragment {

	public BadFragment() {
		// Set in the constructor, so the adapter and the first fetch in onCreateView already use
		// type 2.
		commentType = 2;
	}

	@Override
	void showCount(CommentActivity activity, int total) {
		activity.setBadCount(total);
	}
}
