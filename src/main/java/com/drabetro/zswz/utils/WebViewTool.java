package com.drabetro.zswz.utils;

import android.content.Context;
import android.net.Uri;

import com.drabetro.zswz.model.GlobalConfig;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class WebViewTool {

    /**
     * 清除 WebView 的缓存数据库和缓存文件
     */
    public static void clearWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
        deleteFile(new File(context.getCacheDir(), "WebView"));
    }

    /**
     * Gives the page at url the WebViewJS bridge only when it is on the app's own server; other sites
     * get none. Called before the page loads: a change reaches only the pages loaded after it.
     */
    public static void setBridgeFor(WebView webView, Object bridge, String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null && host.equals(Uri.parse(GlobalConfig.getBaseUrl()).getHost())) {
            webView.addJavascriptInterface(bridge, "WebViewJS");
        } else {
            webView.removeJavascriptInterface("WebViewJS");
        }
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
