package com.example.guide.error;

import com.example.guide.model.showInter.ErrorCallback;
import com.squareup.okhttp.Response;

/**
 * Reports the body's error_code and error_msg against the request URL, which ErrorCodes needs to
 * tell codes of different endpoints apart.
 */
class ErrorCodeTask implements Runnable {

    final ResponseCallback<?> callback;

    final Response response;

    final int errorCode;

    final String errorMsg;

    ErrorCodeTask(ResponseCallback<?> callback, Response response, int errorCode, String errorMsg) {
        this.callback = callback;
        this.response = response;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // listenerRef.get() may return null once the listener is gone, and then the error is
        // dropped.
        ErrorCallback errorCallback = callback.listenerRef.get();
        if (errorCallback != null) {
            // Unlike the status tasks, this passes the body's own code and message.
            errorCallback.showError(callback.requestId, errorCode, errorMsg, response.request().urlString());
        }
    }
}
