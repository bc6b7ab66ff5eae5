/*
 * Caches the title, description, type icon and left line of one event row, reused through the
 * view's tag.
 */
package com.example.guide.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SchedulesViewHolder {
    TextView nameText, contentText;
    ImageView typeImage, leftLine;
    final SchedulesAdapter adapter;

    SchedulesViewHolder(SchedulesAdapter adapter){
        this.adapter=adapter;
    }
}
