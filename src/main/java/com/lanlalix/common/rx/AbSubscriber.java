/*
 * Forwards each Rx callback to one of the three abstract handlers. toApiException sorts any error
 * into an ApiException by running its checks in a fixed order.
 */
package com.lanlalix.common.rx;

import com.google.gson.JsonParseException;
import com.lanlalix.common.exception.ApiException;

import org.json.JSONException;
import org.reactivestreams.Subscription;

import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of the app's requests (Observable) and of its image chains (Flowable): each value goes
 * to OnSuccess, the end to OnCompleted, and any error to OnFail as an ApiException (OnCompleted is
 * then not called).
 */
public abstract class AbSubscriber<T> implements Observer<T>, FlowableSubscriber<T> {
    /**
     * The class's own codes, all above the HTTP status range, for errors that have no HTTP status.
     */
    public static final int CODE_UNKNOWN = 1000;
    public static final int CODE_PARSE = 1001;
    public static final int CODE_NETWORK = 1002;

    /**
     * The Disposable is not kept, so an Observable cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for everything at once, so a Flowable is never held back by demand.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        OnSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        OnFail(toApiException(e));
    }

    @Override
    public void onComplete() {
        OnCompleted();
    }

    public abstract void OnSuccess(T t);

    public abstract void OnFail(ApiException e);

    public abstract void OnCompleted();

    private static ApiException toApiException(Throwable e) {
        // An ApiException raised upstream keeps its own code and message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException(code, "服务器错误(" + code + ")", e);
        }
        // This check must stay before the IOException check: MalformedJsonException is an
        // IOException and would otherwise be reported as a network failure.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new ApiException(CODE_PARSE, "数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new ApiException(CODE_NETWORK, "网络连接失败", e);
        }
        return new ApiException(CODE_UNKNOWN, "未知错误", e);
    }
}
