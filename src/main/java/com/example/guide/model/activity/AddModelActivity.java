/*
 * Adds or rewrites one message template in a list passed in the extras, then saves the whole list
 * as JSON. onCreate loads the list and, in modify mode, the index and current text. saveModel
 * rejects blank text, sets or appends the entry, writes the list and closes the page.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.guide.R;
import com.example.guide.util.PreferenceUtils;
import com.example.guide.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Writes one message template: appends it to the list it was given (modify 0) or replaces the
 * one at "position" (modify 1), stores the list where ModelActivity reads it and closes.
 */
public class AddModelActivity extends BaseActivity {

	private EditText contentEdit;
	private ArrayList<String> list;
	private int modify;
	private int position;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_model);
		Bundle bundle = getIntent().getExtras();
		modify = bundle.getInt("modify");
		list = (ArrayList<String>) bundle.getSerializable("list");
		contentEdit = (EditText) findViewById(R.id.add_model_content);
		if (modify == 1) {
			position = bundle.getInt("position");
			contentEdit.setText(bundle.getString("content"));
		}
		findViewById(R.id.add_model_save).setOnClickListener(new AddModelSaveClickListener(this));
	}

	void saveModel() {
		String content = contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showToast("请输入模板内容");
			return;
		}
		if (modify == 1) {
			// In modify mode, position must be a valid index of list; otherwise set throws
			// IndexOutOfBoundsException.
			list.set(position, content);
		} else {
			list.add(content);
		}
		// The whole list is serialized and written each time, not only the entry that changed.
		PreferenceUtils.putString(ModelActivity.MODEL_FILE, ModelActivity.MODEL_KEY, new Gson().toJson(list));
		finish();
	}
}
