/*
 * Shows one web page with JavaScript enabled under a themed title bar. initViews takes the title
 * and URL from the intent extras and loads the URL. The back button steps back through the page
 * history and closes the screen only from the first page, and onDestroy clears and destroys the
 * WebView.
 */
package com.drabetro.zswz.ui.common;

import android.view.View;

import com.drabetro.zswz.databinding.ActivityWebViewBinding;
import com.drabetro.zswz.presenter.news.WebViewPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

public class WebViewActivity extends BaseActivity<WebViewPresenter, WebViewPresenter.View> implements WebViewPresenter.View {
    private String defaultTitleStr = "";
    private String urlStr;
    private ActivityWebViewBinding binding;

    @Override
    protected void initViews() {
        initStatusBar();
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        defaultTitleStr = getIntent().getExtras().getString("defaultTitleStr", "");
        urlStr = getIntent().getExtras().getString("urlStr", "");

        binding.ysxyWebview.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page to the screen width.
        binding.ysxyWebview.getSettings().setUseWideViewPort(true);
        binding.ysxyWebview.getSettings().setLoadWithOverviewMode(true);
        binding.ysxyWebview.loadUrl(urlStr);
        binding.layoutTitleBar.titleText.setText(defaultTitleStr);
        binding.layoutTitleBar.llBack.setOnClickListener(this::backClick);
        binding.layoutTitleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception exception) {

        }
    }

    @Override
    protected void onDestroy() {
        // Cache and history are cleared before destroy; after destroy the WebView must not be used
        // again.
        binding.ysxyWebview.clearCache(true);
        binding.ysxyWebview.clearHistory();
        binding.ysxyWebview.destroy();
        super.onDestroy();
    }

    public void backClick(View view) {
        if (binding.ysxyWebview.canGoBack()) {
            binding.ysxyWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return WebViewPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return WebViewPresenter.View.class;
    }

    /**
     * Presenter callback that needs no action on this screen.
     */
    @Override
    public void userCancelAccountSuccess() {

    }
}
