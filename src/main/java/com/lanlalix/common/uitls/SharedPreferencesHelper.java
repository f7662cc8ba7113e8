package com.lanlalix.common.uitls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. Nothing hands the module a Context, so it takes the
 * running Application from the framework.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "common_preferences";
    private static SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper(appContext());
        }
        return instance;
    }

    /**
     * The running Application (ActivityThread.currentApplication, reached by reflection since it
     * is not in the public SDK).
     */
    @SuppressLint("PrivateApi")
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public void put(String key, Object value) {
        put(key, value, false);
    }

    /**
     * Stores a String, int, long, float or boolean; commit true writes to disk before returning,
     * false writes in the background. The value is readable at once either way.
     */
    public void put(String key, Object value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
