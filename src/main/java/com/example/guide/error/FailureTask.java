package com.example.guide.error;

import com.example.guide.model.showInter.ErrorCallback;

import java.io.IOException;

/**
 * Reports a request that never got a response (no connection, timeout) as code 1002 on the main
 * thread; nothing happens when the listener is gone.
 */
class FailureTask implements Runnable {

    final ResponseCallback<?> callback;

    final IOException exception;

    FailureTask(ResponseCallback<?> callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ErrorCallback errorCallback = callback.listenerRef.get();
        if (errorCallback != null) {
            // No response exists, so no URL is passed. getMessage() can be null and is passed as
            // is.
            errorCallback.showError(callback.requestId, 1002, exception.getMessage(), null);
        }
    }
}
