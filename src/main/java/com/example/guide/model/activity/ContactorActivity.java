/*
 * Shows a tourist list sorted by first letter for multi-selection, with a letter side bar and a
 * select-all bar. onCreate requests the latest route with request code 10009 and attaches an
 * adapter before any data exists. showRouteResult then builds SortModel entries for tourists with
 * a mobile number, keyed by the upper-case first pinyin letter or "#". It sorts these entries,
 * rebuilds the adapter, restores the positions passed in as "checked_pos" and sets the select-all
 * state. The ListView's own checked-item state holds the selection, which selectAll, deselectAll
 * and refreshList act on.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.ContactorAdapter;
import com.example.guide.model.entity.Route;
import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.entity.Tourist;
import com.example.guide.model.showInter.RouteResultCallback;
import com.example.guide.model.view.LetterComparator;
import com.example.guide.model.view.PinyinHelper;
import com.example.guide.model.view.SideBar;
import com.example.guide.model.view.SortModel;
import com.example.guide.model.view.SortModelComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactorActivity extends com.example.guide.model.showInter.ShowErrorInter implements RouteResultCallback {

    /**
     * 全选
     */
    TextView selectAllText;
    /**
     * 联系人网络模式数据实体
     */
    private Route route;

    // 显示联系人列表的ListView
    ListView contactor_listview = null;
    /**
     * 侧滑栏
     */
    private SideBar sbcontactorSideBar;

    /**
     * The confirm button; initView shows it with the text "确认" and hands its clicks to
     * ContactorSaveListener.
     */
    private Button save;
    /**
     * 返回箭头
     */
    private ImageView backimg;
    /**
     * 标题
     */
    private TextView title;
    // 适配器
    ContactorAdapter adapter;
    /**
     * 待显示的联系人数据
     */
    private ArrayList<SortModel> users;
    /**
     * 联系人的图片样式
     */
    ImageView selectAllImage;

    /**
     * Converts tourist names to pinyin so filledData can take their first letter.
     */
    private PinyinHelper pinyinHelper;
    /**
     * Orders sourceData before the adapter is rebuilt, which fixes the positions that checked_pos
     * refers to.
     */
    private SortModelComparator sortComparator;

    /**
     * 全屏、空数据、中间及底部布局
     */
    private RelativeLayout fullRelativeLayout, emptyRelativeLayout, centerRelativeLayout, bottomlayout;

    /**
     * 无游客提示文字
     */
    private TextView emptyTxt;

    /**
     * The sorted list behind the adapter. It is null until showRouteResult runs filledData.
     */
    private List<SortModel> sourceData;
    /**
     * Row positions read from the "checked_pos" extra, applied as indexes into the sorted list;
     * null if the extra is missing.
     */
    ArrayList<Integer> checkedPositions;
    /**
     * One letter per included tourist, duplicates kept, in the same order as the list filledData
     * builds. refreshList treats null or empty as "no tourists".
     */
    private ArrayList<String> sortletters;

    /**
     * Set to 1 in showRouteResult when every row is checked after loading; otherwise it stays 0 in
     * this class.
     */
    int select_all = 0;

    /**
     * The distinct letters from sortletters, sorted with LetterComparator and shown on the side
     * bar.
     */
    private ArrayList<String> currentsortletters;

    /**
     * Starts as an empty list and is replaced by the route's tour list when the result arrives.
     */
    private ArrayList<Tourist> myContactors;

    /**
     * 初始化Activity
     *
     * @param savedinstanceState
     */
    @Override
    protected void onCreate(Bundle savedinstanceState) {
        // The fetch is requested before initView, and result code 10009 is passed to DataManager
        // unchanged.
        super.onCreate(savedinstanceState);
        setContentView(R.layout.activity_contactor);
        sortComparator = new SortModelComparator();
        myContactors = new ArrayList<Tourist>();
        // 获取联系人列表信息
        DataManager.getInstance().fetchLatestRouteResult(this, 10009);
        initView();
    }

    /**
     * 初始化按钮
     */
    private void initView() {
        fullRelativeLayout = (RelativeLayout) findViewById(R.id.contactor_full);
        centerRelativeLayout = (RelativeLayout) findViewById(R.id.center_layout);
        emptyRelativeLayout = (RelativeLayout) findViewById(R.id.contactor_empty);
        emptyTxt = (TextView) findViewById(R.id.contactor_empty_txt);
        sbcontactorSideBar = (SideBar) findViewById(R.id.contactor_sidebar);
        contactor_listview = (ListView) findViewById(R.id.contactor_listview);
        bottomlayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        selectAllImage = (ImageView) findViewById(R.id.bottom_img);

        backimg = (ImageView) findViewById(R.id.backimg);
        backimg.setOnClickListener(new ContactorBackListener(this));
        title = (TextView) findViewById(R.id.title);
        title.setText("选择游客");

        save = (Button) findViewById(R.id.save);
        save.setText("确认");
        save.setVisibility(View.VISIBLE);
        selectAllText = (TextView) findViewById(R.id.select_all);

        // Both extras are cast without checks; a missing extra leaves the field null.
        users = (ArrayList<SortModel>) getIntent().getSerializableExtra("users");
        checkedPositions = (ArrayList<Integer>) getIntent().getSerializableExtra("checked_pos");
        save.setOnClickListener(new ContactorSaveListener(this));
        // 全选列表按钮及相关参数
        bottomlayout.setOnClickListener(new ContactorBottomListener(this));
        this.pinyinHelper = PinyinHelper.getInstance();
        sbcontactorSideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
        // Multiple-choice mode makes the ListView track checked rows itself. setItemChecked,
        // clearChoices and getCheckedItemCount all rely on this mode.
        contactor_listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        /**
         * 为list view设置适配器
         */
        adapter = new ContactorAdapter(this, contactor_listview, sourceData);

        // At this point sourceData is still null; showRouteResult later replaces this adapter with
        // one built on the loaded data.
        contactor_listview.setAdapter(adapter);
        contactor_listview.setOnItemClickListener(new ContactorItemClickListener(this));

    }


    /**
     * Checks every row index from 0 to adapter.getCount() - 1, then redraws through refreshList.
     */
    public void selectAll() {
        for (int i = 0; i < adapter.getCount(); i++) {
            contactor_listview.setItemChecked(i, true);
        }
        refreshList();
    }

    /**
     * clearChoices unchecks every row in one call before the redraw.
     */
    public void deselectAll() {
        contactor_listview.clearChoices();
        refreshList();
    }


    /**
     * With no sort letters, meaning no data or no tourist with a phone, the list and bottom bar
     * are hidden and "暂无游客" is shown. Otherwise the adapter is notified so the rows redraw their
     * checked state.
     */
    public void refreshList() {
        Log.d("ws", "Count===" + Integer.toString(contactor_listview.getCheckedItemCount()));
        if (sortletters == null || sortletters.size() <= 0) {
            emptyTxt.setText("暂无游客");
            centerRelativeLayout.setVisibility(View.GONE);
            emptyRelativeLayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sent back under "contactors" in onBackPressed.
     */
    ArrayList<SortModel> selectedContactors;

    @Override
    public void showRouteResult(RouteResult result) {
        route = result.getRes_data();
        if (route == null) {
            Log.d("ws", "routeResult==null");
            emptyTxt.setVisibility(View.VISIBLE);
            emptyTxt.setText("暂无游客");
            bottomlayout.setVisibility(View.GONE);
            centerRelativeLayout.setVisibility(View.GONE);
        } else if (route != null) {
            Log.d("ws", "routeResult != null");
            // Tourists with an empty mobile number are removed from this list here, and filledData
            // also skips any without a phone, so sourceData holds only entries with a phone
            // number.
            myContactors = route.getTour_list();
            if (myContactors != null && myContactors.size() != 0) {
                Log.d("ws", "tour_list ！= null ");
                for (int i = 0; i < myContactors.size(); i++) {
                    if (TextUtils.isEmpty(myContactors.get(i).getMobile()))
                        myContactors.remove(i);
                }
                if (myContactors != null) {
                    sourceData = filledData(myContactors);
                    for (int i = 0; i < sourceData.size(); i++) {
                        Log.d("ws", "sourceData.name===" + sourceData.get(i).getName());
                    }

                    for (int k = 0; k < sortletters.size(); k++) {
                        Log.d("ws", "sortletters.value===" + sortletters.get(k));
                    }

                    if (sortletters != null && sortletters.size() != 0) {
                        Log.d("ws", "sortletters!=null");
                        // returnletters removes duplicates while keeping first-seen order, for
                        // example [Z, L, Z, #] becomes [Z, L, #], and the sort then orders that
                        // list for the side bar.
                        currentsortletters = returnletters(sortletters);
                        Collections.sort(currentsortletters, new LetterComparator());
                        sbcontactorSideBar.setLetters(currentsortletters);
                        // The data is sorted before the adapter is created, so checkedPositions
                        // refer to this sorted order.
                        Collections.sort(sourceData, sortComparator);
                        adapter = new ContactorAdapter(this, contactor_listview, sourceData);
                        contactor_listview.setAdapter(adapter);

                        // Each stored position checks the row at that index of the newly sorted
                        // list.
                        if (checkedPositions != null && checkedPositions.size() != 0) {
                            for (int i = 0; i < checkedPositions.size(); i++) {
                                contactor_listview.setItemChecked(checkedPositions.get(i), true);
                            }
                        }
                        // When every row is checked, for example 4 of 4, the select-all bar shows
                        // the selected image and green text. sortletters is non-empty here, so the
                        // adapter has at least one row.
                        if (contactor_listview.getCheckedItemCount() == adapter.getCount()) {
                            selectAllImage.setImageResource(R.mipmap.contactor_select);
                            selectAllText.setTextColor(getResources().getColor(R.color.green_text));
                            select_all = 1;
                        }
                        refreshList();
                    } else {
                        Log.d("ws", "sortletters==null");
                        centerRelativeLayout.setVisibility(View.GONE);
                        emptyTxt.setText("暂无游客");
                        emptyTxt.setVisibility(View.VISIBLE);
                        bottomlayout.setVisibility(View.GONE);

                    }

                }
            } else {
                // A null or empty tour list only logs, leaving the layout as it was.
                Log.d("ws", "tour_list == null ");

            }

        }

    }


    /**
     * 把联系人数组转为list
     */
    private List<SortModel> filledData(ArrayList<Tourist> tourists) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        sortletters = new ArrayList<String>();
        for (int i = 0; i < tourists.size(); i++) {
            String phone = tourists.get(i).getMobile();
            if (phone != null && !phone.isEmpty()) {
                SortModel sortModel = new SortModel();
                sortModel.setName(tourists.get(i).getName());
                sortModel.setPhone(phone);
                sortModel.setSex(tourists.get(i).getSex());
                String pinyin = pinyinHelper.convertToPinyin(tourists.get(i).getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString);
                    sortletters.add(sortString);
                } else {
                    sortModel.setSortLetters("#");
                    sortletters.add("#");
                }

                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }

    /**
     * 获取联系人的首写字母
     */
    private ArrayList<String> returnletters(ArrayList<String> all) {
        ArrayList<String> letters = new ArrayList<String>();

        for (int i = 0; i < all.size(); i++) {
            String letter = all.get(i);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }

    /**
     * 点击物理返回按钮
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("contactors", selectedContactors);
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass.
        super.onResume();
    }

    @Override
    public void showError(int type, int errCode, String errMsg, String errData) {
        Log.d("ws", "errorcode===" + errCode);
        super.showError(type, errCode, errMsg, errData);
        emptyTxt.setVisibility(View.VISIBLE);
        emptyTxt.setText("暂无游客");
        bottomlayout.setVisibility(View.GONE);
        centerRelativeLayout.setVisibility(View.GONE);
    }
}
