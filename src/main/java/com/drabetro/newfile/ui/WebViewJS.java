/*
 * Bridge object for a WebView's JavaScript: each @JavascriptInterface method forwards its call,
 * with the same arguments, to the WebViewJSDelegate given at construction and does nothing else.
 * Page scripts can reach these methods only after an instance has been added to a WebView as a
 * JavaScript interface.
 */
package com.drabetro.newfile.ui;

import android.webkit.JavascriptInterface;

public class WebViewJS {
    /**
     * Must be non-null before any page call, since every method dereferences it without a check.
     */
    public WebViewJSDelegate delegate;

    public WebViewJS(WebViewJSDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Callbacks the host implements, one per bridge method. WebView invokes bridge methods on a
     * background thread, so implementations that touch views must hand their work to the UI
     * thread, as WebViewActivity.onShowShare does through a Handler.
     */
    public interface WebViewJSDelegate {
        void onGoBindPhone();

        void onGetDeviceId();

        void onGetTag();

        void onGoLogin();

        void onIsAppLogin(int tag);

        void onShowShare(int checkShare);

        void onAppShare(int checkShare);

        void onReturnGetContentShowHtml(String htmlContentStr);

        void onXunFeiSay();

        void onShowSelectVideo();

        void onAppRecordingStart();

        void onAppRecordingStop();

        void onAppPlayRecordingStart();

        void onAppPlayRecordingStop();

        void onAppUploadRecording(String url, String params);

        void onAppOpenPage(int target, int file_mode);

        void onAppWxPay(String orderInfo);

        void onAppAliPay(String orderInfo);
    }

    @JavascriptInterface
    public void goBindPhone() {
        delegate.onGoBindPhone();
    }

    @JavascriptInterface
    public void getDeviceId() {
        delegate.onGetDeviceId();
    }

    @JavascriptInterface
    public void getTag() {
        delegate.onGetTag();
    }

    @JavascriptInterface
    public void goLogin() {
        delegate.onGoLogin();
    }

    @JavascriptInterface
    public void isAppLogin(int tag) {
        // Numbers from JavaScript pass through unchanged as Java ints; what tag, checkShare,
        // target and file_mode mean is left to the delegate.
        delegate.onIsAppLogin(tag);
    }

    @JavascriptInterface
    public void showShare(int checkShare) {
        delegate.onShowShare(checkShare);
    }

    @JavascriptInterface
    public void appShare(int checkShare) {
        delegate.onAppShare(checkShare);
    }

    @JavascriptInterface
    public void returnGetContentShowHtml(String htmlContentStr) {
        delegate.onReturnGetContentShowHtml(htmlContentStr);
    }

    @JavascriptInterface
    public void xunFeiSay() {
        delegate.onXunFeiSay();
    }

    @JavascriptInterface
    public void showSelectVideo() {
        delegate.onShowSelectVideo();
    }

    @JavascriptInterface
    public void appRecordingStart() {
        delegate.onAppRecordingStart();
    }

    @JavascriptInterface
    public void appRecordingStop() {
        delegate.onAppRecordingStop();
    }

    @JavascriptInterface
    public void appPlayRecordingStart() {
        delegate.onAppPlayRecordingStart();
    }

    @JavascriptInterface
    public void appPlayRecordingStop() {
        delegate.onAppPlayRecordingStop();
    }

    @JavascriptInterface
    public void appUploadRecording(String url, String params) {
        delegate.onAppUploadRecording(url, params);
    }

    @JavascriptInterface
    public void appOpenPage(int target, int file_mode) {
        delegate.onAppOpenPage(target, file_mode);
    }

    @JavascriptInterface
    public void appWxPay(String orderInfo) {
        delegate.onAppWxPay(orderInfo);
    }

    @JavascriptInterface
    public void appAliPay(String orderInfo) {
        delegate.onAppAliPay(orderInfo);
    }

}
