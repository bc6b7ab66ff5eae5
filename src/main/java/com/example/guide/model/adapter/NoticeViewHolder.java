/*
 * Holds the views of one notice row: a text view, another view and its NoticeAdapter.
 */
package com.example.guide.model.adapter;

import android.view.View;
import android.widget.TextView;

class NoticeViewHolder {
    TextView textView;
    View view;
    final NoticeAdapter adapter;

    NoticeViewHolder(NoticeAdapter adapter) {
        this.adapter = adapter;
    }
}
