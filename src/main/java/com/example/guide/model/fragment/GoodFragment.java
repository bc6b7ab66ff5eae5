/*
 * Lists one type of comment page by page: page 1 is fetched when the view is built and again on
 * pull down, and later pages on load more. DataManager answers through showGoodComment or
 * showError, and pageIndex, set before each fetch, tells the reply whether to replace the rows or
 * add to them.
 */
package com.example.guide.model.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.activity.CommentActivity;
import com.example.guide.model.adapter.CommentAdapter;
import com.example.guide.model.entity.GoodComment;
import com.example.guide.model.showInter.GoodCommentView;
import com.example.guide.model.showInter.ShowErrorFragmentInter;
import com.example.guide.model.view.stretchablelistview.ListLoadListener;
import com.example.guide.model.view.stretchablelistview.StretchableListView;

/**
 * 好评列表：the guide's good comments (type 1), page by page with pull to refresh and load more; each page's total sets the count on CommentActivity's good tab.
 * BadFragment is the same list for the other type.
 */
public class GoodFragment extends ShowErrorFragmentInter implements GoodCommentView, ListLoadListener {
	/**
	 * 评价类型：1 好评，2 差评
	 */
	int commentType = 1;

	private View rootView;
	private StretchableListView listView;
	private TextView emptyText;
	private CommentAdapter commentAdapter;

	private int pageIndex;
	private int pageSize;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_comment_list, null);
		pageIndex = 1;
		pageSize = 10;
		initListView();
		return rootView;
	}

	private void initListView() {
		listView = (StretchableListView) rootView.findViewById(R.id.comment_listview);
		emptyText = (TextView) rootView.findViewById(R.id.empt_text);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setListLoadListener(this);

		// commentType is read here, after BadFragment's constructor has already set it to 2.
		commentAdapter = new CommentAdapter(getActivity(), null, commentType);
		listView.setAdapter(commentAdapter);
		DataManager.getInstance().fetchComments(commentType, pageIndex, pageSize, this);
	}

	@Override
	public void showGoodComment(GoodComment entity) {
		if (entity != null) {
			// Page 1 clears the rows, so a refresh replaces them, while later pages are appended
			// below.
			if (pageIndex == 1) {
				commentAdapter.clear();
			}
			commentAdapter.addData(entity.getList());
			// The host activity must be a CommentActivity, or this cast throws.
			showCount((CommentActivity) getActivity(), entity.getTotal());
		}
		// Runs even when no entity came, so the empty text follows the rows already held.
		if (commentAdapter.getCount() < 1) {
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	void showCount(CommentActivity activity, int total) {
		activity.setGoodCount(total);
	}

	@Override
	public void onRefresh(View view) {
		pageIndex = 1;
		DataManager.getInstance().fetchComments(commentType, pageIndex, pageSize, this);
	}

	/**
	 * The next page comes from the rows held: 10 rows with pageSize 10 give (10 + 2) / 10 + 1 = 2
	 * and 20 rows give 3, but 7 rows give 9 / 10 + 1 = 1, so page 1 is fetched again and its reply
	 * clears the list.
	 */
	@Override
	public void more(View view) {
		// 加载更多
		pageIndex = ((commentAdapter.getCount() + 2) / pageSize) + 1;
		DataManager.getInstance().fetchComments(commentType, pageIndex, pageSize, this);
	}

	@Override
	public void toUp(View view) {

	}

	@Override
	public void toDown(View view) {

	}

	@Override
	public void showError(int transactionID, int id, String msg, String tag) {
		// Each stop call does nothing unless its indicator is running, so both can be called after
		// any failure.
		super.showError(transactionID, id, msg, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
