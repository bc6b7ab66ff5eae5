package com.example.guide.model.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Dismisses the screen's loading dialog once the notice page has fully loaded (progress 100).
 */
class NoticeChromeClient extends WebChromeClient {

	final NoticeDetailActivity activity;

	NoticeChromeClient(NoticeDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Progress runs from 0 to 100 and may report 100 more than once; each report calls
		// dismiss.
		if (progress == 100) {
			activity.loadingDialog.dismiss();
		}
	}
}
