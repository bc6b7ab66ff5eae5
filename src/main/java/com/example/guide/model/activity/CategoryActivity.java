/*
 * Lets the user pick one trip category from a list supplied by the caller and returns it. onCreate
 * reads the "bundle" extra for the current "type" id and the serialized "category_list", then
 * marks the matching entry as selected. Item taps keep at most one entry selected through each
 * Category's select flag, which CategoryAdapter renders. Submit returns the chosen category with
 * result code 100.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.adapter.CategoryAdapter;
import com.example.guide.model.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程分类选择页面
 */

public class CategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 顶部文字
     */
    private TextView titleText;

    /**
     * 返回图片
     */
    private ImageView backButton;

    /**
     * 顶部提交按钮
     */
    private Button submitButton;

    /**
     * 类别列表
     */
    private ListView categoryList;

    /**
     * 列表适配器
     */
    private CategoryAdapter adapter;

    /**
     * 数据列表
     */
    private List<Category> categories;

    /**
     * 选中的item的id
     */
    private int selectedId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("行程类别选择");
        backButton = (ImageView) findViewById(R.id.backimg);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(new CategoryBackListener(this));
        categoryList = (ListView) findViewById(R.id.category_list);
        categoryList.setOnItemClickListener(this);

        // getBundleExtra returns null when the caller sent no "bundle" extra; the next line reads
        // from the bundle without checking for that.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When no "type" is given, the id defaults to -1, so no category is preselected unless one
        // has id -1.
        selectedId = bundle.getInt("type", -1);
        categories = (ArrayList<Category>) bundle.getSerializable("category_list");
        // Without a "category_list", no adapter is attached and the list stays empty.
        if (categories != null) {
            for (Category cg : categories) {
                if (cg.getId() == selectedId)
                    cg.setSelect(true);
            }
            adapter = new CategoryAdapter(CategoryActivity.this, categories);
            categoryList.setAdapter(adapter);
        }
    }

    /**
     * The tapped row's flag is toggled and every other row's flag is cleared, so at most one
     * category is selected. For example, if row 2 is selected, tapping row 2 again leaves nothing
     * selected, and tapping row 0 moves the selection there.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            if (position == i)
                category.setSelect(!category.getSelect());
            else category.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Submit returns the first selected category under "category" with result code 100 and
     * finishes. The inner break stops the scan after that match, and if nothing is selected the
     * click does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                for (Category category : categories) {
                    if (category.getSelect()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category", category);
                        intent.putExtras(bundle);
                        setResult(100, intent);
                        finish();
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
