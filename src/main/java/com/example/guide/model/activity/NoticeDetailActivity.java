/*
 * Shows a notice in a WebView: the page at the "url" extra is loaded with request headers from
 * HttpHelper.createHeaderMap, with JavaScript, DOM storage, databases and zoom turned on. Mixed
 * content is refused on Android 5.0 and later. Load errors reported through showError close the
 * loading dialog and show a toast.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.guide.R;
import com.example.guide.network.HttpHelper;
import com.example.guide.util.ToastUtils;

public class NoticeDetailActivity extends com.example.guide.model.showInter.ShowErrorInter {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it already exists when the superclass's
		// onCreate runs; titleView and loadingDialog are not declared in this class and so come
		// from the superclass.
		setContentView(R.layout.activity_notice_detail);
		super.onCreate(savedInstanceState);
		webView = (WebView) findViewById(R.id.web_view);
		String url = getIntent().getStringExtra("url");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDomStorageEnabled(true); // 启用或禁用浏览器的 DOM storage
															// API功能
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setInitialScale(100);
		// setMixedContentMode exists only from API 21, so older devices skip it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		webView.setWebViewClient(new NoticeWebViewClient(this));
		webView.setWebChromeClient(new NoticeChromeClient(this));
		webView.loadUrl(url, HttpHelper.createHeaderMap());

		titleView.setText("");
	}

	@Override
	public void showError(int method, int statusCode, String errorCode, String errorMessage) {
		super.showError(method, statusCode, errorCode, errorMessage);
		loadingDialog.dismiss();
		ToastUtils.showToast("");
	}

}
