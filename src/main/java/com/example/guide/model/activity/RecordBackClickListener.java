package com.example.guide.model.activity;

import android.view.View;

/**
 * Closes the record list screen on click of the back arrow.
 */
class RecordBackClickListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordBackClickListener(RecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
