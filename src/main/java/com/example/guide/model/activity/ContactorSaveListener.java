package com.example.guide.model.activity;

import android.content.Intent;
import android.view.View;

import com.example.guide.model.view.SortModel;

import java.util.ArrayList;

/**
 * Hands the checked tourists back with result code 100: "contactors" holds them in list order and
 * "checked_pos" their list positions, so the picker can re-check them when opened again.
 */
class ContactorSaveListener implements View.OnClickListener {

	final ContactorActivity activity;

	ContactorSaveListener(ContactorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ArrayList<SortModel> checked = new ArrayList<SortModel>();
		ArrayList<Integer> positions = new ArrayList<Integer>();
		// All rows are walked in order, so positions ascend and match the order of checked. With
		// nothing checked, both lists go back empty.
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			if (activity.contactor_listview.isItemChecked(i)) {
				checked.add((SortModel) activity.adapter.getItem(i));
				positions.add(i);
			}
		}
		// The checked tourists are also kept on the activity.
		activity.selectedContactors = checked;
		Intent intent = new Intent();
		intent.putExtra("contactors", checked);
		intent.putExtra("checked_pos", positions);
		// The result code is 100, not RESULT_OK, so callers must test for 100.
		activity.setResult(100, intent);
		activity.finish();
	}
}
