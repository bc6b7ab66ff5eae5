/*
 * Shows a guide's profile as a fixed list of label and value rows. The constructor copies each
 * MeInfo field into a map keyed by the row label from names, and getView looks up the label for
 * each position and shows the stored value. Empty fields become empty strings, and the work type
 * and the two card flags become fixed wording. The Context is held through a SoftReference and
 * read only when a new row is inflated.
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
import com.example.guide.model.entity.MeInfo;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class InfoAdapter extends BaseAdapter {
    private SoftReference<Context> softReference;
    private MeInfo info;
    /**
     * Holds 23 row labels, and each label's index is its row position. getView draws a divider
     * under positions 9 and 16, so inserting a label shifts which rows get them.
     */
    private String names[]={"姓名","性别","出生日期","联系电话","身份证号","民族","学历",
        "毕业院校","专业","特长","导游证号","等级","等级证号","资格证号","资格证发证日期",
            "资格证发证地点","导游证发证日期","语种","工作性质","所属旅游局","注册机构","是否有领队证",
            "是否有赴台领队证"};
    /**
     * Maps each label to its display text. It is filled only in the constructor, so showing a
     * different MeInfo needs a new adapter.
     */
    private HashMap<String,String> map=new HashMap<String,String>();

    public InfoAdapter(Context context,MeInfo meInfo){
        softReference=new SoftReference<Context>(context);
        this.info=meInfo;
        // A null MeInfo leaves the map empty, and getCount then returns 0, so no rows are drawn.
        if(info!=null){
            if (TextUtils.isEmpty(info.getUser_name())) map.put(names[0], "");
            else map.put(names[0], info.getUser_name());

            if (TextUtils.isEmpty(info.getSex())) map.put(names[1], "");
            else map.put(names[1], info.getSex());

            if (TextUtils.isEmpty(info.getBirthday())) map.put(names[2], "");
            else map.put(names[2], info.getBirthday());

            if (TextUtils.isEmpty(info.getPhone_num())) map.put(names[3], "");
            else map.put(names[3], info.getPhone_num());

            if (TextUtils.isEmpty(info.getId_card())) map.put(names[4], "");
            else map.put(names[4], info.getId_card());

            if (TextUtils.isEmpty(info.getNationality())) map.put(names[5], "");
            else map.put(names[5], info.getNationality());

            if (TextUtils.isEmpty(info.getEdu_bg())) map.put(names[6], "");
            else map.put(names[6], info.getEdu_bg());

            if (TextUtils.isEmpty(info.getCollege())) map.put(names[7], "");
            else map.put(names[7], info.getCollege());

            if (TextUtils.isEmpty(info.getMajor())) map.put(names[8], "");
            else map.put(names[8], info.getMajor());

            // Speciality goes through toString with its first and last characters stripped, so a
            // value printing as "[hiking, music]" shows as "hiking, music".
            if (info.getSpeciality()==null || TextUtils.isEmpty(info.getSpeciality().toString())) map.put(names[9], "");
            else {
                String speciality=info.getSpeciality().toString();
                speciality=speciality.substring(1,speciality.length()-1);
                map.put(names[9], speciality);
            }

            if (TextUtils.isEmpty(info.getGuide_card())) map.put(names[10], "");
            else map.put(names[10], info.getGuide_card());

            if (TextUtils.isEmpty(info.getLevel())) map.put(names[11], "");
            else map.put(names[11], info.getLevel());

            if (TextUtils.isEmpty(info.getLevel_card_id())) map.put(names[12], "");
            else map.put(names[12], info.getLevel_card_id());

            if (TextUtils.isEmpty(info.getQualification())) map.put(names[13], "");
            else map.put(names[13], info.getQualification());

            // Rows 14 and 15 always show empty text, because no MeInfo field feeds them.
            map.put(names[14], "");

            map.put(names[15], "");

            if (TextUtils.isEmpty(info.getIssued_date())) map.put(names[16], "");
            else map.put(names[16], info.getIssued_date());

            if (TextUtils.isEmpty(info.getLanguages())) map.put(names[17], "");
            else map.put(names[17], info.getLanguages());

            // A value of 0 maps to part-time (兼职) and 1 maps to full-time (全职). Any other value
            // adds no entry, so map.get returns null for that row.
            if(info.getFulltime()==0){
                map.put(names[18],"兼职");
            }else if(info.getFulltime()==1){
                map.put(names[18],"全职");
            }

            if (TextUtils.isEmpty(info.getGov_name())) map.put(names[19], "");
            else map.put(names[19], info.getGov_name());

            if (TextUtils.isEmpty(info.getComp_name())) map.put(names[20], "");
            else map.put(names[20],info.getComp_name());

            // Both card flags are booleans and always produce 是 (yes) or 否 (no).
            if(info.isLeader_card()){
                map.put(names[21],"是");
            }else{
                map.put(names[21],"否");
            }

            if(info.isTw_card()){
                map.put(names[22],"是");
            }else{
                map.put(names[22],"否");
            }

        }
    }
    @Override
    public int getCount() {
        // Gives 23 rows whenever info is present, however many of its fields are empty.
        return  info== null? 0: names.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the label or the value.
        return  position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoViewHolder holder;
        if(convertView==null){
            holder=new InfoViewHolder(this);
            if(softReference!=null){
                Context context=softReference.get();
                if(context!=null){
                    convertView=LayoutInflater.from(context).inflate(R.layout.info_layout,null);
                    holder.titleText=(TextView)convertView.findViewById(R.id.info_name);
                    holder.valueText=(TextView)convertView.findViewById(R.id.info_value);
                    holder.divider=convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                }
            }
        }else {
            holder=(InfoViewHolder)convertView.getTag();
        }
        // Label and value are both reached through names[position], so the map key and the shown
        // label always match.
        holder.titleText.setText(names[position]);
        holder.valueText.setText(map.get(names[position]));
        // Dividers appear under the speciality row (9) and the guide-card issue date row (16),
        // which splits the list into three groups.
        if(position==9||position==16){
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }
        return convertView;
    }
}
