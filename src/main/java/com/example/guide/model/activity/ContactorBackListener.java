package com.example.guide.model.activity;

import android.view.View;

/**
 * The back arrow leaves the tourist picker the same way the system back key does, so the caller
 * always gets its result intent.
 */
class ContactorBackListener implements View.OnClickListener {

	final ContactorActivity activity;

	ContactorBackListener(ContactorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Must stay onBackPressed rather than finish, so the arrow and the back key end the same
		// way.
		activity.onBackPressed();
	}
}
