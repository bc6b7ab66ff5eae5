/*
 * Holds the views of one row: a text view, another view and its NewAdapter.
 */
package com.example.guide.model.adapter;

import android.view.View;
import android.widget.TextView;

class NewViewHolder {
    TextView textView;
    View view;
    final NewAdapter adapter;

    NewViewHolder(NewAdapter adapter) {
        this.adapter = adapter;
    }
}
