/*
 * Wraps an Android Dialog around an inflated layout whose text view holds the message. A caller
 * builds one per context, calls show with the text while a request runs, and calls dismiss when
 * the request is done.
 */
package com.example.guide.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.guide.R;

/**
 * A spinner with a message, shown while a request is running; back closes it, outside touches
 * do not.
 */
public class LoadingDialog {

    private Dialog dialog;

    private TextView messageView;

    public LoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.util_loading_dialog, null);
        messageView = (TextView) view.findViewById(R.id.loading_message);
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
    }

    public void show(String message) {
        messageView.setText(message);
        dialog.show();
    }

    public void dismiss() {
        // Dismissing only when the dialog is showing makes a second dismiss, or a dismiss before
        // show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
