/*
 * Holds the name text of one model row and its ModelAdapter.
 */
package com.example.guide.model.adapter;

import android.widget.TextView;

class ModelViewHolder {
    TextView nameText;
    final ModelAdapter adapter;

    ModelViewHolder(ModelAdapter adapter) {
        this.adapter = adapter;
    }
}
