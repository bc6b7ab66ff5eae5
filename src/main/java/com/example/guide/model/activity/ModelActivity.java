package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.guide.R;
import com.example.guide.model.adapter.ModelAdapter;
import com.example.guide.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Message templates kept on the device as a JSON list in the preferences. A row is edited or
 * deleted from its swipe menu; a tapped row (or the confirm button) hands its text back to the
 * caller as "model_content" with result code 200.
 */
public class ModelActivity extends BaseActivity {

	/** Preferences file and key of the template list, shared with AddModelActivity. */
	static final String MODEL_FILE = "MODELFILE";
	static final String MODEL_KEY = "MODELKEY";

	ArrayList<String> modelList = new ArrayList<String>();
	ModelAdapter adapter;
	/** The picked template; null until a row is picked. */
	String modelContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_model);
		SwipeMenuListView listView = (SwipeMenuListView) findViewById(R.id.model_list);
		adapter = new ModelAdapter(this, modelList);
		listView.setMenuCreator(new ModelSwipeMenuCreator(this));
		listView.setOnMenuItemClickListener(new ModelSwipeMenuItemListener(this));
		listView.setOnSwipeListener(new ModelSwipeListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ModelItemClickListener(this));
		findViewById(R.id.model_add).setOnClickListener(new ModelAddClickListener(this));
		findViewById(R.id.model_confirm).setOnClickListener(new ModelConfirmClickListener(this));
	}

	/**
	 * Reloads the stored list, so templates added or edited on AddModelActivity show on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// With no stored list the string is null, Gson returns null, and the list stays empty.
		String json = PreferenceUtils.getString(MODEL_FILE, MODEL_KEY, null);
		ArrayList<String> saved = new Gson().fromJson(json, new ModelArrayListTypeToken(this).getType());
		// The list is cleared and refilled in place because the adapter holds this same instance.
		modelList.clear();
		if (saved != null) {
			modelList.addAll(saved);
		}
		adapter.notifyDataSetChanged();
	}

	int dp2px(int dp) {
		// Converts dp to px at the screen density: 10 dp at density 2.0 gives 20 px. The cast
		// drops any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Opens the add screen in edit mode (modify 1) on the template at this list position.
	 */
	void editModel(String item, int position) {
		Intent intent = new Intent(this, AddModelActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("modify", 1);
		// The whole list goes along so the edit screen can store it back with the entry at this
		// position replaced.
		bundle.putSerializable("list", modelList);
		bundle.putInt("position", position);
		bundle.putString("content", item);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	void deleteModel(String item, int position) {
		// Removal is by list position. The full list is written back so the next onResume reloads
		// it without the entry.
		modelList.remove(position);
		PreferenceUtils.putString(MODEL_FILE, MODEL_KEY,
				new Gson().toJson(modelList, new ModelListTypeToken(this).getType()));
		adapter.notifyDataSetChanged();
	}
}
