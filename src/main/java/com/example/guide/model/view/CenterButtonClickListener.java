/*
 * Click handler for the dialog's center button when a center listener is set. It dismisses the
 * dialog first, then calls the builder's centerListener with BUTTON_NEUTRAL.
 */
package com.example.guide.model.view;

import android.content.DialogInterface;
import android.view.View;

class CenterButtonClickListener implements View.OnClickListener {

    final DialogBuilder builder;

    final CustomDialog dialog;

    CenterButtonClickListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The listener is read from the builder at click time, so it must still be set when
            // the button is pressed.
            builder.centerListener.onClick(dialog,
                    DialogInterface.BUTTON_NEUTRAL);
        }
}
