package com.example.guide.model.activity;

import android.view.View;

/**
 * Closes the score screen on click of the back arrow.
 */
class ScoreBackClickListener implements View.OnClickListener {

	final ScoreActivity activity;

	ScoreBackClickListener(ScoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
