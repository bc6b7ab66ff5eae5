/*
 * Works as both the row holder and the click handler for TripAdapter. It keeps the row's nested
 * list, header views and bound position. On click it sends that schedule and the adapter's current
 * itinerary id to EditActivity. The adapter's context must be an Activity, because the screen is
 * started for a result with request code 1001, which comes back to that Activity's
 * onActivityResult.
 */
package com.example.guide.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.model.activity.EditActivity;
import com.example.guide.model.entity.Schedule;

class TripClickListener implements View.OnClickListener{
    final TripAdapter adapter;
    ListView tripList;
    TextView dayText,dateText;
    View headerView;
    int position;

    TripClickListener(TripAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        if(adapter.softReference!=null){
            Context context=adapter.softReference.get();
            if(context!=null){
                // The schedule is read at click time, using the position set by the latest bind.
                Schedule schedule=adapter.schedules.get(position);
                Intent intent=new Intent((Activity)context, EditActivity.class);
                intent.putExtra("schedule",schedule);
                intent.putExtra("itinerary_id",adapter.itinerary_id);
                ((Activity)context).startActivityForResult(intent,1001);
            }
        }
    }
}
