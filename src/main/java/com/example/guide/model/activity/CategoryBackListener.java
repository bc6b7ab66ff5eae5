package com.example.guide.model.activity;

import android.view.View;

/**
 * Closes the category screen without a result on click of the back arrow.
 */
class CategoryBackListener implements View.OnClickListener {

	final CategoryActivity activity;

	CategoryBackListener(CategoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Finishes without setResult, so a caller waiting for a result gets RESULT_CANCELED and no
		// data.
		activity.finish();
	}
}
