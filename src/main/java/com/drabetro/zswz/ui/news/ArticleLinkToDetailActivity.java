/*
 * Shows a news item whose body is an external web page, loaded into a Tencent X5 WebView.
 * initViews reads contentid and an optional NewsContentEntity from the launching intent, records
 * the id as read and asks the presenter for the article. setArticleContent then titles the page
 * and loads the article's link. Every navigation inside the page is caught by MyWebViewClient and
 * routed by prefix in jumpActivity to another screen, the dialer, a video player or a share sheet.
 * The comment, favorite and share buttons work only once linkToNews has arrived, while back
 * navigation first steps through the WebView's history and then closes the activity.
 */
package com.drabetro.zswz.ui.news;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drabetro.zswz.R;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.databinding.ActivityArticleLinkToDetailBinding;
import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.FavdataEntity;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;
import com.drabetro.zswz.presenter.news.ArticleDetailPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.RegularUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.utils.WebViewTool;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.drabetro.zswz.widget.js.ZWebChromeClient;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Date;
import java.util.List;

public class ArticleLinkToDetailActivity extends
        BaseActivity<ArticleDetailPresenter, ArticleDetailPresenter.View> implements
        ArticleDetailPresenter.View, View.OnClickListener {
    private ActivityArticleLinkToDetailBinding mBinding;
    /**
     * Article id from the "contentid" extra. It stays 0 when the extra is missing or 0, which
     * blocks loading, commenting and favoriting.
     */
    private int contentid;
    private WebViewJS webViewJS;
    /**
     * Set by setArticleContent. It is null until the presenter answers, and stays null if the
     * presenter delivers null.
     */
    private ArticleEntity linkToNews;
    /**
     * Used only to seed the FavdataEntity when the article is favorited. It is null when the extra
     * is absent.
     */
    private NewsContentEntity mNewsContentEntity;

    private WebSettings ws;
    /**
     * Read once in initViews. Its isOpen and sohu_changyan flags decide whether comments can open
     * and which comment screen is used.
     */
    private InterfaceEntity splashData;
    /**
     * Full-screen view handed over by onShowCustomView. It is non-null only while that view is
     * attached, and mCustomViewCallback is kept alongside it.
     */
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected Class<ArticleDetailPresenter> getPresenterClass() {
        return ArticleDetailPresenter.class;
    }

    @Override
    protected Class<ArticleDetailPresenter.View> getViewClass() {
        return ArticleDetailPresenter.View.class;
    }

    @Override
    protected void initViews() {
        mBinding = ActivityArticleLinkToDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();

        splashData = InterfaceManagement.getInstance().getInterfaceEntity();

        // The loading state is shown before the request goes out. The reload callback repeats the
        // same request with the current contentid.
        mBinding.loadRender.inLoading();
        //接口请求以及失败接口
        mBinding.loadRender.setOnIReloadData(new LoadRenderLayout.IReloadData() {
            @Override
            public void onReloadData() {
                mBinding.loadRender.inLoading();
                mPresenter.requestArticleLinksContent(contentid);
            }
        });
        // A reported height of 0 falls back to 25dp, so the spacer view above the title bar never
        // collapses.
        int statHeight = ScreenUtil.getStatusBarHeight();
        if (statHeight == 0) {
            statHeight = QMUIDisplayHelper.dp2px(mContext, 25);
        }
        mBinding.fragmentStatusBar.setLayoutParams(new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statHeight));
        mBinding.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());

        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(this);

        mBinding.titleBar.backTextBtn.setOnClickListener(this);
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.closeBtn.setOnClickListener(this);

        FontUtils.setTextBgIcon(mContext, mBinding.titleBar.closeBtn, R.string.txicon_goback_btn,
                R.color.color_ffffff);
        mBinding.titleBar.titleText.setText("");
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        // The catch also absorbs a ClassCastException if the extra holds some other type, leaving
        // mNewsContentEntity null.
        try {
            mNewsContentEntity = (NewsContentEntity) getIntent().getSerializableExtra(
                    "newsContentEntity");
        }catch (Exception e){
            e.printStackTrace();
        }


        // Runs before the contentid check, so the id is sent as "0" when none came in.
        mPresenter.getContentShareImgUrl(String.valueOf(contentid));

        // Remote debugging of page content is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        mBinding.newsContentWebview.setVisibility(View.VISIBLE);
        mBinding.newsContentWebview.setOnClickListener(this);
        // Both the WebView cache and the app's WebView cache are cleared, so the linked page is
        // fetched fresh on each open.
        mBinding.newsContentWebview.clearCache(true);
        WebViewTool.clearWebViewCache(mContext);

        ws = mBinding.newsContentWebview.getSettings();
        ws.setJavaScriptEnabled(true);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setAllowFileAccess(true);

        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(false);

        //文本大小
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        /*
         * 设置js支持本地（缓存）数据
         */
        ws.setDomStorageEnabled(true);
        webViewJS = new WebViewJS(this, mBinding.newsContentWebview, null);

        // Page scripts reach webViewJS under the global name WebViewJS.
        mBinding.newsContentWebview.addJavascriptInterface(webViewJS, "WebViewJS");

        if (Build.VERSION.SDK_INT >= 21) {
            // no insecure scripts in a secure page
            mBinding.newsContentWebview.getSettings().setMixedContentMode(
                    android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mBinding.newsContentWebview.setWebViewClient(new MyWebViewClient());
        mBinding.newsContentWebview.setWebChromeClient(new ZWebChromeClient(mContext,new ZWebChromeClient.IWebChromeClient() {
            @Override
            public void openFileChooserImplForAndroid5(
                    ValueCallback<Uri[]> filePathCallback) {

            }

            @Override
            public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {

            }

            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView: it tells the page the view is hidden, leaves full
                // screen, detaches the video view and shows the WebView's grandparent again.
                if (mCustomView != null) {
                    if (mCustomViewCallback != null) {
                        mCustomViewCallback.onCustomViewHidden();
                        mCustomViewCallback = null;
                    }
                    // 让状态栏出来
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    if (mCustomView != null && mCustomView.getParent() != null) {
                        ((ViewGroup) (mCustomView.getParent())).removeView(mCustomView);
                        if (mBinding.newsContentWebview.getParent().getParent() != null) {
                            ((ViewGroup) (mBinding.newsContentWebview.getParent().getParent())).setVisibility(View.VISIBLE);
                        }
                    }

                    mCustomView = null;
                }
            }

            @Override
            public void onShowCustomView(View view,
                                         IX5WebChromeClient.CustomViewCallback callback) {

                // If a callback is still held, a view is already showing. The old one is reported
                // hidden and the new view is not attached.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                    return;
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The WebView's grandparent is hidden and the new view fills that grandparent's
                // parent, so the video covers the whole content area until onHideCustomView.
                ViewGroup contentView = (ViewGroup) (mBinding.newsContentWebview.getParent().getParent());
                contentView.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) contentView.getParent();
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                mCustomView = view;
                mCustomViewCallback = callback;

            }
        }));

        //详情底部 webview 工具条

        mBinding.bottomToolLayout.toolBackImgBtn.setOnClickListener(this);
        mBinding.bottomToolLayout.toolFavoriteImgBtn.setOnClickListener(this);
        mBinding.bottomToolLayout.toolFreeImgBtn.setOnClickListener(this);
        mBinding.bottomToolLayout.toolCommentImgBtn.setOnClickListener(this);

        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolBackImgBtn,
                R.string.txicon_goback_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolCommentImgBtn,
                R.string.txicon_comment_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn,
                R.string.txicon_favorited, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFreeImgBtn,
                R.string.txicon_share_btn, R.color.black);

        // Replaces the icon set just above with one matching whether contentid is already stored
        // as a favorite.
        FavDBHelper helper = new FavDBHelper(mContext);
        if (helper.Exist(contentid)) {
            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn,
                    R.string.txicon_favorited, R.color.black);
        } else {
            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn,
                    R.string.txicon_to_favorite, R.color.black);
        }
        helper.Close();

        // The read row is inserted only if none exists yet, so an existing row for this id is not
        // overwritten.
        if (contentid != 0) {
            NewsDealEntity mDealEntity = new NewsDealEntity();
            mDealEntity.setContentid(contentid);
            mDealEntity.setDealSuccess(0);
            mDealEntity.setIsRead(1);
            NewsDealDBHelper dbHelper = new NewsDealDBHelper(this);
            if (!dbHelper.Exist(contentid)) {
                dbHelper.SynchronyData2DB(mDealEntity);
            }
            dbHelper.Close();
            mPresenter.requestArticleLinksContent(contentid);
        } else {
            toast(R.string.wrong_data_null);
            mBinding.loadRender.afterLoading();

        }

        mBinding.bottomToolLayout.commentLayout.setVisibility(View.GONE);
    }

    /**
     * Presenter callback with the loaded article. A null article leaves the load layout visible
     * with its error state. Otherwise the bridge is attached for the link before loadUrl, so the
     * page can use it from its first load.
     */
    @Override
    public void setArticleContent(ArticleEntity articleSingle) {
        mBinding.loadRender.dismissLoad();
        this.linkToNews = articleSingle;
        if (this.linkToNews == null) {
            mBinding.loadRender.afterLoading();
            mBinding.loadRender.setVisibility(View.VISIBLE);
            toast(R.string.wrong_data_null);
        } else {
            mBinding.loadRender.dismissLoad();
            mBinding.loadRender.setVisibility(View.GONE);
            mBinding.titleBar.titleText.setText(linkToNews.getTitle());
            WebViewTool.setBridgeFor(mBinding.newsContentWebview, webViewJS, this.linkToNews.getLinkto());
            mBinding.newsContentWebview.loadUrl(this.linkToNews.getLinkto());
        }
    }

    @Override
    public void setContentShareImgUrl(String url) {
        mBinding.bottomShareView.loadShareImgUrl(url);
    }

    /**
     * The launch intent is reused, so screens started from here also receive its original extras,
     * such as contentid.
     */
    @Override
    public void onClick(View v) {
        Intent intent = getIntent();
        String shareUrl = null;
        String description = null;
        String title = null;
        try {
            title = linkToNews.getTitle();
            shareUrl = linkToNews.getShareurl();
            description = linkToNews.getDescription();
        } catch (Exception e) {

        }

        switch (v.getId()) {
            case R.id.back_text_btn:
            case R.id.close_btn:
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.tool_back_imgBtn:
                //返回
                finishActivity();
                break;
            case R.id.tool_comment_imgBtn:
                //评论
                if (contentid != 0 && linkToNews != null) {
                    // Comments are refused with a one-button dialog when the article disallows
                    // them, the global switch is off, or there is no topic id.
                    if (linkToNews.allowcomment == 0 || splashData.isOpen == 0
                            || linkToNews.topicid == 0) {
                        new CustomDialog.Builder(this)
                                .setTitle(getString(R.string.warm_reminder))
                                .setMessage(getString(R.string.text_cant_comment))
                                .setNegativeButton(getResources().getString(R.string.text_submit), (dialogInterface, i) -> dialogInterface.dismiss())
                                .setSingleButton(true).create().show();
                        return;
                    }
                    //搜狐畅言
                    if (splashData.sohu_changyan != 0) {
                        intent.setClass(mContext, com.drabetro.zswz.ui.news.CyCommentActivity.class);
                    } else {
                        intent.setClass(mContext, com.drabetro.zswz.ui.news.CommentActivity.class);
                    }
                    intent.putExtra("title", linkToNews.title);
                    intent.putExtra("topicid", linkToNews.topicid);
                    startActivity(intent);
                } else {
                    toast(R.string.function_cant_be_used);
                }
                break;
            case R.id.tool_favorite_imgBtn:
                //收藏
                if (contentid != 0 && linkToNews != null) {
                    FavdataEntity data = new FavdataEntity(mNewsContentEntity);
                    data.contentid = contentid;
                    data.modelid = 1;
                    data.localImagePath = linkToNews.localImagePath;
                    data.title = linkToNews.title;
                    try {
                        // If formatting fails, the entry is still saved, just without a time.
                        data.time = TimeUtil.fmtShortEnu(new Date());
                    } catch (Exception e) {
                    }

                    FavDBHelper helper = new FavDBHelper(mContext);
                    if (helper.Exist(contentid)) {
                        if (helper.Delete(contentid)) {
                            toast(R.string.text_un_fav);
                            FontUtils.setTextBgIcon(mContext,mBinding.bottomToolLayout.toolFavoriteImgBtn,
                                    R.string.txicon_to_favorite, R.color.black);
                        }
                    } else {
                        if (helper.SynchronyData2DB(data)) {
                            toast(R.string.text_to_fav);
                            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn,
                                    R.string.txicon_favorited, R.color.black);
                        }
                    }
                    helper.Close();
                } else {
                    toast(R.string.function_cant_be_used);
                }
                break;
            case R.id.tool_free_imgBtn:
                //分享
                if (linkToNews == null) {
                    toast(R.string.function_cant_be_used);
                    break;
                }
                // The share count is reported before the share view opens. The view gets the
                // title, an empty description, the share URL and the thumbnail.
                mPresenter.shareAddCount(String.valueOf(contentid));
                mBinding.bottomShareView.show(mContext, linkToNews.getTitle(), "",
                        linkToNews.getShareurl(), linkToNews.getThumb());
                break;

        }
    }
    @Override
    public void setCommentsList(List<CommentEntity> mCommentsList, boolean IsLoadMore) {
    }

    @Override
    public void setReqComment(com.lanlalix.common.bean.ResponseBean comment) {

    }

    @Override
    public void setSupportArticle(ZanNewsEntity entity, int position, boolean isSupport) {
    }

    /**
     * Returning true from shouldOverrideUrlLoading means the WebView never follows a link itself.
     * tel: links open the dialer, and every other link goes through jumpActivity.
     */
    class MyWebViewClient extends WebViewClient {

        public void onProgressChanged(WebView webView, int newProgress) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
            } else {
                jumpActivity(url);
            }
            return true;
        }
    }

    private String jumpActivity(String url) {
        Intent intent = getIntent();
        if (RegularUtils.checkProtocol(url) && url.contains("://")) {
            String[] data = url.split("//", 2);
            String[] data2 = data[1].split(",", 2);
            intent.putExtra("contentid", Integer.valueOf(data2[0]));
            ActivityTool.jumpActivity(mContext, intent, Integer.valueOf(data2[1]));
        } else if (url.startsWith("pic:")) {
            url = url.replace("pic:", "");
            if (!TextUtils.isEmpty(url)) {
                intent.setClass(mContext, SingleImageActivity.class);
                url = url.replace("file://", "");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (url.startsWith("video:")) {
            url = url.replace("video:", "");
            Uri uri = Uri.parse(url);

            //调用系统自带的播放器

            Intent videoIntent = new Intent(Intent.ACTION_VIEW, uri);
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            videoIntent.setType("video/*");

            videoIntent.setDataAndType(uri, "video/*");

            startActivity(videoIntent);

        } else if (url.startsWith("share:")) {
            url = url.replace("share:", "");
            // Expects "url|escaped text". The limit of 2 keeps any later "|" inside the text, and
            // the text is unescaped before sharing with the article's thumbnail and title.
            String[] data = url.split("\\|", 2);
            String surl = data[0];
            String content = RegularUtils.unescape(data[1]);
            ShareUtils.showShare(mContext, false, null, content, surl, linkToNews.getThumb(),
                    linkToNews.getTitle());
        } else {
            // Any URL that matches no other prefix opens WeiboLinkDetailActivity, with a "link:"
            // prefix removed first.
            if (url.startsWith("link:")) {
                url = url.replace("link:", "");
            }
            intent.setClass(mContext, WeiboLinkDetailActivity.class);
            intent.putExtra("vedioUrl", url);
            intent.putExtra("title", "内部跳转");
            startActivity(intent);
        }
        // Returns the URL after prefix stripping; the caller in this class ignores it.
        return url;
    }

    /**
     * Back steps through web history and closes the activity once none is left. Other keys return
     * false, reporting them as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Check if the key event was the Back button and if there's history
        if ((mBinding.newsContentWebview.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mBinding.newsContentWebview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The page's leave() script runs before the WebView's own onPause, which is invoked
        // through reflection with failures ignored.
        mBinding.newsContentWebview.loadUrl("javascript:leave()");
        try {
            mBinding.newsContentWebview.getClass().getMethod("onPause")
                    .invoke(mBinding.newsContentWebview, (Object[]) null);
        } catch (Exception e) {
        }

        super.onPause();

    }

    @Override
    protected void onResume() {
        try {
            // The WebView's onResume is invoked through reflection before the activity's own
            // resume; failures are ignored.
            mBinding.newsContentWebview.getClass().getMethod("onResume")
                    .invoke(mBinding.newsContentWebview, (Object[]) null);
        } catch (Exception e) {
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cache and history are cleared before destroy, since the view cannot be used after
        // destroy().
        mBinding.newsContentWebview.clearCache(true);
        mBinding.newsContentWebview.clearHistory();
        mBinding.newsContentWebview.destroy();
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        // Failures while styling the status bar are swallowed, so they never stop the screen from
        // opening.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    /**
     * Shared by the close, back and toolbar back buttons. It steps back one web page while history
     * exists, and only then closes.
     */
    public void finishActivity() {
        if (mBinding.newsContentWebview.canGoBack()) {
            mBinding.newsContentWebview.goBack();
        } else {
            finish();
        }
    }
}
