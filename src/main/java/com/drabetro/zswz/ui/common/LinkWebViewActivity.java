/*
 * Generic in-app web page that takes a URL in "content", an optional title and an isTab flag from
 * the intent. The title bar appears only in tab mode. The WebView skips its cache when online and
 * prefers cached pages when offline. Every load, the first one and every link the user follows,
 * goes through GlobalConfig.getFinallyUrl. A loading view stays up until onPageFinished, or until
 * reloadData gives up on empty content or no network. In tab mode back uses page history and then
 * a double-press exit. Page file uploads are handled by storing the WebView's callback, starting
 * an image picker and answering the callback in onActivityResult.
 */
package com.drabetro.zswz.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityLinkWebViewBinding;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.LinkWebViewPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.WebViewTool;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

public class LinkWebViewActivity extends BaseActivity<LinkWebViewPresenter, LinkWebViewPresenter.View> implements LinkWebViewPresenter.View {


    private ActivityLinkWebViewBinding binding;
    private String titleName;
    private boolean isTab;
    private String content;
    /**
     * Zero makes the first back press in tab mode always fall outside the two-second window, so it
     * warns instead of closing.
     */
    private long exitTime = 0;

    @Override
    protected void initViews() {
        initStatusBar();
        binding = ActivityLinkWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing titleName becomes "", which initLayoutViews replaces with the default detail
        // title.
        titleName = getIntent().getExtras().getString("titleName", "");
        isTab = getIntent().getExtras().getBoolean("isTab", false);
        content = getIntent().getStringExtra("content");
        // When hidden, the title bar is still filled in, so the page title is kept but not shown.
        if (isTab) {
            binding.titleBar.rlBarView.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.rlBarView.setVisibility(View.GONE);
        }
        initLayoutViews();
    }

    private void initLayoutViews() {

        if (TextUtils.isEmpty(titleName)) {
            binding.titleBar.titleText.setText(getString(R.string.text_detail));
        } else {
            binding.titleBar.titleText.setText(titleName);
        }

        binding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        binding.titleBar.backBtn.setOnClickListener(this::goBack);

        binding.titleBar.backTextBtn.setOnClickListener(this::goBack);
        binding.webview.setOnClickListener(this::webViewClick);
        // Both the WebView cache and the app-wide WebView cache are cleared before any load.
        binding.webview.clearCache(true);
        WebViewTool.clearWebViewCache(this);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setSupportZoom(false);
        binding.webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        // Compatibility mode for mixed content is set only on API 21 and up.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Online, pages are always fetched from the network; offline, cached copies are used when
        // present.
        if (GlobalConfig.isNetworkReachable(mContext)) {
            binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            binding.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        binding.webview.setWebViewClient(new MyWebViewClient());
        binding.webview.setWebChromeClient(new MyWebviewChromeClient());

        // The loading state is shown before the first load, and the render view's reload action
        // runs reloadData again.
        binding.loadRender.inLoading();
        binding.loadRender.setOnIReloadData(() -> reloadData());
        reloadData();
    }

    private void reloadData() {
        // Empty content or no network ends the loading state with a toast instead of loading; the
        // WebView is made visible in every branch.
        if (TextUtils.isEmpty(content)) {
            binding.loadRender.afterLoading();
            toast(getString(R.string.wrong_data_null));
        } else if (!GlobalConfig.isNetworkReachable(mContext)) {
            binding.loadRender.afterLoading();
            toast(getString(R.string.net_isnot_response));
        } else {
            binding.webview.loadUrl(GlobalConfig.getFinallyUrl(content));
        }
        binding.webview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(LinkWebViewActivity.this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(LinkWebViewActivity.this, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected Class<LinkWebViewPresenter> getPresenterClass() {
        return LinkWebViewPresenter.class;
    }

    @Override
    protected Class<LinkWebViewPresenter.View> getViewClass() {
        return LinkWebViewPresenter.View.class;
    }

    /**
     * 返回按钮
     *
     * @param view
     */
    private void goBack(View view) {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }


    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; other keys go to the default handling. Back goes to page
        // history first, then to the double-press exit in tab mode, otherwise it closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else if (isTab) {
                ExitApp();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.destroy();
        super.onDestroy();
    }

    /**
     * 双击退出app
     */
    public void ExitApp() {
        // Example: a press at time 10000 with exitTime 0 differs by more than 2000, so it toasts
        // and sets exitTime to 10000; a press at 11500 (1500 later) finishes; one at 12500 (2500
        // later) would toast again and reset.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            toast(getString(R.string.text_again_to_exit));
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    class MyWebViewClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // A form resubmission is sent again without asking the user.
            resend.sendToTarget();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is rewritten by getFinallyUrl and loaded in this WebView; returning true
            // tells the WebView the navigation is already handled.
            view.loadUrl(GlobalConfig.getFinallyUrl(url));
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading view once a page finishes, including pages reached by following
            // links.
            binding.loadRender.dismissLoad();
        }
    }

    class MyWebviewChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means this activity owns the callback and must answer it, which
            // onActivityResult does.
            openFileChooserImplForAndroid5(filePathCallback);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A non-empty page title replaces the title bar text; an empty one keeps the current
            // text.
            if (!TextUtils.isEmpty(title)) {
                binding.titleBar.titleText.setText(title);
            }
            super.onReceivedTitle(view, title);
        }
    }

    private void webViewClick(View view) {
    }

    // 上传图片的回调
    public ValueCallback<Uri> mUploadMessage;

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), LinkWebViewActivity.FILECHOOSER_RESULTCODE);
    }

    /**
     * The two request codes tell onActivityResult which stored callback, single-URI or URI-array,
     * to answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;

    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * 上传图片调用方法（多文件回调）
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        // Only one item is requested, so at most one URI comes back even though the callback takes
        // an array.
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled pick or missing intent gives null, which is still delivered so the page
            // is not left waiting.
            Uri result = (intent != null && (resultCode == RESULT_OK)) ? intent.getData() : null;
            mUploadMessage.onReceiveValue(result);
            // The field is cleared after delivery so a later result cannot answer the same
            // callback twice.
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
            // For the array callback, no result becomes an empty array rather than null; a picked
            // image becomes a one-element array.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }
}
