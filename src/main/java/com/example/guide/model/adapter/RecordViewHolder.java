/*
 * Caches the three views of a record row on the row's tag, so getView looks them up only once per
 * inflated row.
 */
package com.example.guide.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {
    TextView timeText;
    TextView titleText;
    ImageView nextImage;
    final RecordAdapter adapter;

    RecordViewHolder(RecordAdapter adapter){
        this.adapter=adapter;
    }
}
