/*
 * Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent, which is not served by
 * any registry. It holds only the members the app calls (the scenario type and the a(boolean)
 * switch); there is no analytics service behind it, so nothing is collected or sent.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * 统计接口（友盟统计的替身）
 */
public class MobclickAgent {

    /**
     * 统计场景类型
     */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * 设置统计场景；没有统计服务，所以不做任何事
     */
    public static void setScenarioType(Context context, EScenarioType type) {
    }

    /**
     * 统计开关；没有统计服务，所以不做任何事
     */
    public static void a(boolean enable) {
    }
}
