package com.example.guide.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one contact row for reuse.
 */
class ContactorViewHolder {
    ImageView arrowImage;
    ImageView avatarImage;
    TextView nameText;
    TextView phoneText;
    TextView roleText;
    final ContactorAdapter adapter;

    ContactorViewHolder(ContactorAdapter adapter) {
        this.adapter = adapter;
    }
}
