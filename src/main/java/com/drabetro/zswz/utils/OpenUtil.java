/*
 * Thin static wrappers that forward lifecycle and custom events to MobclickAgent. initUM sets the
 * normal scenario type. MobclickAgentonResume and MobclickAgentonPause belong in a screen's resume
 * and pause, and both name the page by its runtime class, so each page start meets a matching end.
 */
package com.drabetro.zswz.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class OpenUtil {

    /*
     * 设置统计的场景类型为普通场景 E_UM_NORMAL
     */

    public static void initUM(Context context) {
        MobclickAgent.setScenarioType(context,
                MobclickAgent.EScenarioType.E_UM_NORMAL);
    }


    /**
     * 页面统计的结束;
     *
     * @param activity
     */
    public static void MobclickAgentonPause(Context activity) {
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd(activity.getClass().getName());
    }

    /**
     *  开始页面统计;
     *
     * @param activity
     */
    public static void MobclickAgentonResume(Context activity) {
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart(activity.getClass().getName());
    }

    /**
     * 自定义事件
     *
     * @param event 事件ID
     */
    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 带参数的自定义事件
     *
     * @param context
     * @param event   事件ID
     */
    public static void onEvent(Context context, String event, Map<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
    }


}
