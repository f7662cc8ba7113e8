/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar with native code that no registry serves:
 * the SDK's log settings (the engines log through them).
 */
package com.iflytek.cloud;

import android.util.Log;

public class Setting {

    public enum LOG_LEVEL {
        none
    }

    private static LOG_LEVEL logLevel;
    private static boolean showLog = true;

    public static void setLogLevel(LOG_LEVEL level) {
        logLevel = level;
    }

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    static void log(String message) {
        if (showLog && logLevel != LOG_LEVEL.none) {
            Log.d("MSC", message);
        }
    }
}
