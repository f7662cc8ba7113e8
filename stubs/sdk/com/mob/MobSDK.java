/*
 * Stand-in for MobSDK (com.mob), served only from its vendor's own repository, not by the registry:
 * the base of ShareSDK. It needs no set-up here, and the user's answer to the privacy policy is only
 * for the vendor's servers, which are not here: the callback, if any, is told it was taken, on the
 * main thread.
 */
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    public static void init(Context appContext) {
    }

    public static void submitPolicyGrantResult(OperationCallback<Void> callback, boolean granted) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
