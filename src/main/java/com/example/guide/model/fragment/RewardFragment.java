/*
 * Shows reward records in pages of 10 through DataManager.fetchRewardList, with pull-down refresh
 * and pull-up loading. pageIndex is set before each fetch, and showRewardDetail uses it to choose
 * between replacing the rows (page 1) and appending them. Errors only show a toast and stop the
 * list indicators.
 */
package com.example.guide.model.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.RewardAdapter;
import com.example.guide.model.entity.Reward;
import com.example.guide.model.entity.RewardData;
import com.example.guide.model.showInter.RewardDetailCallback;
import com.example.guide.model.view.stretchablelistview.StretchableListView;
import com.example.guide.model.view.stretchablelistview.ListLoadListener;
import com.example.guide.util.ToastUtils;

import java.util.ArrayList;

public class RewardFragment extends com.example.guide.model.showInter.ShowErrorFragmentInter implements OnClickListener, RewardDetailCallback, ListLoadListener {
	private View rootView;
	private StretchableListView listView;
	private RewardAdapter rewardAdapter;
	
	private int pageIndex;
	private int pageSize;
	private TextView emptyText;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_reward, null);
		pageIndex = 1;
		pageSize = 10;
		initListView();
		return rootView;
	}
	
	private void initListView() {
		listView = (StretchableListView) rootView.findViewById(R.id.reward_listview);
		
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setListLoadListener(this);
		
		// Starts with no rows; the third argument is 0 here and 1 in PunishmentFragment, which
		// uses the same adapter class.
		rewardAdapter = new RewardAdapter(getActivity(), null, 0);
		listView.setAdapter(rewardAdapter);
		emptyText=(TextView)rootView.findViewById(R.id.empt_text);
		DataManager.getInstance().fetchRewardList(pageIndex, pageSize, this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void showRewardDetail(RewardData data) {
		if(data != null){
			ArrayList<Reward> list = data.getList();
			// Page 1 (first load or refresh) replaces the rows, and later pages go after the
			// current last row.
			if (pageIndex == 1) {
				rewardAdapter.clear();
				rewardAdapter.addData(list, 0);
			}else {
				rewardAdapter.addData(data.getList(), rewardAdapter.getCount());
			}
		}
		// The empty label is judged after the merge, so a null response keeps showing the label or
		// rows already there.
		if(rewardAdapter.getCount() < 1){
			emptyText.setVisibility(View.VISIBLE);
		}else {
			emptyText.setVisibility(View.GONE);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	public void onRefresh(View view) {
		// Setting page 1 makes the next response replace the list instead of appending.
		pageIndex = 1;
		DataManager.getInstance().fetchRewardList(pageIndex, pageSize, this);
	}

	@Override
	public void more(View view) {
		// 加载更多
		if(rewardAdapter != null){
			// With pageSize 10, 10 rows give (12/10)+1 = 2 and 20 rows give 3.
			pageIndex = ((rewardAdapter.getCount() + 2)/pageSize) + 1;
			DataManager.getInstance().fetchRewardList(pageIndex, pageSize, this);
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
		ToastUtils.showToast("");
	}
	
	
}
