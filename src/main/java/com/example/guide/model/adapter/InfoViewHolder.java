/*
 * Holds the views of one info row: a divider, a title text and a value text, plus its InfoAdapter.
 */
package com.example.guide.model.adapter;

import android.view.View;
import android.widget.TextView;

class InfoViewHolder {
    View divider;
    TextView titleText;
    TextView valueText;
    final InfoAdapter adapter;

    InfoViewHolder(InfoAdapter adapter) {
        this.adapter = adapter;
    }
}
