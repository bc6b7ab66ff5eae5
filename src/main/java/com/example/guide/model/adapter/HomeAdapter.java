/*
 * Drives a home list whose row 0 is a header and whose rows 1..n show the route's schedules, with
 * schedule i at position i+1. The header shows today's date and weekday, the weather, the route
 * name and the tour count. The constructor extracts the weather strings once, and only when the
 * status is "success". Two view types keep recycled views matched to their layout. The Context is
 * held softly, and the inflater is cached in a field.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.Route;
import com.example.guide.model.entity.Schedule;
import com.example.guide.model.entity.WeatherData;
import com.example.guide.model.entity.WeatherInfo;
import com.example.guide.model.entity.WeatherResult;
import com.example.guide.util.QrCodeUtils;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeAdapter extends BaseAdapter{
	
	private SoftReference<Context> softReference;
	private WeatherResult weatherResult;
	private ArrayList<WeatherInfo> weatherInfos ;
	private Route route;
	/**
	 * Replaced by the route's own list in the constructor. If that is null, getCount reports only
	 * the header row.
	 */
	private ArrayList<Schedule> schedule_list = new ArrayList<Schedule>();
	
	/**
	 * The four weather strings stay null unless the constructor parses a successful result, and
	 * getView shows placeholders for null ones.
	 */
	private String temp ;
	private String weather ;
	private String current ;
	private String current_weather ;
	private String today_edit ;
	
	private LayoutInflater inflater ;
	
	/**
	 * View type values must lie in 0..getViewTypeCount()-1 for the list to recycle views by type.
	 */
	private final int TYPE_1 = 0;  //常量
	private final int TYPE_2 = 1;
	
	public HomeAdapter(Context context,WeatherResult weatherResult,Route route){
		
		super();
		softReference = new SoftReference<Context>(context);
		this.weatherResult = weatherResult ;
		this.route = route ;
		
		// route is dereferenced here, so it must not be null.
		schedule_list = route.getSchedule_list();
		if(weatherResult!=null){
			Log.d("ws", "status====="+weatherResult.getStatus());
			String status = weatherResult.getStatus();
			// Only the first WeatherInfo and its first WeatherData are read, and status must be
			// non-null.
			if(status.equals("success")){
				//加载天气的数据
				weatherInfos = weatherResult.getResults();
			    WeatherInfo weatherInfo  = weatherInfos.get(0);
				if(weatherInfo!=null){
					WeatherData weatherData = (WeatherData) weatherInfo.getWeather_data().get(0);
					if(weatherData!=null){
							temp = weatherData.getTemperature();
							weather = weatherData.getWeather();
							current = weatherData.getDate();
							// Drops the last character and keeps the three before it. For a
							// 20-character string this takes indices 16 to 18, and the string
							// needs at least 4 characters.
							current_weather = current.substring(current.length()-4,current.length()-1);            //获取天气
					}
				}
			}
		}
	}
	
	@Override
	public int getCount() {
		// One header plus one row per schedule, so 3 schedules give 4 rows.
		return schedule_list == null ? 1 : (schedule_list.size() + 1) ;
	}
	
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}
	
	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_1 : TYPE_2;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int arg0, View convertView, ViewGroup parent) {
		
		HomeViewHolder viewHolder1 = null;
		HomeStatViewHolder viewHolder2 = null;
		int type = getItemViewType(arg0);
		if(convertView == null){
			if(softReference != null){
				Context context = softReference.get();
				// The inflater is fetched again whenever a new row view is needed and kept in the
				// field.
				inflater = LayoutInflater.from(context);
			}
			
			switch (type) {
			case TYPE_1:               //第0项
				if(inflater != null){
					
					// Passing the parent with attachToRoot false gives the row list layout params
					// without attaching it.
					convertView = inflater.inflate(R.layout.home_item01, parent, false);
					viewHolder1 = new HomeViewHolder(this);
					viewHolder1.titleText = (TextView) convertView.findViewById(R.id.day);
					viewHolder1.valueText1 = (TextView) convertView.findViewById(R.id.date);
					viewHolder1.valueText2 = (TextView) convertView.findViewById(R.id.temp);
					viewHolder1.valueText6 = (TextView) convertView.findViewById(R.id.weather_detail);
					viewHolder1.valueText3 = (TextView) convertView.findViewById(R.id.temp_detail);
					viewHolder1.valueText4 = (TextView) convertView.findViewById(R.id.line_name_content);
					viewHolder1.valueText5 = (TextView) convertView.findViewById(R.id.line_number_content);
					convertView.setTag(viewHolder1);
				}
				break;
			case TYPE_2:
				if(inflater != null){
					convertView = inflater.inflate(R.layout.home_item02, parent, false);
					viewHolder2 = new HomeStatViewHolder(this);
					
					viewHolder2.titleText = (TextView) convertView.findViewById(R.id.item02_day);
					viewHolder2.valueText1 = (TextView) convertView.findViewById(R.id.item02_date);
					viewHolder2.valueText2 = (TextView) convertView.findViewById(R.id.address);
					viewHolder2.valueText3 = (TextView) convertView.findViewById(R.id.address_content);
					convertView.setTag(viewHolder2);
				}
				break;
			}
		}else{
			switch (type) {
			case TYPE_1:
				viewHolder1 = (HomeViewHolder) convertView.getTag();
				break;
			case TYPE_2:
				viewHolder2 = (HomeStatViewHolder) convertView.getTag();
				break;
			}
		}
		
		switch (type) {
		case TYPE_1:               //第0项
			long myTime = System.currentTimeMillis();
			Date mDate = new Date(myTime);
			// New formatters are created on every bind and use the default locale, so "EEEE"
			// yields the weekday name in that locale.
			SimpleDateFormat mFormat = new SimpleDateFormat("yyyy.MM.dd");
			viewHolder1.valueText1.setText(mFormat.format(mDate));
			
			SimpleDateFormat mFormat2 = new SimpleDateFormat("EEEE");        // 星期几                       
			viewHolder1.titleText.setText(mFormat2.format(mDate));
			
			if(current_weather!=null){
				viewHolder1.valueText2.setText(current_weather);
			}else{
				viewHolder1.valueText2.setText("- -");
			}
			
			if(weather!=null){
				viewHolder1.valueText6.setText(weather);
			}else{
				viewHolder1.valueText6.setText("-");
			}
			
			if(temp!=null){
				viewHolder1.valueText3.setText(temp);	
			}else{
				viewHolder1.valueText3.setText("-");
			}
			
			viewHolder1.valueText4.setText(route.getName());
			
			// The nested getters must all be non-null. A null value shows "0" followed by the same
			// suffix.
			String vars = route.getDisplay_fields().getTour_count().getVal();
			if(vars!= null){
				viewHolder1.valueText5.setText(vars+"人");
			}else{
				viewHolder1.valueText5.setText("0"+"人");
			}
			break;
		case TYPE_2:
			// Positions are offset by the header row, so position 3 shows schedule index 2.
			Schedule mySchedule2 = schedule_list.get(arg0-1);
			viewHolder2.titleText.setText(mySchedule2.getTitle());
			
			String updateDate   = mySchedule2.getDate();
			// Reset on every bind, so a schedule without a date shows a blank instead of the
			// previous row's date.
			today_edit = null;
			if(updateDate!=null){
			      // Same display as elsewhere: the first 10 characters of the formatted ISO time,
			      // with '-' replaced by '.'.
			      today_edit = QrCodeUtils.formatIsoDateTime(updateDate).substring(0,10).replace("-",".");
			}
			
			if(today_edit!=null){
				viewHolder2.valueText1.setText("("+today_edit+")");
			}else{
				viewHolder2.valueText1.setText("");
			}
			
			viewHolder2.valueText2.setText(mySchedule2.getCity());
			viewHolder2.valueText3.setText(mySchedule2.getDesc());
			break;
		}
		
		return convertView;
	}
}
