/*
 * Shows a web page in Tencent's smtt WebView under a coloured title bar with back, close and share
 * buttons. onCreate reads the title, URL and tab flag from intent extras, and initView configures
 * the view. initView then either loads the URL directly or, when a "contentid" extra is set,
 * fetches a LinkToNews record on a worker thread and loads its link through urlHandler. Link
 * clicks are routed by shouldOverrideUrlLoading, and sharing uses the fetched record when one
 * exists or else asks the page's JavaScript for the share data. Page file pickers hand their
 * callback to onActivityResult.
 */
package com.drabetro.newfile.ui;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.android.DrabeTro;
import com.drabetro.android.tab.DrabeTroTabActivity;
import com.drabetro.exception.ApiException;
import com.drabetro.model.LinkToNews;
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.util.LoadingDialog;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.ui.PdfViewActivity;
import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, DrabeTroTabActivity.OnTabActivityResultListener {

    /**
     * Title fixed by the caller; when non-empty it overrides every page title.
     */
    private String defaultTitleStr = "";
    private String urlStr = "";
    /**
     * Set only from the "contentid" extra; a non-zero value starts the record fetch instead of
     * loading urlStr.
     */
    private int contentid;

    private LoadingDialog loadingDialog;

    private RelativeLayout titleView;
    private TextView backBtn;
    private TextView backTextBtn;
    private TextView closeBtn;
    private TextView titleText;
    private TextView shareBtn;

    /**
     * True when shown as a tab: back and close are hidden, and links other than urlStr open a new
     * activity.
     */
    private boolean isTab = false;

    /**
     * Stays null unless the content fetch succeeds; once non-null, the share button uses the
     * record's title, description, thumbnail and share URL.
     */
    private LinkToNews urlData;

    /**
     * Pending file-chooser callback, held from onShowFileChooser until onActivityResult answers it
     * and clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.webview_activity);
        loadingDialog = new LoadingDialog(this);
        // Missing extras fall back to "" and false; the tab-mode link handler below supplies only
        // "urlStr", so its pages start as non-tab pages.
        defaultTitleStr = getIntent().getExtras().getString("defaultTitleStr", "");
        urlStr = getIntent().getExtras().getString("urlStr", "");
        isTab = getIntent().getExtras().getBoolean("isTab", false);

        initView();
    }

    /**
     * Fetches the record for contentid on a worker thread; any exception, not only ApiException,
     * becomes message 2.
     */
    private void setCId() {

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    urlData = DrabeTro.getApi().requestLinkToNewsContent(contentid);
                    urlHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    urlHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }

    /**
     * Runs on the UI thread. Message 1 loads the fetched link and reveals the share button;
     * message 2 shows a toast and closes the screen because there is nothing to display.
     */
    private Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    webView.loadUrl(urlData.getLinkto());
                    shareBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Toast.makeText(WebViewActivity.this, R.string.wrong_data_null, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        titleView = (RelativeLayout) findViewById(R.id.title_view);
        titleView.setBackgroundColor(BgTool.getTitleBgColor(this));

        backBtn = (TextView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        backTextBtn = (TextView) findViewById(R.id.back_text_btn);
        backTextBtn.setOnClickListener(this);
        closeBtn = (TextView) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_text);
        shareBtn = (TextView) findViewById(R.id.share_btn);
        shareBtn.setOnClickListener(this);

        // INVISIBLE rather than GONE, so the hidden controls still keep their space in the title
        // bar.
        if (isTab) {
            backBtn.setVisibility(View.INVISIBLE);
            backTextBtn.setVisibility(View.INVISIBLE);
            closeBtn.setVisibility(View.INVISIBLE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            backTextBtn.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.VISIBLE);
        }

        // Hidden until the content record loads or the page's showShare call asks for it.
        shareBtn.setVisibility(View.INVISIBLE);
        if (defaultTitleStr.length() != 0) {
            titleText.setText(defaultTitleStr);
        }

        webView = (WebView) findViewById(R.id.webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mixed content: http images and media load, http scripts are blocked
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings ws = webView.getSettings();
        // JavaScript and DOM storage serve page scripts and the bridge. The wide viewport with
        // overview mode fits wide pages to the screen width, and media may play without a tap.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setBlockNetworkImage(false);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        ws.setDomStorageEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);

        registeredWebViewJSDelegate(webView);

        // Remote debugging of page content is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String webviewUrl) {
                boolean result = true;

                if (webviewUrl.equals("about:blank")) {
                    result = true;
                } else {
                    if (isTab && !webviewUrl.equals(urlStr)) {
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("urlStr", webviewUrl);
                        startActivity(intent);
                    } else {
                        if (webviewUrl.endsWith(".pdf")) {
                            PdfViewActivity.actionStart(WebViewActivity.this, webviewUrl);
                        } else {
                            result = false;
                        }
                    }
                }
                return result;
            }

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
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

                // The caller's title wins; the page's own title is shown only when none was given.
                if (defaultTitleStr.length() != 0) {
                    titleText.setText(defaultTitleStr);
                } else {
                    titleText.setText(s);
                }

            }

            // Keeps the callback and opens a system chooser built from the page's accept
            // parameters; returning true commits to answering the callback in onActivityResult.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = valueCallback;
                startActivityForResult(Intent.createChooser(fileChooserParams.createIntent(), "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                return true;
            }
        });
        // A non-zero "contentid" means the URL comes from the fetched record, so urlStr is not
        // loaded in that case.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
            setCId();
        } else {
            webView.loadUrl(urlStr);
        }

        initRecording();
    }


    /**
     * JavaScript bridge calls arrive off the UI thread, so the flag is posted to handler, which
     * changes the button's visibility on the UI thread.
     */
    @Override
    public void onShowShare(int checkShare) {
        super.onShowShare(checkShare);
        Message msg = new Message();
        msg.obj = checkShare;
        msg.what = 2;
        handler.sendMessage(msg);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Any positive value shows the share button; zero or a negative value hides
                    // it.
                    int is_share = (int) msg.obj;
                    if (is_share > 0) {
                        shareBtn.setVisibility(View.VISIBLE);
                    } else {
                        shareBtn.setVisibility(View.INVISIBLE);
                    }
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_btn: {
                String titleStr = titleText.getText().toString();
                String urlStr = webView.getUrl();
                // A non-null urlData means the page came from a content record. The share count is
                // reported in the background, with failures only logged, and the share sheet opens
                // at once with the record's fields.
                if (urlData != null) {
                    titleStr = urlData.getTitle();
                    String descStr = urlData.getDescription();
                    String iconStr = urlData.getThumb();
                    urlStr = urlData.getShareurl();

                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                DrabeTro.getApi().shareAddCount(getApplicationContext(), String.valueOf(contentid), SPUtils.getDeviceID(getApplicationContext()));
                            } catch (ApiException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                    Tool.showShare(this, false, null, descStr, urlStr, iconStr, titleStr);
                }else {
                    // Otherwise the page's ShareDemo() supplies the data. evaluateJavascript
                    // returns a JSON value, so a string arrives quoted, and dropping the first and
                    // last characters turns "\"T,D,I,U\"" into T,D,I,U.
                    webView.evaluateJavascript("javascript:ShareDemo()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            String tmpStr ="";
                            if (s!=null&&s.length()>=2)
                                tmpStr=s.substring(1,s.length()-1);
                            String titleStr = titleText.getText().toString();
                            String descStr = "";
                            String iconStr = "http://m.news.example/templates/site/touch/images/logo.jpg";
                            String urlStr = webView.getUrl();
                            // Only exactly four comma-separated parts replace the defaults
                            // (current title, empty description, fixed logo, current URL). A title
                            // containing a comma, or a null result (which "null" trims to "ul"),
                            // keeps all the defaults.
                            String[] tmpStrs = tmpStr.split(",");
                            if (tmpStrs!=null&&tmpStrs.length==4){
                                titleStr = tmpStrs[0];
                                descStr = tmpStrs[1];
                                iconStr = tmpStrs[2];
                                urlStr = tmpStrs[3];
                            }
                            Tool.showShare(WebViewActivity.this, false, null, descStr, urlStr, iconStr, titleStr);
                        }
                    });
                }

                break;
            }
            case R.id.close_btn:
                finish();
                ActivityTool.setAcitiityAnimation(this, 1);
                break;
            // Back steps through page history first and closes the screen only when no earlier
            // page remains.
            case R.id.back_btn:
            case R.id.back_text_btn:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    ActivityTool.setAcitiityAnimation(this, 1);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onTabActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // Without a pending callback there is nothing to answer.
                if (null == uploadMessageAboveL) {
                    return;
                }
                Uri[] results = null;
                // results stays null on cancel or when no data came back, and passing null answers
                // the callback as a cancelled pick.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // A multiple selection arrives in ClipData; a single pick arrives as the
                        // data string, which is used only when ClipData gave nothing.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (results == null && dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                uploadMessageAboveL.onReceiveValue(results);
                // Cleared so that a later result with the same request code is ignored.
                uploadMessageAboveL = null;
            }
        }
    }
}
