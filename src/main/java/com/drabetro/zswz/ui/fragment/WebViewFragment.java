/*
 * Hosts a com.tencent.smtt WebView that shows one URL as a tab and gives the page a JavaScript
 * bridge to a recorder. initView sets up the settings, creates the RecordingUtil, and then hands
 * it to the WebViewJS bridge. Recorder callbacks go back to the page as javascript: URLs that call
 * functions of the same name. Navigation away from the tab URL is sent to other screens. onDestroy
 * tears down the WebView and the recorder and leaves EventBus.
 */
package com.drabetro.zswz.ui.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentWebviewBinding;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.WebViewFragmentPresenter;
import com.drabetro.zswz.ui.PdfViewActivity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.drabetro.zswz.widget.recording.RecordingUtil;
import com.lanlalix.common.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends BaseFragment<FragmentWebviewBinding, WebViewFragmentPresenter, WebViewFragmentPresenter.View> implements
        WebViewFragmentPresenter.View {

    private FragmentWebviewBinding mBindview;
    /**
     * This is both the first URL loaded and the only URL that shouldOverrideUrlLoading lets load
     * in place.
     */
    private String tabUrl;
    private String nameStr;
    private RecordingUtil recordingUtil;

    /**
     * The fields are set directly and also stored in the arguments. initView reads the arguments
     * again, so a fragment recreated without these fields still gets its URL and name.
     */
    public static final WebViewFragment newInstance(String name, String url) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.tabUrl = url;
        fragment.nameStr = name;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(FragmentWebviewBinding mBinding) {
        // The registration check matters because EventBus throws if the same subscriber registers
        // twice, which would happen when initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBindview = mBinding;
        Bundle args = getArguments();
        if (args != null) {
            tabUrl = args.getString("url");
            nameStr = args.getString("name");
        }
        // Compatibility mode lets a secure page load some insecure sub-resources. The constant
        // comes from android.webkit and is passed to the smtt settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBindview.webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = mBindview.webview.getSettings();
        // JavaScript must be on for the bridge below to work. Built-in zoom is on with the
        // on-screen controls hidden. Wide viewport plus overview mode fit the page to the screen
        // width, and DOM storage enables localStorage for the page.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDomStorageEnabled(true);
        // This call must come before the bridge is built, because recordingUtil is handed to
        // WebViewJS and would otherwise be null.
        initRecording();
        WebViewJS webViewJS = new WebViewJS(getContext(), mBindview.webview, recordingUtil);/*交互*/
        // Pages reach the bridge through the global JavaScript object named WebViewJS.
        mBindview.webview.addJavascriptInterface(webViewJS, "WebViewJS");
        // Remote debugging of page content is turned on only when the app carries the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);


        mBindview.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                if (url.equals("about:blank")) {
                    return true;
                }
                if (url.equals(tabUrl)) {
                    return false;
                }
                if (url.endsWith(".pdf")) {
                    PdfViewActivity.actionStart(getActivity(), url);
                    return true;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("urlStr", url);
                WebViewFragment.this.startActivity(intent);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });
        mBindview.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        // The URL is loaded last so that the clients and the bridge are already in place for the
        // first page load.
        mBindview.webview.loadUrl(tabUrl);
    }


    @Override
    protected Class<WebViewFragmentPresenter> getPresenterClass() {
        return WebViewFragmentPresenter.class;
    }

    @Override
    protected Class<WebViewFragmentPresenter.View> getViewClass() {
        return WebViewFragmentPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initData(boolean isFirstLoad) {

    }

    /* Escapes a value for use inside a single-quoted JavaScript string literal */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Each callback builds a javascript: URL that calls the page function with the same name.
     * Numbers are inserted raw and strings are escaped and single-quoted. For example, progress 50
     * with error x becomes javascript:appUploadRecordingBlock(50,'x').
     */
    public void initRecording() {
        recordingUtil = new RecordingUtil(getContext(), new RecordingUtil.RecordingUtilDelegate() {
            @Override
            public void appRecordingBlock(int time) {
                String loadUrl = "javascript:appRecordingBlock(" + time + ")";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appRecordingErrorBlock(String error) {
                String loadUrl = "javascript:appRecordingErrorBlock('" + escapeJs(error) + "')";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appRecordingEndBlock(long duration) {
                String loadUrl = "javascript:appRecordingEndBlock(" + duration + ")";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appPlayRecordingBlock(int progress) {
                String loadUrl = "javascript:appPlayRecordingBlock(" + progress + ")";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appPlayRecordingErrorBlock(String error) {
                String loadUrl = "javascript:appPlayRecordingErrorBlock('" + escapeJs(error) + "')";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appPlayRecordingEndBlock() {
                String loadUrl = "javascript:appPlayRecordingEndBlock()";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appUploadRecordingBlock(int progress, String error) {
                String loadUrl = "javascript:appUploadRecordingBlock(" + progress + ",'" + escapeJs(error) + "')";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appRecordingStopBlock() {
                String loadUrl = "javascript:appRecordingStopBlock()";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }

            @Override
            public void appPlayRecordingStopBlock() {
                String loadUrl = "javascript:appPlayRecordingStopBlock()";
                Log.e("javascript", "========" + loadUrl);
                mBindview.webview.loadUrl(loadUrl);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The WebView's history and cache are cleared before it is destroyed; true also removes
        // the disk cache. The recorder is released next, and EventBus is left last so that it
        // keeps no reference to this fragment.
        mBindview.webview.clearHistory();
        mBindview.webview.clearCache(true);
        mBindview.webview.destroy();
        if (recordingUtil != null) {
            recordingUtil.destroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Runs on the main thread for each posted WebViewJSEvent while this fragment is registered.
     * The event type is compared against the content, XUN_FEI and share constants, and SHOW_SHAR
     * and APP_SHARE share one branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewJSEvent(DrabeTroEvent.WebViewJSEvent webViewJS) {
        if (TextUtils.equals(webViewJS.type, DrabeTroEvent.WebViewJSEvent.CONTENT_HTML)) {
        } else if (TextUtils.equals(webViewJS.type, DrabeTroEvent.WebViewJSEvent.XUN_FEI)) {
        } else if (TextUtils.equals(webViewJS.type, DrabeTroEvent.WebViewJSEvent.SHOW_SHAR) || TextUtils.equals(webViewJS.type, DrabeTroEvent.WebViewJSEvent.APP_SHARE)) {

        }
    }

}
