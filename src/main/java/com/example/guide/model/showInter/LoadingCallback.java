package com.example.guide.model.showInter;

/**
 * Callback for a screen told when the events' order is saved and when the tourists are told.
 */
public interface LoadingCallback extends ErrorCallback {
    void showSequenceSaved();

    void showNoticeSent();
}
