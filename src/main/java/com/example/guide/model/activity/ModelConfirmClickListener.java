/*
 * Returns ModelActivity's current modelContent to the caller under model_content with result code
 * 200, then finishes. The caller must check for 200, not RESULT_OK, which is -1.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.view.View;

class ModelConfirmClickListener implements View.OnClickListener {
	
	final ModelActivity modelActivity;

	ModelConfirmClickListener(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		String content = modelActivity.modelContent;
		intent.putExtra("model_content", content);
		modelActivity.setResult(200, intent);
		modelActivity.finish();
	}
}
