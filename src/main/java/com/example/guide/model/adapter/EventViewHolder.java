package com.example.guide.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one event row for reuse.
 */
class EventViewHolder {
    ImageView deleteImage;
    ImageView editImage;
    ImageView iconImage;
    TextView timeText;
    TextView titleText;
    final EventAdapter adapter;

    EventViewHolder(EventAdapter adapter) {
        this.adapter = adapter;
    }
}
