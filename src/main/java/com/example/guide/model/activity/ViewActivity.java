/*
 * Shows a page whose footer, tip text and centre image come from DataManager.fetchPageConfig, with
 * a loading dialog shown during the wait. The dialog is created and shown before the request is
 * sent, and showPageConfig and showError each dismiss it, so it closes whether or not data
 * arrives.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.entity.PageConfig;
import com.example.guide.model.entity.PageConfigRe;
import com.example.guide.model.showInter.PageConfigView;
import com.example.guide.util.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewActivity extends com.example.guide.model.showInter.ShowErrorInter implements OnClickListener, PageConfigView {

	private ImageView backImage;
	private TextView titleText;
	private TextView tipsText;
	private TextView footerText;
	private ImageView centerImage;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("微信公众号");
		backImage = (ImageView) findViewById(R.id.backimg);
		backImage.setOnClickListener(this);
		centerImage = (ImageView) findViewById(R.id.view_center);
		tipsText = (TextView) findViewById(R.id.view_tips);
		footerText = (TextView) findViewById(R.id.footer);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show("正在获取微信公众号信息");
		// The page content is requested through DataManager.fetchPageConfig; the reply comes back
		// through showPageConfig.
		DataManager.getInstance().fetchPageConfig(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backimg:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void showPageConfig(PageConfig pageConfigData) {
		// A null reply or null res_data skips every view update but still reaches the dismiss
		// below.
		if (pageConfigData != null) {
			PageConfigRe pageConfig = pageConfigData.getRes_data();
			if (pageConfig != null) {
				String footer = pageConfig.getFooter();
				String content = pageConfig.getContent();
				String url = pageConfig.getQr_img_url();
				// An empty or null footer or content clears its text view instead of leaving the
				// layout's text in place.
				if (TextUtils.isEmpty(footer)) {
					footerText.setText("");
				} else {
					footerText.setText(footer);
				}
				if (TextUtils.isEmpty(content)) {
					tipsText.setText("");
				} else {
					tipsText.setText(content);
				}
				// The image loads only for a non-empty URL; otherwise the centre view keeps what
				// the layout gave it.
				if (!TextUtils.isEmpty(url)) {
					ImageLoader.getInstance().displayImage(url, centerImage);
				}
			}
		}
		loadingDialog.dismiss();
	}

	@Override
	public void showError(int method, int code, String msg, String otherMsg) {
		super.showError(method, code, msg, otherMsg);
		// The error path also dismisses the dialog, after the base class has handled the error.
		loadingDialog.dismiss();
	}

}
