package com.drabetro.wdt.tool;

import android.util.Log;

/**
 * The wdt module's log.
 */
public class MLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
