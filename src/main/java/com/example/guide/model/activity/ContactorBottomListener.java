package com.example.guide.model.activity;

import android.view.View;

import com.example.guide.R;

/**
 * The "select all" bar: checks every tourist when not all are checked (select_all 0), otherwise
 * clears every check, and draws the bar's icon and text to match.
 */
class ContactorBottomListener implements View.OnClickListener {

	final ContactorActivity activity;

	ContactorBottomListener(ContactorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// select_all is set only to 0 or 1, here and in ContactorItemClickListener. Any value but
		// 0 is taken as all selected.
		if (activity.select_all == 0) {
			activity.select_all = 1;
			activity.selectAllImage.setImageResource(R.mipmap.contactor_select);
			activity.selectAllText.setTextColor(activity.getResources().getColor(R.color.green_text));
			// The bar is redrawn first; selectAll and deselectAll then change the rows' checks.
			activity.selectAll();
		} else {
			activity.select_all = 0;
			activity.selectAllImage.setImageResource(R.mipmap.contactor_normal);
			activity.selectAllText.setTextColor(activity.getResources().getColor(R.color.dark_black));
			activity.deselectAll();
		}
	}
}
