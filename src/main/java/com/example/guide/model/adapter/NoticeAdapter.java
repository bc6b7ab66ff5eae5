/*
 * Keeps the notices loaded so far for a list view, one title per row. setData merges each page
 * into one growing list, and contains drops any entry whose url is already held. getView inflates
 * a row only when no recycled view is given, and keeps the row's text view in a holder stored as
 * the view's tag.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.NewsNoticeItem;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of notices, one title per row.
 */
public class NoticeAdapter extends BaseAdapter {
    private SoftReference<Context> softReference;
    /**
     * Null until the first setData call, and getCount reports 0 until then.
     */
    private ArrayList<NewsNoticeItem> items;

    public NoticeAdapter(Context context) {
        softReference = new SoftReference<Context>(context);
    }

    /**
     * Appends a loaded page; entries already present, judged by their url, are skipped, so the list
     * grows page by page as the fragment loads more.
     */
    public void setData(List<NewsNoticeItem> datas) {
        if (items == null) items = new ArrayList<>();
        // A null or empty page changes nothing and triggers no refresh.
        if (datas != null && datas.size() > 0) {
            for (NewsNoticeItem item : datas) {
                // Example: with urls a and b held, a page of b, c, c adds only c. The first c is
                // appended at once, so the check on the second c finds it.
                if (!contains(item)) {
                    items.add(item);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are only ever appended, so a row keeps its position, and so its id, as more pages
        // arrive.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder = null;
        if (convertView == null) {
            if (softReference != null) {
                Context context = softReference.get();
                if (context != null) {
                    holder = new NoticeViewHolder(this);
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.notice_item_title);
                    holder.view = convertView;
                    convertView.setTag(holder);
                }
            }
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position).getTitle());
        return convertView;
    }

    private boolean contains(NewsNoticeItem item) {
        boolean find = false;
        for (NewsNoticeItem aItem : items) {
            // TextUtils.equals treats two null urls as equal, so of the entries without a url only
            // the first is kept.
            if (TextUtils.equals(aItem.getUrl(), item.getUrl())) {
                find = true;
                break;
            }
        }
        return find;
    }
}
