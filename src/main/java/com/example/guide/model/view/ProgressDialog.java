/*
 * Wraps a non-cancelable Dialog that shows a progress bar with percent and count labels. Call
 * setMax before setProgress. setProgress moves the bar at once and sends a message to
 * ProgressHandler, which later computes the percent from the progress and max fields and writes
 * both labels. The handler binds to the Looper of the constructing thread, so the constructor must
 * run on a thread that has one, normally the main thread.
 */
package com.example.guide.model.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.guide.R;

public class ProgressDialog {
    private ProgressBar progressBar;
    TextView percentView, numberView;

    float progress, max;

    private Dialog dialog;

    private Handler handler;

    public ProgressDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_bar, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        percentView = (TextView) view.findViewById(R.id.progress_percent);
        numberView = (TextView) view.findViewById(R.id.progress_number);
        dialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        // Not cancelable, so Back does not close it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // The handler keeps a reference to this dialog so it can read progress and max and reach
        // the two labels.
        handler = new ProgressHandler(this);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Safe to call when the dialog is not showing; it does nothing then.
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnKeyListener(null);
            dialog.dismiss();
        }
    }

    public void setMax(int max) {
        // Stored as a float so the handler's percent division is done in floating point.
        this.max = max;
        progressBar.setMax(max);
    }

    public void setProgress(int value) {
        progressBar.setProgress(value);
        this.progress = value;
        // The labels are updated later by the handler, not inside this call; only the bar moves
        // immediately.
        handler.sendEmptyMessage(1);
    }
}
