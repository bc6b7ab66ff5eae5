/*
 * Starts AddModelActivity from ModelActivity with a Bundle that holds the flag modify set to 0 and
 * the current modelList under the key list.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ModelAddClickListener implements View.OnClickListener {
	
	final ModelActivity modelActivity;

	ModelAddClickListener(ModelActivity activity) {
		super();
		modelActivity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(modelActivity, com.example.guide.model.activity.AddModelActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("modify", 0);
		// putSerializable only accepts this because modelList's declared type is Serializable.
		bundle.putSerializable("list", modelActivity.modelList);
		intent.putExtras(bundle);
		modelActivity.startActivity(intent);
	}
}
