/*
 * A Runnable that reports code 404 for the callback's request id to the error listener if it is
 * still present, with null message and URL.
 */
package com.example.guide.error;

import com.example.guide.model.showInter.ErrorCallback;

/**
 * Reports a 404 response.
 */
class NotFoundTask implements Runnable {

    final ResponseCallback<?> callback;

    NotFoundTask(ResponseCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ErrorCallback errorCallback = callback.listenerRef.get();
        if (errorCallback != null) {
            errorCallback.showError(callback.requestId, 404, null, null);
        }
    }
}
