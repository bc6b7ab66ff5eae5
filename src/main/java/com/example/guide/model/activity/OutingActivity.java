/*
 * Shows one trip's details. onCreate reads a route id from the intent and asks DataManager for
 * that route, or for the latest route when no id was passed, with this activity as the callback.
 * showRoute then fills an ExpandableListView with every group expanded, or shows the empty layout
 * for a null route, and showError does the same on failure. Both callbacks close the loading
 * dialog opened in onCreate.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.RouteDetailAdapter;
import com.example.guide.model.entity.Agency;
import com.example.guide.model.entity.Route;
import com.example.guide.model.showInter.RouteView;
import com.example.guide.util.LoadingDialog;

/**
 * 
 * @Description: 我的行程详情页
 */
public class OutingActivity extends com.example.guide.model.showInter.ShowErrorInter implements RouteView {


	private TextView titleView;
	private ImageView backImg;

	private String routeId;
	private Route route;

	private LoadingDialog loadingDialog;
	private RelativeLayout routeLayout; //列表
	private RelativeLayout emptyLayout; //空
	private TextView topText1;
	private TextView agencyText; //所属机构
	private ExpandableListView expandableList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outing);
		loadingDialog = new LoadingDialog(this);
		// RecordActivity starts this screen with the record id under this same extra key.
		routeId = getIntent().getStringExtra("");

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("");
		backImg = (ImageView) findViewById(R.id.backimg);
		backImg.setOnClickListener(new OutingBackClickListener(this));
		routeLayout = (RelativeLayout) findViewById(R.id.outing1);
		emptyLayout = (RelativeLayout) findViewById(R.id.outing2);
		topText1 = (TextView) findViewById(R.id.outing_top_txt1);
		agencyText = (TextView) findViewById(R.id.outing_top_txt2);
		expandableList = (ExpandableListView) findViewById(R.id.expandableListView);
		// A null indicator removes the default expand arrow from group rows.
		expandableList.setGroupIndicator(null);
        expandableList.setOnGroupClickListener(new OutingGroupClickListener(this));

		loadingDialog.show("");
		// Only a null id switches to fetchLatestRoute; a non-null id, even an empty one, is still
		// passed to fetchRouteById.
		if (routeId != null) {
			DataManager.getInstance().fetchRouteById(routeId, OutingActivity.this);
		} else {
			DataManager.getInstance().fetchLatestRoute(OutingActivity.this);
		}
		
	}

	@Override
	public void showRoute(Route route) {
		if (route != null) {
			emptyLayout.setVisibility(View.GONE);
			routeLayout.setVisibility(View.VISIBLE);
			this.route = route;
			RouteDetailAdapter detailAdapter = new RouteDetailAdapter(this, this.route);
			expandableList.setAdapter(detailAdapter);
			// Every group is expanded once the adapter is set, so the whole itinerary is visible
			// without tapping.
			for(int i =0; i < detailAdapter.getGroupCount(); i++){
				expandableList.expandGroup(i);
			}
			Agency agency = route.getAgency();
			// The "non-agency booking" text is used when the route has no agency or the agency
			// name is null or empty.
			if (agency != null && !TextUtils.isEmpty(agency.getName())) {
				agencyText.setText("");
			}else{
				agencyText.setText(" 非旅行社预约");
			}
		} else {
			routeLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		loadingDialog.dismiss();
	}

	@Override
	public void showError(int method, int statusCode, String errorCode, String errorMessage) {
		super.showError(method, statusCode, errorCode, errorMessage);
		// An error is shown like an empty result: the list is hidden, the empty layout is shown
		// and the dialog is closed.
		routeLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		loadingDialog.dismiss();
	}

}
