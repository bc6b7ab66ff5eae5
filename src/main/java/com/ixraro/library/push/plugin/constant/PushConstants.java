/*
 * Re-exports JPush's custom-message action and its title and message extra keys under this
 * library's own names.
 */
package com.ixraro.library.push.plugin.constant;

import cn.jpush.android.api.JPushInterface;

public class PushConstants {

    public static final String ACTION = JPushInterface.ACTION_MESSAGE_RECEIVED;
    public static final String EXTRA_TITLE = JPushInterface.EXTRA_TITLE;
    public static final String EXTRA_MESSAGE = JPushInterface.EXTRA_MESSAGE;
}
