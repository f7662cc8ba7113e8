package com.drabetro.wdt.http;

/**
 * The answer to a RequestPostModel request, on the main thread; id is the one the caller gave.
 */
public interface OnRequestListener {
    void onSuccess(int id, String result);

    void onError(int id, String error);
}
