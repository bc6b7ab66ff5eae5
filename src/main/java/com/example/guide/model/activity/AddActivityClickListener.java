/*
 * Forwards a click from whatever view it is attached to straight to the owning AddActivity's
 * handleAddClick, without checking which view was clicked.
 */
package com.example.guide.model.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AddActivityClickListener implements OnClickListener {
    final AddActivity activity;

    AddActivityClickListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public void onClick(View view) {
        activity.handleAddClick();
    }
}
