/*
 * Left-button handler used when a left listener is set. It dismisses the dialog, then passes the
 * dialog to builder.leftListener with BUTTON_POSITIVE as the button id.
 */
package com.example.guide.model.view;

import android.content.DialogInterface;
import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog dialog;

    LeftButtonClickListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        builder.leftListener.onClick(dialog,
DialogInterface.BUTTON_POSITIVE);
    }
}
