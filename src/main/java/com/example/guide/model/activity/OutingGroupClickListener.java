package com.example.guide.model.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * The route screen opens every day group and draws no group indicator, so a tap on a group header
 * is consumed and the group stays expanded.
 */
class OutingGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final OutingActivity activity;

	OutingGroupClickListener(OutingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		// Returning true marks the click as handled, so ExpandableListView neither collapses nor
		// expands the group.
		return true;
	}
}
