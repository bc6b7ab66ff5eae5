package com.example.guide.model.activity;

import com.example.guide.model.view.LetterChangeListener;

/**
 * Scrolls the tourist list to the first tourist grouped under the touched side bar letter;
 * letters with no tourist leave the list where it is.
 */
class SideBarTouchListener implements LetterChangeListener {

	final ContactorActivity activity;

	SideBarTouchListener(ContactorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLetterChanged(String letter) {
		// Only the letter's first char is looked up. -1 means no tourist falls under that section.
		int position = activity.adapter.getPositionForSection(letter.charAt(0));
		if (position != -1) {
			activity.contactor_listview.setSelection(position);
		}
	}
}
