/*
 * Shows a paged list of "news" articles fetched through DataManager, with pull-up loading and no
 * pull-down refresh. The first page is requested while the view is built, behind the loading
 * dialog from the parent class. showNewsNotice and showError both stop the list indicators and
 * close that dialog. Tapping an item opens NewDetailActivity with the item's url.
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
import com.example.guide.model.activity.NewDetailActivity;
import com.example.guide.model.adapter.NewAdapter;
import com.example.guide.model.entity.NewsNoticeData;
import com.example.guide.model.entity.NewsNoticeItem;
import com.example.guide.model.showInter.NewsNoticeView;
import com.example.guide.model.view.stretchablelistview.StretchableListView;
import com.example.guide.model.view.stretchablelistview.ListLoadListener;
import com.example.guide.util.ToastUtils;

import java.util.ArrayList;

public class NewsFragment extends com.example.guide.model.showInter.ShowErrorFragmentInter implements OnItemClickListener, NewsNoticeView,
		ListLoadListener {

	private View rootView;
	
	private StretchableListView listView;
	private TextView emptyText;
	private NewAdapter newsAdapter;
	
	/**
	 * Page to request; more recomputes it from the adapter's row count.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_list, null);
		findViews();
		initListView();
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void findViews() {
		listView = (StretchableListView) rootView.findViewById(R.id.listview);
		emptyText=(TextView)rootView.findViewById(R.id.empt_text);
	}

	private void initListView() {
		newsAdapter = new NewAdapter(getActivity());
		listView.setAdapter(newsAdapter);
		listView.setOnItemClickListener(this);
		
		// 上拉加载更多
		listView.setPullLoadEnable(true);
		// 取消下拉刷新功能
		listView.setPullRefreshEnable(false);
		listView.setListLoadListener(this);
		
		// 加载框由父类提供
		dialog.show("");
		// The fragment itself is the NewsNoticeView that receives the page, so the dialog shown
		// above is closed in showNewsNotice or showError.
		DataManager.getInstance().fetchArticles(pageIndex, pageSize, 0, "news", this);
	}
	@Override
	public void onRefresh(View view) {
		
	}

	@Override
	public void more(View view) {
		// 加载更多
		if(newsAdapter != null){
			// The page number comes from the rows already shown: with pageSize 20, 20 rows give
			// (22/20)+1 = 2 and 40 rows give 3.
			pageIndex = ((newsAdapter.getCount() + 2)/pageSize) + 1;
			DataManager.getInstance().fetchArticles(pageIndex, pageSize, 0, "news", this);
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
		// Closes the dialog opened for the first fetch, so an error does not leave it on screen.
		dialog.dismiss();

		ToastUtils.showToast("");
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NewsNoticeItem item = (NewsNoticeItem) newsAdapter
				.getItem(position);
		Intent intent = new Intent(getActivity(), NewDetailActivity.class);
		intent.putExtra("url", item.getUrl());
		getActivity().startActivity(intent);
	}
	
	@Override
	public void showNewsNotice(NewsNoticeData data) {
		if(data != null){
			ArrayList<NewsNoticeItem> list = data.getList();
			// A null response leaves the adapter untouched, but the empty label and list
			// indicators are still updated below.
			newsAdapter.setData(list);
		}
		if(newsAdapter.getCount() > 0){
			emptyText.setVisibility(View.GONE);
		}else {
			emptyText.setVisibility(View.VISIBLE);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		dialog.dismiss();
	}
}
