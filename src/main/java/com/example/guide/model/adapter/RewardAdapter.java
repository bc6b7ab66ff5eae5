/*
 * Lists rewards or penalties as rows of caption and content, where the caption is the item's date
 * plus a fixed suffix. addData appends items not already present by equals, and clear empties the
 * list. Rows reuse a RewardViewHolder stored as the view's tag, and the Context is read from a
 * SoftReference when a row is inflated.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.Reward;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * listType chooses the caption: 1 appends the penalty text, any other value appends the reward text.
 */
public class RewardAdapter extends BaseAdapter {
    private SoftReference<Context> softReference;
    private ArrayList<Reward> rewards;
    private int listType;
    public RewardAdapter(Context context,ArrayList<Reward> rewards,int listType){
        softReference=new SoftReference<Context>(context);
        this.rewards=rewards;
        this.listType=listType;
    }

    /**
     * Notifies whenever datas is non-null, even if it is empty or every item was a duplicate.
     */
    public void addData(List<Reward> datas,int flag){
        if(rewards==null) rewards=new ArrayList<>();
        if(datas!=null){
            for(Reward info:datas){
                if(!contains(info)){
                    rewards.add(info);
                }
            }
            notifyDataSetChanged();
        }
    }
    /**
     * This does not notify, so old rows stay on screen until the next notifyDataSetChanged.
     */
    public void clear(){
        if(rewards!=null) rewards.clear();
    }

    @Override
    public int getCount() {
        return rewards==null?0:rewards.size();
    }

    @Override
    public Object getItem(int position) {
        return rewards==null?null:rewards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created only when the context is still live, and in that case the row is
        // inflated and tagged in the same step.
        RewardViewHolder holder=null;
        if(convertView==null){
            if(softReference!=null){
                Context context=softReference.get();
                if(context!=null){
                    holder=new RewardViewHolder(this);
                    convertView= LayoutInflater.from(context).inflate(R.layout.reward_layout,null);
                    holder.timeText=(TextView)convertView.findViewById(R.id.reward_time);
                    holder.contentText=(TextView)convertView.findViewById(R.id.reward_name);
                    convertView.setTag(holder);
                }
            }
        }else{
            holder=(RewardViewHolder)convertView.getTag();
        }
        // The date is concatenated as is, so a null date prints as "null" before the suffix.
        if(listType==1){
            holder.timeText.setText(rewards.get(position).getDate()+" 获得惩罚");
        }else{
            holder.timeText.setText(rewards.get(position).getDate()+" 获得奖励");
        }
        holder.contentText.setText(rewards.get(position).getContent());
        return convertView;
    }

    /**
     * The duplicate test runs Reward.equals across the whole list, so it is linear in its size.
     */
    private boolean contains(Reward info){
        boolean isrepeat=false;
        for(Reward mInfo:rewards){
            if(mInfo.equals(info)){
                isrepeat=true;
                break;
            }
        }
        return isrepeat;
    }
}
