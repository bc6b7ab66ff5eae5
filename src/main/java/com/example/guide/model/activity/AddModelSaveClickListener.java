/*
 * Passes a click on the view it is set on to the add-model screen's saveModel method.
 */
package com.example.guide.model.activity;

import android.view.View;

class AddModelSaveClickListener implements View.OnClickListener {

	final AddModelActivity activity;

	AddModelSaveClickListener(AddModelActivity addModelActivity) {
		super();
		activity = addModelActivity;
	}

	@Override
	public void onClick(View view) {
		activity.saveModel();
	}
}
