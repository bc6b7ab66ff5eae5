/*
 * Shows a list of Category rows, each with its description and a checkbox set from the item's
 * select flag. The list passed to the constructor is used as given rather than copied, so the
 * caller's changes appear after notifyDataSetChanged. The Activity is held through a SoftReference
 * and read only when a new row has to be inflated.
 */
package com.example.guide.model.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.Category;

import java.lang.ref.SoftReference;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private SoftReference<Activity> softReference;
    private List<Category> list;

    public CategoryAdapter(Activity activity , List<Category> list){

        softReference = new SoftReference<Activity>(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int arg0) {

        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {

        // The category's own id is the row id, unlike adapters that return the position.
        return list.get(arg0).getId();
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup parent) {

        CategoryViewHolder viewHolder = null;
        if (convertView == null) {
            if (softReference != null) {
                Activity activity = softReference.get();
                if (activity != null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_category, null);
                    viewHolder = new CategoryViewHolder(this);
                    viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.category_select);
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.category_name);
                    viewHolder.divider = convertView.findViewById(R.id.line);
                    convertView.setTag(viewHolder);
                }
            }
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        // A null or empty description is written as "", so a recycled row never keeps the previous
        // row's name.
        if (TextUtils.isEmpty(list.get(arg0).getDesc())) {
            viewHolder.nameText.setText("");
        } else {
            viewHolder.nameText.setText(list.get(arg0).getDesc());
        }
        // The checked state is read from the model on every bind, so the checkbox follows
        // getSelect whenever the row is redrawn.
        viewHolder.checkBox.setChecked(list.get(arg0).getSelect());
        // The divider separates rows and is hidden only on the last one: with 3 items, rows 0 and
        // 1 show it and row 2 does not.
        if(arg0 != getCount() - 1){
            viewHolder.divider.setVisibility(View.VISIBLE);
        }else{
            viewHolder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }
}
