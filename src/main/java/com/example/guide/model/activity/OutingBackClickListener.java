package com.example.guide.model.activity;

import android.view.View;

/**
 * Closes the route detail screen on click of the back arrow.
 */
class OutingBackClickListener implements View.OnClickListener {

	final OutingActivity activity;

	OutingBackClickListener(OutingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Finishing shows the screen beneath it on the back stack again.
		activity.finish();
	}
}
