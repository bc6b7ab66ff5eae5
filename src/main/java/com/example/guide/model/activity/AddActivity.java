/*
 * Edits an existing event or builds a new one, then saves it through DataManager. onCreate reads
 * the mode and ids from the intent extras and starts loading categories. showCategories stores the
 * list and shows the label of the type already chosen. Tapping the category row opens
 * CategoryActivity for a result, and onActivityResult records the picked id. handleAddClick checks
 * the name and category, copies them into the event and sends it. After that, showTrip or
 * showError dismisses the loading dialog.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.entity.Category;
import com.example.guide.model.entity.Event;
import com.example.guide.model.entity.EventUpdateBean;
import com.example.guide.model.entity.Trip;
import com.example.guide.model.showInter.ShowErrorInter;
import com.example.guide.model.showInter.TripCategoryCallback;
import com.example.guide.util.ToastUtils;

import java.util.ArrayList;

/**
 * 添加/编辑安排页面：with "edit" 1 it changes the "event_item" event, otherwise it creates one in the
 * day "schedule_id" of "itinerary_id". The category is picked on CategoryActivity from the list the
 * service gives. A saved event closes the page with RESULT_OK.
 */
public class AddActivity extends ShowErrorInter implements View.OnClickListener, TripCategoryCallback {

    /**
     * 顶部文字
     */
    private TextView titleText;

    /**
     * 返回图片
     */
    private ImageView backButton;

    /**
     * 类别一栏及所选类别
     */
    private RelativeLayout categoryLayout;
    private TextView categoryText;

    /**
     * 安排名称、内容
     */
    private EditText nameEdit;
    private EditText contentEdit;

    /**
     * 提交按钮
     */
    private Button submitButton;

    /**
     * 1 编辑，其他为添加
     */
    private int edit;
    /**
     * The object sent on submit: the Event from the intent in edit mode, so fields this page never
     * sets keep their values, or a new empty Event when adding.
     */
    private Event event;
    private String scheduleId;
    private String itineraryId;

    /**
     * 类别列表，加载后才能选择
     */
    private ArrayList<Category> categories;

    /**
     * 选中的类别id，-1 为未选
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        titleText = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.backimg);
        backButton.setOnClickListener(this);
        categoryLayout = (RelativeLayout) findViewById(R.id.add_category_layout);
        categoryLayout.setOnClickListener(this);
        categoryText = (TextView) findViewById(R.id.add_category_text);
        nameEdit = (EditText) findViewById(R.id.add_name_edit);
        contentEdit = (EditText) findViewById(R.id.add_content_edit);
        submitButton = (Button) findViewById(R.id.add_submit);
        submitButton.setOnClickListener(new AddActivityClickListener(this));

        Bundle bundle = getIntent().getExtras();
        // The default of 0 means a missing "edit" extra opens the page in add mode.
        edit = bundle.getInt("edit", 0);
        scheduleId = bundle.getString("schedule_id");
        itineraryId = bundle.getString("itinerary_id");
        if (edit == 1) {
            titleText.setText("编辑安排");
            // In edit mode the "event_item" extra must be present, because its type is read at
            // once. Taking that type means submit can pass the -1 check without picking a category
            // again.
            event = (Event) bundle.getSerializable("event_item");
            type = event.getType();
            nameEdit.setText(event.getTitle());
            contentEdit.setText(event.getDesc());
        } else {
            titleText.setText("添加安排");
            event = new Event();
        }
        // categories stays null until showCategories is called. Until then, a tap on the category
        // row fetches again instead of opening the picker.
        DataManager.getInstance().fetchCategories(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.add_category_layout:
                // Each tap while the list is still missing starts another fetch.
                if (categories == null) {
                    ToastUtils.showToast("正在获取行程类别");
                    DataManager.getInstance().fetchCategories(this);
                    break;
                }
                Bundle bundle = new Bundle();
                // Passes the current type, which is -1 when nothing has been picked yet.
                bundle.putInt("type", type);
                bundle.putSerializable("category_list", categories);
                Intent intent = new Intent(this, CategoryActivity.class);
                intent.putExtra("bundle", bundle);
                // Request code 100 is matched in onActivityResult together with result code 100.
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    /**
     * 提交：creates (1001) or updates (1002) the event with the entered name, content and category.
     */
    void handleAddClick() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入安排名称");
            return;
        }
        // -1 is the "not chosen" value set in the field's initializer. In edit mode it has already
        // been replaced by the event's type.
        if (type == -1) {
            ToastUtils.showToast("请选择行程类别");
            return;
        }
        // In edit mode this writes into the Event taken from the intent, changing that object
        // before it is sent.
        event.setTitle(name);
        event.setDesc(contentEdit.getText().toString().trim());
        event.setType(type);
        EventUpdateBean bean = new EventUpdateBean();
        bean.setItinerary_id(itineraryId);
        bean.setSchedule_id(scheduleId);
        bean.setEvent(event);
        loadingDialog.show("正在保存安排");
        // For example, edit 1 sends 1002 (update). edit 0, or any value other than 1, sends 1001
        // (create).
        DataManager.getInstance().updateEvent(bean, this, edit == 1 ? 1002 : 1001);
    }

    /**
     * CategoryActivity returns the picked category with result code 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100. Any other result, such as RESULT_CANCELED, leaves the chosen
        // type and label unchanged.
        if (requestCode == 100 && resultCode == 100) {
            Category category = (Category) data.getSerializableExtra("category");
            type = category.getId();
            categoryText.setText(category.getDesc());
        }
    }

    @Override
    public void showCategories(ArrayList<Category> categories) {
        this.categories = categories;
        // Checks every category with no early exit and sets the label for the one whose id equals
        // type. In edit mode this shows the name of the stored type; if no id matches, the label
        // is left as it was.
        if (categories != null) {
            for (Category category : categories) {
                if (category.getId() == type) {
                    categoryText.setText(category.getDesc());
                }
            }
        }
    }

    /**
     * The event is saved; EditActivity reads the day again.
     */
    @Override
    public void showTrip(Trip trip) {
        loadingDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(int flowType, int code, String errorKey, String errorMessage) {
        // The base class reports the error first, then the saving dialog is closed. A failed
        // category fetch also reports through this method, since both requests use this activity
        // as their callback.
        super.showError(flowType, code, errorKey, errorMessage);
        loadingDialog.dismiss();
    }
}
