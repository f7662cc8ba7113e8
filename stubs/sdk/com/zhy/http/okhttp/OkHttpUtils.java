/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves; it runs on the real OkHttp 3:
 * the entry point, holding the one OkHttpClient that its requests share.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A form POST (multipart when files are added). */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
