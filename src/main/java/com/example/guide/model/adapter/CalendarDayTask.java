/*
 * Repaints one calendar day cell when run: it paints the background with the calent_back color,
 * sets the mark icon, and then passes the cell and its DayBean to CalendarAdapter.showDayColor for
 * the day-specific coloring.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.DayBean;

class CalendarDayTask implements Runnable{
    final CalendarAdapter adapter;
    private ImageView markView;
    private TextView dateText;
    private View backgroundView;
    private String dayType;
    private Context context;
    private CalendarDayTouchListener cell;
    private DayBean day;

    public CalendarDayTask(CalendarAdapter adapter, ImageView markView, TextView dateText, View backgroundView, String dayType,
                           Context context, CalendarDayTouchListener cell, DayBean day){
        this.adapter=adapter;
        this.markView=markView;
        this.dateText=dateText;
        this.backgroundView=backgroundView;
        this.dayType=dayType;
        this.context=context;
        this.cell=cell;
        this.day=day;
    }
    @Override
    public void run() {
        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.calent_back));
        markView.setImageResource(R.mipmap.mark);
        adapter.showDayColor(cell,day, context);
    }
}
