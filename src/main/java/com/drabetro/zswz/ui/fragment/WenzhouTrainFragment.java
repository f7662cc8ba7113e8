/*
 * Shows a web page for one menu entry in an smtt WebView under a themed title bar, with sharing
 * and audio recording bridged to the page's JavaScript. newInstance stores the menu entry as JSON
 * in the arguments, and initView parses it back before anything else reads appMenu. A nonzero
 * content id makes the presenter look up a link, which comes back through setLinkToNews; otherwise
 * the menu URL loads directly. Link taps open other activities, recording callbacks call page
 * functions, and EventBus events from the page toggle the share button until onDestroy unregisters
 * and tears the WebView down.
 */
package com.drabetro.zswz.ui.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentWenzhouTrainBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.LinkToNewsEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.WenzhouTrainFragmentPresenter;
import com.drabetro.zswz.ui.PdfViewActivity;
import com.drabetro.zswz.ui.common.NewsContentWebViewActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.drabetro.zswz.widget.recording.RecordingUtil;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the fragment and the presenter's View, so the presenter answers lookups by calling
 * setLinkToNews and showFail on this instance.
 */
public class WenzhouTrainFragment extends BaseFragment<FragmentWenzhouTrainBinding, WenzhouTrainFragmentPresenter, WenzhouTrainFragmentPresenter.View> implements WenzhouTrainFragmentPresenter.View {

    /**
     * Rebuilt from the "appMenu" argument in initView; every later method reads it, so none of
     * them may run before initView.
     */
    private AppMenu appMenu;
    /**
     * Stays null until the presenter delivers a link; showShare uses this null check to choose
     * between sharing the entity and asking the page for share data.
     */
    private LinkToNewsEntity mLinkToNews;
    private FragmentWenzhouTrainBinding mBindView;
    private RecordingUtil recordingUtil;

    /**
     * The entry travels as a JSON string under the "appMenu" key, which is the key initView reads
     * back.
     */
    public static BaseFragment newInstance(AppMenu appMenu) {
        WenzhouTrainFragment f = new WenzhouTrainFragment();
        Bundle args = new Bundle();
        args.putString("appMenu", GsonUtils.getInstance().toJson(appMenu));
        f.setArguments(args);
        return f;
    }

    @Override
    public void showFail(int type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wenzhou_train;
    }

    @Override
    protected void initData(boolean isFirst) {

    }

    @Override
    protected void initView(FragmentWenzhouTrainBinding binding) {
        // The guard keeps a repeated initView from registering this fragment with EventBus a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        appMenu = GsonUtils.getInstance().fromJson(getArguments().getString("appMenu"), AppMenu.class);
        mBindView = binding;
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // A reported height of zero falls back to 25 dp, so the status bar spacer is never
        // collapsed.
        if (statusBarHeight == 0) {
            statusBarHeight = QMUIDisplayHelper.dp2px(getContext(), 25);
        }
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        mBindView.fragmentStatusBar.setLayoutParams(statusBarParams);
        mBindView.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        mBindView.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBindView.titleBar.llBack.setVisibility(View.GONE);
        mBindView.titleBar.titleText.setText(String.valueOf(appMenu.getDefaultTitleStr()));
        // INVISIBLE rather than GONE keeps the button's space in the title bar; setLinkToNews or a
        // SHOW_SHAR event makes it visible.
        mBindView.titleBar.rightBtn.setVisibility(View.INVISIBLE);
        mBindView.titleBar.rightBtn.setOnClickListener(this::showShare);
        // initRecording must come before initWebView, because the JavaScript bridge object is
        // built with recordingUtil and would otherwise receive null.
        initRecording();
        initWebView();
        loadData();
    }

    private void showShare(View view) {
        if (mLinkToNews != null) {
            String shareTitle = mLinkToNews.getTitle();
            String shareSummary = mLinkToNews.getDescription();
            String shareImage = mLinkToNews.getThumb();
            String shareUrl = mLinkToNews.getShareurl();
            // The presenter records a share count against the menu's content id before the share
            // sheet opens.
            mPresenter.shareAddCount(String.valueOf(appMenu.getContentid()));
            mBindView.bottomShareView.show(getActivity(), shareTitle, shareSummary, shareUrl, shareImage);
        } else {
            // With no looked-up entity, the page's ShareDemo() function is asked for the share
            // data instead.
            mBindView.webview.evaluateJavascript("javascript:ShareDemo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // The string result arrives JSON-encoded and wrapped in quotes, so the first
                    // and last characters are stripped. For example, "T,S,i.jpg,u" with its quotes
                    // becomes T,S,i.jpg,u, which splits into four fields. A result of null has
                    // length 4 and becomes ul, which splits into a single field and falls back to
                    // the defaults.
                    String jsonStr = "";
                    if (value != null && value.length() >= 2) {
                        jsonStr = value.substring(1, value.length() - 1);
                    }
                    String shareTitle = mBindView.titleBar.titleText.getText().toString();
                    String shareSummary = "";
                    String shareImage = "http://m.news.example/images/logo.jpg";
                    String shareUrl = mBindView.webview.getUrl();
                    String[] shareArr = jsonStr.split(",");
                    // Only exactly four comma-separated fields replace the defaults; a summary
                    // that itself contains a comma yields five fields and keeps the title, logo
                    // and current URL.
                    if (shareArr != null && shareArr.length == 4) {
                        shareTitle = shareArr[0];
                        shareSummary = shareArr[1];
                        shareImage = shareArr[2];
                        shareUrl = shareArr[3];
                    }
                    mBindView.bottomShareView.show(getActivity(), shareTitle, shareSummary, shareUrl, shareImage);
                }
            });
        }
    }

    private void loadData() {
        // A content id of zero means the menu URL is loaded as is; any other id waits for the
        // presenter's lookup before anything loads.
        if (appMenu.getContentid() != 0) {
            mPresenter.linkToNewsContent(appMenu);
        } else {
            mBindView.webview.loadUrl(appMenu.getUrlStr());
        }
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBindView.webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//兼容https和http
        }
        WebSettings webSettings = mBindView.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDomStorageEnabled(true);
        // The page can call the object registered under the name "WebViewJS", which also drives
        // recordingUtil.
        mBindView.webview.addJavascriptInterface(new WebViewJS(getContext(), mBindView.webview, recordingUtil), "WebViewJS");//添加js监听 这样html就能调用客户端
        // Remote debugging of web contents is enabled only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mBindView.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // about:blank is swallowed, so it neither navigates nor opens an activity.
                if (url.equals("about:blank")) {
                    return true;
                }
                // For tagged menus, any URL other than the menu's own opens in a new news
                // activity. This check runs before the PDF check, so even .pdf links go there.
                if (appMenu.isTag() && !url.equals(appMenu.getUrlStr())) {
                    Intent intent = new Intent(getActivity(), NewsContentWebViewActivity.class);
                    intent.putExtra("urlStr", url);
                    startActivity(intent);
                    return true;
                }
                if (url.endsWith(".pdf")) {
                    PdfViewActivity.actionStart(getActivity(), url);
                } else {
                    Intent intent = new Intent(getActivity(), NewsContentWebViewActivity.class);
                    intent.putExtra("urlStr", url);
                    startActivity(intent);
                }
                // Every link returns true, so this WebView never navigates away by itself; only
                // loadUrl calls change its page.
                return true;
            }
        });
        mBindView.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty default title from the menu always wins over the page's own title.
                if (appMenu.getDefaultTitleStr().length() != 0) {
                    mBindView.titleBar.titleText.setText(appMenu.getDefaultTitleStr());
                } else {
                    mBindView.titleBar.titleText.setText(title);
                }
            }

        });
    }

    @Override
    protected Class<WenzhouTrainFragmentPresenter> getPresenterClass() {
        return WenzhouTrainFragmentPresenter.class;
    }

    @Override
    protected Class<WenzhouTrainFragmentPresenter.View> getViewClass() {
        return WenzhouTrainFragmentPresenter.View.class;
    }

    @Override
    public void setLinkToNews(LinkToNewsEntity entity) {
        // Storing the entity switches showShare to entity-based sharing, and the share button
        // becomes visible at the same time.
        mLinkToNews = entity;
        mBindView.titleBar.rightBtn.setVisibility(View.VISIBLE);
        mBindView.webview.loadUrl(entity.linkto);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The cache and history are cleared before destroy, and the recorder is released
        // afterwards so that no callback keeps driving the destroyed page.
        mBindView.webview.clearCache(true);
        mBindView.webview.clearHistory();
        mBindView.webview.destroy();
        if (recordingUtil != null) {
            recordingUtil.destroy();
        }
    }

    /**
     * Runs on the main thread, as the button visibility changes require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewJSEvent(DrabeTroEvent.WebViewJSEvent webViewJSEvent) {
        // CONTENT_HTML and XUN_FEI events, like APP_SHARE below, are accepted here but change
        // nothing in this fragment.
        if (TextUtils.equals(webViewJSEvent.type, DrabeTroEvent.WebViewJSEvent.CONTENT_HTML) ||
                TextUtils.equals(webViewJSEvent.type, DrabeTroEvent.WebViewJSEvent.XUN_FEI)) {

        } else if (TextUtils.equals(webViewJSEvent.type, DrabeTroEvent.WebViewJSEvent.SHOW_SHAR)) {
            // A positive code shows the share button; zero or a negative code hides it while
            // keeping its space.
            if (webViewJSEvent.code > 0) {
                mBindView.titleBar.rightBtn.setVisibility(View.VISIBLE);
            } else {
                mBindView.titleBar.rightBtn.setVisibility(View.INVISIBLE);
            }
        } else if (TextUtils.equals(webViewJSEvent.type, DrabeTroEvent.WebViewJSEvent.APP_SHARE)) {


        }
    }

    public void initRecording() {
        // Each delegate callback forwards recorder state to the page by loading a javascript: URL,
        // which runs that named function in the current document rather than navigating.
        recordingUtil = new RecordingUtil(getContext(), new RecordingUtil.RecordingUtilDelegate() {
            @Override
            public void appRecordingBlock(int second) {
                // Numbers are inserted bare, so a second of 3 becomes appRecordingBlock(3).
                String loadUrlStr = "javascript:appRecordingBlock(" + second + ")";
                Log.e("javascript", "========" + loadUrlStr);
                mBindView.webview.loadUrl(loadUrlStr);
            }

            @Override
            public void appRecordingErrorBlock(String errorString) {
                // String arguments are wrapped in single quotes and inserted as they arrive, so
                // the page receives the error text as a JavaScript string literal.
                String loadUrlStr = "javascript:appRecordingErrorBlock('" + errorString + "')";
                Log.e("javascript", "========" + loadUrlStr);
                mBindView.webview.loadUrl(loadUrlStr);
            }

            @Override
            public void appRecordingEndBlock(long recordDuration) {
                String loadUrlStr = "javascript:appRecordingEndBlock(" + recordDuration + ")";
                Log.e("javascript", "========" + loadUrlStr);
                mBindView.webview.loadUrl(loadUrlStr);
            }

            @Override
            public void appPlayRecordingBlock(int progress) {
                String loadUrlStr = "javascript:appPlayRecordingBlock(" + progress + ")";
                Log.e("javascript", "========" + loadUrlStr);
                mBindView.webview.loadUrl(loadUrlStr);
            }

            @Override
            public void appPlayRecordingErrorBlock(String errorString) {
                String loadUrlStr = "javascript:appPlayRecordingErrorBlock('" + errorString + "')";
                Log.e("javascript", "========" + loadUrlStr);
                mBindView.webview.loadUrl(loadUrlStr);
            }

            @Override
            public void appPlayRecordingEndBlock() {
                Log.e("javascript", "========javascript:appPlayRecordingEndBlock()");
                mBindView.webview.loadUrl("javascript:appPlayRecordingEndBlock()");
            }

            @Override
            public void appUploadRecordingBlock(int progress, String errorString) {
                // Combines a numeric progress with a quoted error string. For example, 50 and ""
                // become appUploadRecordingBlock(50,'').
                String loadUrlStr = "javascript:appUploadRecordingBlock(" + progress + ",'" + errorString + "')";
                Log.e("javascript", "========" + loadUrlStr);
                mBindView.webview.loadUrl(loadUrlStr);
            }

            @Override
            public void appRecordingStopBlock() {
                Log.e("javascript", "========javascript:appRecordingStopBlock()");
                mBindView.webview.loadUrl("javascript:appRecordingStopBlock()");
            }

            @Override
            public void appPlayRecordingStopBlock() {
                Log.e("javascript", "========javascript:appPlayRecordingStopBlock()");
                mBindView.webview.loadUrl("javascript:appPlayRecordingStopBlock()");
            }
        });
    }
}
