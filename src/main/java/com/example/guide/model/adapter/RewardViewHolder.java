/*
 * Holds the caption and content views of one reward row, cached on the row's tag.
 */
package com.example.guide.model.adapter;

import android.widget.TextView;

class RewardViewHolder {
    TextView timeText, contentText;
    final RewardAdapter adapter;

    RewardViewHolder(RewardAdapter adapter){
        this.adapter=adapter;
    }
}
