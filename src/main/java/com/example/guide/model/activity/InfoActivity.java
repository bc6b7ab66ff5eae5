/*
 * Loads the guide's profile once, when the screen is created: a loading dialog shows, DataManager
 * fetches the data, and showMeInfo fills the list through a new InfoAdapter. On failure, showError
 * lets ShowErrorInter report the error and then dismisses the dialog as well.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.InfoAdapter;
import com.example.guide.model.entity.MeInfo;
import com.example.guide.model.showInter.MeInfoCallback;
import com.example.guide.model.showInter.ShowErrorInter;

/**
 * 个人信息界面: the guide's profile, one InfoAdapter row per field.
 */
public class InfoActivity extends ShowErrorInter implements MeInfoCallback {

    /**
     * 信息列表
     */
    private ListView infoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Looked up before the fetch starts, because showMeInfo sets its adapter.
        infoList = (ListView) findViewById(R.id.info_list);
        // Dismissed in showMeInfo or showError.
        loadingDialog.show("个人信息加载中");
        DataManager.getInstance().fetchMeInfo(this);
    }

    @Override
    public void showMeInfo(MeInfo meInfo) {
        infoList.setAdapter(new InfoAdapter(this, meInfo));
        loadingDialog.dismiss();
    }

    @Override
    public void showError(int type, int errCode, String errMsg, String errData) {
        super.showError(type, errCode, errMsg, errData);
        loadingDialog.dismiss();
    }
}
