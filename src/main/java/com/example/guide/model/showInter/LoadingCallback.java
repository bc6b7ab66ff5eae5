package com.example.guide.model.showInter;

/**
 * Callback for a screen that shows and hides a loading indicator.
 */
public interface LoadingCallback extends ErrorCallback {
    void showLoading();

    void hideLoading();
}
