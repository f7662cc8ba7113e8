/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush, cn.jiguang), which no registry serves:
 * the SDK's entry point. Registration needs the vendor's push servers, which are not reachable here, so
 * init only records that the SDK was started (with the collection consent given before it); no
 * registration id arrives and no message is ever delivered.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        boolean started = JCollectionAuth.isAuth();
        if (debugMode) {
            Log.d("JPush", started ? "started; push servers not reachable, no registration"
                    : "not started: collection consent not given");
        }
    }
}
