/*
 * Stand-in for the Getui push SDK (com.igexin), which no registry serves: the SDK's long-running
 * service, which the app subclasses and declares in its manifest. No Getui server is reachable here,
 * so it connects to none, delivers nothing and offers no binding.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
