/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: the app's handle on QQ.
 * Publishing to Qzone goes through the QQ app, which is not installed on this device, so it ends in
 * onError on the main thread, as on a phone without QQ.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                    new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "app " + appId)));
        }
    }
}
