/*
 * Handles the update message by turning the dialog's progress and max into a whole percent for
 * both labels. Example: progress 30 of 120 gives 30*100/120 = 25, shown as "25%" and "25/100". A
 * max of 0 makes the float division infinite or NaN, which the int cast turns into
 * Integer.MAX_VALUE or 0.
 */
package com.example.guide.model.view;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final ProgressDialog progressDialog;

    ProgressHandler(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int percent = (int) (progressDialog.progress * 100 / progressDialog.max);
        progressDialog.percentView.setText(percent + "%");
        progressDialog.numberView.setText(percent + "/100");
    }
}
