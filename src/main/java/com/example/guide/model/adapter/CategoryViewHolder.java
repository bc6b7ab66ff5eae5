/*
 * Holds the views of one category row: a checkbox, a divider and a name text, plus its
 * CategoryAdapter.
 */
package com.example.guide.model.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class CategoryViewHolder {
    CheckBox checkBox;
    View divider;
    TextView nameText;
    final CategoryAdapter adapter;

    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
