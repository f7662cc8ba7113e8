package com.drabetro.wdt.tool;

import android.content.Context;

/**
 * The wdt module's key-value store (text values). It is the app's own preferences file (the one
 * SharedPreferencesHelper keeps), where the my-info screen stores the member's "vid".
 */
public class SPUtil {
    private static final String FILE_NAME = "common_preferences";

    public static void set(Context context, String key, Object value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, (String) defaultValue);
    }
}
