/*
 * Shows the page named by the "vedioUrl" intent extra in a WebView, titled from the "title" extra
 * or from the page itself. initViews sets up the title bar and WebView, then calls loadData.
 * loadData loads the URL after rewriting it through GlobalConfig.getFinallyUrl. When the URL is
 * empty or the network is unreachable, it shows a placeholder image instead, and tapping that
 * image retries. The back key and back button step through the WebView history before finishing.
 * File inputs on the page open a system image chooser, and the waiting WebView callback is kept in
 * a field until onActivityResult gives it the picked Uri.
 */
package com.drabetro.zswz.ui.news;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityWeiboLinkDetailBinding;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WeiboLinkDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWeiboLinkDetailBinding mBinding;
    /**
     * URL taken from the intent. It stays null when the extra is missing or empty, and loadData
     * treats null as the empty case.
     */
    private String vedioUrl;
    /**
     * Title text from the intent, cut down to the part after its last '#'. It stays null when the
     * extra is missing or empty.
     */
    private String title;

    @Override
    protected void initViews() {
        mBinding = ActivityWeiboLinkDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        // Extras are copied only when non-empty, so an empty string is never stored in the fields.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("vedioUrl"))) {
            vedioUrl = getIntent().getStringExtra("vedioUrl");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
            // Keeps only the text after the last '#'. For example, "#topic#Hello" splits into ["",
            // "topic", "Hello"] and becomes "Hello". A title without '#' is kept whole.
            String[] split = title.split("#");
            title = split[split.length - 1];
        }
        // title
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.backBtn.setOnClickListener(this);
        mBinding.titleBar.backTextBtn.setOnClickListener(this);
        FontUtils.setTextBgIcon(mContext, mBinding.titleBar.backTextBtn, R.string.txicon_goback_btn, R.color.color_ffffff);
        // This is only the first title shown; onReceivedTitle replaces it once the page reports a
        // non-empty title.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.titleText.setText(String.valueOf(title));
        } else {
            mBinding.titleBar.titleText.setText(getString(R.string.text_offic_weibo));
        }
        // content
        mBinding.newsContentWebview.setVisibility(View.VISIBLE);
        mBinding.newsContentWebview.setOnClickListener(this);
        // Tapping the placeholder image calls loadData again, which is the retry path after an
        // empty URL or no network.
        mBinding.newsContentBigImageView.setOnClickListener(this);
        WebSettings settings = mBinding.newsContentWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，只从网络获取数据
        // Both clients are inner classes, so their navigation and title callbacks write straight
        // into this activity's binding.
        mBinding.newsContentWebview.setWebViewClient(new MyWebViewClient());
        mBinding.newsContentWebview.setWebChromeClient(new myWebviewChromeClient());
        // progressbar
        mBinding.loadingProgressBar.setVisibility(View.GONE);
        loadData(vedioUrl);
    }

    /**
     * Picks between the WebView and the placeholder. Only a non-empty URL with a reachable network
     * is loaded. The other two cases show the placeholder with a toast naming the reason.
     */
    private void loadData(final String url) {
        if (!TextUtils.isEmpty(url)) {
            if (GlobalConfig.isNetworkReachable(mContext)) {
                mBinding.newsContentWebview.setVisibility(View.VISIBLE);
                mBinding.newsContentBigImageView.setVisibility(View.GONE);
                mBinding.newsContentWebview.loadUrl(GlobalConfig.getFinallyUrl(url));
            } else {
                mBinding.newsContentWebview.setVisibility(View.GONE);
                mBinding.newsContentBigImageView.setVisibility(View.VISIBLE);
                toast(getString(R.string.net_isnot_response));
            }
        } else {
            mBinding.newsContentWebview.setVisibility(View.GONE);
            mBinding.newsContentBigImageView.setVisibility(View.VISIBLE);
            toast(getString(R.string.wrong_data_null));
        }
    }

    @Override
    protected void initStatusBar() {
        try {
            // Any exception while styling the status bar is swallowed, so the screen still opens
            // with the default bar.
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                if (mBinding.newsContentWebview.canGoBack()) {
                    mBinding.newsContentWebview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.news_content_BigImageView:
                loadData(vedioUrl);
                break;
            case R.id.back_text_btn:
                finish();
                break;
        }
    }

    class MyWebViewClient extends WebViewClient {

        public void onProgressChanged(WebView view, int progress) {
            mBinding.loadingProgressBar.setProgress(progress * 100);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link the page follows is rewritten by GlobalConfig.getFinallyUrl and loaded in
            // this same view. Returning true tells the WebView that the app has handled the
            // navigation, so the WebView does not also load the original URL.
            view.loadUrl(GlobalConfig.getFinallyUrl(url));
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics pause here pairs with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
        // Calls the WebView's public no-argument onResume after the activity resumes.
        callHiddenWebViewMethod("onResume");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, and only finishes the activity once there is no
        // earlier page.
        if (mBinding.newsContentWebview.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mBinding.newsContentWebview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Other keys are reported as unhandled and are not passed to super.
        return false;
    }

    private void callHiddenWebViewMethod(String name) {
        if (mBinding.newsContentWebview != null) {
            try {
                // getMethod finds only public methods. If none exists or the call throws, the
                // exception is swallowed and nothing else happens.
                Method method = WebView.class.getMethod(name);
                method.invoke(mBinding.newsContentWebview);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // History is cleared and the WebView destroyed before super.onDestroy, while the binding
        // still holds the view.
        mBinding.newsContentWebview.clearHistory();
        mBinding.newsContentWebview.destroy();
        super.onDestroy();
    }

    /**
     * These request codes tell onActivityResult which of the two waiting callbacks to answer.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Waiting chooser callbacks. Each is set when a chooser opens and set back to null once
     * answered, so it receives at most one value.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    class myWebviewChromeClient extends WebChromeClient {
        /**
         * Every openFileChooser overload ignores the accept type and capture hint and always asks
         * for images.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            openFileChooserImpl(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooserImpl(valueCallback);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooserImpl(valueCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will call filePathCallback itself;
            // onActivityResult does this.
            openFileChooserImplForAndroid5(filePathCallback);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Empty page titles are skipped, so the title set in initViews stays.
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.titleText.setText(title);
            }
            super.onReceivedTitle(view, title);
        }
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Uses request code 1, so the result goes to the single-Uri callback.
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        // The content intent is wrapped in an ACTION_CHOOSER intent so the user picks the source
        // app. Request code 2 sends the result to the array callback.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled result, or one with no intent, delivers null, so the page still learns
            // that the chooser closed.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback gets an empty array rather than null when nothing was picked.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    protected Class getPresenterClass() {
        // Returns null for both the presenter and view types; this screen drives the WebView
        // directly.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
