package com.drabetro.wdt.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST on OkHttp; the body of a 2xx answer goes to onSuccess, anything else to onError, both
 * on the main thread.
 */
public class RequestPostModelImpl implements RequestPostModel {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void RequestPost(final int id, String url, Map<String, String> params, final OnRequestListener listener) {
        // A run against the stand-in server (no TLS there) sends the https hosts as http.
        if (url.startsWith("https://") && Boolean.getBoolean("zswz.httpsAsHttp")) {
            url = "http://" + url.substring("https://".length());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> listener.onError(id, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = response.body().string();
                main.post(() -> {
                    if (ok) {
                        listener.onSuccess(id, body);
                    } else {
                        listener.onError(id, body);
                    }
                });
            }
        });
    }
}
