/*
 * Lists strings in reverse order, so the last element of models is drawn in row 0. Rows reuse a
 * ModelViewHolder stored as the view's tag. The Context is read from a SoftReference only when a
 * new row is inflated.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.guide.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ModelAdapter extends BaseAdapter {
    private SoftReference<Context> softReference;
    private ArrayList<String> models;

    public ModelAdapter(Context context, ArrayList<String> models) {
        softReference = new SoftReference<Context>(context);
        this.models = models;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not reached while models is null.
        return  models==null ? 0: models.size();
    }

    @Override
    public Object getItem(int position) {
        // Reversed like getView, so getItem(0) is the item drawn in row 0.
        return  models==null?null:models.get(models.size()-1-position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ModelViewHolder holder;
        if(convertView==null){
            holder=new ModelViewHolder(this);
            if(softReference!=null){
                Context context=softReference.get();
                if(context!=null){
                    convertView=LayoutInflater.from(context).inflate(R.layout.model_layout,null);
                    holder.nameText=(TextView)convertView.findViewById(R.id.model_layout_txt);
                    convertView.setTag(holder);
                }
            }
        }else{
            holder=(ModelViewHolder)convertView.getTag();
        }
        // Uses the same reversal as getItem: for models [a, b, c], row 0 shows c (index 2) and row
        // 2 shows a (index 0).
        holder.nameText.setText(models.get(models.size()-1-position));
        return  convertView;
    }
}
