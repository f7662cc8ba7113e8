/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves; it runs on the real OkHttp 3:
 * a built request. execute sends it in the background and reports upload progress, then the answer
 * text (2xx answers; others are errors) or the error, on the main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {

    /**
     * Every callback here gets id 0, while okhttputils passes the id set on the request builder;
     * this stub's builder has no call that sets one.
     */
    private static final int ID = 0;

    private final String url;
    private final RequestBody body;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestCall(String url, RequestBody body) {
        this.url = url;
        this.body = body;
    }

    public void execute(StringCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(new CountingBody(body, callback)).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            main.post(() -> callback.onError(null, e, ID));
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed with HTTP " + response.code());
                        main.post(() -> callback.onError(call, e, ID));
                        return;
                    }
                    String text = response.body() == null ? "" : response.body().string();
                    main.post(() -> callback.onResponse(text, ID));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e, ID));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Passes the body through and reports how much of it has been written. */
    private final class CountingBody extends RequestBody {

        private final RequestBody delegate;
        private final StringCallback callback;

        CountingBody(RequestBody delegate, StringCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        float progress = (float) written / total;
                        main.post(() -> callback.inProgress(progress, total, ID));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
