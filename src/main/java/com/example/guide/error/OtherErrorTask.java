/*
 * Reports the generic code 600 for the request id, with message and URL left null. The listener
 * cannot tell which status was received, and nothing is reported once the listener is gone.
 */
package com.example.guide.error;

import com.example.guide.model.showInter.ErrorCallback;

/**
 * Reports any status other than 200, 404 and 500 as 600.
 */
class OtherErrorTask implements Runnable {

    final ResponseCallback<?> callback;

    OtherErrorTask(ResponseCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ErrorCallback errorCallback = callback.listenerRef.get();
        if (errorCallback != null) {
            errorCallback.showError(callback.requestId, 600, null, null);
        }
    }
}
