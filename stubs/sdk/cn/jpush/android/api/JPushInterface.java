/*
 * Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface, which is not served by any
 * registry. It holds only the members the app calls: the debug switch, the start call init(Context)
 * and the custom-message action and extra keys. There is no push service behind it: a custom
 * message reaches the app's CYPushReceiver as a broadcast with action ACTION_MESSAGE_RECEIVED, the
 * title under extra EXTRA_TITLE and the message under extra EXTRA_MESSAGE.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * 推送接口（JPush 的替身）
 */
public class JPushInterface {

    /**
     * 自定义消息的广播动作
     */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /**
     * 自定义消息标题的 extra 键
     */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    /**
     * 自定义消息内容的 extra 键
     */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static boolean debugMode;

    /**
     * 设置调试模式
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * 初始化推送
     */
    public static void init(Context context) {
        // JPush starts push service here; this stub just logs in debug mode.
        if (debugMode) {
            Log.d("JPushInterface", "init " + context.getPackageName() + ", custom messages arrive as " + ACTION_MESSAGE_RECEIVED);
        }
    }
}
