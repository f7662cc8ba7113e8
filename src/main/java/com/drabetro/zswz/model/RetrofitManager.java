package com.drabetro.zswz.model;

import com.lanlalix.common.uitls.GsonUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance: OkHttp, scalar and Gson converters, RxJava 2 calls. OkHttp takes
 * its proxy from ProxySelector.getDefault(), so the JVM's http.proxyHost/http.proxyPort apply.
 */
public class RetrofitManager {
    private static volatile RetrofitManager singleton;
    private final ApiService apiService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                // A run against the stand-in server (no TLS there) sends the https hosts the code names as http.
                .addInterceptor(chain -> chain.proceed(chain.request().isHttps() && Boolean.getBoolean("zswz.httpsAsHttp")
                        ? chain.request().newBuilder().url(chain.request().url().newBuilder().scheme("http").build()).build()
                        : chain.request()))
                .build();
        // Calls pass whole URLs, so this base only satisfies Retrofit.
        apiService = new Retrofit.Builder()
                .baseUrl(GlobalConfig.getBaseUrl() + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RetrofitManager getSingleton() {
        if (singleton == null) {
            synchronized (RetrofitManager.class) {
                if (singleton == null) {
                    singleton = new RetrofitManager();
                }
            }
        }
        return singleton;
    }

    public ApiService Apiservice() {
        return apiService;
    }
}
