/*
 * Shows one video news item: an HTML body in a WebView, a video player, a paged comment list, a
 * comment box with an emoji grid, and toolbar buttons for like, favorite, comment and share.
 * initViews runs init, initLayoutView and initData in that order. These read the intent extras,
 * wire the views, load the like and favorite state from local databases, and ask the presenter for
 * the detail, or read it from an offline file when there is no network. The presenter's callbacks
 * drive the rest: setArticleContent fills the views, starts the player and requests comment page
 * 1, then setCommentsList shows or appends each page. EventBus is registered in initViews and
 * unregistered in onDestroy; it delivers share requests from page JavaScript and the resume
 * position from landscape playback.
 */
package com.drabetro.zswz.ui.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CommentsListAdapter;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.databinding.ActivityNewVideosDetailBinding;
import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.FavdataEntity;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.ArticleDetailPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.utils.WebViewTool;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.emoji.ExpressionAdapter;
import com.drabetro.zswz.widget.emoji.SmileUtils;
import com.drabetro.zswz.widget.js.DensityUtil;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.drabetro.zswz.widget.js.ZWebChromeClient;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewVideosDetailActivity extends BaseActivity<ArticleDetailPresenter, ArticleDetailPresenter.View> implements ArticleDetailPresenter.View,
        View.OnClickListener {

    private ActivityNewVideosDetailBinding mBinding;

    /**
     * Item id from the intent; 0 means no usable item, and initData plus the favorite and comment
     * buttons refuse to act on it.
     */
    private int contentid;

    /**
     * Body HTML plus the share footer, kept so onResume can reload the page after onPause has
     * blanked the WebView.
     */
    private String htmlContent;

    /**
     * Current comment page: 1 makes setCommentsList replace the list, any higher page appends to
     * it.
     */
    private int page = 1;

    /**
     * Taken from the intent; only consulted by getData when the network is unreachable.
     */
    private boolean offline;

    /**
     * Last "more pages exist" flag from the presenter; the load-more listener checks it before
     * requesting the next page.
     */
    private boolean isLoadMore;

    @Override
    protected void initViews() {
        mBinding = ActivityNewVideosDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initStatusBar();

        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.llBack.setOnClickListener(this);

        init();
        initLayoutView();
        initData();
    }

    @Override
    protected void initStatusBar() {
        // Any failure while tinting the status bar is swallowed, so the screen still opens with
        // the default bar.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(),
                    0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    private void initLayoutView() {
        // Enforces a 400-character limit: pasting to 410 characters with the cursor at 410 keeps
        // the first 400, moves the cursor to 400 and shows the limit toast, while a cursor at 10
        // stays at 10 with no toast. The setText call fires this watcher again, but the length is
        // then 400, so it does not recurse further.
        mBinding.commentEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = mBinding.commentEdit.getText();
                int len = editable.length();

                // The send button is grey while the box is empty and blue once it has any text.
                if (len == 0) {
                    mBinding.commentSendBtn.setTextColor(Color.parseColor("#cacaca"));
                } else {
                    mBinding.commentSendBtn.setTextColor(Color.parseColor("#1690ed"));
                }

                if (len > 400) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    // 截取新字符串
                    String newStr = str.substring(0, 400);
                    mBinding.commentEdit.setText(newStr);
                    editable = mBinding.commentEdit.getText();

                    // 新字符串的长度
                    int newLen = editable.length();
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                        Toast.makeText(mContext, "字数已达上限", Toast.LENGTH_SHORT).show();

                    }
                    // 设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });
        // Gaining focus brings up the keyboard and hides the emoji grid. Losing focus hides the
        // keyboard but leaves a visible grid visible, so the emoji button, which shows the grid
        // and then clears focus, keeps it on screen.
        mBinding.commentEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager inputManager = (InputMethodManager) mBinding.commentEdit.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.commentEmojiGridview.setVisibility(View.GONE);

            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                if (mBinding.commentEmojiGridview.getVisibility() != View.VISIBLE)
                    mBinding.commentEmojiGridview.setVisibility(View.GONE);
            }
        });
        mBinding.commentEmojiImg.setOnClickListener(this);
        mBinding.commentSendBtn.setOnClickListener(this);
        // The grid holds 27 expressions from SmileUtils; each item is a name that the click
        // handler resolves.
        commentEmojiGridviewAdapter = new ExpressionAdapter(this, 1, SmileUtils.getExpressionRes(27));
        mBinding.commentEmojiGridview.setAdapter(commentEmojiGridviewAdapter);
        // Any name not taken as the delete item is read by reflection as a public static field of
        // SmileUtils, and the field's String value is turned into smiley text and appended. Any
        // exception, such as a missing field, is ignored, so the tap does nothing.
        mBinding.commentEmojiGridview.setOnItemClickListener((parent, view, position, id) -> {
            String sname = commentEmojiGridviewAdapter.getItem(position);
            try {
                if (sname != "delete_expression") {
                    Class smileclass = Class.forName("com.drabetro.zswz.widget.emoji.SmileUtils");
                    Field field = smileclass.getField(sname);
                    mBinding.commentEdit.append(SmileUtils.getSmiledText(mContext, (String) field.get(null)));
                } else {

                    // Deletes backwards from the cursor, removing a whole emoji token when the
                    // text from the last "[" up to the cursor is a SmileUtils key. For "ok[x]"
                    // with the cursor at 5 and "[x]" a key, indices 2 to 5 go; otherwise only the
                    // single character before the cursor is removed.
                    if (!TextUtils.isEmpty(mBinding.commentEdit.getText())) {

                        int selectionStart;
                        if ((selectionStart = mBinding.commentEdit.getSelectionStart()) > 0) {
                            String body = mBinding.commentEdit.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            int i = tempStr.lastIndexOf("[");
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString()))
                                    mBinding.commentEdit.getEditableText().delete(i, selectionStart);
                                else
                                    mBinding.commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                            } else {
                                mBinding.commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        });


        /*
        WebView配置
         */
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The WebView cache is cleared on every open, so the body is always rendered from the HTML
        // passed in rather than from cached pages.
        mBinding.contentWebView.setVisibility(View.VISIBLE);
        mBinding.contentWebView.clearCache(true);
        WebViewTool.clearWebViewCache(mContext);
        mBinding.contentWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.contentWebView.getSettings().setSupportZoom(false);
        mBinding.contentWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        mBinding.contentWebView.getSettings().setLoadWithOverviewMode(true);
        mBinding.contentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mBinding.contentWebView.getSettings().setDomStorageEnabled(true);
        mBinding.contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Exposes WebViewJS to page scripts under the name "WebViewJS"; the page uses it for
        // resize and share calls, and the share calls reach onWebViewJSEvent through EventBus.
        WebViewJS mWebViewJS = new WebViewJS(NewVideosDetailActivity.this, mBinding.contentWebView, null);
        mBinding.contentWebView.addJavascriptInterface(mWebViewJS, "WebViewJS");
        mBinding.contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                // Once the page finishes, it calls back into WebViewJS.resize with the body height
                // so the native side can size the view to the content.
                mBinding.contentWebView.loadUrl("javascript:window.WebViewJS.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(webview, url);
            }

            public void onLoadResource(WebView webview, String url) {
                super.onLoadResource(webview, url);
            }

            public void onPageStarted(WebView webview, String url, Bitmap sfavicon) {
                super.onPageStarted(webview, url, sfavicon);
            }

        });
        // On API 21 and above, HTTP resources inside the page are allowed in compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {
            mBinding.contentWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.contentWebView.setWebChromeClient(new ZWebChromeClient(NewVideosDetailActivity.this, null));

        mBinding.toolCommentImgBtn.setOnClickListener(this);
        mBinding.toolFavoriteImgBtn.setOnClickListener(this);
        mBinding.toolFreeImgBtn.setOnClickListener(this);

        FontUtils.setTextBgIcon(mContext, mBinding.toolCommentImgBtn, R.string.txicon_comment_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolFreeImgBtn, R.string.txicon_share_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolZanImgBtn, R.string.txicon_zan, R.color.black);

        // Taps are ignored until the like state has loaded and after the user has already liked
        // the item. Otherwise the request is sent with oppose 1 and unique true, which
        // setSupportArticle treats as the user's own like.
        mBinding.toolZanImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mZanNews == null) return;
                if (mZanNews.getZanOrNot() > 0)
                    return;

                mPresenter.requestSupportArticle(contentid, 1, true);
            }
        });


        // Pull-to-refresh is off, and loading more happens only when the user pulls up, never
        // automatically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvList.setLayoutManager(manager);
        commentsListAdapter = new CommentsListAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(commentsListAdapter);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        // If the last page reported no more data, load-more is switched off and the indicator is
        // closed. Otherwise the next page is requested for the article's topicid, and
        // setCommentsList appends it.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
                return;
            }
            page++;
            mPresenter.requestCommentsList(videoNewsDetail.topicid, page, "");
        });


        // The like state comes from the local database first. If there is none, it is requested
        // with oppose 0 and unique false, and setSupportArticle then only shows the count.
        mZanNews = DbUsingHelp.getZanNews(mContext, contentid);
        if (mZanNews == null) mPresenter.requestSupportArticle(contentid, 0, false);
        else setCommentNumber();
    }

    /**
     * Listing entry passed in the intent, used to build the favorite record; it is replaced by an
     * empty entity with isvr "0" when absent.
     */
    private NewsContentEntity mNewsContentEntity;

    private void init() {
        // contentid is only overwritten when the extra is non-zero, so it stays 0 when the extra
        // is missing.
        if (getIntent().getIntExtra("contentid", 0) != 0)
            contentid = getIntent().getIntExtra("contentid", 0);
        try {
            mNewsContentEntity = (NewsContentEntity) getIntent().getSerializableExtra("newsContentEntity");
            if (mNewsContentEntity == null)
                mNewsContentEntity = new NewsContentEntity();

            if (null == mNewsContentEntity.isvr)
                mNewsContentEntity.isvr = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIntent().getBooleanExtra("offlilne", false))
            offline = getIntent().getBooleanExtra("offlilne", false);

        // Starting from an empty entity means handlers reached before the detail arrives work on
        // blank fields rather than null.
        videoNewsDetail = new ArticleEntity();
        mPresenter.getContentShareImgUrl(String.valueOf(contentid));
    }

    private void initData() {
        FavDBHelper favDBHelper = new FavDBHelper(mContext);
        // The favorite icon reflects whether the local favorites table already holds this
        // contentid.
        if (favDBHelper.Exist(contentid)) {
            FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
        } else {
            FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.black);
        }
        favDBHelper.Close();

        // With no id, nothing is requested and only an error toast is shown.
        if (contentid != 0)
            getData();
        else
            toast(R.string.wrong_data_null);
    }

    private void getData() {
        NewsDealEntity newsDealEntity;
        newsDealEntity = new NewsDealEntity();
        // Records the item as read, with dealSuccess 0, only the first time; an existing record is
        // left unchanged.
        newsDealEntity.setContentid(contentid);
        newsDealEntity.setDealSuccess(0);//未成功
        newsDealEntity.setIsRead(1);
        NewsDealDBHelper newsDealDBHelper = new NewsDealDBHelper(this);
        if (!newsDealDBHelper.Exist(contentid)) {
            newsDealDBHelper.SynchronyData2DB(newsDealEntity);
        }
        newsDealDBHelper.Close();

        if (GlobalConfig.isNetworkReachable(mContext)) {
            mPresenter.requestVideoNewsDetail(contentid);
        } else {
            // Offline reading looks up the stored file path for this id, parses the saved JSON,
            // and builds the entity from "data" with the local image path only when "state" is
            // true. If "state" is false, an empty entity is still passed to setArticleContent.
            // Only JSONException is caught here.
            if (offline) {
                try {
                    showProgress();
                    OfflineDBHelper helper = new OfflineDBHelper(this);
                    OfflineDataInfoEntity offlineDataInfoEntity = helper.GetFavEntity(contentid);
                    helper.Close();
                    String path = offlineDataInfoEntity.getContentFilePath();
                    String content = GsonUtils.readText(path);
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getBoolean("state")) {
                        videoNewsDetail = new ArticleEntity();
                        videoNewsDetail.setVideo(jsonObject.getJSONObject("data"),
                                offlineDataInfoEntity.getImagePath());
                    }

                    setArticleContent(videoNewsDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // With no network and no offline copy, only the player area is hidden; nothing is
                // loaded.
                mBinding.videoPlayerLayout.setVisibility(View.GONE);
            }
        }
    }

    private CommentsListAdapter commentsListAdapter;
    private ExpressionAdapter commentEmojiGridviewAdapter;

    @Override
    public void setCommentsList(List<CommentEntity> commentEntity, boolean isLoadMore) {
        // The flag is stored and the load indicators closed before the empty check, so a final
        // empty page still stops the spinner and later pulls are refused.
        this.isLoadMore = isLoadMore;

        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // A null or empty page returns early, so the list stays hidden until at least one comment
        // arrives.
        if (commentEntity == null || commentEntity.isEmpty()) {
            return;
        }

        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        if (NewVideosDetailActivity.this.isLoadMore)
            mBinding.refreshLayout.setEnableLoadMore(true);

        if (page == 1)
            commentsListAdapter.setNewData(commentEntity);
        else
            commentsListAdapter.addData(commentEntity);
        commentsListAdapter.notifyDataSetChanged();
    }


    @Override
    public void setContentShareImgUrl(String imgUrl) {
        mBinding.bottomShareView.loadShareImgUrl(imgUrl);
    }

    @Override
    public void onClick(View v) {
        Intent intent = getIntent();

        String title = "";
        String shareurl = "";
        String description = "";
        try {
            title = videoNewsDetail.getTitle();
            shareurl = videoNewsDetail.getShareurl();
            description = videoNewsDetail.getDescription();
        } catch (Exception e) {
        }

        InterfaceEntity interfaceEntity = InterfaceManagement
                .getInterfaceEntity();
        if (v.getId() == R.id.comment_emoji_img) {// 点击小表情
            mBinding.commentEmojiGridview.setVisibility(View.VISIBLE);
            mBinding.commentEdit.clearFocus();

        } else if (v.getId() == R.id.comment_send_btn) {// 发布评论

            // When the interface config sets isOpen to 0, commenting is closed and a dialog
            // explains this.
            if (interfaceEntity.isOpen == 0) {
                new CustomDialog.Builder(this).setTitle(getString(R.string.warm_reminder))
                        .setMessage(getString(R.string.text_cant_comment))
                        .setNegativeButton(getResources().getString(R.string.text_submit),
                                (dialogInterface, i) -> dialogInterface.dismiss()).setSingleButton(true).create().show();
                return;
            }

            // When comments require login, this activity's own intent is reused with the login
            // activity as its target, so its extras travel along.
            if (interfaceEntity.isCommentLogin == 1 && !UserInfoManager.isLogin()) {
                toast("未登录");
                intent = getIntent();
                intent.setClass(mContext, NewLoginActivity.class);
                mContext.startActivity(intent);
                return;
            }

            if (mBinding.commentEdit.getText().toString().length() == 0)
                toast(R.string.text_comment_content_not_null);
            else {

                // Posts a top-level comment on the article's topicid; the outcome comes back
                // through setReqComment.
                mPresenter.requestToCommentOBJ(videoNewsDetail.getTopicid(), 0, mBinding.commentEdit.getText().toString(), 0);

            }
        } else if (v.getId() == R.id.ll_back) {// 标题栏上返回按钮的点击事件
            // 退出当前activity
            finish();
        } else if (v.getId() == R.id.tool_favorite_imgBtn) {
            // Toggles the favorite: an existing row for contentid is deleted, otherwise a record
            // with modelid 4 and the current short time is inserted. The icon changes only when
            // the database call reports success.
            if (contentid == 0 || videoNewsDetail == null) {
                toast(R.string.function_cant_be_used);
            } else {
                FavdataEntity fav = new FavdataEntity(mNewsContentEntity);
                fav.setContentid(contentid);
                fav.setModelid(4);
                fav.setTime(TimeUtil.fmtShortEnu(new Date()));

                FavDBHelper favDBHelper = new FavDBHelper(mContext);
                if (favDBHelper.Exist(contentid)) {
                    if (favDBHelper.Delete(contentid)) {
                        toast(R.string.text_un_fav);
                        FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn,
                                R.string.txicon_to_favorite, R.color.black);
                    }
                } else {
                    if (favDBHelper.SynchronyData2DB(fav)) {
                        toast(R.string.text_to_fav);
                        FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn,
                                R.string.txicon_favorited, R.color.black);
                    }
                }
                favDBHelper.Close();
            }
        } else if (v.getId() == R.id.tool_comment_imgBtn) {
            if (contentid == 0 || videoNewsDetail == null) {
                toast(R.string.function_cant_be_used);
            } else {
                // The comment screen opens only if the article allows comments, the config has
                // comments open, and the topic id is non-zero.
                if (videoNewsDetail.getAllowcomment() == 0
                        || interfaceEntity.isOpen == 0

                        || videoNewsDetail.getTopicid() == 0) {
                    new CustomDialog.Builder(this).setTitle(getString(R.string.warm_reminder))
                            .setMessage(getString(R.string.text_cant_comment))
                            .setNegativeButton(getResources().getString(R.string.text_submit),
                                    (dialogInterface, i) -> dialogInterface.dismiss()).setSingleButton(true).create().show();
                    return;
                }
                // A non-zero sohu_changyan config selects CyCommentActivity, otherwise
                // CommentActivity; either gets this activity's extras plus the title and topicid.
                if (interfaceEntity.sohu_changyan != 0) {
                    intent.setClass(mContext, CyCommentActivity.class);
                } else {
                    intent.setClass(mContext, CommentActivity.class);
                }
                intent.putExtra("title", videoNewsDetail.title);
                intent.putExtra("topicid", videoNewsDetail.topicid);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tool_free_imgBtn) {//点击分享
            // The share count is reported before the bottom share sheet is shown.
            mPresenter.shareAddCount(String.valueOf(contentid));
            mBinding.bottomShareView.show(mContext, videoNewsDetail.getTitle(), "", videoNewsDetail.getShareurl(), videoNewsDetail.getThumb());
        }
    }

    @Override
    protected Class<ArticleDetailPresenter> getPresenterClass() {
        return ArticleDetailPresenter.class;
    }

    @Override
    protected Class<ArticleDetailPresenter.View> getViewClass() {
        return ArticleDetailPresenter.View.class;
    }

    private ArticleEntity videoNewsDetail;

    /**
     * js交互处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewJSEvent(DrabeTroEvent.WebViewJSEvent event) {
        // Runs on the main thread. APP_SHARE goes to onAppShare, and RESUZE events are received
        // but trigger nothing here.
        if (TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.APP_SHARE)) {//分享
            onAppShare(event.code);
        } else if (TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.RESUZE)) {
        }
    }

    /**
     * The share count is reported for every code. Code 1 shares to QQ, 2 to WeChat Moments and 3
     * to WeChat chat; any other code only counts.
     */
    public void onAppShare(int code) {
        String title = "";
        String shareurl = "";
        String description = "";
        try {
            title = videoNewsDetail.title;
            shareurl = videoNewsDetail.shareurl;
            description = videoNewsDetail.description;
        } catch (Exception e) {
        }

        mPresenter.shareAddCount(String.valueOf(contentid));

        switch (code) {
            case 1:
                ShareUtils.showShare(mContext, false, QQ.NAME, "", videoNewsDetail.shareurl, videoNewsDetail.thumb, videoNewsDetail.title);
                break;
            case 2:
                ShareUtils.showShare(mContext, false, WechatMoments.NAME, "", videoNewsDetail.shareurl, videoNewsDetail.thumb, videoNewsDetail.title);
                break;
            case 3:
                ShareUtils.showShare(mContext, false, Wechat.NAME, "", videoNewsDetail.shareurl, videoNewsDetail.thumb, videoNewsDetail.title);
                break;
        }
    }

    private ZanNewsEntity mZanNews = null;

    /**
     * 设置点赞数
     */
    private void setCommentNumber() {
        // Shows the like count, despite the method's name. A count of 0 leaves the label as it
        // was, 1000 shows "1000", and 1500 shows "1000+".
        if (mZanNews == null) return;
        if (mZanNews.getZans() != 0) {
            mBinding.toolZanNumber.setVisibility(View.VISIBLE);
            mBinding.toolZanNumber.setText(mZanNews.getZans() > 1000 ? "1000+" : mZanNews.getZans() + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the saved HTML, because onPause replaced the page with about:blank.
        if (null != htmlContent && htmlContent.length() > 0) {
            mBinding.contentWebView.loadDataWithBaseURL(null, DensityUtil.getHtmlData(htmlContent), "text/html", "UTF-8", null);
        }
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players and blanking the page stops both video and any media or scripts in
        // the WebView while the screen is hidden.
        GSYVideoManager.releaseAllVideos();
        mBinding.contentWebView.loadUrl("about:blank");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        int newItem = sp.getInt("item", -1);//-1是一个随意的默认值
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is cleared and destroyed here, and EventBus is unregistered, so no events
        // reach the finished activity.
        mBinding.contentWebView.clearCache(true);
        mBinding.contentWebView.clearHistory();
        mBinding.contentWebView.destroy();
        GSYVideoManager.releaseAllVideos();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setArticleContent(ArticleEntity entity) {
        // A null entity only shows a failure toast and returns, before hideProgress is reached.
        if (entity == null) {
            toast("加载失败");
            return;
        }
        hideProgress();
        videoNewsDetail = entity;
        mBinding.titleBar.titleText.setText(videoNewsDetail.getTitle());
        mBinding.videoDetailTitle.setText(videoNewsDetail.getTitle());
        // published is in seconds, so it is multiplied by 1000L to get a millisecond Date. The
        // read count is appended only above 10000: a pv of "12000" is shown, while "9000" is not.
        mBinding.videoFromTitle.setText(TimeUtil.fmtLongEnu(new Date(videoNewsDetail.getPublished() * 1000L))
                + " " + videoNewsDetail.getSource()
                + (Integer.valueOf(videoNewsDetail.getPv()) > 10000 ? " 阅读数" + videoNewsDetail.getPv() : ""));
        htmlContent = videoNewsDetail.getContent();
        // The share footer HTML is appended to the body before it is wrapped by
        // DensityUtil.getHtmlData and loaded.
        htmlContent += DensityUtil.getShareHtml();
        mBinding.contentWebView.loadDataWithBaseURL(null, DensityUtil.getHtmlData(htmlContent), "text/html", "UTF-8", null);

        // The player is shown only when there is a video URL and the network is reachable, so
        // offline copies show text without video.
        if (TextUtils.isEmpty(videoNewsDetail.getVideo()) || !GlobalConfig.isNetworkReachable(mContext)) {
            mBinding.videoPlayerLayout.setVisibility(View.GONE);
        } else {
            mBinding.videoPlayerLayout.setVisibility(View.VISIBLE);
            initPlayerLayout(videoNewsDetail.getTitle(), videoNewsDetail.getThumb(), videoNewsDetail.getVideo());
        }

        // Requests the comments for the current page, which is 1 on the first load; later pages
        // come from the load-more listener.
        mPresenter.requestCommentsList(videoNewsDetail.topicid, page, "");

    }

    public void initPlayerLayout(String videoTitle, String coverUrl, String videoUrl) {
        // Both the player and its container are sized to screen width at 16:9; a width of 1080
        // gives a height of 1080*9/16 = 607 in integer math.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext),
                ScreenUtil.getScreenWidth(mContext) * 9 / 16);
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
        HImageLoader.glideLoadImage(mContext, coverUrl, imageView, true,
                ImageView.ScaleType.FIT_XY, 0, 0);
        mBinding.videoPlayerLayout.setLayoutParams(params);
        mBinding.videoPlayer.setLayoutParams(params);
        mBinding.videoPlayer.setThumbImageView(imageView);
        // 设置播放url
        mBinding.videoPlayer.setUp(videoUrl, true, null, videoTitle);
        // 隐藏标题和返回按钮
        mBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        mBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mBinding.videoPlayer.setRotateViewAuto(true);
        mBinding.videoPlayer.setLockLand(true);
        mBinding.videoPlayer.setPlayTag("TAG");
        mBinding.videoPlayer.setShowFullAnimation(false);
        mBinding.videoPlayer.setNeedLockFull(false);
        mBinding.videoPlayer.setMute(false);
        mBinding.videoPlayer.setPlayPosition(0);
        // Fullscreen pauses this player and passes its current position to the landscape player
        // under the tag "details". onPlayerFinishEvent later resumes playback from the position
        // that comes back.
        mBinding.videoPlayer.getFullscreenButton().setOnClickListener(view -> {
            mBinding.videoPlayer.onVideoPause();
            NewsContentEntity entity = new NewsContentEntity();
            entity.setTitle(videoTitle);
            entity.setThumb(coverUrl);
            entity.setVideourl(videoUrl);
            int progress = mBinding.videoPlayer.getCurrentPositionWhenPlaying();
            ActivityTool.goLandscapePlaybackVideo(mContext, "details", progress, entity);
        });

        mBinding.videoPlayer.startPlayLogic();


    }

    @Subscribe
    public void onPlayerFinishEvent(DrabeTroEvent.PlayerFinishEvent event) {
        if (TextUtils.equals(event.type, "details")) {
            mBinding.videoPlayer.setPlaybackDuration(event.currentPosition);
            mBinding.videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void setSupportArticle(ZanNewsEntity zanNewsEntity, int oppose, boolean unique) {
        mZanNews = zanNewsEntity;
        if (oppose == 1 && unique) {
            if (zanNewsEntity == null) {
                toast("顶失败");
            } else {
                mBinding.toolZanImgBtnAnmi.setVisibility(View.VISIBLE);
                Animation up = AnimationUtils.loadAnimation(mContext, R.anim.zan_up);
                mBinding.toolZanImgBtnAnmi.startAnimation(up);
                new Handler().postDelayed(() -> mBinding.toolZanImgBtnAnmi.setVisibility(View.GONE), 1000);

                mZanNews.setZans(mZanNews.getZans() + 1);
                mZanNews.setZanOrNot(1);
                DbUsingHelp.deleteAndInsertZanNews(mContext, mZanNews);
                setCommentNumber();
            }
        } else if (oppose == 0 && !unique) {
            setCommentNumber();
        }

    }

    @Override
    public void setReqComment(ResponseBean responseBean) {
        // On success, the emoji grid is hidden and the input cleared, and the server message is
        // shown with a "pending review" suffix. A false state shows the server message, and a null
        // response shows a generic failure.
        if (null != responseBean) {
            if (responseBean.state) {
                mBinding.commentEmojiGridview.setVisibility(View.GONE);
                mBinding.commentEdit.clearFocus();
                mBinding.commentEdit.setText("");
                toast(String.format("%s%s", responseBean.message, "，等待审核"));
            } else {
                toast(responseBean.message);
            }
        } else {
            toast(R.string.text_done_failure);
        }
    }
}
