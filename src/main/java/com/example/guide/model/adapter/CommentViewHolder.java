/*
 * Holds the views of one comment row: content, name, channel and date texts, a recommend layout
 * and its CommentAdapter.
 */
package com.example.guide.model.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CommentViewHolder {
    TextView contentText;
    TextView nameText;
    RelativeLayout recommendLayout;
    TextView channelText;
    TextView dateText;
    final CommentAdapter adapter;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
