package com.example.guide.model.activity;

import android.view.View;

/**
 * Closes the comment screen on click of the back arrow.
 */
class CommentBackListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentBackListener(CommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Finishes without setting a result; nothing on the screen is kept.
		activity.finish();
	}
}
