/*
 * Closes the capture activity when the attached view is clicked, whichever view it is.
 */
package com.example.guide.model.activity;

import android.view.View;

class MipcaCloseClickListener implements View.OnClickListener {
	
	final MipcaActivityCapture captureActivity;

	MipcaCloseClickListener(MipcaActivityCapture capture) {
		super();
		captureActivity = capture;
	}

	@Override
	public void onClick(View view) {
		captureActivity.finish();
	}
}
