/*
 * Handles a click on a record row's arrow. When clicked, it looks up the record at its stored
 * position in the adapter's list and starts OutingActivity with that record's id as an extra.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.guide.model.activity.OutingActivity;

class RecordClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    final int position;

    RecordClickListener(RecordAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If the context has been reclaimed, the click does nothing.
        if (adapter.softReference != null) {
            Context context = adapter.softReference.get();
            if (context != null) {
                String id=adapter.records.get(position).getId();
                Intent intent=new Intent();
                intent.setClass(context,OutingActivity.class);
                intent.putExtra("",id);
                context.startActivity(intent);
            }
        }
    }
}
