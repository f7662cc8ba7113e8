/*
 * Stand-in for MobSDK (com.mob), served only from its vendor's own repository, not by the registry:
 * the base of ShareSDK. It keeps the app context and the user's answer to the privacy policy; the
 * answer is recorded here (no vendor server) and the callback, if any, told on the main thread.
 */
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void submitPolicyGrantResult(OperationCallback<Void> callback, boolean granted) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
