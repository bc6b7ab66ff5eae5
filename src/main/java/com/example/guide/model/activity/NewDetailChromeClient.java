/*
 * WebChromeClient for NewDetailActivity with an empty progress callback, so page-load progress
 * reaches it and is dropped without updating anything.
 */
package com.example.guide.model.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewDetailChromeClient extends WebChromeClient {
    
    final NewDetailActivity newDetailActivity;
    
    NewDetailChromeClient(NewDetailActivity activity) {
        super();
        newDetailActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {}
}
