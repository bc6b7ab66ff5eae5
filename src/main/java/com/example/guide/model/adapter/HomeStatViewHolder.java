/*
 * Holds one home statistic row: a title text, three value texts and its HomeAdapter.
 */
package com.example.guide.model.adapter;

import android.widget.TextView;

class HomeStatViewHolder {
    TextView titleText;
    TextView valueText1;
    TextView valueText2;
    TextView valueText3;
    final HomeAdapter adapter;

    HomeStatViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
