/*
 * Holds one home row: a title text, six value texts in order and a reference to its HomeAdapter.
 */
package com.example.guide.model.adapter;

import android.widget.TextView;

class HomeViewHolder {
    TextView titleText;
    TextView valueText1;
    TextView valueText2;
    TextView valueText3;
    TextView valueText4;
    TextView valueText5;
    TextView valueText6;
    final HomeAdapter adapter;

    HomeViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
