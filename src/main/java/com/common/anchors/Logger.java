package com.common.anchors;

import android.util.Log;

/**
 * Log of the start-up framework; silent unless AnchorsManager is debuggable.
 */
public class Logger {
    private static final String TAG = "ANCHORS";

    private Logger() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (AnchorsRuntime.debuggable) {
            Log.d(tag, msg);
        }
    }
}
