/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush, cn.jiguang), which no registry serves:
 * turns push delivery on or off. Turning it off always succeeds; turning it on needs a registration
 * with the push servers, which are not reachable here, so it answers with a failure code and no token.
 * The answer comes on the main thread.
 */
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushUPSManager {

    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_REGISTERED = -1;

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        answer(callBack, new TokenResult(RESULT_NOT_REGISTERED, null));
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        answer(callBack, new TokenResult(RESULT_OK, null));
    }

    private static void answer(UPSTurnCallBack callBack, TokenResult result) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
        }
    }
}
