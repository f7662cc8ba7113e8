/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush, cn.jiguang), which no registry serves:
 * the user's consent to data collection, which the push SDK needs before it starts.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }

    public static boolean isAuth() {
        return auth;
    }
}
