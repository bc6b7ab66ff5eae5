/*
 * Right-button handler used when a right listener is set. It dismisses the dialog, then passes the
 * dialog to builder.rightListener with BUTTON_NEGATIVE as the button id.
 */
package com.example.guide.model.view;

import android.content.DialogInterface;
import android.view.View;

class RightButtonClickListener implements View.OnClickListener {

    final DialogBuilder builder;

    final CustomDialog dialog;

    RightButtonClickListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            builder.rightListener.onClick(dialog,
                    DialogInterface.BUTTON_NEGATIVE);
        }
}
