/*
 * Shows a news page in an X5 WebView with a title bar, a share button and a JavaScript bridge.
 * initViews reads the title, URL and tab flag from the intent. initLayoutViews then configures the
 * WebView, builds the recording helper and the WebViewJS bridge, and either loads the URL directly
 * or asks the presenter to resolve a content id, whose answer arrives in setLinkToNews or
 * showFail. Recording events flow back to the page as javascript: calls, the page's file chooser
 * is answered in onActivityResult, and EventBus events let the page toggle the share button.
 */
package com.drabetro.zswz.ui.common;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityNewsContentWebViewBinding;
import com.drabetro.zswz.entity.LinkToNewsEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.NewsContentWebViewPresenter;
import com.drabetro.zswz.ui.PdfViewActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.WebViewTool;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.drabetro.zswz.widget.recording.RecordingUtil;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsContentWebViewActivity extends BaseActivity<NewsContentWebViewPresenter, NewsContentWebViewPresenter.View> implements NewsContentWebViewPresenter.View {
    /**
     * Title shown until the page supplies anything; the title bar is left untouched when the extra
     * is empty.
     */
    private String defaultTitleStr = "";//标题
    private String urlStr;
    /**
     * When true the screen acts as a bottom-navigation tab: back and close are hidden, and links
     * open a new instance of this activity instead of replacing the tab's page.
     */
    private boolean isTab;//是否有底部导航
    private ActivityNewsContentWebViewBinding binding;
    /**
     * Share data fetched by the presenter for a content id; it stays null when the screen was
     * opened with a plain URL, which makes onClick ask the page for share data instead.
     */
    private LinkToNewsEntity urlData;//内容url
    /**
     * Set only when the intent carries a nonzero "contentid"; also passed to the presenter's share
     * counter.
     */
    private int contentid;
    private WebViewJS webViewJS;//js交互类
    private RecordingUtil recordingUtil;//音频录制播放

    @Override
    protected void initViews() {
        initStatusBar();
        binding = ActivityNewsContentWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These fields must be filled before initLayoutViews runs, because it reads isTab,
        // defaultTitleStr and urlStr.
        defaultTitleStr = getIntent().getExtras().getString("defaultTitleStr", "");
        urlStr = getIntent().getExtras().getString("urlStr", "");
        isTab = getIntent().getExtras().getBoolean("isTab", false);

        initLayoutViews();
    }

    @Override
    protected void initStatusBar() {
        // Status bar styling failures are swallowed so they cannot stop the screen from opening.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception exception) {
        }
    }

    private void initLayoutViews() {
        binding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        // goBack(1) walks back through the page history, while goBack(2) closes the screen at
        // once.
        binding.titleBar.backBtn.setOnClickListener(v -> goBack(1));
        binding.titleBar.backTextBtn.setOnClickListener(v -> goBack(1));
        binding.titleBar.closeBtn.setOnClickListener(v -> goBack(2));
        binding.titleBar.rightBtn.setText("分享");
        binding.titleBar.rightBtn.setOnClickListener(this::onClick);
        // The share button stays hidden until a plain URL is loaded, the presenter answers, or the
        // page asks for it through a SHOW_SHAR event.
        binding.titleBar.rightBtn.setVisibility(View.INVISIBLE);
        binding.titleBar.closeBtn.setVisibility(View.GONE);

        if (isTab) {
            binding.titleBar.backBtn.setVisibility(View.INVISIBLE);
            binding.titleBar.backTextBtn.setVisibility(View.INVISIBLE);
            binding.titleBar.closeBtn.setVisibility(View.GONE);

        } else {
            binding.titleBar.backBtn.setVisibility(View.VISIBLE);
            binding.titleBar.backTextBtn.setVisibility(View.VISIBLE);
            binding.titleBar.closeBtn.setVisibility(View.VISIBLE);
        }
        if (defaultTitleStr.length() != 0) {
            binding.titleBar.titleText.setText(defaultTitleStr);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// http图片可加载，http脚本不加载
        }
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBlockNetworkImage(false);// 不阻止网络图片加载
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 网页正常显示
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Must run before the bridge is built, because WebViewJS receives recordingUtil.
        initRecording();

        webViewJS = new WebViewJS(this, binding.webview, recordingUtil);
        binding.webview.addJavascriptInterface(webViewJS, "WebViewJS");
        // Remote debugging of the page is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Blank navigations are swallowed so they never replace the current page.
                if (url.equals("about:blank")) {
                    return true;
                }
                // In tab mode every link other than the tab's own URL opens a new instance of this
                // activity. That intent carries no isTab extra, so the new screen shows back and
                // close buttons and loads its links in place.
                if (isTab && !url.equals(urlStr)) {
                    Intent intent = new Intent(mContext, NewsContentWebViewActivity.class);
                    intent.putExtra("urlStr", url);
                    startActivity(intent);
                } else if (url.endsWith(".pdf")) {
                    PdfViewActivity.actionStart(mContext, url);
                } else {
                    //如果以http/https开头
                    if (url.startsWith("https") || url.startsWith("http")) {
                        WebViewTool.setBridgeFor(view, webViewJS, url);
                        return false;
                    }
                    //如果不是以http/https加载网页 直接跳转其他app
                    ActivityTool.launchThirdPartyApp(mContext, url);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //拍照选择相册
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Kept until onActivityResult delivers the picked files.
                uploadMessageAboveL = filePathCallback;
                startActivityForResult(Intent.createChooser(fileChooserParams.createIntent(), "Image Chooser"),
                        FILE_CHOOSER_RESULT_CODE);
                return true;
            }
        });

        // A nonzero content id means the real URL must be fetched first; the presenter then calls
        // setLinkToNews, or showFail, which closes the screen.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
            mPresenter.linkToNewsContent(contentid);
        } else {
            binding.titleBar.rightBtn.setVisibility(View.VISIBLE);
            WebViewTool.setBridgeFor(binding.webview, webViewJS, urlStr);
            binding.webview.loadUrl(urlStr);
        }

    }

    /**
     * Each delegate callback becomes a javascript: URL that calls a page function of the same
     * name, so the page must define all of them. For example, appUploadRecordingBlock(200,
     * "a.mp3") loads javascript:appUploadRecordingBlock(200,'a.mp3'). String arguments are placed
     * inside single quotes exactly as they arrive.
     */
    public void initRecording() {
        recordingUtil = new RecordingUtil(getApplicationContext(), new RecordingUtil.RecordingUtilDelegate() {
            //开始录音
            @Override
            public void appRecordingBlock(int code) {
                String js = "javascript:appRecordingBlock(" + code + ")";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //录音报错
            @Override
            public void appRecordingErrorBlock(String message) {
                String js = "javascript:appRecordingErrorBlock('" + message + "')";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //录音结束 //单位:毫秒
            @Override
            public void appRecordingEndBlock(long time) {
                String js = "javascript:appRecordingEndBlock(" + time + ")";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //播放状态
            @Override
            public void appPlayRecordingBlock(int code) {
                String js = "javascript:appPlayRecordingBlock(" + code + ")";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //播放失败
            @Override
            public void appPlayRecordingErrorBlock(String message) {
                String js = "javascript:appPlayRecordingErrorBlock('" + message + "')";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //播放结束
            @Override
            public void appPlayRecordingEndBlock() {
                String js = "javascript:appPlayRecordingEndBlock()";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //音频上传完成
            @Override
            public void appUploadRecordingBlock(int code, String url) {
                String js = "javascript:appUploadRecordingBlock(" + code + ",'" + url + "')";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //录音停止
            @Override
            public void appRecordingStopBlock() {
                String js = "javascript:appRecordingStopBlock()";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }

            //播放停止
            @Override
            public void appPlayRecordingStopBlock() {
                String js = "javascript:appPlayRecordingStopBlock()";
                Log.e("javascript", "========" + js);
                binding.webview.loadUrl(js);
            }
        });
    }

    /**
     * Pending file chooser callback from the page, set in onShowFileChooser and cleared once it
     * has been answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the chooser result back to uploadMessageAboveL.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Share button handler. With presenter data it counts the share and builds the share sheet
     * from that data. Otherwise it calls the page's ShareDemo() and expects a comma-separated
     * "title,description,thumb,url".
     */
    private void onClick(View view) {
        if (urlData != null) {
            String title = urlData.getTitle();
            String cont = urlData.getDescription();
            String imageurl = urlData.getThumb();
            String url = urlData.getShareurl();
            mPresenter.shareAddCount(String.valueOf(contentid));
            binding.bottomShareView.show(mContext, title, cont, url, imageurl);
        } else {
            binding.webview.evaluateJavascript("javascript:ShareDemo()", value -> {
                if (value != null && value.length() >= 2) {
                    // The result arrives wrapped in quotes, so the first and last characters are
                    // cut: a quoted T,D,a.jpg,u becomes T,D,a.jpg,u and splits into four parts
                    // that replace the defaults. Any other part count, such as a description that
                    // holds a comma, keeps the current title, an empty description, the default
                    // thumb and the current page URL.
                    value = value.substring(1, value.length() - 1);
                } else {
                    value = "";
                }
                String thumb = "http://m.news-portal.example/images/logo.jpg";
                String titleStr = binding.titleBar.titleText.getText().toString();
                String contentStr = "";
                String urlStr = binding.webview.getUrl();
                String[] args = value.split(",");
                if (args != null && args.length == 4) {
                    titleStr = args[0];
                    contentStr = args[1];
                    thumb = args[2];
                    urlStr = args[3];
                }
                binding.bottomShareView.show(mContext, titleStr, contentStr, urlStr, thumb);
            });
        }
    }

    /**
     * Type 2 always finishes. Any other value goes back in the WebView history when it can, and
     * finishes only from the first page.
     */
    private void goBack(int type) {
        if (type == 2) {
            finish();
        } else {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected Class<NewsContentWebViewPresenter> getPresenterClass() {
        return NewsContentWebViewPresenter.class;
    }

    @Override
    protected Class<NewsContentWebViewPresenter.View> getViewClass() {
        return NewsContentWebViewPresenter.View.class;
    }

    @Override
    public void showFail(int requestType) {
        // A failed content lookup shows a message and closes, since there is no URL to load.
        Toast.makeText(mContext, R.string.wrong_data_null, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Presenter callback for a resolved content id: it loads the linkto URL with the bridge
     * attached and reveals the share button, which from now on uses this data.
     */
    @Override
    public void setLinkToNews(LinkToNewsEntity urlData) {
        this.urlData = urlData;
        WebViewTool.setBridgeFor(binding.webview, webViewJS, urlData.linkto);
        binding.webview.loadUrl(urlData.linkto);
        binding.titleBar.rightBtn.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewJSEvent(DrabeTroEvent.WebViewJSEvent event) {
        // The branch runs only for SHOW_SHAR events; a positive code shows the share button, and
        // zero or below hides it.
        if (!TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.CONTENT_HTML)
                && !TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.XUN_FEI)
                && !TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.APP_SHARE)
                && TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.SHOW_SHAR)) {
            //网页控制分享按钮是否显示
            if (event.code > 0) {
                binding.titleBar.rightBtn.setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.rightBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed and the recorder released before super.onDestroy;
        // unregistering afterwards stops any further EventBus deliveries to this screen.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.destroy();
        if (recordingUtil != null) {
            recordingUtil.destroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // Without a pending callback there is nothing to answer.
                if (null == uploadMessageAboveL) return;
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // Multiple selections arrive as ClipData, while a single pick may only set
                        // the data string, which is used when no clip data was present.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (results == null && dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // The callback is answered once, with null when the pick was cancelled or returned
                // nothing, and then cleared so the next chooser starts fresh.
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
        }
    }

}
