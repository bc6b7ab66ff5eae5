/*
 * Opens AddActivity in edit mode for the event at a fixed list position. The event, its schedule
 * id and its itinerary id are passed along in a bundle.
 */
package com.example.guide.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.guide.model.activity.AddActivity;

class EventEditClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final Context context;
    final int position;

    EventEditClickListener(EventAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The context must be an Activity, because the intent is started through a cast to
        // Activity for a result with request code 100.
        Intent intent = new Intent(this.context, AddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("edit", 1);
        // The position is fixed when the listener is built, so the event sent is whatever sits at
        // that index of the adapter's event list at click time.
        bundle.putSerializable("event_item", this.adapter.events.get(this.position));
        bundle.putString("schedule_id", this.adapter.scheduleId);
        bundle.putString("itinerary_id", this.adapter.itineraryId);
        intent.putExtras(bundle);
        ((Activity) this.context).startActivityForResult(intent, 100);
    }
}
