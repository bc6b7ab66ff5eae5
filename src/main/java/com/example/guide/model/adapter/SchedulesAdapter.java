/*
 * Lists the events of one Schedule, one row per event with title, description, a type icon and a
 * colored left line. The list is taken from getEvent_list at construction. remove and insert edit
 * that list object in place and refresh the view, so anything else holding the same object sees
 * the change. TripAdapter builds one of these for each day row it binds.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.Event;
import com.example.guide.model.entity.Schedule;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SchedulesAdapter extends BaseAdapter {
    private String itineraryId;
    private SoftReference<Context> softReference;
    private Schedule schedule;
    private String scheduleId;
    private ArrayList<Event> events;


    public SchedulesAdapter(Context context, Schedule schedule) {
        softReference = new SoftReference<Context>(context);
        // A null event list gives zero rows, but the schedule argument itself must not be null.
        events=schedule.getEvent_list();
    }

    @Override
    public int getCount() {
        return  events==null?0:events.size();
    }

    @Override
    public Object getItem(int position) {
        return  events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    /**
     * position must be within 0 to size-1, or ArrayList throws IndexOutOfBoundsException. The
     * events after it move up one place.
     */
    public void remove(int position){
        events.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * index may equal size to append at the end. The event at index and those after it move down
     * one place.
     */
    public void insert(Event event,int index){
        events.add(index,event);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchedulesViewHolder holder=null;
        if(convertView==null){
            if(softReference!=null){
                Context context=softReference.get();
                if(context!=null){
                    holder=new SchedulesViewHolder(this);
                    convertView=LayoutInflater.from(context).inflate(R.layout.item_schedules,null);
                    holder.nameText=(TextView)convertView.findViewById(R.id.event_name);
                    holder.contentText=(TextView)convertView.findViewById(R.id.event_content);
                    holder.typeImage=(ImageView)convertView.findViewById(R.id.eye);
                    holder.leftLine=(ImageView)convertView.findViewById(R.id.left_line);
                    convertView.setTag(holder);
                }
            }
        }else{
            holder=(SchedulesViewHolder)convertView.getTag();
        }
        holder.nameText.setText(events.get(position).getTitle());
        holder.contentText.setText(events.get(position).getDesc());
        // The left line is recolored on every bind. If the context has been reclaimed, the line
        // keeps whatever color it had.
        if(softReference!=null){
            Context context=softReference.get();
            if(context!=null){
                holder.leftLine.setBackgroundColor(context.getResources().getColor(R.color.header_bg));
            }
        }
        setImage(holder.typeImage,position);
        return convertView;
    }

    /**
     * Types 1 to 5 select the eye, restaurant, traffic, grogshop and other icons. Any other type,
     * including 0, falls back to the eye icon, as type 1 does.
     */
    private void setImage(ImageView imageView,int position){
        switch(events.get(position).getType()){
            case 1:
                imageView.setImageResource(R.mipmap.eye);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.restaurant);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.traffic);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.grogshop);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.other);
                break;
            default:
                imageView.setImageResource(R.mipmap.eye);
        }
    }
}
