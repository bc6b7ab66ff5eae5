/*
 * Center-button click handler used when the builder has no center listener; a click only dismisses
 * the dialog and reports nothing.
 */
package com.example.guide.model.view;

import android.view.View;

class CenterButtonDismissListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog dialog;

    CenterButtonDismissListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
}
