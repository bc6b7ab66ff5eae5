/*
 * Shows visit records as rows of date, title and a forward arrow. Tapping the arrow opens
 * OutingActivity for that record through RecordClickListener. addData appends only records not
 * already present by equals, so overlapping loads add nothing twice, and clearData empties the
 * list before a fresh load. The fields are package-private because RecordClickListener reads the
 * context and the records directly.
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
import com.example.guide.model.entity.Record;
import com.example.guide.util.QrCodeUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter {
    SoftReference<Context> softReference;
    ArrayList<Record> records;

    public RecordAdapter(Context context, ArrayList<Record> records) {
        softReference = new SoftReference<Context>(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each incoming record is checked by a linear scan, so merging n new records into m existing
     * ones costs about n times m equals calls. It notifies only when at least one record was
     * passed in.
     */
    public void addData(List<Record> datas, int flag) {
        if (records == null) records = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (Record info : datas) {
                if (!contains(info)) {
                    records.add(info);
                }
            }
            notifyDataSetChanged();
        }
    }
    /**
     * This does not notify, so old rows stay on screen until the next notifyDataSetChanged, such
     * as from addData with data.
     */
    public void clearData(){
        if(records!=null) records.clear();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            holder = new RecordViewHolder(this);
            if (softReference != null) {
                Context context = softReference.get();
                if (context != null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.record_layout, null);
                    holder.timeText = (TextView) convertView.findViewById(R.id.record_time);
                    holder.titleText = (TextView) convertView.findViewById(R.id.record_title);
                    holder.nextImage=(ImageView)convertView.findViewById(R.id.record_next);
                    convertView.setTag(holder);
                }
            }
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        // A null arrival time gets an empty label, so a recycled row does not keep the previous
        // record's date.
        String time=records.get(position).getArrived_at();
        if(time!=null){
            // Keeps characters 5 to 9 of the formatted text and turns dashes into dots. For text
            // starting with a four-digit year, dash, month, dash, day, this leaves month.day.
            holder.timeText.setText(QrCodeUtils.formatIsoDateTime(time).substring(5,10).replace("-","."));
        }
        else{
            holder.timeText.setText("");
        }
        holder.titleText.setText(records.get(position).getName());
        holder.nextImage.setImageResource(R.mipmap.white_next);
        // A new listener is set on every bind, so the arrow always carries the position this row
        // currently shows.
        holder.nextImage.setOnClickListener(new RecordClickListener(this, position));
        return convertView;
    }

    /**
     * Compares with equals, so what counts as a duplicate depends on Record.equals.
     */
    private boolean contains(Record info) {
        boolean isrepeat = false;
        for (Record mInfo : records) {
            if (mInfo.equals(info)) {
                isrepeat = true;
                break;
            }
        }
        return isrepeat;
    }

}
