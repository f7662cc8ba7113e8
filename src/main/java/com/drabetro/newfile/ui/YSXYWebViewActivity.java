/*
 * Shows one page in a plain android.webkit.WebView under a coloured title bar, taking the title
 * and URL from intent extras. Only JavaScript and viewport settings are applied; there is no
 * bridge, share button or file chooser. Both back controls walk page history and close the screen
 * when no earlier page remains.
 */
package com.drabetro.newfile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.tool.BgTool;
import com.drabetro.zswz.R;

public class YSXYWebViewActivity extends Activity implements View.OnClickListener {

    private WebView webView;

    private String defaultTitleStr;
    private String urlStr;


    private RelativeLayout titleView;
    private TextView backBtn;
    private TextView backTextBtn;
    private TextView titleText;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysxy_webview_activity);

        webView = (WebView) findViewById(R.id.ysxy_webview);
        // JavaScript plus a wide viewport with overview mode, so script-driven pages run and wide
        // pages fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        titleView = (RelativeLayout) findViewById(R.id.title_view);
        titleView.setBackgroundColor(BgTool.getTitleBgColor(this));

        backBtn = (TextView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        backTextBtn = (TextView) findViewById(R.id.back_text_btn);
        backTextBtn.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_text);

        // Missing extras fall back to "", which leaves the title blank and loads an empty URL.
        defaultTitleStr = getIntent().getExtras().getString("defaultTitleStr", "");
        urlStr = getIntent().getExtras().getString("urlStr", "");

        titleText.setText(defaultTitleStr);
        webView.loadUrl(urlStr);
    }

    @Override
    public void onClick(View view) {
        // Both back controls share one path: go back in history if possible, otherwise finish.
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_text_btn:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
