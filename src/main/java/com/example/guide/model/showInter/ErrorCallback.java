/*
 * The error hook that every other screen callback here extends; implementations receive the code,
 * key and source of a failed request.
 */
package com.example.guide.model.showInter;

public interface ErrorCallback {
    void showError(int requestId, int errorCode, String key, String source);
}
