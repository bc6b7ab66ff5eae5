package com.example.guide.model.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.guide.R;

/**
 * A tap toggles the tourist's check. The list is in multiple choice mode, so the ListView has
 * already flipped the row's checked state when this runs; this keeps the "select all" bar in step
 * (selected only while every row is checked) and redraws the rows' check icons.
 */
class ContactorItemClickListener implements AdapterView.OnItemClickListener {

	final ContactorActivity activity;

	ContactorItemClickListener(ContactorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Compared with the adapter's row count. With no rows, 0 equals 0 and the bar shows as
		// selected.
		if (activity.contactor_listview.getCheckedItemCount() == activity.adapter.getCount()) {
			activity.select_all = 1;
			activity.selectAllImage.setImageResource(R.mipmap.contactor_select);
			activity.selectAllText.setTextColor(activity.getResources().getColor(R.color.green_text));
		} else {
			activity.select_all = 0;
			activity.selectAllImage.setImageResource(R.mipmap.contactor_normal);
			activity.selectAllText.setTextColor(activity.getResources().getColor(R.color.dark_black));
		}
		// Runs after every tap, whichever way the check went.
		activity.refreshList();
	}
}
