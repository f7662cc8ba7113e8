/*
 * Shows one video news item with its text, likes, favourite, sharing and comments. init reads the
 * content id and a NewsContentEntity from the intent, and initData asks ArticleDetailPresenter for
 * the detail, or reads a stored offline JSON file when there is no network. setArticleContent then
 * fills the titles, loads the HTML body into the web view and starts one of two players: the
 * VideoView path, or, when isvr is "1", the UVMediaPlayer path driven by the VideoController
 * callbacks. mainHandler and timer are shared by playback: startPlay schedules a one-second tick
 * that updates the seek bar or finishes a pending seek, and hideRunnable toggles the control bars
 * after HIDE_TIME. initViews must call init before initLayoutView and initData, because both read
 * contentid.
 */
package com.drabetro.zswz.ui.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CommentsListAdapter;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.databinding.ActivityVideosDetailBinding;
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
import com.drabetro.zswz.widget.video.VideoController;
import com.drabetro.zswz.widget.video.VideoControllerDelegate;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renbelor.player.UVEventListener;
import com.renbelor.player.UVInfoListener;
import com.renbelor.player.UVMediaPlayer;
import com.renbelor.player.UVMediaType;
import com.renbelor.player.UVPlayerCallBack;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情。
 */
public class VideosDetailActivity extends BaseActivity<ArticleDetailPresenter, ArticleDetailPresenter.View> implements ArticleDetailPresenter.View, View.OnClickListener, VideoControllerDelegate, UVPlayerCallBack {

    /**
     * Delay in milliseconds before hideRunnable toggles the control bars; startPlay, showOrHide
     * and the seek bar's release handler each re-post it.
     */
    private static final int HIDE_TIME = 5000; // 5 seconds
    private int playTime;
    /**
     * Set in setArticleContent only when the article has a video and the network is reachable;
     * while it is null, the play button only shows a toast.
     */
    private String videoUrl;
    /**
     * Article body plus the share HTML; kept so onResume can reload the web view, which onPause
     * blanks with about:blank.
     */
    private String htmlContent;
    /**
     * Set in onPrepared when the video is taller than it is wide; landDeal and portDeal size the
     * view from it.
     */
    private boolean isVertical;
    /**
     * Width divided by height of the prepared video, for example 720x1280 gives 0.5625.
     */
    private float vScale;
    /**
     * Screen size in pixels, read in onPrepared and used by landDeal and portDeal.
     */
    private int windowsWidth, windowsHeight;
    private ActivityVideosDetailBinding mBinding;
    /**
     * Comment page number: page 1 replaces the list, and each higher page is appended by
     * setCommentsList.
     */
    private int page = 1;//第几页
    /**
     * True after landDeal and false after portDeal; the zoom button and the back key read it to
     * pick the other mode.
     */
    private boolean isLANDSCAPE = false;
    private NewsContentEntity mNewsContentEntity;
    /**
     * Set when the user drags the seek bar past the buffered part; while true, the timer tick
     * waits for the buffer to pass onClickProgress and then seeks to seektotime.
     */
    private boolean isLock; //失去焦点
    /**
     * threshold is 18dp converted to pixels and is the swipe or tap tolerance; onClickProgress is
     * a seek bar percent; seektotime is in milliseconds.
     */
    private int threshold, onClickProgress, seektotime; // 单位dp
    /**
     * Whether the presenter reported more comment pages; the load-more listener turns loading off
     * when it is false.
     */
    private boolean isLoadMore;
    /**
     * True once onPrepared sees a non-zero duration; taps on the video toggle the controls only
     * while it holds.
     */
    private boolean isLoadSuccess;
    private Animation hyperspaceJumpAnimation;
    private Timer timer;
    /**
     * Created only in setArticleContent; showOrHide, startPlay and the seek bar handlers return
     * early while it is null, so controls do nothing before content arrives.
     */
    private Handler mainHandler;
    /**
     * Stays 0 when the intent has no id, in which case initData shows an error and the favourite
     * and comment buttons refuse to act.
     */
    private int contentid;
    private UVMediaPlayer mMediaplayer;   //Java层管理播放器的主体接口
    private VideoController mVideoController; //VR视频播放的业务控制类

    private CommentsListAdapter commentsListAdapter;
    /**
     * Like record for this article, loaded from the local database or returned by the presenter;
     * null means the like state is not known yet.
     */
    private ZanNewsEntity mZanNews = null;
    private WebViewJS webViewJS;
    /**
     * Read from the intent extra "offlilne"; getData reads the stored offline copy only when this
     * is set and the network is down.
     */
    private boolean offline; // 是否离线阅读
    /**
     * Starts as an empty ArticleEntity from init, so the click handlers and the null check in
     * setArticleContent have an object, and is replaced by the loaded article.
     */
    private ArticleEntity videoNewsDetail;

    /**
     * Set when the UV player starts buffering while playing, so STATE_READY knows to hide the
     * buffering image.
     */
    private boolean bufferResume = true;
    /**
     * Gate for showing the buffering image on STATE_BUFFERING.
     */
    private boolean needBufferAnim = true;

    private ExpressionAdapter commentEmojiGridviewAdapter;

    @Override
    protected void initViews() {
        mBinding = ActivityVideosDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // EventBus refuses to register the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //获取当前屏幕宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Gives the container a 16:9 height from the screen width, for example 1080 * 9 / 16 = 607
        // pixels after integer division.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 9 / 16);
        // The container stays hidden until setArticleContent or createEnv takes the isvr path.
        mBinding.rlParent.setVisibility(View.GONE);
        mBinding.rlParent.setLayoutParams(params); //播放器容器按16:9设置高度

        // init must run before initLayoutView and initData because they use contentid and
        // mNewsContentEntity.
        initStatusBar();
        init();      //初始化
        initLayoutView(); //controller控制栏的一些view

        initData();  //初始化数据
    }

    @Override
    protected void initStatusBar() {
        // Any failure while styling the status bar is ignored, so the screen still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ignored) {

        }
    }

    /**
     * 初始化面板
     */
    private void initLayoutView() { // 控件

        // The share panel is shown by showLayout when playback ends or fails.
        mBinding.shareVideoView.setVisibility(View.GONE);
        // Replays through startVideo, which picks the player from isvr.
        mBinding.shareResetBtn.setOnClickListener((view) -> {
            //重新播放
            startVideo();
        });

        // The codes match onAppShare: 3 is WeChat, 2 is WeChat Moments and 1 is QQ.
        mBinding.shareWxView.setOnClickListener((v) -> {
            onAppShare(3);
        });

        mBinding.shareWxcView.setOnClickListener((v) -> {
            onAppShare(2);
        });

        mBinding.shareQqView.setOnClickListener((v) -> {
            onAppShare(1);
        });

        //评论编辑输入框，监听字数带到400个文字的时候
        mBinding.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Reads the whole current text from the field instead of using the callback
                // arguments.
                Editable editable = mBinding.commentEdit.getText();
                int length = editable.length();

                // The send button is grey while the field is empty and blue once it has text.
                if (length == 0) {
                    mBinding.commentSendBtn.setTextColor(Color.parseColor("#cacaca"));
                } else {
                    mBinding.commentSendBtn.setTextColor(Color.parseColor("#1690ed"));
                }

                // Cuts the text to 400 characters and keeps the cursor. For example, pasting up to
                // 450 characters keeps the first 400, the old cursor end 450 is past the new
                // length, so it moves to 400 and a limit toast is shown. The setText call fires
                // this listener again, but with length 400 the branch is skipped.
                if (length > 400) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 400);
                    mBinding.commentEdit.setText(newStr);
                    editable = mBinding.commentEdit.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                        Toast.makeText(mContext, "字数已达上限", Toast.LENGTH_SHORT).show();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Gaining focus opens the keyboard and hides the emoji grid; losing focus hides the
        // keyboard.
        mBinding.commentEdit.setOnFocusChangeListener((view, hasFoucs) -> {
            if (hasFoucs) {
                InputMethodManager imm = (InputMethodManager) mBinding.commentEdit.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.commentEmojiGridview.setVisibility(View.GONE);
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The grid is left as it is when it is already visible, which is the case when the
                // emoji button opened it and cleared focus.
                if (mBinding.commentEmojiGridview.getVisibility() != View.VISIBLE) {
                    mBinding.commentEmojiGridview.setVisibility(View.GONE);
                }
            }
        });

        mBinding.commentEmojiImg.setOnClickListener(this);
        mBinding.commentSendBtn.setOnClickListener(this);

        //表情
        commentEmojiGridviewAdapter = new ExpressionAdapter(this, 1, SmileUtils.getExpressionRes(27));
        mBinding.commentEmojiGridview.setAdapter(commentEmojiGridviewAdapter);

        // A normal item's name is looked up as a public static field of SmileUtils by reflection,
        // and that field's string is appended as smiley text. The delete item removes one whole
        // emoji token or one character before the cursor. Any exception is swallowed.
        mBinding.commentEmojiGridview.setOnItemClickListener((parent, view, position, id) -> {
            String filename = commentEmojiGridviewAdapter.getItem(position);

            try {
                if (filename != "delete_expression") { // 不是删除键，显示表情。
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class.forName("com.drabetro.zswz.widget.emoji.SmileUtils");
                    Field field = clz.getField(filename);
                    mBinding.commentEdit.append(SmileUtils.getSmiledText(mContext,
                            (String) field.get(null)));
                } else { // 删除文字或者表情
                    // Example: the text is "ab[x]" with the cursor at 5. The last "[" is at 2; if
                    // SmileUtils knows "[x]", range 2..5 is deleted, otherwise only 4..5 is
                    // deleted.
                    if (!TextUtils.isEmpty(mBinding.commentEdit.getText())) {
                        int selectionStart = mBinding.commentEdit.getSelectionStart();// 获取光标的位置
                        if (selectionStart > 0) {
                            String body = mBinding.commentEdit.getText().toString().substring(0, selectionStart);
                            int lastIndexOf = body.lastIndexOf("[");// 获取最后一个表情的位置
                            if (lastIndexOf != -1) {
                                CharSequence cs = body.substring(lastIndexOf, selectionStart);
                                if (SmileUtils.containsKey(cs.toString())) // 判断最后一个表情图片
                                    // 删除图片
                                    mBinding.commentEdit.getEditableText().delete(lastIndexOf, selectionStart);
                                else
                                    mBinding.commentEdit.getEditableText()
                                            .delete(selectionStart - 1, selectionStart);
                            } else {
                                mBinding.commentEdit.getEditableText()
                                        .delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        });


        // Remote debugging of web content is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mBinding.contentWebView.setVisibility(View.VISIBLE);
        // Both the view's cache and the app's web cache are cleared before the article loads.
        mBinding.contentWebView.clearCache(true);
        WebViewTool.clearWebViewCache(mContext);
        // JavaScript must be enabled for the WebViewJS bridge and the resize call in
        // onPageFinished.
        mBinding.contentWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.contentWebView.getSettings().setSupportZoom(false);
        mBinding.contentWebView.getSettings().setUseWideViewPort(true);
        mBinding.contentWebView.getSettings().setLoadWithOverviewMode(true);
        mBinding.contentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mBinding.contentWebView.getSettings().setDomStorageEnabled(true);
        mBinding.contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewJS = new WebViewJS(this, mBinding.contentWebView, null);
        // Pages reach webViewJS under the name "WebViewJS"; the same name is used in the script
        // below.
        mBinding.contentWebView.addJavascriptInterface(webViewJS, "WebViewJS");
        mBinding.contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, the page's body height is passed back through the bridge's
                // resize method.
                mBinding.contentWebView.loadUrl("javascript:window.WebViewJS.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.contentWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //下面可能会遇到不是https的加载
        }
        // Both web clients get this activity; the chrome client is created with a null second
        // argument.
        mBinding.contentWebView.setWebChromeClient(new ZWebChromeClient(this, null));

        mBinding.toolCommentImgBtn.setOnClickListener(this);
        mBinding.toolBackImgBtn.setOnClickListener(this);
        mBinding.toolFavoriteImgBtn.setOnClickListener(this);
        mBinding.toolFreeImgBtn.setOnClickListener(this);

        FontUtils.setTextBgIcon(mContext, mBinding.toolBackImgBtn, R.string.txicon_goback_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolCommentImgBtn, R.string.txicon_comment_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolFreeImgBtn, R.string.txicon_share_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.toolZanImgBtn, R.string.txicon_zan, R.color.black);

        // A like is sent only once the like state is known and the article is not liked yet. The
        // request uses mode 1 with state true, and the answer comes back to setSupportArticle.
        mBinding.toolZanImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mZanNews == null) {
                    return;
                }

                if (mZanNews.getZanOrNot() > 0) {
                    return;
                }

                mPresenter.requestSupportArticle(contentid, 1, true);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvList.setLayoutManager(layoutManager);
        commentsListAdapter = new CommentsListAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(commentsListAdapter);

        // Loading more comments is manual: refresh is off, auto load is off and over-scroll bounce
        // is off.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);

        //关闭越界回弹功能
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);

        //加载更多 监听
        mBinding.refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
                return;
            }
            page++;
            mPresenter.requestCommentsList(videoNewsDetail.topicid, page, "");
        });

        //隐藏加载框
        mBinding.linelayout.setVisibility(View.INVISIBLE);
        //加载框旋转的动画
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);

        //隐藏控制面板
        hideLayout();

        //文章是否被赞过
        mZanNews = DbUsingHelp.getZanNews(mContext, contentid);

        // Without a stored record, the presenter is asked with mode 0 and state false, which
        // setSupportArticle treats as a plain read and then shows the count.
        if (mZanNews == null) { //本地没有点赞记录
            mPresenter.requestSupportArticle(contentid, 0, false);
        } else {
            setCommentNumber();
        }
    }

    private void init() {

        // contentid is read only when the extra is non-zero; otherwise it keeps its default 0.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        try {
            // A missing entity is replaced by an empty one, and a missing isvr becomes "0", so the
            // later isvr.equals calls have a value.
            mNewsContentEntity = (NewsContentEntity) getIntent().getSerializableExtra("newsContentEntity");
            if (mNewsContentEntity == null) {
                mNewsContentEntity = new NewsContentEntity();
            }

            if (mNewsContentEntity.isvr == null) {
                mNewsContentEntity.isvr = "0";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The extra key is spelled "offlilne", and a sender must use the same spelling.
        if (getIntent().getBooleanExtra("offlilne", false)) {
            offline = getIntent().getBooleanExtra("offlilne", false);
        }
        // Placeholder article so handlers that run before loading have an object to read.
        videoNewsDetail = new ArticleEntity();

        //获取文章分享图
        mPresenter.getContentShareImgUrl(String.valueOf(contentid));
    }

    private void initData() {
        // Sets the favourite icon from whether this content id is already stored as a favourite.
        FavDBHelper db = new FavDBHelper(mContext);

        if (db.Exist(contentid)) { //是否已收藏
            FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
        } else {
            FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.black);
        }
        db.Close();

        //获取文章detail
        if (contentid != 0) {
            getData();
        } else {
            toast(R.string.wrong_data_null);
        }

        // Swipe and tap tolerance used by the touch listener in initVideo.
        threshold = ScreenUtil.dip2px(this, 18);
        mBinding.playBtn.setOnClickListener(this);
        mBinding.seekbar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mBinding.viewzoom.setOnClickListener(this);
        mBinding.playvideo.setOnClickListener(this);
        // Timer used by startPlay for the one-second progress tick; onDestroy cancels it.
        timer = new Timer();
    }

    /**
     * First records the item as read in the local table, but only when no row exists yet. With
     * network, the presenter loads the detail. Without network, a stored offline copy is parsed,
     * or the video is shown as failed.
     */
    private void getData() { // 在线
        NewsDealEntity newsDealEntity = new NewsDealEntity();
        newsDealEntity.setContentid(contentid);
        newsDealEntity.setDealSuccess(0);
        newsDealEntity.setIsRead(1);

        //数据库
        NewsDealDBHelper newsDealDBHelper = new NewsDealDBHelper(this);
        if (!newsDealDBHelper.Exist(contentid)) {
            newsDealDBHelper.SynchronyData2DB(newsDealEntity);
        }

        newsDealDBHelper.Close();

        if (GlobalConfig.isNetworkReachable(mContext)) { // 有网络

            //请求视频articleDetail 的文章
            mPresenter.requestVideoNewsDetail(contentid);

        } else { // 离线
            if (offline) {
                try {
                    showProgress();
                    OfflineDBHelper offlineDBHelper = new OfflineDBHelper(this);
                    OfflineDataInfoEntity offlineDataInfoEntity = offlineDBHelper.GetFavEntity(contentid);
                    offlineDBHelper.Close();
                    // The offline entity holds a file path; that file's text is parsed as JSON.
                    String resultString = GsonUtils.readText(offlineDataInfoEntity.getContentFilePath());

                    JSONObject json = new JSONObject(resultString);

                    // Only a true "state" builds a new article from "data" and the stored image
                    // path. Otherwise the empty placeholder goes to setArticleContent, which still
                    // passes its null check.
                    if (json.getBoolean("state")) {
                        videoNewsDetail = new ArticleEntity();
                        videoNewsDetail.setVideo(json.getJSONObject("data"), offlineDataInfoEntity.getImagePath());
                    }

                    setArticleContent(videoNewsDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else { // 断网才会出现这种情况。
                loadVideoFail();
            }
        }
    }

    /**
     * One click handler for the emoji, send, back, favourite, comment, share, play, zoom and
     * play-video buttons, told apart by view id.
     */
    @Override
    public void onClick(View v) { // 统一的监听器。
        Intent intent = getIntent();
        String title = "", contentUrl = "", content = "";

        try {
            title = videoNewsDetail.getTitle();
            contentUrl = videoNewsDetail.getShareurl();
            content = videoNewsDetail.getDescription();
        } catch (Exception ignored) {

        }

        final InterfaceEntity interfaceEntity = InterfaceManagement.getInterfaceEntity();

        // Clearing focus makes the focus listener hide the keyboard while the emoji grid stays
        // visible.
        if (v.getId() == R.id.comment_emoji_img) {
            mBinding.commentEmojiGridview.setVisibility(View.VISIBLE);
            mBinding.commentEdit.clearFocus();
        } else if (v.getId() == R.id.comment_send_btn) {
            // When isOpen is 0, comments are closed, and a single-button dialog is shown instead
            // of sending.
            if (interfaceEntity.isOpen == 0) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle(getString(R.string.warm_reminder));
                builder.setMessage(getString(R.string.text_cant_comment));
                builder.setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setSingleButton(true);
                builder.create().show();
                return;
            }

            // The activity's own intent is retargeted to the login screen, so its extras go along
            // with it.
            if (interfaceEntity.isCommentLogin == 1 && !UserInfoManager.isLogin()) {
                toast("未登录");
                intent.setClass(mContext, NewLoginActivity.class);
                mContext.startActivity(intent);
                return;
            }

            if (mBinding.commentEdit.getText().toString().length() == 0) {
                toast(R.string.text_comment_content_not_null);
                return;
            }

            // The result arrives in setReqComment, which clears the field on success.
            mPresenter.requestToCommentOBJ(videoNewsDetail.getTopicid(), 0, mBinding.commentEdit.getText().toString(), 0);

        } else if (v.getId() == R.id.tool_back_imgBtn) { //后退按钮
            finish();

        } else if (v.getId() == R.id.tool_favorite_imgBtn) {
            // Favouriting needs a content id.
            if (contentid == 0 || videoNewsDetail == null) { //没有id说明不存在这篇文章
                toast(R.string.function_cant_be_used);
                return;
            }

            // The favourite entry copies the entity from the intent, with this content id and the
            // current time.
            FavdataEntity favdataEntity = new FavdataEntity(mNewsContentEntity);

            favdataEntity.setContentid(contentid);
            favdataEntity.setModelid(4);
            favdataEntity.setTime(TimeUtil.fmtShortEnu(new Date()));

            FavDBHelper db = new FavDBHelper(mContext);

            // Toggles the favourite: an existing row is deleted, otherwise one is inserted. The
            // icon changes only when the database call succeeds.
            if (db.Exist(contentid)) { // 取消收藏
                if (db.Delete(contentid)) {
                    toast(R.string.text_un_fav);
                    FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.black);
                }
            } else {
                if (db.SynchronyData2DB(favdataEntity)) {
                    toast(R.string.text_to_fav);
                    FontUtils.setTextBgIcon(mContext, mBinding.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
                }
            }
            db.Close();

        } else if (v.getId() == R.id.tool_comment_imgBtn) {

            if (contentid == 0 || videoNewsDetail == null) { // 没有id是不能评论文章的。
                toast(R.string.function_cant_be_used);
                return;
            }

            // A dialog is shown when the article disallows comments, comments are closed, or the
            // article has no topic id.
            if (videoNewsDetail.getAllowcomment() == 0 ||
                    interfaceEntity.isOpen == 0 ||
                    videoNewsDetail.getTopicid() == 0) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle(getString(R.string.warm_reminder));
                builder.setMessage(getString(R.string.text_cant_comment));
                builder.setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setSingleButton(true);
                builder.create().show();
                return;
            }

            // A non-zero interface flag selects CyCommentActivity, and zero selects
            // CommentActivity.
            if (interfaceEntity.sohu_changyan != 0) {
                intent.setClass(mContext, CyCommentActivity.class);
            } else {
                intent.setClass(mContext, CommentActivity.class);
            }

            // The reused intent carries its original extras plus the title and topic id.
            intent.putExtra("title", videoNewsDetail.title);
            intent.putExtra("topicid", videoNewsDetail.topicid);
            startActivity(intent);

        } else if (v.getId() == R.id.tool_free_imgBtn) { //分享
            //分享数量计数
            mPresenter.shareAddCount(String.valueOf(contentid));

            mBinding.bottomShareView.show(
                    mContext,
                    videoNewsDetail.getTitle(),
                    "",
                    videoNewsDetail.getShareurl(),
                    videoNewsDetail.getThumb());
        } else if (v.getId() == R.id.play_btn) {// 播放或暂停
            // Toggles the VideoView and swaps the button image to match.
            if (mBinding.videoview.isPlaying()) {
                mBinding.videoview.pause();
                mBinding.playBtn.setImageResource(R.mipmap.video_btn_down);
            } else {
                mBinding.videoview.start();
                mBinding.playBtn.setImageResource(R.mipmap.video_btn_on);
            }

        } else if (v.getId() == R.id.viewzoom) {
            // Switches between the landscape and portrait layouts.
            if (isLANDSCAPE) {
                portDeal();
            } else {
                landDeal();
            }
        } else if (v.getId() == R.id.playvideo) { //如果是点击播放视频的按钮
            // Without a video URL, only a toast is shown; otherwise the controls are toggled and
            // playback starts.
            if (videoUrl == null) {
                toast(R.string.videoisnull);
            } else {
                showOrHide();
                startVideo();
            }
        }
    }

    //对应的presenter 和 view
    @Override
    protected Class<ArticleDetailPresenter> getPresenterClass() {
        return ArticleDetailPresenter.class;
    }

    @Override
    protected Class<ArticleDetailPresenter.View> getViewClass() {
        return ArticleDetailPresenter.View.class;
    }

    //接收订阅事件分成两种情况，一种是APP分享事件，另一种是重置事件。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewJSEvent(DrabeTroEvent.WebViewJSEvent event) {
        // APP_SHARE events from web content are sent to onAppShare with their code; RESUZE events
        // do nothing here.
        if (TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.APP_SHARE)) {
            onAppShare(event.code);
        } else if (TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.RESUZE)) {

        }
    }


    /**
     * 分享功能 【暂只支持  微信 微信朋友圈 QQ】
     *
     */
    public void onAppShare(int code) {

        // Starts a share to QQ (code 1), WeChat Moments (code 2) or WeChat (code 3). Every code,
        // including unknown ones, still sends a share count request first.
        String title = "", contentUrl = "", content = "";

        try {
            title = videoNewsDetail.title;
            contentUrl = videoNewsDetail.shareurl;
            content = videoNewsDetail.description;
        } catch (Exception ignored) {
        }

        //分享计数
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

            default:
                break;
        }
    }

    /**
     * Shows the like count only when it is non-zero, capped as text: 1234 shows "1000+", while
     * 1000 shows "1000". When the count is 0, the label is left unchanged.
     */
    private void setCommentNumber() {
         if (mZanNews != null && mZanNews.getZans() != 0) {
             mBinding.toolZanNumber.setVisibility(View.VISIBLE);
                mBinding.toolZanNumber.setText(mZanNews.getZans() > 1000 ? "1000+" : "" + mZanNews.getZans());
            }
    }

    // 必须的生命周期方法

    @Override
    protected void onResume() {
        super.onResume();
        // Only the isvr path uses mMediaplayer, and it may still be null if content has not
        // loaded.
        if ((mNewsContentEntity != null) && (mNewsContentEntity.isvr != null) && (mNewsContentEntity.isvr.equals("1"))) {
            if (mMediaplayer != null) {
                mMediaplayer.onResume(mContext);
            }
        }
        //webview加载内容
        if (htmlContent != null && htmlContent.length() > 0) {
            mBinding.contentWebView.loadDataWithBaseURL(null, DensityUtil.getHtmlData(htmlContent), "text/html",
                    "UTF-8", null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mNewsContentEntity and its isvr value are read without a null check here.
        if (mNewsContentEntity.isvr.equals("1")) {
            if (mMediaplayer != null) {
                mMediaplayer.onPause();
            }
        }

        // The playback position is saved in the "data" preferences under "item" only while the
        // video is playing; onRestart seeks back to it.
        if (mBinding.videoview.isPlaying()) {
            SharedPreferences first = this.getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor editor = first.edit();
            editor.putInt("item", mBinding.videoview.getCurrentPosition());
            editor.commit();
        }

        // Blanking the page stops any media or scripts in the article while the activity is
        // paused.
        mBinding.contentWebView.loadUrl("about:blank");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
        // -1 means no position was saved; otherwise the spinner is shown and the VideoView seeks
        // to the saved milliseconds.
        int item = data.getInt("item", -1);
        if (item != -1) {
            if (mBinding.videoview != null) {
                showProgress();
            }
            mBinding.videoview.seekTo(item);
        }
    }

    @Override
    protected void onDestroy() {
        // The UV player is stopped and the web view destroyed before super.onDestroy.
        if (mMediaplayer != null && (mNewsContentEntity.isvr.equals("1"))) {
            mMediaplayer.stop();
        }

        mBinding.contentWebView.clearCache(true);
        mBinding.contentWebView.clearHistory();
        mBinding.contentWebView.destroy();

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes all pending hide callbacks so none run on the destroyed views.
        if (mainHandler != null) {
            mainHandler.removeMessages(0);
            mainHandler.removeCallbacksAndMessages(null);
        }
        // Cancelling the timer stops the one-second tick that startPlay scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        mBinding.videoview.stopPlayback();
        mBinding.videoview.clearFocus();
        mBinding.videoview.destroyDrawingCache();

        // When a position was already stored, it is overwritten with the VideoView's current
        // position. One key holds the position for whichever video saved it last.
        SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
        int item = data.getInt("item", -1);
        if (item != -1) {
            SharedPreferences first = this.getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor editor = first.edit();
            editor.putInt("item", mBinding.videoview.getCurrentPosition());
            editor.commit();
        }
    }

    /**
     * 对返回键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait. Back in portrait finishes only on the non-isvr
        // path. The key is consumed either way, and onKeyUp also handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLANDSCAPE) {
                portDeal();
            } else if (!mNewsContentEntity.isvr.equals("1")) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume and menu keys return false without calling super, so they skip this activity's
        // views and key handlers.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On the isvr path, back first leaves full screen if the full button is checked; otherwise
        // back finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mNewsContentEntity.isvr.equals("1")) {
                if (mVideoController != null && mVideoController.fullBtn.isChecked()) {
                    mVideoController.fullBtn.setChecked(false);
                    fullOnClick();
                } else {
                    finish();
                }
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    //视频载入失败
    private void loadVideoFail() {
        // Shows the failure image over the player, hides the controls and marks loading as failed,
        // so taps on the video no longer toggle the controls.
        hideProgress();
        hideLayout();
        mBinding.videoback.setVisibility(View.VISIBLE);
        mBinding.videoback.setBackgroundResource(R.mipmap.videoloadfail);
        isLoadSuccess = false;
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // Starts the VideoView, schedules the auto-hide and starts the one-second tick. The
        // TimerTask runs on the timer thread and posts its work to mainHandler, so views are
        // touched only on the main looper.
        mBinding.videoview.start();
        if (playTime != 0) {
            mBinding.videoview.seekTo(playTime);
        }
        if (mainHandler == null) return;
        mainHandler.removeCallbacks(hideRunnable);
        mainHandler.postDelayed(hideRunnable, HIDE_TIME);
        mBinding.totalTime.setText(TimeUtil.formatTime(mBinding.videoview.getDuration()));

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(() -> {
                    // Finishes a seek past the buffer. Example: the user drags to 70% while 40% is
                    // buffered. The tick then waits until the buffer is above 70%, restarts
                    // playback, seeks to seektotime and clears the lock.
                    if (isLock) {
                        if (onClickProgress < mBinding.videoview.getBufferPercentage()) {
                            hideProgress();
                            mBinding.videoview.start();
                            mBinding.videoview.seekTo(seektotime);
                            isLock = false;
                            onClickProgress = 0;
                            seektotime = 0;
                        }
                    } else {
                        updateProgress();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 更新进度条
     */
    private void updateProgress() {

        // Progress is a percent of the duration, for example 30000 ms of 120000 gives 25. The
        // spinner is hidden once playback is within the buffered part or playing.
        if (mBinding.videoview.getCurrentPosition() > 0) {
            mBinding.playTime.setText(TimeUtil.getShowTime(mBinding.videoview.getCurrentPosition()));
            int progress = mBinding.videoview.getCurrentPosition() * 100 / mBinding.videoview.getDuration();
            mBinding.seekbar.setProgress(progress);
            mBinding.seekbar.setSecondaryProgress(mBinding.videoview.getBufferPercentage());
            if (progress <= mBinding.videoview.getBufferPercentage() || mBinding.videoview.isPlaying()) { //未超过缓存或正在播放
                hideProgress(); //隐藏进度条
            }

            // Within the last 100 ms of the video, the time and bar go back to zero.
            if (mBinding.videoview.getCurrentPosition() > mBinding.videoview.getDuration() - 100) {
                mBinding.playTime.setText("00:00");
                mBinding.seekbar.setProgress(0);
            }

        } else {

            mBinding.playTime.setText("00:00");
            mBinding.seekbar.setProgress(0);       //设置进度条
        }
    }

    /**
     * 显示控制界面
     */
    private void showLayout() {
        // Shows the cover image, the play button and the share panel together; hideLayout hides
        // the same three views.
        mBinding.videoback.setVisibility(View.VISIBLE);
        mBinding.playvideo.setVisibility(View.VISIBLE);
        mBinding.shareVideoView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏控制界面
     */
    private void hideLayout() {
        mBinding.videoback.setVisibility(View.INVISIBLE);
        mBinding.playvideo.setVisibility(View.INVISIBLE);
        mBinding.shareVideoView.setVisibility(View.GONE);
    }

    /**
     * 开始播放
     */
    private void startVideo() {
        // The isvr path replays the UV player. The VideoView path re-opens the URL with autoplay
        // unless it is fully buffered, in which case it just starts.
        if (mNewsContentEntity.isvr.equals("1")) {
            mMediaplayer.replay();
        } else {
            if (mBinding.videoview.getBufferPercentage() != 100) {
                showProgress();
                initVideo(videoUrl, true);
            } else {
                mBinding.videoview.start();
            }
        }

        hideLayout();
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {
        mBinding.linelayout.setVisibility(View.VISIBLE);
        mBinding.imgdialog.startAnimation(hyperspaceJumpAnimation);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {
        mBinding.linelayout.setVisibility(View.INVISIBLE);
        mBinding.imgdialog.clearAnimation();
    }

    /**
     * 大屏幕
     */
    private void landDeal() {
        // A tall video keeps its aspect ratio at full screen height without rotating, for example
        // vScale 0.5625 with height 1920 gives width 1080. A wide video forces landscape and fills
        // the parent.
        isLANDSCAPE = true;
        mBinding.bottomToolLayout.setVisibility(View.GONE);
        mBinding.titleLayout.setVisibility(View.GONE);
        if (isVertical) {
            int width = (int) (vScale * windowsHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, windowsHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mBinding.videoview.setLayoutParams(params);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mBinding.videoview.setLayoutParams(params);
        }
    }

    /**
     * 小屏幕
     */
    private void portDeal() {
        // Forces portrait and gives the video a 9:16 height from the screen width, for example
        // 1080 gives 607. A tall video's width is that height times vScale, and a wide video fills
        // the width.
        isLANDSCAPE = false;
        mBinding.bottomToolLayout.setVisibility(View.VISIBLE);
        mBinding.titleLayout.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        double height = 0.5625 * windowsWidth;      //calculate the port mode height
        int width = (int) height;
        if (isVertical) {
            width = (int) (vScale * (int) height);
        } else {
            width = windowsWidth;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.videoview.setLayoutParams(params);
    }

    /**
     * Toggles the top and bottom control bars. While hiding, visibility becomes GONE only at the
     * end of the exit animation. Showing them re-posts hideRunnable, so they hide again after
     * HIDE_TIME.
     */
    private void showOrHide() {
        if (mainHandler == null) return;
        if (mBinding.upperLayout.getVisibility() == View.VISIBLE) { //控制栏可见时隐藏

            mBinding.upperLayout.clearAnimation();
            Animation hai = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
            hai.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    mBinding.upperLayout.setVisibility(View.GONE);
                }
            });
            mBinding.upperLayout.startAnimation(hai); //开始动画

            mBinding.bottomLayout.clearAnimation();
            Animation hai2 = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
            hai2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    mBinding.bottomLayout.setVisibility(View.GONE);
                }
            });
            mBinding.bottomLayout.startAnimation(hai2);

        } else {
            mBinding.upperLayout.setVisibility(View.VISIBLE);
            mBinding.upperLayout.clearAnimation();
            Animation hai = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
            mBinding.upperLayout.startAnimation(hai);

            mBinding.bottomLayout.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.clearAnimation();
            Animation hai2 = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
            mBinding.bottomLayout.startAnimation(hai2);

            mainHandler.removeCallbacks(hideRunnable);
            mainHandler.postDelayed(hideRunnable, HIDE_TIME);
        }
    }

    @Override
    public void setArticleContent(ArticleEntity article) {  //填完内容表之后

        // The placeholder from init makes videoNewsDetail non-null here, so only a null article
        // shows the failure toast.
        if (videoNewsDetail == null || article == null) {
            toast("加载失败");
            return;
        }

        hideProgress();

        videoNewsDetail = article;

        mBinding.topTitleTv.setText(videoNewsDetail.getTitle());
        mBinding.videoDetailTitle.setText(videoNewsDetail.getTitle());
        mBinding.videotitle.setText(videoNewsDetail.getTitle());
        // The line holds the publish time (seconds turned into milliseconds), the source and, only
        // above 10000 views, the view count.
        String fromTitle =
                TimeUtil.fmtLongEnu(new Date(videoNewsDetail.getPublished() * 1000L)) +
                        " " + videoNewsDetail.getSource() + (Integer.valueOf(videoNewsDetail.getPv()) > 10000 ?
                        " 阅读数" + videoNewsDetail.getPv() : "");

        mBinding.videoFromTitle.setText(fromTitle); //发布时间和pv数
        htmlContent = videoNewsDetail.getContent();
        // The share HTML is appended before wrapping, and the result is kept in htmlContent for
        // onResume.
        htmlContent = htmlContent + DensityUtil.getShareHtml();
        mBinding.contentWebView.loadDataWithBaseURL(null, DensityUtil.getHtmlData(htmlContent), "text/html", "UTF-8", null);

        //视频URL
        if (!TextUtils.isEmpty(videoNewsDetail.getVideo())
                && GlobalConfig.isNetworkReachable(mContext)) {

            videoUrl = videoNewsDetail.getVideo();

            //VR视频单独播放
            if (mNewsContentEntity.isvr.equals("1")) {
                // The handler, UV player and VideoController are created only once, when
                // mainHandler is still null. The media source is set later in createEnv.
                mBinding.rlParent.setVisibility(View.VISIBLE);
                // 获取绘制video的容器
                RelativeLayout viewContainer = mBinding.rlPlayView;
                // 创建handler
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                    // 实例化播放器
                    mMediaplayer = new UVMediaPlayer(this, viewContainer);
                    // 获取VideoController实例
                    mVideoController = new VideoController(mBinding.rlToolBar, this);
                    mMediaplayer.setToolbar(mBinding.rlToolBar, null, null);
                }

            } else {
                //文章中视频的播放
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }

                // The VideoView path opens the URL and plays as soon as it is prepared.
                initVideo(videoUrl, true);
            }

        } else {
            // No video URL or no network shows the failure image, but the comments are still
            // requested below.
            loadVideoFail();
        }

        //获取评论列表
        mPresenter.requestCommentsList(videoNewsDetail.topicid, page, "");
    }

    /**
     * Opens the URL in the VideoView and attaches the error, prepared, completion and touch
     * listeners. isplay chooses between starting at once and showing the play controls once
     * prepared.
     */
    private void initVideo(String url, final boolean isplay) {
        showProgress();
        mBinding.videoview.setVideoPath(url);
        mBinding.videoview.requestFocus();
        mBinding.videoview.setOnErrorListener((mp, what, extra) -> {
            loadVideoFail();
            return false;
        }); //报错监听

        mBinding.videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) { //准备
                // Example: a 720x1280 video on a 1080-pixel-wide screen gives vScale 0.5625 and
                // counts as vertical. The height is 607 and the width is 0.5625 * 607 = 341.
                int videoWidth = mp.getVideoWidth();   //获取视频的宽度
                int videoHeight = mp.getVideoHeight(); //获取视频的高度
                vScale = Float.valueOf(videoWidth) / Float.valueOf(videoHeight);
                windowsWidth = ScreenUtil.getScreenWidthPix(mContext);
                windowsHeight = ScreenUtil.getScreenHeightPix(mContext);

                isVertical = videoWidth < videoHeight ? true : false;
                double height = 0.5625 * windowsWidth;      //calculate the port mode height,比例计算video的高度
                int width = (int) height;

                if (isVertical) {
                    width = (int) (vScale * (int) height);
                } else {
                    width = windowsWidth;
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) height);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBinding.videoview.setLayoutParams(params);

                hideProgress();
                // A zero duration after prepare is treated as a failed load.
                if (mBinding.videoview.getDuration() != 0) {
                    if (isplay)  //需要自动播放
                    {
                        hideLayout();
                        startPlay();
                    } else {
                        showLayout();
                    }
                    isLoadSuccess = true;
                } else {
                    loadVideoFail();
                }
            }
        });
        // On completion, it resets the button, time and bar, and shows the replay and share
        // controls.
        mBinding.videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mBinding.playBtn.setImageResource(R.mipmap.video_btn_down);
                mBinding.playTime.setText("00:00");
                mBinding.seekbar.setProgress(0);
                showLayout();
                hideProgress();
            }
        });
        // Horizontal swipes seek, vertical swipes are ignored, and a tap toggles the controls. A
        // tap is an up event that moved less than threshold on both axes since the down event.
        mBinding.videoview.setOnTouchListener(new View.OnTouchListener() {
            private float mLastMotionX;
            private float mLastMotionY;
            private int startX;
            private int startY;
            private boolean isClick;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastMotionX = x;
                        mLastMotionY = y;
                        startX = (int) x;
                        startY = (int) y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float deltaX = x - mLastMotionX;
                        final float deltaY = y - mLastMotionY;
                        final float absDeltaX = Math.abs(deltaX);
                        final float absDeltaY = Math.abs(deltaY);
                        boolean b = false;
                        // The axis that moves past threshold wins; when both do, the larger move
                        // wins. Moves below threshold on both axes break out without updating the
                        // last point, so small moves add up until one crosses it.
                        if (absDeltaX > threshold && absDeltaY > threshold) {
                            if (absDeltaX < absDeltaY) {
                                b = true;
                            } else {
                                b = false;
                            }
                        } else if (absDeltaX < threshold && absDeltaY > threshold) {
                            b = true;
                        } else if (absDeltaX > threshold && absDeltaY < threshold) {
                            b = false;
                        } else {
                            break;
                        }
                        if (b) {
                            // 上下滑动
                        } else {
                            // 左右滑动
                            if (deltaX > 0) {
                                forward(absDeltaX);   //向前
                            } else if (deltaX < 0) {
                                backward(absDeltaX); //向后
                            }
                        }
                        // Resetting the reference point makes each later move seek by its own step
                        // only.
                        mLastMotionX = x;
                        mLastMotionY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(x - startX) > threshold || Math.abs(y - startY) > threshold) {
                            isClick = false;
                        }

                        mLastMotionX = 0;
                        mLastMotionY = 0;
                        startX = 0;
                        // isClick is set back to true after every up event, ready for the next
                        // gesture.
                        if (isClick && isLoadSuccess) {
                            showOrHide();
                        }
                        isClick = true;
                        break;
                    default:
                }
                // Always consumes the touch, so the VideoView's own touch handling does not run.
                return true;
            }
        });
    }

    /**
     * While the user drags, auto-hide is cancelled; on release, it is scheduled again after
     * HIDE_TIME.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mainHandler == null) return;

            mainHandler.postDelayed(hideRunnable, HIDE_TIME); //5s之后
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mainHandler == null) return;
            mainHandler.removeCallbacks(hideRunnable);  //拖动时取消自动隐藏
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 在拖动的过程中，SeekBar进度发生变化会回调这个方法。
            // 首先判断是不是用户拖动引起的进度改变。

            if (fromUser) {
                // Converts the percent to milliseconds, for example 50 of a 200000 ms video gives
                // 100000.
                int newProgress = (progress * mBinding.videoview.getDuration()) / 100; //播放的时长
                // Past the buffered percent, playback pauses with the spinner shown and the target
                // is stored, so the timer tick can seek once the buffer catches up.
                if (progress > mBinding.videoview.getBufferPercentage()) { // 滑动超过缓冲的界限时候
                    showProgress();
                    mBinding.videoview.pause();
                    mBinding.seekbar.setProgress(progress);
                    mBinding.playTime.setText(TimeUtil.formatTime(newProgress));
                    onClickProgress = progress;
                    seektotime = (progress * mBinding.videoview.getDuration()) / 100;
                    isLock = true;
                    return;
                } else {
                    mBinding.videoview.seekTo(newProgress); //这个进度
                }
            }
        }
    };

    /**
     * The swipe distance as a share of the screen width becomes the same share of the duration.
     * For example, 108 px on a 1080 px screen of a 600000 ms video moves 60000 ms back.
     */
    private void backward(float delta) {  //视频文件向后播放
        int position = mBinding.videoview.getCurrentPosition();
        position -= (int) (delta / ScreenUtil.getScreenWidthPix(mContext) * mBinding.videoview.getDuration());
        mBinding.videoview.seekTo(position);
        mBinding.seekbar.setProgress((position * 100) / mBinding.videoview.getDuration());
        mBinding.playTime.setText(TimeUtil.formatTime(position));
    }

    /**
     * Same scaling as backward but moves forward.
     */
    private void forward(float delta) {       //视频文件向前播放
        int position = mBinding.videoview.getCurrentPosition();
        position += (int) ((delta / ScreenUtil.getScreenWidthPix(mContext)) * mBinding.videoview.getDuration());
        mBinding.videoview.seekTo(position);
        mBinding.seekbar.setProgress((position * 100) / mBinding.videoview.getDuration());
        mBinding.playTime.setText(TimeUtil.formatTime(position));
    }

    /**
     * Calls showOrHide, so it toggles the bars rather than only hiding them.
     */
    private Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            showOrHide();
        }
    };

    // ArticleDetailPresenter的接口

    /**
     * 设置被赞
     */
    @Override
    public void setSupportArticle(ZanNewsEntity zan, int mode, boolean state) {
        // Mode 1 with state true is the answer to a like tap: on success, it plays the rise
        // animation for one second, adds one to the count, marks the article liked and replaces
        // the stored row. Mode 0 with state false is the first read, and it only shows the count.
        mZanNews = zan;
        if (mode == 1 && state) { //点赞成功的api回调之后
            if (zan == null) {
                toast("顶失败");
            } else {

                mBinding.toolZanImgBtnAnmi.setVisibility(View.VISIBLE); //动画按钮
                mBinding.toolZanImgBtnAnmi.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.zan_up)); //点赞图片
                new Handler().postDelayed(() -> mBinding.toolZanImgBtnAnmi.setVisibility(View.GONE), 1000);

                mZanNews.setZans(mZanNews.getZans() + 1); //数量+1
                mZanNews.setZanOrNot(1); //是否点赞
                DbUsingHelp.deleteAndInsertZanNews(mContext, mZanNews);
                setCommentNumber();

            }
        } else if (mode == 0 && !state) {
            setCommentNumber();
        }
    }

    @Override
    public void setReqComment(ResponseBean bean) {
        // On success, it closes the emoji grid, clears the field and shows the server message with
        // a note that the comment awaits review.
        if (bean != null) {
            if (bean.state) {
                mBinding.commentEmojiGridview.setVisibility(View.GONE);
                mBinding.commentEdit.clearFocus();
                mBinding.commentEdit.setText("");
                toast(String.format("%s%s", bean.message, "，等待审核"));
            } else {
                toast(bean.message);
            }
        } else {
            toast(R.string.text_done_failure);
        }
    }

    @Override
    public void setCommentsList(List<CommentEntity> entities, boolean isMore) {
        // The more-pages flag is stored and both spinners are ended first. An empty or null list
        // leaves the adapter unchanged.
        this.isLoadMore = isMore;

        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh(); //显示新内容，
        if (entities != null && !entities.isEmpty()) {  // 如果评论不为空

            mBinding.refreshLayout.setVisibility(View.VISIBLE);

            if (this.isLoadMore) { //如果允许更多的加载

                mBinding.refreshLayout.setEnableLoadMore(true);
            }

            // Page 1 replaces the list, and later pages are appended.
            if (page == 1) {  //如果当前页面为1

                commentsListAdapter.setNewData(entities);   //设置新数据

            } else {
                commentsListAdapter.addData(entities);
            }

            commentsListAdapter.notifyDataSetChanged();    //记录发生改变
        }
    }

    //文章获取分享图
    @Override
    public void setContentShareImgUrl(String imgUrl) {
        mBinding.bottomShareView.loadShareImgUrl(imgUrl);
    }

    /**
     * Formats milliseconds as a clock time in UTC, so no zone offset is added. Over 60 minutes it
     * shows hours, for example 3725000 gives "01:02:05". Shorter times print a literal "00" hour,
     * for example 90000 gives "00:01:30".
     */
    public static String getShowTime(long milliSecond) {
        SimpleDateFormat sdf;
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(milliSecond);
        if (milliSecond / 1000 / 60 > 60) {
            sdf = new SimpleDateFormat("HH:mm:ss");
        } else {
            sdf = new SimpleDateFormat("00:mm:ss");
        }
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(ca.getTime());
    }

    /**
     * 监听初始化
     */

    //有关视频的状态监听
    private UVEventListener mListener = new UVEventListener() {

        // Handles UV player states: buffering shows the buffering image while playing, ready
        // resets the bar and times, and ended shows the controls.
        @Override
        public void onStateChanged(int state) {
            System.out.println("getIsvr==============================playbackState:" + state);
            switch (state) {
                case UVMediaPlayer.STATE_BUFFERING:
                    //缓冲
                    if ((needBufferAnim) && (mMediaplayer != null) && (mMediaplayer.isPlaying())) {
                        bufferResume = true; //播放
                        mBinding.imgBuffer.setVisibility(View.VISIBLE);
                    }
                    break;
                case UVMediaPlayer.STATE_READY:
                    System.out.println("getIsvr==============================STATE_READY");
                    mVideoController.seekBar.setProgress(0);
                    // The seek bar max is the duration in milliseconds, so its progress is a
                    // position that timeSliderChange and updateProgress(long) use directly.
                    mVideoController.seekBar.setMax((int) mMediaplayer.getDuration());
                    mVideoController.timeTV.setText(getShowTime(mMediaplayer.getCurrentPosition()));
                    mVideoController.time1TV.setText(getShowTime(mMediaplayer.getDuration()));
                    if (bufferResume) {
                        bufferResume = false;
                        mBinding.imgBuffer.setVisibility(View.GONE);
                    }
                    break;
                case UVMediaPlayer.STATE_ENDED:
                    //控制器上显示各个东西
                    showLayout();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onError(Exception iError, int error_code) {
        }
    };

    private UVInfoListener mInfoListener = new UVInfoListener() {

        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onLoadCompleted() {
        }

        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        }

    };

    /**
     * 接口的回调
     */

    @Override
    public void backOnClick() {
        // The controller's back button leaves full screen through fullOnClick.
        mVideoController.fullBtn.setChecked(false);
        fullOnClick();
    }

    //播放&暂停
    @Override
    public void playOnClick() {
        // The play button's checked state decides play or pause on the UV player.
        if (mVideoController.playBtn.isChecked()) {
            mMediaplayer.play();
        } else {
            mMediaplayer.pause();
        }
    }

    @Override
    public void volumeOnClick() {
        // Both branches toggle mute on the music stream; only the checked state also shows the
        // system volume panel.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mVideoController.volumeBtn.isChecked()) {
            audioManager.adjustSuggestedStreamVolume(
                    AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.STREAM_MUSIC,
                    AudioManager.FLAG_SHOW_UI);
        } else {
            audioManager.adjustSuggestedStreamVolume(
                    AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.STREAM_MUSIC,
                    0);
        }
    }

    //滚动条的调节
    @Override
    public void timeSliderChange() {
        // Seeks the UV player to the seek bar value, which is in milliseconds.
        if (mMediaplayer != null) {
            mMediaplayer.seekTo(mVideoController.seekBar.getProgress());
        }
    }

    //陀螺仪开关
    @Override
    public void inductionOnClick() {
        // The induction button's checked state turns the player's gyro input on or off.
        mMediaplayer.setGyroEnabled(mVideoController.inductionBtn.isChecked());
    }

    //定位
    @Override
    public void locationOnClick() {
        mMediaplayer.resetPerspective();
    }

    //全屏状态转换
    @Override
    public void fullOnClick() {
        // Checked makes the player container fill the parent and hides the top title; unchecked
        // restores the 16:9 height from the screen width. Either way, the controller title is set
        // and its navigation is shown to match.
        if (mVideoController.fullBtn.isChecked()) {
            mBinding.topTitleTv.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mBinding.rlParent.setLayoutParams(params);
        } else {
            mBinding.topTitleTv.setVisibility(View.VISIBLE);
            //获取当前屏幕宽度
            int width = getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, width * 9 / 16);
            mBinding.rlParent.setLayoutParams(params); //更新详细的页面
        }
        mVideoController.titleTV.setText(videoNewsDetail.getTitle());
        mVideoController.showNav(mVideoController.fullBtn.isChecked());
    }

    /**
     * 创建VRPlayer全景视频播放器
     */
    @Override
    public void createEnv() {
        // Sets up the UV player, attaches both listeners and sets videoUrl as an MP4 source.
        // Failures are logged and not rethrown.
        try {
            mMediaplayer.initPlayer();
            mBinding.rlParent.setVisibility(View.VISIBLE);

            mMediaplayer.setListener(mListener);
            mMediaplayer.setInfoListener(mInfoListener);
            mMediaplayer.setSource(UVMediaType.UVMEDIA_TYPE_MP4, videoUrl);

        } catch (Exception e) {
            Log.e("renbelor", e.getMessage(), e);
        }
    }

    //设置播放条
    @Override
    public void updateProgress(long progress) {
        // Posts the update to mainHandler, so the controller's bar and time change on the main
        // looper.
        if (mVideoController != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mVideoController.seekBar.setProgress((int) progress);
                    mVideoController.timeTV.setText(getShowTime(progress));
                }
            });
        }
    }
}
