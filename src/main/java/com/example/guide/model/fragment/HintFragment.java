/*
 * Lists warning articles in a StretchableListView that has load more only, fetching page 1 behind
 * the loading dialog when the view is built. showNewsNotice and showError both end the dialog and
 * the footer indicator, and a tap on a row opens NoticeDetailActivity with that article's url.
 */
package com.example.guide.model.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.activity.NoticeDetailActivity;
import com.example.guide.model.adapter.HintAdapter;
import com.example.guide.model.entity.NewsNoticeData;
import com.example.guide.model.entity.NewsNoticeItem;
import com.example.guide.model.showInter.NewsNoticeView;
import com.example.guide.model.showInter.ShowErrorFragmentInter;
import com.example.guide.model.view.stretchablelistview.ListLoadListener;
import com.example.guide.model.view.stretchablelistview.StretchableListView;

import java.util.ArrayList;

/**
 * 提醒列表：the third tab of the news/notice screen, the "warning" articles (the push type of a
 * warning), loaded page by page; a row opens the article like a notice.
 */
public class HintFragment extends ShowErrorFragmentInter implements OnItemClickListener, NewsNoticeView,
		ListLoadListener {

	private View rootView;

	private StretchableListView listView;
	private TextView emptyText;
	private HintAdapter hintAdapter;

	/**
	 * pageSize 20 is both the size of each request and the divisor more() uses to pick the next
	 * page.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_list, null);
		findViews();
		initListView();
		return rootView;
	}

	private void findViews() {
		listView = (StretchableListView) rootView.findViewById(R.id.listview);
		emptyText = (TextView) rootView.findViewById(R.id.empt_text);
	}

	private void initListView() {
		hintAdapter = new HintAdapter(getActivity());
		listView.setAdapter(hintAdapter);
		listView.setOnItemClickListener(this);

		// 上拉加载更多
		listView.setPullLoadEnable(true);
		// 取消下拉刷新功能
		listView.setPullRefreshEnable(false);
		listView.setListLoadListener(this);

		// dialog was built in BaseFragment.onCreate, which runs before onCreateView, so it can be
		// shown here.
		dialog.show("正在加载提醒");
		DataManager.getInstance().fetchArticles(pageIndex, pageSize, 0, "warning", this);
	}

	/**
	 * Left empty because pull refresh is turned off in initListView, so the list never calls it.
	 */
	@Override
	public void onRefresh(View view) {

	}

	@Override
	public void more(View view) {
		// 加载更多
		if (hintAdapter != null) {
			// 20 rows give (20 + 2) / 20 + 1 = 2 and 40 rows give 3, but 17 rows give 19 / 20 + 1
			// = 1, so page 1 is asked for again.
			pageIndex = ((hintAdapter.getCount() + 2) / pageSize) + 1;
			DataManager.getInstance().fetchArticles(pageIndex, pageSize, 0, "warning", this);
		}
	}

	@Override
	public void toUp(View view) {

	}

	@Override
	public void toDown(View view) {

	}

	@Override
	public void showError(int transactionID, int id, String msg, String tag) {
		super.showError(transactionID, id, msg, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
		dialog.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
		// StretchableListView has already taken the header off position, so it indexes hintAdapter
		// directly.
		intent.putExtra("url", ((NewsNoticeItem) hintAdapter.getItem(position)).getUrl());
		getActivity().startActivity(intent);
	}

	@Override
	public void showNewsNotice(NewsNoticeData data) {
		if (data != null) {
			ArrayList<NewsNoticeItem> list = data.getList();
			// Each page's list is handed to setData, whichever page it was.
			hintAdapter.setData(list);
		}
		// Checked even when data is null, so the empty text follows the rows already held.
		if (hintAdapter.getCount() > 0) {
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
		}
		// stopRefresh has no effect here because a refresh never starts; stopLoadMore ends the
		// footer progress that a more() call started.
		listView.stopRefresh();
		listView.stopLoadMore();
		dialog.dismiss();
	}
}
