/*
 * Shows UserComment rows with the nick name, creation day, content and a channel label. A
 * recommend section is hidden for every row when commentType is 2. addData appends only comments
 * not already present by equals and then refreshes. clear empties the same list without
 * refreshing.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.UserComment;
import com.example.guide.util.QrCodeUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private int commentType;      //2 时隐藏推荐栏
    private SoftReference<Context> softReference;
    private List<UserComment> comments;

    public CommentAdapter(Context context, List<UserComment> comments, int commentType){

        this.comments = comments;
        this.commentType = commentType;
        softReference = new SoftReference<Context>(context);
    }

    @Override
    public int getCount() {

        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not the comment at that position.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Does not call notifyDataSetChanged. The list stays stale on screen until the caller
     * refreshes it or a later addData with a non-null list does.
     */
    public void clear() {
        if (comments != null) {
            comments.clear();
        }
    }

    /**
     * Each candidate is checked with a linear contains scan, so adding n items to m existing ones
     * costs about n*m equals calls. Duplicates inside infoList are dropped too, because items
     * already added are seen by later checks. A null infoList changes nothing and does not
     * refresh.
     */
    public void addData(List<UserComment> infoList) {
        if (comments == null) {
            comments = new ArrayList<UserComment>();
        }
        if (infoList != null) {
            for (UserComment item : infoList) {
                if (!contains(item)) {
                    comments.add(item);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {

        CommentViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CommentViewHolder(this);
            if (softReference != null) {
                convertView = LayoutInflater.from(softReference.get()).inflate(R.layout.comment_layout, null);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.comment_name);
                viewHolder.dateText = (TextView) convertView.findViewById(R.id.comment_time);
                viewHolder.contentText = (TextView) convertView.findViewById(R.id.comment_content);
                viewHolder.recommendLayout = (RelativeLayout) convertView.findViewById(R.id.recommend);
                viewHolder.channelText = (TextView) convertView.findViewById(R.id.user_channel);

                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(comments.get(arg0).getNick_name());
        String createdAt   = comments.get(arg0).getCreated_at();
        if(createdAt!=null){
            // The ISO time is formatted through QrCodeUtils, then only the first 10 characters are
            // kept with '-' turned into '.', so a result starting "YYYY-MM-DD" shows as
            // "YYYY.MM.DD".
            String createdDay = QrCodeUtils.formatIsoDateTime(createdAt).substring(0,10).replace("-",".");
            viewHolder.dateText.setText(createdDay);
        }

        viewHolder.contentText.setText(comments.get(arg0).getContent());
        if (TextUtils.isEmpty(comments.get(arg0).getFrom())) {
            viewHolder.channelText.setText("");
        } else {
            // A non-empty source gets a fixed label suffix, and an empty one is cleared so
            // recycled rows show nothing stale.
            viewHolder.channelText.setText(comments.get(arg0).getFrom()+"用户:");
        }

        // commentType is fixed in the constructor, so every row gets the same visibility.
        if(commentType == 2){
           viewHolder.recommendLayout.setVisibility(View.GONE);
        }else{
           viewHolder.recommendLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Compares with equals, so what counts as a duplicate depends on UserComment's equals.
     */
    private boolean contains(UserComment item) {
        boolean find = false;
        for (UserComment aItem : comments) {
            if (aItem.equals(item)) {
                find =true;
                break;
            }
        }
        return find;
    }

}
