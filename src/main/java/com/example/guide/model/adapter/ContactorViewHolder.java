/*
 * Holds the views of one contact row: sex and check images, letter, name and phone texts, and its
 * ContactorAdapter.
 */
package com.example.guide.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactorViewHolder {
    ImageView sexImage;
    ImageView checkImage;
    TextView letterText;
    TextView nameText;
    TextView phoneText;
    final ContactorAdapter adapter;

    ContactorViewHolder(ContactorAdapter adapter) {
        this.adapter = adapter;
    }
}
