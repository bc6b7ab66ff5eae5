package com.example.guide.model.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.guide.R;
import com.example.guide.network.HttpHelper;

/**
 * Shows one news article, whose address NewsFragment hands over as "url", in a WebView that
 * sends the stored session with the request.
 */
public class NewDetailActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set first so BaseActivity finds the title view.
		setContentView(R.layout.activity_new_detail);
		super.onCreate(savedInstanceState);
		webView = (WebView) findViewById(R.id.web_view);
		String url = getIntent().getStringExtra("url");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// The page opens at 100 percent scale.
		webView.setInitialScale(100);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop, http resources on an https page are blocked by default; this setting
			// lets them load.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		webView.setWebChromeClient(new NewDetailChromeClient(this));
		// The session headers go with this first request only. Later navigations inside the page
		// do not carry them.
		webView.loadUrl(url, HttpHelper.createHeaderMap());

		titleView.setText("新闻详情");
	}
}
