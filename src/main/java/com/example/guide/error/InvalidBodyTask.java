/*
 * A Runnable that reports code 600 together with the response's HTTP status message and the
 * request URL. It reports only while the callback's error listener can still be reached.
 */
package com.example.guide.error;

import com.example.guide.model.showInter.ErrorCallback;
import com.squareup.okhttp.Response;

/**
 * Reports a 200 response whose body is not JSON as a server error (600).
 */
class InvalidBodyTask implements Runnable {

    final ResponseCallback<?> callback;

    final Response response;

    InvalidBodyTask(ResponseCallback<?> callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // With no listener there is nobody to report to, so the task does nothing.
        ErrorCallback errorCallback = callback.listenerRef.get();
        if (errorCallback != null) {
            errorCallback.showError(callback.requestId, 600, response.message(), response.request().urlString());
        }
    }
}
