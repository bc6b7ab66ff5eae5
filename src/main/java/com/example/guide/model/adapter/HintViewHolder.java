/*
 * Holds the views of one hint row: a hint text, a view and its HintAdapter.
 */
package com.example.guide.model.adapter;

import android.view.View;
import android.widget.TextView;

class HintViewHolder {
    TextView hintText;
    View view;
    final HintAdapter adapter;

    HintViewHolder(HintAdapter adapter) {
        this.adapter = adapter;
    }
}
