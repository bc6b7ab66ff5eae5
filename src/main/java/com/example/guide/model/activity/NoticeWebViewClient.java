package com.example.guide.model.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the screen's loading dialog when a notice page starts loading (links open in the same
 * WebView); NoticeChromeClient dismisses it when the page is done.
 */
class NoticeWebViewClient extends WebViewClient {

	final NoticeDetailActivity activity;

	NoticeWebViewClient(NoticeDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Runs on every page start, including links followed inside the page, and shows the dialog
		// with no text.
		activity.loadingDialog.show("");
	}
}
