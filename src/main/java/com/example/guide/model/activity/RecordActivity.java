/*
 * Lists practice records in a StretchableListView with pull-to-refresh and load-more, in pages of
 * 10 fetched from DataManager. onCreate requests page 1, onRefresh resets to page 1 and more works
 * out the next page from the rows loaded so far. showRecord replaces the list for page 1 and
 * appends for later pages, then updates the empty image and stops both pull animations. Tapping a
 * record opens OutingActivity with that record's id.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.RecordAdapter;
import com.example.guide.model.entity.Record;
import com.example.guide.model.entity.RecordData;
import com.example.guide.model.showInter.RecordView;
import com.example.guide.model.view.stretchablelistview.ListLoadListener;
import com.example.guide.model.view.stretchablelistview.StretchableListView;
import com.example.guide.util.LoadingDialog;

import java.util.ArrayList;

/**
 * 
 * @Description: 执业信息
 */
public class RecordActivity extends com.example.guide.model.showInter.ShowErrorInter implements
		AdapterView.OnItemClickListener, RecordView, ListLoadListener {

	private TextView titleView;
	private ImageView backImg;
	private StretchableListView recordList;
	private RecordAdapter recordAdapter;
	private LoadingDialog loadingDialog;
	private ImageView emptyView;

	/**
	 * pageIndex is 1-based and also tells showRecord whether a result replaces the list (page 1)
	 * or extends it.
	 */
	private int pageIndex;
	private int pageSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show("正在加载执业信息");
		setContentView(R.layout.activity_record);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("");
		backImg = (ImageView) findViewById(R.id.backimg);
		backImg.setOnClickListener(new RecordBackClickListener(this));
		recordList = (StretchableListView) findViewById(R.id.record_list);

		// The adapter starts with no data and is filled by showRecord.
		recordAdapter = new RecordAdapter(this, null);
		recordList.setAdapter(recordAdapter);
		recordList.setOnItemClickListener(this);
		pageIndex = 1;
		pageSize = 10;
		DataManager.getInstance().fetchRecords(pageIndex, pageSize, this);
		
		recordList.setPullLoadEnable(true);
		recordList.setPullRefreshEnable(true);
		recordList.setListLoadListener(this);
		emptyView = (ImageView) findViewById(R.id.empt_text);
	}

	@Override
	public void showRecord(RecordData recordData) {
		if (recordData != null) {
			ArrayList<Record> list = recordData.getList();
			if (list != null) {
				// Page 1 clears first, so a refresh does not leave old rows under the new ones;
				// later pages are inserted at the current count, that is, at the end.
				if (pageIndex  == 1) {
					recordAdapter.clearData();
                    recordAdapter.addData(list, 0);
				}else{
                    recordAdapter.addData(list, recordAdapter.getCount());
				}
			}
		}
		// The empty image is decided from the adapter's count after the update, so a null result
		// on a later page keeps the rows already shown.
		if (recordAdapter.getCount() < 1) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		loadingDialog.dismiss();
		// Both pull states are stopped on every result, since the callback does not say which
		// gesture started the fetch.
		recordList.stopRefresh();
        recordList.stopLoadMore();
	}

	@Override
	public void showError(int method, int statusCode, String errorCode,
			String errorMessage) {
		// On error the list keeps its current rows; only the dialog and the pull animations are
		// ended.
		super.showError(method, statusCode, errorCode, errorMessage);
		loadingDialog.dismiss();
		recordList.stopRefresh();
        recordList.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Record record = (Record) recordAdapter.getItem(position);
		String recordId = record.getId();
		Intent intent = new Intent();
		intent.setClass(this, OutingActivity.class);
		// The record id goes under the extra key that OutingActivity reads as its route id.
		intent.putExtra("", recordId);
		startActivity(intent);
	}

	@Override
	public void onRefresh(View view) {
		pageIndex = 1;
		DataManager.getInstance().fetchRecords(pageIndex, pageSize, this);
	}

	@Override
	public void more(View view) {
		if(recordAdapter != null){
			// 根据已加载条数计算下一页页码
			pageIndex = (recordAdapter.getCount() + 2)/ pageSize + 1;
			DataManager.getInstance().fetchRecords(pageIndex, pageSize, this);
		}
	}

	@Override
	public void toUp(View view) {
		
	}

	@Override
	public void toDown(View view) {
		
	}

}
