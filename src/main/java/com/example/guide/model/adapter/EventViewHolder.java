/*
 * Holds the views of one event row: type, line and edit images, content and title texts, plus its
 * EventAdapter.
 */
package com.example.guide.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class EventViewHolder {
    ImageView typeImage;
    ImageView leftLine;
    ImageView editImage;
    TextView contentText;
    TextView titleText;
    final EventAdapter adapter;

    EventViewHolder(EventAdapter adapter) {
        this.adapter = adapter;
    }
}
