/*
 * Returns the tapped row as ModelActivity's result. The row's text is saved in modelContent and
 * sent under model_content with result code 200, then the activity finishes.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ModelItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final ModelActivity modelActivity;

	ModelItemClickListener(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position goes straight to the adapter here, with no newest-first reversal like the
		// one in the swipe menu listener.
		modelActivity.modelContent = modelActivity.adapter.getItem(position).toString();
		intent.putExtra("model_content", modelActivity.modelContent);
		modelActivity.setResult(200, intent);
		modelActivity.finish();
	}
}
