/*
 * Shows an ordered, editable list of Event rows with title, description, a type icon and an edit
 * icon. The edit icon is wired to an EventEditClickListener that carries the adapter, the Context
 * and the row position. remove and insert change the caller's list in place and refresh. The
 * schedule and itinerary ids passed to the constructor are kept in package-visible fields next to
 * the list.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.Event;

import java.lang.ref.SoftReference;
import java.util.List;

public class EventAdapter extends BaseAdapter {

	String scheduleId;
	String itineraryId;
	List<Event> events  ;
	private SoftReference<Context> softReference;

	public EventAdapter(Context context, List<Event> list,String scheduleId,String myItineraryId) {

		this.events = list;
		this.scheduleId = scheduleId;
		this.itineraryId = myItineraryId;
		softReference = new SoftReference<Context>(context);   //上下文
	}

	@Override
	public int getCount() {
		return events == null ? 0 : events.size();
	}

	@Override
	public Object getItem(int arg0) {
		return events.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Changes the list shared with the caller; the index must be within 0..size-1 or List.remove
	 * throws.
	 */
	public void remove(int arg0) {
		events.remove(arg0);
		notifyDataSetChanged();
	}

	/**
	 * Valid positions run from 0 to size inclusive, and size appends at the end.
	 */
	public void insert(Event event, int position) {
		events.add(position, event);
		notifyDataSetChanged();
	}
	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {

		EventViewHolder viewHolder = null;
		if (convertView == null) {
			if (softReference != null) {
				Context context = softReference.get();
				if (context != null) {
					viewHolder = new EventViewHolder(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.event_layout, null);
					viewHolder.titleText = (TextView) convertView.findViewById(R.id.event_name);
					viewHolder.contentText = (TextView) convertView.findViewById(R.id.event_content);
					viewHolder.editImage = (ImageView) convertView.findViewById(R.id.event_img);
					viewHolder.typeImage = (ImageView) convertView.findViewById(R.id.eye);
					viewHolder.leftLine = (ImageView) convertView.findViewById(R.id.left_line);
					convertView.setTag(viewHolder);
				}
			}
		} else {
			viewHolder = (EventViewHolder) convertView.getTag();
		}


		String nameItem = events.get(arg0).getTitle();
		// Empty titles are written as "", so a recycled row does not keep old text.
		if (TextUtils.isEmpty(nameItem)) {
			viewHolder.titleText.setText("");
		} else {
			viewHolder.titleText.setText(nameItem);
		}

		String contentItem = events.get(arg0).getDesc();
		if (TextUtils.isEmpty(contentItem)) {
			viewHolder.contentText.setText("");
		} else {
			viewHolder.contentText.setText(contentItem);
		}

		viewHolder.editImage.setImageResource(R.mipmap.edit_img);
		setImage(viewHolder.typeImage, arg0);

		if (softReference != null) {
			Context context = softReference.get();
			viewHolder.leftLine.setBackgroundColor(context.getResources().getColor(R.color.header_bg));
			// A new listener is created on every bind and carries the current position, so a
			// recycled row edits the event it now shows.
			viewHolder.editImage.setOnClickListener(new EventEditClickListener(this,context,arg0));
		}
		return convertView;
	}

	/**
	 * Maps types 1 to 5 to their icons; any other value, including 0, falls back to the same icon
	 * as type 1.
	 */
	private void setImage(ImageView typeImage, int arg0) {
		int type = events.get(arg0).getType();
		switch (type) {
		case 1:
			typeImage.setImageResource(R.mipmap.eye);
			break;
		case 2:
			typeImage.setImageResource(R.mipmap.restaurant);
			break;
		case 3:
			typeImage.setImageResource(R.mipmap.traffic);
			break;
		case 4:
			typeImage.setImageResource(R.mipmap.grogshop);
			break;
		case 5:
			typeImage.setImageResource(R.mipmap.desc);
			break;
		default:
			typeImage.setImageResource(R.mipmap.eye);
		}
	}

}
