/*
 * Shows an itinerary as one row per day Schedule. Each row holds its own ListView, with a header
 * for the day title and date and a SchedulesAdapter for that day's events. TripClickListener
 * serves as both the view holder and the click handler: getView stores the bound position in it,
 * and a click opens EditActivity for that schedule with the itinerary id. setSchedules appends
 * further schedules and refreshes the list.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.Schedule;
import com.example.guide.util.DateUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class TripAdapter extends BaseAdapter {

    SoftReference<Context> softReference;
    List<Schedule> schedules;
    String itinerary_id;
    public TripAdapter(List<Schedule> schedules, Context context,String itinerary_id){
        this.schedules=schedules;
        softReference=new SoftReference<Context>(context);
        this.itinerary_id=itinerary_id;
    }
    @Override
    public int getCount() {
        return  schedules==null?0:schedules.size();
    }

    /**
     * Appends rather than replaces, so passing the same schedules twice shows them twice. A null
     * argument changes nothing and does not notify.
     */
    public void setSchedules(List<Schedule> schedules){
        if(this.schedules==null){
            this.schedules=new ArrayList<>();
        }

        if(schedules!=null){
            this.schedules.addAll(schedules);
            this.notifyDataSetChanged();
        }
    }
    @Override
    public Object getItem(int position) {
        return  schedules.get(position);

    }

    /**
     * Parses the schedule's id as a number, so "42" gives 42. A non-numeric id prints the
     * NumberFormatException and gives 0.
     */
    @Override
    public long getItemId(int position) {
        long id=0;
        try{
            id=Long.valueOf(schedules.get(position).getId());
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        return id;
    }

    public void setItinerary_id(String itinerary_id){
        this.itinerary_id=itinerary_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripClickListener holder=null;
        if(convertView==null){
            if(softReference!=null){
                Context context=softReference.get();
                if(context!=null){
                    convertView= LayoutInflater.from(context).inflate(R.layout.item_trip,null);
                    // The header is inflated and added once, when the row is created. Recycled
                    // rows keep it, so rebinding only sets its text.
                    View headerView=LayoutInflater.from(context).inflate(R.layout.head_schedule,null);
                    holder=new TripClickListener(this);
                    convertView.setOnClickListener(holder);
                    holder.tripList=(ListView)convertView.findViewById(R.id.trip_item);
                    holder.headerView=headerView;
                    holder.dayText=(TextView)headerView.findViewById(R.id.item02_day);
                    holder.dateText=(TextView)headerView.findViewById(R.id.item02_date);
                    holder.tripList.addHeaderView(headerView);
                    convertView.setTag(holder);
                }
            }
        }else{
            holder=(TripClickListener)convertView.getTag();
        }
        if(softReference!=null){
            Context context=softReference.get();
            if(context!=null){
                // A fresh SchedulesAdapter is built on every bind, so the nested list shows the
                // events of the schedule now at this position.
                SchedulesAdapter scheduleAdapter=new SchedulesAdapter(context,schedules.get(position));
                holder.dayText.setText(schedules.get(position).getTitle());
                String date=DateUtils.toMonthDay(schedules.get(position).getDate());
                String weekday=DateUtils.getWeekdayFromIso(schedules.get(position).getDate());
                // The date line reads "(" + month-day + two spaces + weekday + " )", with both
                // parts derived by DateUtils from the schedule's date.
                holder.dateText.setText("("+date+"  "+weekday+" )");

                holder.tripList.setAdapter(scheduleAdapter);
                // The position is updated on every bind, so a click on a recycled row opens the
                // schedule it now shows.
                holder.position=position;
            }
        }
        return  convertView;
    }
}
