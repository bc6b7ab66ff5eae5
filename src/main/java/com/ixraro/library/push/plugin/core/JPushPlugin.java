/*
 * JPush-backed plugin: applies the debug flag first, then initializes the SDK with the given
 * context.
 */
package com.ixraro.library.push.plugin.core;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushPlugin implements PushPlugin {

    @Override
    public void initialize(Context context, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }
}
