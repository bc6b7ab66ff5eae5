/*
 * A Runnable that reports code 500 for the callback's request id to the error listener if it is
 * still present, with null message and URL.
 */
package com.example.guide.error;

import com.example.guide.model.showInter.ErrorCallback;

/**
 * Reports a 500 response.
 */
class ServerErrorTask implements Runnable {

    final ResponseCallback<?> callback;

    ServerErrorTask(ResponseCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ErrorCallback errorCallback = callback.listenerRef.get();
        if (errorCallback != null) {
            errorCallback.showError(callback.requestId, 500, null, null);
        }
    }
}
