/*
 * Right-button handler used when no right listener is set; a click only dismisses the dialog.
 */
package com.example.guide.model.view;

import android.view.View;

class RightButtonDismissListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog dialog;

    RightButtonDismissListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
