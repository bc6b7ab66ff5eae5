/*
 * Shows a contact list with letter headers and check marks. Each SortModel row gets its name,
 * phone, sex icon and a check image taken from the ListView's checked state when the row is bound.
 * Through SectionIndexer, a row shows its sort-letter header only if it is the first row carrying
 * that letter. Headers therefore group correctly only when rows with the same letter sit next to
 * each other. addData de-duplicates by equals, and clearData empties the list without refreshing.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.view.SortModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ContactorAdapter extends BaseAdapter implements SectionIndexer {

	private SoftReference<Context> softReference;
	private List<SortModel> tour_list;
	private ListView mListView;
	private String name = "";
	private String phone = "";

	public ContactorAdapter(Context context, ListView myListView,List<SortModel> list){
		
		softReference = new SoftReference<Context>(context);
		tour_list = list;
		mListView = myListView;
	}

	@Override
	public int getCount() {
		return tour_list == null ? 0 : tour_list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return tour_list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position serves as the id, so ids are not stable across inserts.
		return arg0;
	}

	/**
	 * Appends only items not already present by equals. A null or empty infoList changes nothing
	 * and does not refresh.
	 */
	public void addData(List<SortModel> infoList, int position) {
		if (tour_list == null) {
			tour_list = new ArrayList<SortModel>();
		}
		if (infoList != null) {
			if (infoList.size() > 0) {
				for (SortModel item : infoList) {
					if (!contains(item)) {
						tour_list.add(item);
					}
				}
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Does not refresh the list; the caller must call notifyDataSetChanged.
	 */
	public void clearData() {
		if (tour_list != null) {
			tour_list.clear();
		}
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {

		SortModel mContact = tour_list.get(arg0);
		ContactorViewHolder viewHolder = null;
		if (convertView == null) {
			if (softReference != null) {
				viewHolder = new ContactorViewHolder(this);
				Context context = softReference.get();
				if (context != null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.contactor_layout, null);
					viewHolder.letterText = (TextView) convertView.findViewById(R.id.letter);
					viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.contactor_item_icon);
					viewHolder.nameText = (TextView) convertView.findViewById(R.id.contactor_item_title);
					viewHolder.sexImage = (ImageView) convertView.findViewById(R.id.contactor_item_sex);
					viewHolder.phoneText = (TextView) convertView.findViewById(R.id.contactor_item_phone);
					convertView.setTag(viewHolder);
				}
			}
		} else {
			viewHolder = (ContactorViewHolder) convertView.getTag();
		}

		name = mContact.getName();
		phone = mContact.getPhone();
		viewHolder.nameText.setText(name);
		viewHolder.phoneText.setText(phone);

		String sex = mContact.getSex();
		// A null sex clears the icon with resource 0. Any non-null value other than the female
		// literal gets the male icon.
		if(sex!=null){
			if (sex.equals("女")) {
				viewHolder.sexImage.setImageResource(R.mipmap.female);
			} else {
				viewHolder.sexImage.setImageResource(R.mipmap.male);
			}
		}else{
			viewHolder.sexImage.setImageResource(0);
		}

		// Selection is held by the ListView, not the model, so the image changes only when this
		// row is rebound.
		boolean isCheck = mListView.isItemChecked(arg0);
		if (isCheck) {
			viewHolder.checkImage.setImageResource(R.mipmap.contactor_select);
		} else {
			viewHolder.checkImage.setImageResource(R.mipmap.contactor_normal);
		}

		// 根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(arg0);
		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (arg0 == getPositionForSection(section)) {
			// For example, with sort letters B, B, C, rows 0 and 2 show a header and row 1 hides
			// it.
			viewHolder.letterText.setVisibility(View.VISIBLE);
			viewHolder.letterText.setText(mContact.getSortLetters());
		} else {
			viewHolder.letterText.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 获取char 的首字母
	 */
	private String getAlpha(String str) {
		// Takes the first non-space character in upper case and maps anything outside A-Z to "#",
		// so "zhang" gives "Z" and "1abc" gives "#".
		String alpha = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (!alpha.matches("[A-Z]")) {
			alpha = "#";
		}
		return alpha;

	}

	@Override
	public Object[] getSections() {
		// No section labels are supplied; sections are identified only by character codes.
		return null;
	}

	@Override
	public int getSectionForPosition(int arg0) {
		// Returns the character code of the first sort letter as it is stored; for example, 'B'
		// returns 66.
		return tour_list.get(arg0).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear search for the first row whose upper-cased first letter equals the section code,
		// returning -1 when none does. getView calls it once per row, so each bind costs O(n).
		int position = -1;
		for (int i = 0; i < getCount(); i++) {
			char sortStr = tour_list.get(i).getSortLetters().toUpperCase().charAt(0);
			// 比较列表中的首字母是不是和当前选择的字母一致
			if (sortStr == section) {
				position = i;
				break;
			}
		}
		return position;
	}

	private boolean contains(SortModel item) {
		boolean find = false;
		for (SortModel aItem : tour_list) {
			if (aItem.equals(item)) {
				find = true;
				break;
			}
		}
		return find;
	}

}
