package com.drabetro.wdt.http;

import java.util.Map;

/**
 * Posts a form to a URL; the answer's text goes to the listener with the caller's id.
 */
public interface RequestPostModel {
    void RequestPost(int id, String url, Map<String, String> params, OnRequestListener listener);
}
