/*
 * Shows one route as an expandable table with three sections: route info, schedule days and
 * tourists. The constructor pulls the display fields, the schedule list and the tourist list out
 * of the route once. getChildrenCount sizes each section from those values, and getGroupView and
 * getChildView both call getSectionType to choose a layout and fill it. The route-info section has
 * twelve fixed rows, each with a label and value on the left and, for some rows, a second pair on
 * the right. Schedule rows join their event titles through buildScheduleTitles, and tourist rows
 * show personal fields with the ID number masked.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.DisplayInfo;
import com.example.guide.model.entity.Event;
import com.example.guide.model.entity.Route;
import com.example.guide.model.entity.Schedule;
import com.example.guide.model.entity.Tourist;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailAdapter extends BaseExpandableListAdapter {
    /**
     * The number of groups and the position of each group, used by the methods below.
     */
    private final int groupCount = 3;
    /**
     * These three values are used as case labels in getGroupView and getChildView, so they must
     * stay distinct constant expressions, each below groupCount.
     */
    private final int groupRouteInfo = 0;
    private final int groupSchedule = 1;
    private final int groupTourist = 2;
    private LayoutInflater inflater;
    /**
     * May be null; every route-info row that reads it checks for null before calling its getters.
     */
    private DisplayInfo mDisplayInfo;
    private Route mRoute;
    /**
     * Read by getChildrenCount and getChildView with no null check, so the route must supply a
     * non-null schedule list.
     */
    private List<Schedule> mScheduleList;
    /**
     * Indexed directly by childPosition in the tourist section, so the route must supply a
     * non-null tourist list.
     */
    private List<Tourist> mTouristList;

    /**
     * The route must not be null, since its display fields are read at once. Only these three
     * values are cached; the name, agency, guides and insurance are read from mRoute again on each
     * bind.
     */
    public RouteDetailAdapter(Context context, Route route) {
        this.inflater = LayoutInflater.from(context);
        this.mRoute = route;
        this.mDisplayInfo = this.mRoute.getDisplay_fields();
        this.mScheduleList = this.mRoute.getSchedule_list();
        this.mTouristList = this.mRoute.getTour_list();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    /**
     * Always three, so the schedule and tourist headers still show even when their lists are empty
     * and they have no children.
     */
    @Override
    public int getGroupCount() {
        return groupCount;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == groupRouteInfo) {
            // Matches the twelve row cases, 0 to 11, in the route-info switch of getChildView;
            // changing either one means changing the other.
            return 12;
        }
        if (groupPosition == groupSchedule) {
            return this.mScheduleList.size();
        }
        if (groupPosition == groupTourist) {
            return this.mTouristList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed position rather than any data object; the same holds for getChild
        // below.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so children in different groups can share the same id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    // Maps a group position to the section it shows: route info, schedule or tourists
    public int getSectionType(int groupPosition) {
        if (groupPosition == groupRouteInfo) {
            return groupRouteInfo;
        }
        if (groupPosition == groupSchedule) {
            return groupSchedule;
        }
        // Any position past the tourist group falls back to the schedule section; for example, 5
        // maps to groupSchedule.
        return groupPosition == groupTourist ? groupTourist : groupSchedule;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // getSectionType only ever returns one of the three constants, so exactly one case runs
        // and convertView is always replaced by a newly inflated header.
        switch (getSectionType(groupPosition)) {
            case groupRouteInfo:
                // The route-info header pairs a fixed label with the route's current name; the
                // other two sections share one header layout and differ only in their title.
                convertView = this.inflater.inflate(R.layout.header_table, null);
                ((TextView) convertView.findViewById(R.id.xianlu_name)).setText("\u7ebf\u8def\u540d\u79f0");
                ((TextView) convertView.findViewById(R.id.xianlu)).setText(this.mRoute.getName());
                break;
            case groupSchedule:
                convertView = this.inflater.inflate(R.layout.header_table_xingcheng, null);
                ((TextView) convertView.findViewById(R.id.table_title)).setText("\u884c\u7a0b\u4fe1\u606f");
                break;
            case groupTourist:
                convertView = this.inflater.inflate(R.layout.header_table_xingcheng, null);
                ((TextView) convertView.findViewById(R.id.table_title)).setText("\u6e38\u5ba2\u4fe1\u606f");
                break;
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each call inflates a new row for its section and fills every field, so nothing is
        // carried over from an earlier row.
        int groupType = getSectionType(groupPosition);
        TextView view_left;
        TextView view_right;
        TextView dayText;
        TextView labelText;
        TextView eventsText;
        TextView youke_name;
        TextView youke_sex;
        TextView youke_age;
        TextView youke_phone;
        TextView youke_id;
        String name;
        String sex;
        String age;
        String mobile;
        String cardNo;
        switch (groupType) {
            case groupRouteInfo:
                convertView = this.inflater.inflate(R.layout.item_table, null);
                // These ids belong to item_table; the right container wraps both the right label
                // and its value, so hiding the container hides both of them.
                view_left = (TextView) convertView.findViewById(R.id.display_left);
                TextView display_left_content = (TextView) convertView.findViewById(R.id.display_left_content);
                RelativeLayout view_right_container = (RelativeLayout) convertView.findViewById(R.id.view_right);
                view_right = (TextView) convertView.findViewById(R.id.display_right);
                TextView display_right_content = (TextView) convertView.findViewById(R.id.display_right_content);
                // Rows whose right half is empty hide the whole right container.
                switch (childPosition) {
                    case 0:
                        view_left.setText("\u56e2\u961f\u7f16\u53f7");
                        // Pattern for most cells: the value is shown only when the display info,
                        // the field and its text are all present; otherwise the cell is set to an
                        // empty string.
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getGroup_number() == null || TextUtils.isEmpty(this.mDisplayInfo.getGroup_number().getVal()))) {
                            display_left_content.setText(this.mDisplayInfo.getGroup_number().getVal());
                        } else {
                            display_left_content.setText("");
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                    case 1:
                        view_left.setText("\u6e38\u5ba2\u4eba\u6570");
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getTour_count() == null || TextUtils.isEmpty(this.mDisplayInfo.getTour_count().getVal()))) {
                            display_left_content.setText(this.mDisplayInfo.getTour_count().getVal());
                        } else {
                            display_left_content.setText("");
                        }
                        // Only this row sets the right container visible explicitly; the other
                        // two-column rows (3, 4, 7, 8) set just the label and value visible and
                        // rely on the layout's default for the container.
                        view_right_container.setVisibility(View.VISIBLE);
                        view_right.setVisibility(View.VISIBLE);
                        display_right_content.setVisibility(View.VISIBLE);
                        view_right.setText("\u513f\u7ae5\u6570");
                        // This check covers null objects only, so the child count's text is shown
                        // as is, with no emptiness test.
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getChild_count() == null)) {
                            display_right_content.setText(this.mDisplayInfo.getChild_count().getVal());
                        } else {
                            display_right_content.setText("");
                        }
                        break;
                    case 2:
                        view_left.setText("\u51fa\u53d1\u5730\u70b9");
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getTour_from() == null || TextUtils.isEmpty(this.mDisplayInfo.getTour_from().getVal()))) {
                            display_left_content.setText(this.mDisplayInfo.getTour_from().getVal());
                        } else {
                            display_left_content.setText("");
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                    case 3:
                        // Rows 3 and 4 pair a date on the left with a time on the right, and each
                        // half is cleared on its own when its value is missing.
                        view_left.setText("\u5230\u8fbe\u65e5\u671f");
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getArrived_date() == null || TextUtils.isEmpty(this.mDisplayInfo.getArrived_date().getVal()))) {
                            display_left_content.setText(this.mDisplayInfo.getArrived_date().getVal());
                        } else {
                            display_left_content.setText("");
                        }
                        view_right.setVisibility(View.VISIBLE);
                        display_right_content.setVisibility(View.VISIBLE);
                        view_right.setText("\u5230\u8fbe\u65f6\u95f4");
                        if (this.mDisplayInfo == null || this.mDisplayInfo.getArrived_time() == null || TextUtils.isEmpty(this.mDisplayInfo.getArrived_time().getVal())) {
                            display_right_content.setText("");
                            break;
                        }
                        display_right_content.setText(this.mDisplayInfo.getArrived_time().getVal());
                        break;
                    case 4:
                        view_left.setText("\u79bb\u5f00\u65e5\u671f");
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getLeave_date() == null || TextUtils.isEmpty(this.mDisplayInfo.getLeave_date().getVal()))) {
                            display_left_content.setText(this.mDisplayInfo.getLeave_date().getVal());
                        } else {
                            display_left_content.setText("");
                        }
                        view_right.setVisibility(View.VISIBLE);
                        display_right_content.setVisibility(View.VISIBLE);
                        view_right.setText("\u79bb\u5f00\u65f6\u95f4");
                        if (this.mDisplayInfo == null || this.mDisplayInfo.getLeave_time() == null || TextUtils.isEmpty(this.mDisplayInfo.getLeave_time().getVal())) {
                            display_right_content.setText("");
                            break;
                        }
                        display_right_content.setText(this.mDisplayInfo.getLeave_time().getVal());
                        break;
                    case 5:
                        view_left.setText("\u7ec4\u56e2\u793e");
                        // The agency row shows "--" when the agency or its name is missing, rather
                        // than an empty cell.
                        if (this.mRoute.getAgency() != null) {
                            if (TextUtils.isEmpty(this.mRoute.getAgency().getName())) {
                                display_left_content.setText("--");
                            } else {
                                display_left_content.setText(this.mRoute.getAgency().getName());
                            }
                        } else {
                            display_left_content.setText("--");
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                    case 6:
                        view_left.setText("\u6765\u6e90\u5e73\u53f0");
                        if (!(this.mDisplayInfo == null || this.mDisplayInfo.getChanel() == null || TextUtils.isEmpty(this.mDisplayInfo.getChanel().getVal()))) {
                            display_left_content.setText(this.mDisplayInfo.getChanel().getVal());
                        } else {
                            display_left_content.setText("");
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                    case 7:
                        view_left.setText("\u5bfc\u6e38\u59d3\u540d");
                        // Guide rows 7 and 8 read only the first entry of the guide list; a null
                        // or empty list clears both halves of the row.
                        if (this.mRoute == null || this.mRoute.getGuide_list() == null || this.mRoute.getGuide_list().size() <= 0) {
                            display_left_content.setText("");
                        } else if (TextUtils.isEmpty(this.mRoute.getGuide_list().get(0).getName())) {
                            display_left_content.setText("");
                        } else {
                            display_left_content.setText(this.mRoute.getGuide_list().get(0).getName());
                        }
                        view_right.setVisibility(View.VISIBLE);
                        display_right_content.setVisibility(View.VISIBLE);
                        view_right.setText("\u5bfc\u6e38\u7c7b\u578b");
                        // The right half repeats the list check, so it stays blank on its own when
                        // the first guide lacks an accompany type.
                        if (this.mRoute == null || this.mRoute.getGuide_list() == null || this.mRoute.getGuide_list().size() <= 0) {
                            display_right_content.setText("");
                            break;
                        } else if (TextUtils.isEmpty(this.mRoute.getGuide_list().get(0).getAccompany_type())) {
                            display_right_content.setText("");
                            break;
                        } else {
                            display_right_content.setText(this.mRoute.getGuide_list().get(0).getAccompany_type());
                            break;
                        }
                    case 8:
                        view_left.setText("\u5bfc\u6e38\u8bc1\u53f7");
                        if (this.mRoute == null || this.mRoute.getGuide_list() == null || this.mRoute.getGuide_list().size() <= 0) {
                            display_left_content.setText("");
                        } else if (TextUtils.isEmpty(this.mRoute.getGuide_list().get(0).getGuide_card())) {
                            display_left_content.setText("");
                        } else {
                            display_left_content.setText(this.mRoute.getGuide_list().get(0).getGuide_card());
                        }
                        view_right.setVisibility(View.VISIBLE);
                        display_right_content.setVisibility(View.VISIBLE);
                        view_right.setText("\u624b \u673a \u53f7");
                        if (this.mRoute == null || this.mRoute.getGuide_list() == null || this.mRoute.getGuide_list().size() <= 0) {
                            display_right_content.setText("");
                            break;
                        } else if (TextUtils.isEmpty(this.mRoute.getGuide_list().get(0).getMobile())) {
                            display_right_content.setText("");
                            break;
                        } else {
                            display_right_content.setText(this.mRoute.getGuide_list().get(0).getMobile());
                            break;
                        }
                    case 9:
                        view_left.setText("\u6295\u4fdd\u516c\u53f8");
                        // Insurance rows 9 to 11 read the route's insurance object; a missing
                        // object or an empty field leaves the left cell blank, and the right half
                        // is hidden.
                        if (this.mRoute == null || this.mRoute.getInsurance() == null) {
                            display_left_content.setText("");
                        } else if (TextUtils.isEmpty(this.mRoute.getInsurance().getCompany())) {
                            display_left_content.setText("");
                        } else {
                            display_left_content.setText(this.mRoute.getInsurance().getCompany());
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                    case 10:
                        view_left.setText("\u6295\u4fdd\u5355\u53f7");
                        if (this.mRoute == null || this.mRoute.getInsurance() == null) {
                            display_left_content.setText("");
                        } else if (TextUtils.isEmpty(this.mRoute.getInsurance().getNO())) {
                            display_left_content.setText("");
                        } else {
                            display_left_content.setText(this.mRoute.getInsurance().getNO());
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                    case 11:
                        view_left.setText("\u6295\u4fdd\u989d\u5ea6");
                        if (this.mRoute == null || this.mRoute.getInsurance() == null) {
                            display_left_content.setText("");
                        } else if (TextUtils.isEmpty(this.mRoute.getInsurance().getCoverage())) {
                            display_left_content.setText("");
                        } else {
                            display_left_content.setText(this.mRoute.getInsurance().getCoverage());
                        }
                        view_right_container.setVisibility(View.GONE);
                        break;
                }
                break;
            case groupSchedule:
                // childPosition indexes the schedule list directly, so row n shows the nth
                // schedule's title beside the fixed label and its joined event titles.
                convertView = this.inflater.inflate(R.layout.item_table_xingcheng, null);
                dayText = (TextView) convertView.findViewById(R.id.xingcheng_day);
                labelText = (TextView) convertView.findViewById(R.id.scan);
                eventsText = (TextView) convertView.findViewById(R.id.scan_name);
                if (TextUtils.isEmpty(this.mScheduleList.get(childPosition).getTitle())) {
                    dayText.setText("");
                } else {
                    dayText.setText(this.mScheduleList.get(childPosition).getTitle());
                }
                labelText.setText("\u6d4f\u89c8\u884c\u7a0b : ");
                // buildScheduleTitles returns null when a schedule has no events, and isEmpty
                // treats that the same as an empty string.
                String titles = buildScheduleTitles(childPosition);
                if (TextUtils.isEmpty(titles)) {
                    eventsText.setText("");
                    break;
                } else {
                    eventsText.setText(titles);
                    break;
                }
            case groupTourist:
                // Row n is the nth tourist; each of the five fields falls back to an empty string
                // when its value is null or empty.
                convertView = this.inflater.inflate(R.layout.item_table_youke, null);
                youke_name = (TextView) convertView.findViewById(R.id.youke_name);
                youke_sex = (TextView) convertView.findViewById(R.id.youke_sex);
                youke_age = (TextView) convertView.findViewById(R.id.youke_age);
                youke_phone = (TextView) convertView.findViewById(R.id.youke_phone);
                youke_id = (TextView) convertView.findViewById(R.id.youke_id);
                name = this.mTouristList.get(childPosition).getName();
                sex = this.mTouristList.get(childPosition).getSex();
                age = this.mTouristList.get(childPosition).getAge();
                mobile = this.mTouristList.get(childPosition).getMobile();
                cardNo = this.mTouristList.get(childPosition).getId_card();
                if (!TextUtils.isEmpty(name)) {
                    youke_name.setText(name);
                } else {
                    youke_name.setText("");
                }
                if (!TextUtils.isEmpty(sex)) {
                    youke_sex.setText(sex);
                } else {
                    youke_sex.setText("");
                }
                if (!TextUtils.isEmpty(age)) {
                    youke_age.setText(age);
                } else {
                    youke_age.setText("");
                }
                if (!TextUtils.isEmpty(mobile)) {
                    youke_phone.setText(mobile);
                } else {
                    youke_phone.setText("");
                }
                // For an 18-character number the call is substring(13, 17), so the cell shows the
                // 14 asterisks and then the characters at indices 13 to 16; a 3-character number
                // gives substring(0, 2), and a 1-character number gives only the asterisks.
                if (!TextUtils.isEmpty(cardNo)) {
                    // Mask the ID number, leaving only a few characters near its end visible
                    youke_id.setText("**************" + cardNo.substring(Math.max(cardNo.length() - 5, 0), cardNo.length() - 1));
                    break;
                } else {
                    youke_id.setText("");
                    break;
                }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Joins the event titles of one schedule with newlines. It returns null for a null schedule or
     * a null or empty event list, and null titles add nothing.
     */
    private String buildScheduleTitles(int scheduleNum) {
        Schedule schedule = this.mScheduleList.get(scheduleNum);
        if (schedule != null) {
            ArrayList<Event> events = schedule.getEvent_list();
            StringBuffer titles = new StringBuffer();
            if (events == null || events.isEmpty()) {
                return null;
            }
            String title = events.get(0).getTitle();
            // Null titles are skipped.
            if (title != null) {
                titles.append(title);
            }
            // Titles after the first get a leading newline, so titles A, null, B give "A\nB",
            // while null, B gives "\nB".
            for (int i = 1; i < events.size(); i++) {
                title = events.get(i).getTitle();
                if (title != null) {
                    titles.append("\n" + title);
                }
            }
            return titles.toString();
        }
        return null;
    }
}
