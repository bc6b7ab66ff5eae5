/*
 * Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface, which is not served by any
 * registry. It holds only the members the app calls: the debug switch, the start call a(Context)
 * (JPush's init) and the custom-message action and extra keys. There is no push service behind it:
 * a custom message reaches the app's CYPushReceiver as a broadcast with action e_2, the title under
 * extra t and the message under extra w.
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
    public static final String e_2 = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /**
     * 自定义消息标题的 extra 键
     */
    public static final String t = "cn.jpush.android.TITLE";

    /**
     * 自定义消息内容的 extra 键
     */
    public static final String w = "cn.jpush.android.MESSAGE";

    private static boolean debugMode;

    /**
     * 设置调试模式
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * 初始化推送（JPush 的 init）
     */
    public static void a(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init " + context.getPackageName() + ", custom messages arrive as " + e_2);
        }
    }
}
