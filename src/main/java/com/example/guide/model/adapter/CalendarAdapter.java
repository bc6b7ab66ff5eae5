/*
 * Backs a month grid of DayBean cells, marking days that have calendar events and highlighting
 * today. initDay loads the cells first. updateStatus or markResult then match each CalendarData to
 * cells by the day part of its date and write the event type onto the matching cells. setCalendar
 * must be called before any cell is drawn, because isToday reads it. getView draws each cell with
 * its day number, an itinerary icon or a rest label chosen by type, and today's background; if the
 * softly held Context has been cleared, it returns the given view unchanged.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.CalendarData;
import com.example.guide.model.entity.DayBean;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
	
	/**
	 * Grid cells in display order. The field is null until initDay runs, so getCount reports 0
	 * before then; cells whose day is 0 or less are drawn as blank padding.
	 */
	List<DayBean> dayList = null;
	private Calendar calendar;
	GridView gridView;
	SoftReference<Context> softReference;

	public CalendarAdapter(Context context) {
		// A SoftReference lets the Context be reclaimed under memory pressure, so getView checks
		// for a cleared reference before it inflates anything.
		softReference = new SoftReference<Context>(context);
	}

	@Override
	public int getCount() {
		return dayList == null ? 0 : dayList.size();
	}

	/**
	 * For each result, the third '-' separated part of its date is compared with every cell's
	 * zero-padded day, so a part "07" matches the cell for day 7. Only the day is compared, and
	 * month and year are ignored. A match copies the trimmed event and the itinerary id onto the
	 * cell, so when several results fall on the same day the last one wins. A date with fewer than
	 * three parts matches nothing, and a null list only triggers a refresh.
	 */
	public void updateStatus(ArrayList<CalendarData> calendarResults) {
        if(calendarResults!=null){
        	for(int i=0;i<calendarResults.size();i++){
        		CalendarData calendarData = calendarResults.get(i);
        		String myDate = calendarData.getDate();
        		String[] dateParts = myDate.split("-");
        		// dayList must already be set by initDay, otherwise this loop fails on null when
        		// calendarResults is not null.
        		for(int j=0;j<dayList.size();j++){
        			DayBean dayBean = dayList.get(j);
        			String dayNumber   = String.valueOf(dayBean.getDay());
        			// Pads single-digit days, so 7 becomes "07" and can equal a two-digit day
        			// part.
        			if(dayNumber.length()<2){
        				dayNumber = "0"+dayNumber;
        			}
					if(dateParts!=null && dateParts.length>2 && dateParts[2].equalsIgnoreCase(dayNumber)){
						dayBean.setType(calendarData.getEvent().trim());
						dayBean.setItinerary_id(calendarData.getItinerary_id());
					}
        		}
        	}
        }
		notifyDataSetChanged();
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

	/**
	 * Uses the same day matching as updateStatus, but the outer loop is over cells. Results with a
	 * null date are skipped, and only the untrimmed event is copied, not the itinerary id. dayList
	 * must already be set by initDay.
	 */
	public void markResult(List<CalendarData> datas) {
		for(int i=0;i<dayList.size();i++){
			DayBean dayBean = dayList.get(i);
			String dayNumber   = String.valueOf(dayBean.getDay());
			if(dayNumber.length()<2){
				dayNumber = "0"+dayNumber;
			}
			for(int j=0;j<datas.size();j++){
				CalendarData calendarData = datas.get(j);
				if(calendarData.getDate()!=null){
					String myDate = calendarData.getDate();
					String[] dateParts = myDate.split("-");
					if(dateParts.length >2 && dateParts[2].equalsIgnoreCase(dayNumber)){
						dayBean.setType(calendarData.getEvent());
					}
				}
			}
        }
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int arg0) {
     return dayList.get(arg0);
	}

	/**
	 * Refills the same list object instead of replacing it, so the adapter keeps owning its own
	 * copy of the cells; a null argument just empties the grid.
	 */
	public void initDay(List<DayBean> dayBeans) {
		if (dayList == null) {
			dayList = new ArrayList<DayBean>();
		}
		dayList.clear();
		if(dayBeans!=null){
			dayList.addAll(dayBeans);
		}
	    notifyDataSetChanged();
	}

	@Override
	public long getItemId(int arg0) {
	
		// Always 0, so positions have no stable ids.
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        gridView = (GridView) parent;
		if (softReference != null) {
			Context context = softReference.get();
			if (context != null) {
				// The holder doubles as the cell's touch listener and is stored as the view tag,
				// so a recycled cell reuses both.
				CalendarDayTouchListener holder = null;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
					holder = new CalendarDayTouchListener(this);
					holder.markIcon = (ImageView) convertView.findViewById(R.id.is_guide);
					holder.dayText = (TextView) convertView.findViewById(R.id.day);
					holder.restText = (TextView) convertView.findViewById(R.id.reset);
					holder.dayBackground = convertView;
					convertView.setTag(holder);
				} else {
					holder = (CalendarDayTouchListener) convertView.getTag();
				}
				
				DayBean dayBean = dayList.get(position);
				// Only real days (day > 0) get a number and the touch listener. Padding cells
				// clear both, so a recycled view cannot keep a stale listener.
				if (dayBean.getDay() > 0) {
					holder.dayText.setText(dayBean.getDay()+"");
					convertView.setOnTouchListener(holder);
				} else {
					holder.dayText.setText("");
					convertView.setOnTouchListener(null);
				}
				
				// 假期类型
				String dayBeanType = dayBean.getType();
				// The type "itinerary" (in any case) shows the mark icon, and any other non-empty
				// type shows the rest label in its colours. An empty type hides the icon and
				// blanks the label but leaves it VISIBLE, so the cell layout keeps its space.
				if (!TextUtils.isEmpty(dayBeanType)) {
					if("itinerary".equalsIgnoreCase(dayBeanType)){
						holder.restText.setVisibility(View.GONE);
						holder.markIcon.setVisibility(View.VISIBLE);
						holder.markIcon.setImageResource(R.mipmap.mark);
					}else{
						holder.markIcon.setVisibility(View.GONE);
						holder.restText.setText("休息");
						holder.restText.setVisibility(View.VISIBLE);
						holder.restText.setTextColor(context.getResources().getColor(R.color.reset_color));
						holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.calent_back));
					}
				} else {
					holder.markIcon.setVisibility(View.GONE);
					holder.restText.setVisibility(View.VISIBLE);
					holder.restText.setText("");
				}
				
				//判断是否是当天,并设置背景颜色
				showDayColor(holder, dayBean, context);
				// Reset on every bind, so after recycling the shared listener acts on the cell's
				// current position.
				holder.position = position;
			}
		}
		return convertView;
	}
	
	/**
	 * True only when the set calendar's day and month equal today's and the given day equals the
	 * calendar's day; the year is not compared. For example, with the calendar set to the 15th on
	 * the 15th, the cell with day 15 returns true.
	 */
	private boolean isToday(int day) {
		Calendar now = Calendar.getInstance();
		if (now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
				&& calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
				&& day == calendar.get(Calendar.DAY_OF_MONTH)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断是否是当天,并设置背景颜色
	 * @param holder
	 * @param dayBean
	 * @param context
	 */
	final void showDayColor(CalendarDayTouchListener holder, DayBean dayBean, Context context) {
		// Today's cell overrides the type styling. Every other cell first gets a transparent
		// background, so a recycled cell drops any old highlight, and only non-itinerary types
		// then get the rest background.
		if (isToday(dayBean.getDay())) {
			holder.dayText.setBackgroundResource(R.mipmap.today_back);
			holder.dayText.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.trance));
			if (!TextUtils.isEmpty(dayBean.getType())) {
				if (!"itinerary".equalsIgnoreCase(dayBean.getType())) {
					holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.calent_back));  //休息的背景
				}
				holder.dayText.setTextColor(context.getResources().getColor(R.color.year_color));  //休息的字体颜色
			} else {
				holder.dayText.setTextColor(context.getResources().getColor(R.color.day_itinerary));  //日历字体颜色
			}
		}
	}

}
