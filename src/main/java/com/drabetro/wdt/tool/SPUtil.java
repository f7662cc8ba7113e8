package com.drabetro.wdt.tool;

import android.content.Context;

import com.lanlalix.common.uitls.SharedPreferencesHelper;

/**
 * The wdt module's key-value store (text values): the app's own preferences, where the my-info
 * screen stores the member's "vid".
 */
public class SPUtil {
    public static void set(Context context, String key, Object value) {
        SharedPreferencesHelper.getInstance().put(key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return SharedPreferencesHelper.getInstance().getString(key, (String) defaultValue);
    }
}
