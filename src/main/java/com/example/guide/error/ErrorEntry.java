/*
 * One error-table row: a code, an optional key and source, and a display message, with matches
 * deciding whether a given entry fits this one.
 */
package com.example.guide.error;

import android.text.TextUtils;

public class ErrorEntry {

    private int code;
    private String message;
    private String key;
    private String source;

    public ErrorEntry(int code, String key, String source, String message) {
        super();
        this.code = code;
        this.key = key;
        this.source = source;
        this.message = message;
    }

    /**
     * Leaves message null, so getMessage returns null for entries built this way.
     */
    public ErrorEntry(int code, String key, String source) {
        super();
        this.code = code;
        this.key = key;
        this.source = source;
    }

    /**
     * Codes must be equal; then this entry's key and source each act as wildcards when empty or
     * null, otherwise they are compared ignoring case. E.g. this (12301502, "auth error",
     * loginUrl) matches (12301502, "AUTH ERROR", loginUrl) but not the same with captchaUrl; a
     * null key in the argument fails a non-empty key here.
     */
    public boolean matches(ErrorEntry errorEntry) {
        boolean result = false;
        if (code == errorEntry.code) {
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(source)) {
                    result = true;
                } else {
                    result = (source
                            .equalsIgnoreCase(errorEntry.source));
                }
            } else {
                if (key.equalsIgnoreCase(errorEntry.key)) {
                    if (TextUtils.isEmpty(source)) {
                        result = true;
                    } else {
                        result = (source
                                .equalsIgnoreCase(errorEntry.source));
                    }
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    public String getMessage() {
        return message;
    }

}
