/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves; it runs on the real OkHttp 3:
 * the answer of a request as text. All three methods are called on the main thread; inProgress reports
 * the share (0..1) of the request body sent so far.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    public void inProgress(float progress, long total, int id) {
    }
}
