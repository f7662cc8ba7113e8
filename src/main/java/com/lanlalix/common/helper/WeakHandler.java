package com.lanlalix.common.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler whose queued messages reach the callback only through a weak reference,
 * so pending messages do not keep the callback's owner alive; this object holds the callback.
 */
public class WeakHandler {
    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        this.handler = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback target = callback.get();
            if (target != null) {
                target.handleMessage(msg);
            }
        }
    }
}
