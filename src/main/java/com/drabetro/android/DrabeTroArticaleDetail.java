/*
 * Shows one article in a WebView, loading it by a contentid taken from the launching intent or
 * from a serialized item extra, which wins, and keeping its vote, favorite and read state in local
 * databases. onCreate wires the views and calls runQuest, which shows a cached copy at once where
 * allowed and starts RequestNewsContentTask on a worker thread. Every worker reports back by
 * sending numbered messages to the main-thread handler, which renders HTML, shows errors, reads
 * offline packages or updates vote counts. The fields articale and mZanNews are written by worker
 * threads and read by the handler. Clicked links never load in place: MyWebViewClient routes each
 * one to another screen, while MyWebViewClient1 handles page dialogs, progress and image uploads,
 * which onActivityResult completes.
 */
package com.drabetro.android;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.drabetro.android.cy.DrabeTroCyComment;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.db.FavDBHelper;
import com.drabetro.db.NewsDealDBHelper;
import com.drabetro.db.OfflineDBHelper;
import com.drabetro.exception.ApiException;
import com.drabetro.exception.DataInvalidException;
import com.drabetro.model.AppSettingConfig;
import com.drabetro.model.Article;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.Favdata;
import com.drabetro.model.NewsDealInfo;
import com.drabetro.model.OfflineDataInfo;
import com.drabetro.model.SplashData;
import com.drabetro.model.ZanNews;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.tool.WebViewTool;
import com.drabetro.view.ArticleWebView;
import com.drabetro.zswz.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves both button layouts chosen in onCreate, and onTouch is attached to the
 * WebView to detect horizontal swipes.
 */
public class DrabeTroArticaleDetail extends DrabeTroAbscractActivity implements
        View.OnClickListener, View.OnTouchListener {
    private Activity activity;
    private ViewLoadTool mViewLoadTool;
    private ArticleWebView webView;
    private WebSettings ws;
    private TextView newsdetail_top_commentnum, tool_unzan_number, tool_zan_number;
    private View bottom_tool_layout,
            newsdetail_bottom_operation_zan_layout,
            newsdetail_bottom_operation_unzan_layout;
    private TextView tool_zan_imgBtn, tool_unzan_imgBtn,
            tool_favorite_imgBtn;
    private View tool_zan_imgBtn_anmi, tool_unzan_imgBtn_anmi;
    private ImageView news_collect;
    /**
     * Article id, where 0 means none was passed; onCreate then sends message 2, and the share,
     * comment and favorite actions answer with the unavailable-function toast.
     */
    private int contentid = 0;
    /**
     * Duration in milliseconds of every translationY animation started by animationFromTo.
     */
    private static final int TIME_ANIMATION = 300;
    Animation animationUp;
    /**
     * Event time of the last ACTION_DOWN on the WebView; onTouch subtracts it from the ACTION_UP
     * time only to log the gesture duration.
     */
    long downTime;
    // toast用来显示消息
    Toast toast;
    // 设置文章的实体对象
    Article articale = null;
    /**
     * True when the launch intent carries the extra named "offlilne"; it stops runQuest from
     * showing the cached row, makes message 4 read the offline package and makes message 1 rewrite
     * image paths to local files.
     */
    boolean offline = false;
    /**
     * Vote state: zanOrNot 1 means voted up and 2 voted down, while zans and unzans hold the
     * counts. Worker threads set its fields, and the handler saves it through
     * DbUsingHelp.DeleteAndInsertZanNews.
     */
    ZanNews mZanNews = null;
    /**
     * Replaced in onCreate by the serialized extra, which is null when that extra is absent; it
     * seeds the Favdata stored when the article is favorited.
     */
    DrabeTroItemBase mDrabeTroItemBase = new DrabeTroItemBase();
    /**
     * Offline package record for this article, loaded in message 4; its image path is the folder
     * that message 1 uses to build local image URLs.
     */
    private OfflineDataInfo offlineData;
    /**
     * getIsOpen must be nonzero for comments to open, and getSohu_changyan picks which comment
     * screen is started.
     */
    private SplashData splashData;

    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加到关闭类中
        CloseMe.add(this);
        // Inner classes and worker threads pass this alias wherever a Context or Activity is
        // needed.
        activity = this;
        // Loaded once here and replayed on the vote overlay views in messages 11 and 13.
        animationUp = AnimationUtils.loadAnimation(activity, R.anim.zan_up);
        splashData = Tool.fetchSplashData(activity);
        // 清除缓存
        WebViewTool.clearWebViewCache(activity);
        // 初始化ShareSDK
        ShareSDK.initSDK(getApplicationContext());
        // 实例化loadTool
        mViewLoadTool = new ViewLoadTool(activity, this);
        // The loading state stays until a handler message ends it: 1 and 3 dismiss it, while 2 and
        // 4 may switch to an error view instead.
        mViewLoadTool.inLoading();
        bottom_tool_layout = (View) findViewById(R.id.bottom_tool_layout);
        // 实例化toast
        toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
        // 获取屏幕的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 接收传递过来的contentid
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        // 判断是否来自离线
        if (getIntent().getBooleanExtra("offlilne", false)) {
            offline = getIntent().getBooleanExtra("offlilne", false);
        }
        try {
            // The cast sits in a try, so an extra of the wrong type is only printed. A missing
            // extra makes the field null, which the check below tolerates.
            mDrabeTroItemBase = (DrabeTroItemBase) getIntent().getSerializableExtra(
                    "mDrabeTroItemBase");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // When both sources are present, the item's contentid replaces the one from the plain
        // extra.
        if (!Tool.isObjectDataNull(mDrabeTroItemBase)
                && !Tool.isObjectDataNull(mDrabeTroItemBase.getContentid())) {
            contentid = mDrabeTroItemBase.getContentid();
        }
        // 实例化webview
        webView = (ArticleWebView) findViewById(R.id.news_content_webview);
        // Link clicks and page-load events go to MyWebViewClient; dialogs, progress and file
        // choosing go to MyWebViewClient1.
        webView.setWebViewClient(new MyWebViewClient());
        // 获取webview的内容
        webView.setWebChromeClient(new MyWebViewClient1());
        // 设置手势
        webView.setOnTouchListener(this);
        ws = webView.getSettings();

        // On API 16 and later, universal access from file URLs is switched off through reflection.
        // Each reflection failure is printed and setup carries on with the default setting.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // 设置webview的字体大小
        ws.setJavaScriptEnabled(true);
        // JavaScript must stay enabled, because onPageFinished sets the text size by calling the
        // loaded page's functions through javascript: URLs.
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportZoom(false);
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        // 不设置缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否支持访问file文件
        ws.setAllowFileAccess(true);
        // 点击顶部的返回当前的activity
        TextView newsdetail_top_back = (TextView) findViewById(R.id.newsdetail_top_back);
        // The top back control, the bottom back button and the back key all end the screen through
        // ActivityTool.activityFinish.
        newsdetail_top_back.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, newsdetail_top_back,
                R.string.txicon_app_return, R.color.color_999999);
        // 点击评论
        TextView tool_comment_imgBtn = (TextView) findViewById(R.id.tool_comment_imgBtn);
        tool_comment_imgBtn.setOnClickListener(this);
        // 返回上一级
        TextView tool_back_imgBtn = (TextView) findViewById(R.id.tool_back_imgBtn);
        tool_back_imgBtn.setOnClickListener(this);
        // 加入收藏
        tool_favorite_imgBtn = (TextView) findViewById(R.id.tool_favorite_imgBtn);
        tool_favorite_imgBtn.setOnClickListener(this);
        // 分享
        TextView tool_free_imgBtn = (TextView) findViewById(R.id.tool_free_imgBtn);
        tool_free_imgBtn.setOnClickListener(this);
        // 设置字体
        BgTool.setTextBgIcon(activity, tool_back_imgBtn,
                R.string.txicon_goback_btn, R.color.black);
        BgTool.setTextBgIcon(activity, tool_comment_imgBtn,
                R.string.txicon_comment_btn, R.color.black);
        BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
                R.string.txicon_favorited, R.color.black);
        BgTool.setTextBgIcon(activity, tool_free_imgBtn,
                R.string.txicon_share_btn, R.color.black);
        // 顶
        tool_zan_imgBtn = (TextView) findViewById(R.id.tool_zan_imgBtn);
        tool_zan_imgBtn.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, tool_zan_imgBtn, R.string.txicon_zan,
                R.color.black);
        // 踩
        tool_unzan_imgBtn = (TextView) findViewById(R.id.tool_unzan_imgBtn);
        tool_unzan_imgBtn.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, tool_unzan_imgBtn, R.string.txicon_zan,
                R.color.black);
        // 顶layout
        newsdetail_bottom_operation_zan_layout = findViewById(R.id.newsdetail_bottom_operation_zan_layout);
        newsdetail_bottom_operation_zan_layout.setOnClickListener(this);
        // 踩layout
        newsdetail_bottom_operation_unzan_layout = findViewById(R.id.newsdetail_bottom_operation_unzan_layout);
        newsdetail_bottom_operation_unzan_layout.setOnClickListener(this);
        // 收藏
        news_collect = (ImageView) findViewById(R.id.newsdetail_bottom_operation_collect);
        news_collect.setOnClickListener(this);
        // Two layouts exist. In slide-menu mode bottom_tool_layout is shown; otherwise
        // bottom_tool_layout1 and the top bar are shown, and the write and share entries get
        // listeners. Either way the vote overlay and count fields are bound to the visible
        // layout's views, so later code uses these fields without checking the mode.
        if (Tool.isSlideMenu()) {
            bottom_tool_layout.setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_tool_layout1).setVisibility(View.GONE);
            findViewById(R.id.top_bar_layout).setVisibility(View.GONE);
            tool_zan_imgBtn_anmi = (TextView) findViewById(R.id.tool_zan_imgBtn_anmi);
            tool_unzan_imgBtn_anmi = (TextView) findViewById(R.id.tool_unzan_imgBtn_anmi);
            tool_unzan_number = (TextView) findViewById(R.id.tool_unzan_number);
            tool_zan_number = (TextView) findViewById(R.id.tool_zan_number);
        } else {
            findViewById(R.id.bottom_tool_layout1).setVisibility(View.VISIBLE);
            findViewById(R.id.top_bar_layout).setVisibility(View.VISIBLE);
            bottom_tool_layout.setVisibility(View.GONE);
            TextView newsdetail_bottom_operation_write = (TextView) findViewById(R.id.newsdetail_bottom_operation_write);

            BgTool.setTextBgIcon(activity, newsdetail_bottom_operation_write,
                    R.string.txicon_reply_btn, R.color.color_999999);
            findViewById(R.id.newsdetail_bottom_operation_share)
                    .setOnClickListener(this);
            findViewById(R.id.newsdetail_bottom_operation_write_layout)
                    .setOnClickListener(this);
            tool_zan_imgBtn_anmi = (TextView) findViewById(R.id.tool_zan_imgBtn_anmi1);
            tool_unzan_imgBtn_anmi = (TextView) findViewById(R.id.tool_unzan_imgBtn_anmi1);
            tool_unzan_number = (TextView) findViewById(R.id.tool_unzan_number1);
            tool_zan_number = (TextView) findViewById(R.id.tool_zan_number1);
        }

        // Restores a stored vote. Case 1 (voted up) and case 2 (voted down) mark the chosen
        // control and make all four vote controls unclickable, so the article cannot be voted on
        // again from this screen. Any other value leaves them active.
        mZanNews = DbUsingHelp.getZanNews(activity, contentid);
        if (!Tool.isObjectDataNull(mZanNews)) {
            switch (mZanNews.getZanOrNot()) {
                case 1:
                    BgTool.setTextBgIcon(activity, tool_zan_imgBtn,
                            R.string.txicon_zan, R.color.red);
                    tool_zan_imgBtn.setClickable(false);
                    tool_unzan_imgBtn.setClickable(false);
                    newsdetail_bottom_operation_zan_layout
                            .setBackgroundResource(R.drawable.base_zan_pressed);
                    newsdetail_bottom_operation_zan_layout.setClickable(false);
                    newsdetail_bottom_operation_unzan_layout.setClickable(false);
                    break;
                case 2:
                    BgTool.setTextBgIcon(activity, tool_unzan_imgBtn,
                            R.string.txicon_zan, R.color.red);
                    tool_zan_imgBtn.setClickable(false);
                    tool_unzan_imgBtn.setClickable(false);
                    newsdetail_bottom_operation_unzan_layout
                            .setBackgroundResource(R.drawable.base_unzan_pressed);
                    newsdetail_bottom_operation_zan_layout.setClickable(false);
                    newsdetail_bottom_operation_unzan_layout.setClickable(false);
                    break;
            }
            // Shows the stored counts right away, before the refreshed counts arrive in message
            // 15.
            setCommentNumber();
        } else {
            // A fresh record keyed by this contentid, so that a later vote is saved against this
            // article.
            mZanNews = new ZanNews();
            mZanNews.setContentid(contentid);
        }
        // Bound before runQuest is called, because message 1 writes the comment count into this
        // view.
        newsdetail_top_commentnum = (TextView) findViewById(R.id.newsdetail_top_commentnum);
        newsdetail_top_commentnum.setOnClickListener(this);
        // 查询数据库中是否存在该对象如果存在则需要将收藏的button背景图片显示为已经收藏
        FavDBHelper favDB = new FavDBHelper(activity);
        // The favorite icon and the collect image both show whether FavDBHelper already holds this
        // contentid; onClick toggles that same row.
        if (favDB.Exist(contentid)) {
            BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
                    R.string.txicon_favorited, R.color.black);
            news_collect.setBackgroundResource(R.drawable.second_fav);
        } else {
            BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
                    R.string.txicon_to_favorite, R.color.black);
            news_collect.setBackgroundResource(R.drawable.second_un_fav);
        }
        favDB.Close();
        Tool.initChangYan(splashData, activity); // 初始化畅言
        // A nonzero id is recorded once in NewsDealDBHelper as read (isRead 1, dealSuccess 0)
        // before loading, and an existing row is left untouched. With id 0 nothing loads, and
        // message 2 shows the empty-data error.
        if (contentid != 0) {
            NewsDealInfo newsDealInfo = new NewsDealInfo();
            newsDealInfo.setContentid(contentid);
            newsDealInfo.setDealSuccess(0);
            newsDealInfo.setIsRead(1);
            NewsDealDBHelper newsDealDBHelper = new NewsDealDBHelper(activity);
            if (!newsDealDBHelper.Exist(contentid)) {
                newsDealDBHelper.SynchronyData2DB(newsDealInfo);
            }
            newsDealDBHelper.Close();
            runQuest(contentid);
        } else {
            Tool.SendMessage(handler, 2);
        }
    }

    /**
     * Writes only nonzero counts and makes those views visible; a zero count leaves its view as it
     * was. Example: zans 5 and unzans 0 show "5" on the up count only.
     */
    private void setCommentNumber() {
        if (mZanNews.getUnzans() != 0) {
            tool_unzan_number.setVisibility(View.VISIBLE);
            tool_unzan_number.setText("" + mZanNews.getUnzans());
        }

        if (mZanNews.getZans() != 0) {
            tool_zan_number.setVisibility(View.VISIBLE);
            tool_zan_number.setText("" + mZanNews.getZans());
        }
    }

    /**
     * Slides the view from its current translation to a translation equal to its top. Example: a
     * bar whose top is 1700 px ends 1700 px below its laid-out position.
     */
    private ObjectAnimator animateHide(View targetView) {
        int distance = targetView.getTop();
        return animationFromTo(targetView, targetView.getTranslationY(),
                distance);
    }

    /**
     * Slides the view back to translation 0, its laid-out position, from wherever it currently is.
     */
    private ObjectAnimator animateShow(View targetView) {
        return animationFromTo(targetView, targetView.getTranslationY(), 0);
    }

    /**
     * The animator is started before it is returned, so a caller can only adjust or cancel a
     * running animation.
     */
    private ObjectAnimator animationFromTo(View view, float start, float end) {
        String propertyName = "translationY";
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName,
                start, end);
        animator.setDuration(TIME_ANIMATION);
        animator.start();
        return animator;
    }

    @Override
    public void onClick(View v) {
        // This reuses the intent that started this screen: changing its class and extras sends the
        // same extras, including contentid and mDrabeTroItemBase, on to the next screen, and the
        // changes stay on this activity's own intent.
        Intent intent = getIntent();
        // defaultContent is the text passed to the share, SMS and email actions below. The try
        // keeps a click made before the article loads, with articale still null, from throwing.
        String defaultContent = "";
        try {
            String shareContent = articale.getTitle() + "###" + articale.getShareurl()
                    + "###" + articale.getDescription();
            defaultContent = "";
        } catch (Exception e1) {

        }
        // 点击评论列表
        switch (v.getId()) {
            case R.id.tool_back_imgBtn:
                ActivityTool.activityFinish(activity);
                break;
            // Sharing needs a nonzero id and a loaded article, because the share URL, thumbnail
            // and title all come from articale.
            case R.id.tool_free_imgBtn:
            case R.id.newsdetail_bottom_operation_share:
                // 分享出去时 需要文章的标题 url
                if (contentid != 0 && !Tool.isObjectDataNull(articale)) {
                    Tool.showShare(activity, false, null, defaultContent,
                            articale.getShareurl(), articale.getThumb(),
                            articale.getTitle());
                } else {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                }
                break;
            case R.id.tool_comment_imgBtn:
            case R.id.newsdetail_bottom_operation_write_layout:
            case R.id.newsdetail_top_commentnum:
                // Opening comments needs a loaded article, comments allowed on it, comments
                // switched on in splashData and a nonzero topicid. If any of these is zero, a
                // dialog says commenting is unavailable. jumpActivity and onTouch repeat the same
                // gate.
                if (contentid != 0 && !Tool.isObjectDataNull(articale)) {
                    // 评论前需要先知道当前文章是否允许评论以及是否开启评论
                    if (articale.getAllowcomment() != 0 && splashData.getIsOpen() != 0
                            && articale.getTopicid() != 0) {
                        // The comment-provider flag chooses between DrabeTroCyComment and
                        // DrabeTroComment; both screens receive the title and topicid extras.
                        if(Tool.isIntBoolean(splashData.getSohu_changyan())){
                            intent.setClass(activity, DrabeTroCyComment.class);
                        }else{
                            intent.setClass(activity, DrabeTroComment.class);
                        }
                        intent.putExtra("title", articale.getTitle());
                        // 这里需要传一个topicid
                        intent.putExtra("topicid", articale.getTopicid());
                        activity.startActivity(intent);
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    } else {
                        Tool.showSureDialog(activity,
                                getString(R.string.WenXinTip),
                                activity.getString(R.string.CantComment));
                    }

                } else {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                }
                break;
            // Voting up needs network. All four vote controls are disabled before the request
            // thread starts, so repeated taps send one request; only a failure message (10 or 12)
            // turns them back on.
            case R.id.tool_zan_imgBtn:
            case R.id.newsdetail_bottom_operation_zan_layout:
                if (!Tool.isInternet(activity)) {
                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    return;
                }
                tool_zan_imgBtn.setClickable(false);
                tool_unzan_imgBtn.setClickable(false);
                newsdetail_bottom_operation_zan_layout.setClickable(false);
                newsdetail_bottom_operation_unzan_layout.setClickable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Argument 1 asks for an up vote, and the final true differs from the
                            // count-only refresh in RequestNewsContentTask, which passes false. A
                            // null result or an ApiException leads to message 10.
                            ZanNews mZanNews1 = DrabeTro.getApi()
                                    .requestSurportArticle(activity,
                                            contentid, 1, true);
                            if (Tool.isObjectDataNull(mZanNews1)) {
                                Tool.SendMessage(handler, 10);
                            } else {
                                // The shared record is updated on this worker thread before
                                // message 11 is sent, so the handler saves and shows the new
                                // count.
                                mZanNews.setZans(mZanNews1.getZans());
                                mZanNews.setZanOrNot(1);
                                Tool.SendMessage(handler, 11);
                            }
                        } catch (ApiException e) {
                            e.printStackTrace();
                            Tool.SendMessage(handler, 10);
                        }
                    }
                }).start();
                break;
            // Mirrors the up vote, with argument 0 and messages 12 and 13; a success stores
            // zanOrNot 2.
            case R.id.tool_unzan_imgBtn:
            case R.id.newsdetail_bottom_operation_unzan_layout:
                if (!Tool.isInternet(activity)) {
                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    return;
                }
                tool_zan_imgBtn.setClickable(false);
                tool_unzan_imgBtn.setClickable(false);
                newsdetail_bottom_operation_zan_layout.setClickable(false);
                newsdetail_bottom_operation_unzan_layout.setClickable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ZanNews mZanNews1 = DrabeTro.getApi()
                                    .requestSurportArticle(activity,
                                            contentid, 0, true);
                            if (Tool.isObjectDataNull(mZanNews1)) {
                                Tool.SendMessage(handler, 12);
                            } else {
                                mZanNews.setUnzans(mZanNews1.getUnzans());
                                mZanNews.setZanOrNot(2);
                                Tool.SendMessage(handler, 13);
                            }
                        } catch (ApiException e) {
                            e.printStackTrace();
                            Tool.SendMessage(handler, 12);
                        }
                    }
                }).start();
                break;
            case R.id.newsdetail_bottom_operation_collect:
            case R.id.tool_favorite_imgBtn:
                // Toggles the favorite. An existing row for contentid is deleted; otherwise a
                // Favdata built from the launch item, the article title and its local image is
                // inserted with modelid 1. The icons change only when the database call reports
                // success.
                if (contentid != 0 && !Tool.isObjectDataNull(articale)) {
                    Favdata favdata = new Favdata(mDrabeTroItemBase);
                    favdata.setContentid(contentid);
                    favdata.setModelid(1);
                    favdata.setLocalImagePath(articale.getLocalImagePath());
                    favdata.setTitle(articale.getTitle());
                    // The current time in whole seconds, as a string, is formatted by
                    // TimeUtil.GetServiceTime; if that throws, the favorite is saved without a
                    // time.
                    try {
                        favdata.setTime(TimeUtil.GetServiceTime(String
                                .valueOf(System.currentTimeMillis() / 1000)));
                    } catch (Exception e) {
                    }
                    FavDBHelper favDB = new FavDBHelper(activity);
                    if (favDB.Exist(contentid)) {
                        if (favDB.Delete(contentid)) {
                            toast.setText(R.string.UnFav);
                            BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
                                    R.string.txicon_to_favorite, R.color.black);
                            news_collect
                                    .setBackgroundResource(R.drawable.second_un_fav);
                        }
                    } else {
                        if (favDB.SynchronyData2DB(favdata)) {
                            toast.setText(R.string.ToFav);
                            BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
                                    R.string.txicon_favorited, R.color.black);
                            news_collect.setBackgroundResource(R.drawable.second_fav);
                        }
                    }
                    favDB.Close();
                    toast.show();
                } else {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                }
                break;
            // The default label sits before further cases; Java matches case labels by value, not
            // by position, so the cases after it are still reached.
            default:
                break;
            case R.id.newsdetail_top_back:
                ActivityTool.activityFinish(activity);
                break;
            //分享到新浪
            case R.id.share_sina_btn:
            	// Both share buttons open DrabeTroShare with transmitOrComent 0 and differ only in
            	// shareType.
            	intent.setClass(activity, DrabeTroShare.class);
				intent.putExtra("transmitOrComent", 0);
				intent.putExtra("shareType", "sina");
				intent.putExtra("defaultContent", defaultContent);
				activity.startActivity(intent);
				break;
			//分享到腾讯微博
            case R.id.share_qq_btn:
            	intent.setClass(activity, DrabeTroShare.class);
				intent.putExtra("transmitOrComent", 0);
				intent.putExtra("shareType", "qq");
				intent.putExtra("defaultContent",defaultContent);
				activity.startActivity(intent);
				break;
			//分享到短信
            case R.id.share_sms_btn:
            	try {
    				// The smsto: URI names no recipient, so the user picks one in the messaging
    				// app. If no app can take the intent, the exception is caught and the
    				// unavailable-function toast shows.
    				Uri uri = Uri.parse("smsto:");   
    				 Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);   
    				 mIntent.putExtra("sms_body",defaultContent);   
    				 activity.startActivity(mIntent); 
    			} catch (Exception e) {
    				toast.setText(R.string.FuntionCantBeUsed);
    				toast.show();
    			}
            	break;
			//分享到邮件
            case R.id.share_email_btn:
            	// Builds a mail with a fixed recipient and copy address, the share text as body
            	// and a localized subject; the message/rfc822 type limits the chooser to mail
            	// apps.
            	Intent testintent=new Intent(android.content.Intent.ACTION_SEND); 
            	String[] tos = { "share@mail.example" };   
            	String[] ccs = { "share@mail.example" };
            	testintent.putExtra(Intent.EXTRA_EMAIL, tos);
            	testintent.putExtra(Intent.EXTRA_CC, ccs);
            	testintent.putExtra(Intent.EXTRA_TEXT, defaultContent); 
            	testintent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.ShareArticalLink)); 
            	testintent.setType("message/rfc822");
            	startActivity(Intent.createChooser(testintent, activity.getString(R.string.Send))); 
				break;
		// The retry view. With network it shows loading again and reruns runQuest; without
		// network, message 4 shows the no-network state again.
		case R.id.re_content_with_imageView:
			if (Tool.isInternet(activity)) {
				mViewLoadTool.inLoading();
				runQuest(contentid);
			} else {
				Tool.SendMessage(handler, 4);
			}
			break;
		}
	}

    // 最新的需要跟换为文字大小的字体的大小来进行修改内容
    public class RequestNewsContentTask extends Thread {
        int contentId;
        boolean isNeedChange;

        /**
         * Worker that fetches the article. isNeedChange true means a cached copy is already on
         * screen, so the fresh copy is only stored. False means the result must also be shown
         * through message 1, or the screen closes through message 8 when nothing comes back.
         */
        public RequestNewsContentTask(int contentId, boolean isNeedChange) {
            this.contentId = contentId;
            this.isNeedChange = isNeedChange;
        }

        @Override
        public void run() {
            try {
                // The stored text-size position is sent with the request; onPageFinished applies
                // the same setting to the page once it has loaded.
                AppSettingConfig appSettingConfig = Tool
                        .fetchSettingConfig(activity);
                int contentsize = appSettingConfig.getTextSizePositon();
                articale = DrabeTro.getApi().requestArticalContent(contentid,
                        contentsize);
                // In this branch the result is stored without a null check and is not rendered.
                // articale is still replaced, so later shares and comment checks use the new copy.
                if(isNeedChange){
                	DbUsingHelp.insertArticle(activity, articale);
                }else{
                    if (Tool.isObjectDataNull(articale)) {
                        // 获取内容失败
                        Tool.SendMessage(handler, 8);
                    } else {

                        DbUsingHelp.insertArticle(activity, articale);
                        Tool.SendMessage(handler, 1);
                    }
                }
                // Vote counts are refreshed on a separate thread after either branch. Message 15
                // redraws them; a null result sends message 14, which the handler has no case for,
                // and an ApiException is only printed.
                new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							ZanNews mZanNews1 = DrabeTro.getApi()
									.requestSurportArticle(activity,
											contentid, 0, false);
							if (Tool.isObjectDataNull(mZanNews1)) {
								Tool.SendMessage(handler, 14);
							} else {
								mZanNews.setUnzans(mZanNews1.getUnzans());
								mZanNews.setZans(mZanNews1.getZans());
								Tool.SendMessage(handler, 15);
							}
						} catch (ApiException e) {
							e.printStackTrace();
						}
					}
				}).start();
            } catch (Exception e) {
                // Any exception in the fetch, checked or unchecked, becomes message 4, which shows
                // the no-network state or, in offline mode, reads the offline package.
                e.printStackTrace();
                Tool.SendMessage(handler, 4);
            }
        }
    }

    /**
     * Local first. A cached row counts only if it has a nonzero contentid and non-empty content.
     * Outside offline mode it is shown at once and then refreshed in the background when there is
     * network. In offline mode it is not shown here, so the refresh shows its result; the offline
     * package is read by message 4, which is sent only when there is no network.
     */
    public void runQuest(int contentId) {
        // 在此处在本地数据库中检索是否有当前文章如果有则取出 如果没有则去网络请求
        Article mArticle = DbUsingHelp.getArticleById(activity, contentId);
        // Worked case: online with a valid cached row, message 1 shows that row now, and the task
        // runs with isNeedChange true so its refresh is stored silently. With no valid row the
        // task runs with false, so its result is shown through message 1, or the screen closes
        // through message 8.
        if (!Tool.isObjectDataNull(mArticle) && mArticle.getContentid() != 0
                && !Tool.isStringDataNull(mArticle.getContent())) {
            if (!offline) {
                articale = mArticle;
                Tool.SendMessage(handler, 1);
            }
            // Without network, message 4 follows; in offline mode that message is where the
            // package is read and shown.
            if (Tool.isInternet(activity)) {
            	RequestNewsContentTask task = new RequestNewsContentTask(
                        contentId, !offline);
                task.start();
            } else {
                Tool.SendMessage(handler, 4);
            }
        } else {
            if (Tool.isInternet(activity)) {
            	RequestNewsContentTask task = new RequestNewsContentTask(
                        contentId, false);
                task.start();
            } else {
                Tool.SendMessage(handler, 4);
            }
        }
    }

    /**
     * Recursively deletes entries whose lastModified time, in epoch milliseconds, is below
     * numDays, so the argument works as a millisecond cutoff. Returns the number of successful
     * deletions, counting those in subfolders.
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles gives null for a folder it cannot read; the resulting exception is
                // caught, and the count reached so far is returned.
                for (File child : dir.listFiles()) {
                    // A subfolder is emptied first so that its own delete below can succeed;
                    // File.delete fails on a folder that still has entries, and such a failure is
                    // not counted.
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    // Example: with cutoff 1000, a file modified at 900 is deleted and counted,
                    // while one modified at 1100 is kept.
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * Created with the activity on the main thread, so it handles messages on the main looper, and
     * worker threads reach the UI only through it. Codes: 1 render, 2 no id, 3 page finished, 4 no
     * network or failure, 8 no content, 9 link needs network, 10 to 13 vote results, 15 refreshed
     * counts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!Tool.isObjectDataNull(articale)) {
                        newsdetail_top_commentnum.setText(articale.getComments() + "");
                        // Offline content refers to images by relative paths; when a package
                        // record is present, those paths are rewritten to file URLs under its
                        // image folder before loading.
                        if (offline && !Tool.isObjectDataNull(offlineData)) {
                            // 在加载离线数据前 需要去修改下内容
                            // 将图片链接修改下
                            String tip0 = articale.getContent().replace(
                                    "url(image/",
                                    "url(file://"
                                            + offlineData
                                            .getImagePath()
                                            + "/image/");
                            String tips = tip0.replace("img src=\"image/",
                                    "img src=\"file://"
                                            + offlineData
                                            .getImagePath()
                                            + "/image/");
                            // 再修改视频图片
                            String tip1 = tips.replace("src=\"image/",
                                    "src=\"file://"
                                            + offlineData
                                            .getImagePath()
                                            + "/image/");
                            String tip2 = tip1.replace(
                                    "offline://image/", "file://"
                                            + offlineData
                                            .getImagePath()
                                            + "/image/");
                            mViewLoadTool.dismissLoad();
                            // The rewritten file URLs are absolute, so they do not depend on the
                            // null base URL used here.
                            webView.loadDataWithBaseURL(null, tip2,
                                    "text/html", "UTF-8", "about:blank");
                        } else {
                            mViewLoadTool.dismissLoad();
                            // When the article has a script URL it becomes the base URL, so
                            // relative references in the content resolve against it; otherwise the
                            // content loads with a null base.
                            if(Tool.isStringDataNull(articale.getScriptUrl())) {
                                webView.loadDataWithBaseURL(null, articale.getContent(),
                                        "text/html", "UTF-8", "about:blank");
                            }else{
                                webView.loadDataWithBaseURL(articale.getScriptUrl(), articale.getContent(),
                                        "text/html", "UTF-8", "about:blank");
                            }
                        }
                    } else {
                        // Message 1 without an article ends loading with afterLoading(false),
                        // whereas message 4 passes true for its tap-to-retry state.
                        mViewLoadTool.afterLoading(false);
                    }
                    break;
                case 2:
                    toast.setText(R.string.wrong_data_null);
                    toast.show();
                    mViewLoadTool.afterLoading(false);
                    break;
                // Sent from onPageFinished, so the loading view stays up until the WebView has
                // finished the page.
                case 3:
                    mViewLoadTool.dismissLoad();
                    break;
                case 4:
                    // Without an article, the tap-to-retry state is shown; with one, such as a
                    // cached copy already displayed, loading simply ends.
                    if (Tool.isObjectDataNull(articale)) {
                        toast.setText(R.string.net_isnot_response);
                        toast.show();
                        // 没有数据时 需要点击屏幕即可访问网络
                        mViewLoadTool.afterLoading(true);
                    } else {
                        mViewLoadTool.dismissLoad();
                    }
                    //离线情况特殊处理
                    if (offline) {
                        // In offline mode the package record is looked up by contentid. The JSON
                        // file at its content path must have state true and data.modelid 1; only
                        // then is an Article built with the package's image path, stored, and
                        // shown through message 1, where offlineData now drives the path rewrite.
                        OfflineDBHelper offlineDBHelper = new OfflineDBHelper(
                                activity);
                        offlineData = offlineDBHelper.GetFavEntity(contentid);
                        offlineDBHelper.Close();
                        try {
                            if (!Tool.isObjectDataNull(offlineData)) {
                                String jsonData = Tool.readText(offlineData
                                        .getContentFilePath());
                                JSONObject jsonObject = new JSONObject(jsonData);
                                if (Boolean.valueOf(jsonObject
                                        .getBoolean("state"))) {
                                    // Any other modelid is ignored and the page keeps its current
                                    // state; JSON and invalid-data errors are printed the same
                                    // way.
                                    switch (jsonObject.getJSONObject("data")
                                            .getInt("modelid")) {
                                        case 1:
                                            // 进行数据库的插入
                                            articale = new Article(
                                                    jsonObject.getJSONObject("data"),
                                                    offlineData.getImagePath());
                                            if (!Tool.isObjectDataNull(articale)) {
                                                DbUsingHelp.insertArticle(activity,
                                                        articale);
                                            }
                                            Tool.SendMessage(handler, 1);
                                            break;
                                        default:
                                            break;

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (DataInvalidException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Sent when the network returns no article for an id with no cached copy; the
                // screen closes after the toast.
                case 8:
                    toast.setText(R.string.wrong_data_null);
                    toast.show();
                    ActivityTool.activityFinish(activity);
                    break;
                // Sent by jumpActivity when a link is tapped without network; nothing else
                // changes.
                case 9:
                    // 显示“网络不给力”的消息
                    toast.setText(R.string.net_isnot_response);
                    toast.show();
                    break;
                // 文章顶
                case 10:
                    // A failed up vote shows a toast and re-enables all four vote controls for
                    // another try; message 12 does the same for a down vote.
                    toast.setText("顶失败");
                    toast.show();
                    tool_zan_imgBtn.setClickable(true);
                    tool_unzan_imgBtn.setClickable(true);
                    newsdetail_bottom_operation_zan_layout.setClickable(true);
                    newsdetail_bottom_operation_unzan_layout.setClickable(true);
                    break;
                // 文章顶
                case 11:
                    // A successful up vote marks the icon in slide-menu mode or sets the pressed
                    // background otherwise. It plays the rise animation on the overlay and hides
                    // the overlay after 1000 ms, then saves mZanNews, replacing any stored row,
                    // and redraws the counts. The vote controls stay disabled.
                    if (Tool.isSlideMenu()) {
                        BgTool.setTextBgIcon(activity, tool_zan_imgBtn,
                                R.string.txicon_zan, R.color.red);
                    } else {
                        newsdetail_bottom_operation_zan_layout
                                .setBackgroundResource(R.drawable.base_zan_pressed);
                    }
                    tool_zan_imgBtn_anmi.setVisibility(View.VISIBLE);
                    tool_zan_imgBtn_anmi.startAnimation(animationUp);
                    // This Handler is created on the main thread, so the hide runs there one
                    // second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tool_zan_imgBtn_anmi.setVisibility(View.GONE);
                        }
                    }, 1000);
                    DbUsingHelp.DeleteAndInsertZanNews(activity, mZanNews);
                    setCommentNumber();
                    break;
                // 文章踩
                case 12:
                    toast.setText("踩失败");
                    toast.show();
                    tool_zan_imgBtn.setClickable(true);
                    tool_unzan_imgBtn.setClickable(true);
                    newsdetail_bottom_operation_zan_layout.setClickable(true);
                    newsdetail_bottom_operation_unzan_layout.setClickable(true);
                    break;
                // 文章踩
                case 13:
                    // Same as message 11 but for the down vote, using the down icon, the unzan
                    // overlay and base_unzan_pressed.
                    if (Tool.isSlideMenu()) {
                        BgTool.setTextBgIcon(activity, tool_unzan_imgBtn,
                                R.string.txicon_zan, R.color.red);
                    } else {
                        newsdetail_bottom_operation_unzan_layout
                                .setBackgroundResource(R.drawable.base_unzan_pressed);
                    }
                    tool_unzan_imgBtn_anmi.setVisibility(View.VISIBLE);
                    tool_unzan_imgBtn_anmi.startAnimation(animationUp);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tool_unzan_imgBtn_anmi.setVisibility(View.GONE);
                        }
                    }, 1000);
                    DbUsingHelp.DeleteAndInsertZanNews(activity, mZanNews);
                    setCommentNumber();
                    break;
                case 15:
                    setCommentNumber();
                    break;
            }
        }
    };




    /**
     * Every clicked link is diverted to jumpActivity, and each finished page gets the stored text
     * size applied and the loader dismissed.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            if (errorCode == 404) {
                Tool.SystemOut("error");
            }


            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        /**
         * 此处为跳转接口，有可能是文章内部跳转，也有可能是外部跳转，如果是外部跳转，需要一个基础webview的页面来完成跳转
         *
         * @param view
         * @param url
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load the URL itself, so no link opens inside
            // this page; the return value of jumpActivity is not used.
            jumpActivity(url);
            return true;
        }

        private String jumpActivity(String url) {
            if (!Tool.isInternet(activity)) {
                Tool.SendMessage(handler, 9);
                return null;
            } else {
                // The launch intent is reused here as well, so an extra put in by one jump, such
                // as contentid, stays on it for later jumps and clicks.
                Intent intent = getIntent();
                // 此处为文章中点击视频点击音频的跳转
                if (Tool.checkProtocol(url) && url.contains("://")) {
                    String[] splitUrl1 = url.split("//", 2);
                    String[] splitUrl = splitUrl1[1].split(",", 2);
                    intent.putExtra("contentid", Integer.valueOf(splitUrl[0]));
                    ActivityTool.JumpActivity(activity, intent,
                            Integer.valueOf(splitUrl[1]));
                    ActivityTool.setAcitiityAnimation(activity, 0);
                } else {
                    if (url.startsWith("pic:")) {
                        url = url.replace("pic:", "");
                        if (!Tool.isStringDataNull(url)) {
                            // 此处为点击图片进行跳转
                            intent.setClass(activity,
                                    DrabeTroSingleImageShow.class);
                            url = url.replace("file://", "");
                            intent.putExtra("url", url);
                            activity.startActivity(intent);
                            ActivityTool.setAcitiityAnimation(activity, 0);
                        }
                    } else if (url.contains(".mp4")) {
                        // 此处为点击视频进行跳转
                        Uri uri = Uri.parse(url);
                        // Any URL containing ".mp4" anywhere opens in an external video player.
                        // setType clears the data URI, so the setDataAndType call afterwards is
                        // what sets both.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.setType("video/*");
                        intent1.setDataAndType(uri, "video/*");
                        activity.startActivity(intent1);
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    } else if (url.startsWith("link:")) {
                        // Splits at the first colon only, so colons inside the target survive:
                        // "link:a:b" passes "a:b" as vedioUrl.
                        String[] splitUrl = url.split(":", 2);
                        intent.setClass(activity,
                                DrabeTroWeiboLinkDetail.class);
                        intent.putExtra("vedioUrl", splitUrl[1]);
                        intent.putExtra("title", "内部跳转");
                        activity.startActivity(intent);
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    } else if (url.contains("commentlist://")) {
                        // Uses the same gate and screen choice as the comment buttons in onClick.
                        if (contentid != 0 && !Tool.isObjectDataNull(articale)) {
                            // 评论前需要先知道当前文章是否允许评论以及是否开启评论
                            if (articale.getAllowcomment() != 0
                                    && splashData.getIsOpen() != 0
                                    && articale.getTopicid() != 0) {
                                if(Tool.isIntBoolean(splashData.getSohu_changyan())){
                                    intent.setClass(activity, DrabeTroCyComment.class);
                                }else{
                                    intent.setClass(activity, DrabeTroComment.class);
                                }
                                intent.putExtra("title", articale.getTitle());
                                // 这里需要传一个topicid
                                intent.putExtra("topicid", articale.getTopicid());
                                activity.startActivity(intent);
                                ActivityTool.setAcitiityAnimation(activity, 0);
                            } else {
                                Tool.showSureDialog(activity,
                                        getString(R.string.WenXinTip),
                                        activity.getString(R.string.CantComment));
                            }

                        } else {
                            toast.setText(R.string.FuntionCantBeUsed);
                            toast.show();
                        }

                    } else {
                        // 需要跳转再详细处理
                        intent.setClass(activity, DrabeTroWeiboLinkDetail.class);
                        // Unrecognized URLs, ordinary web links among them, are passed to
                        // DrabeTroWeiboLinkDetail as vedioUrl.
                        intent.putExtra("vedioUrl", url);
                        intent.putExtra("title", "内部跳转");
                        activity.startActivity(intent);
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    }
                }
            }
            return url;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Runs after each page load. Positions 0 to 3 call the page's small, normal, big or
         * superbig font function, and any other position leaves the page's default; the calls take
         * effect only if the loaded HTML defines $.controlFontSize. Message 3 then ends the
         * loading view.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // 需要在此进行调用修改字体的方法
            // 改为从网络设置的内容中获取, 如果为正常字体则不进行改变了
            AppSettingConfig appSettingConfig = Tool
                    .fetchSettingConfig(activity);
            int textSizePostion = appSettingConfig.getTextSizePositon();
            switch (textSizePostion) {
                case 0:
                    webView.loadUrl("javascript:$.controlFontSize.small()");
                    break;
                case 1:
                    webView.loadUrl("javascript:$.controlFontSize.normal()");
                    break;
                case 2:
                    webView.loadUrl("javascript:$.controlFontSize.big()");
                    break;
                case 3:
                    webView.loadUrl("javascript:$.controlFontSize.superbig()");
                    break;
            }

            Tool.SendMessage(handler, 3);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Analytics session timing is paired with the activity's pause here and its resume below.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Back first steps through the WebView's history and finishes the screen only when no
        // history is left. Other keys return false, leaving them unhandled by this method.
        if (webView.canGoBack() && keyCoder == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
        } else if (keyCoder == KeyEvent.KEYCODE_BACK) {

            ActivityTool.activityFinish(activity);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's setup: removes the entry added to CloseMe, clears the WebView cache
        // again and stops the share SDK started there.
        CloseMe.remove(this);
        WebViewTool.clearWebViewCache(activity);
        ShareSDK.stopSDK(activity);
        // 设置回收机制进行回收
        System.gc();
        super.onDestroy();
    }

    private float lastTouchX;
    private float lastTouchY;
    /**
     * Once true, it stays true until the next ACTION_DOWN resets it.
     */
    private boolean hasMoved = false;

    /**
     * True when the flag is already set or the finger has moved more than 10 px horizontally from
     * the down point. Example: down at x 100 and move to x 112 gives true.
     */
    private boolean moved(MotionEvent evt) {
        return hasMoved
                || Math.abs(evt.getX() - lastTouchX) > 10;
    }

    /**
     * X of the last ACTION_DOWN; ACTION_UP measures horizontal travel from it.
     */
    float downXValue;

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        // The activity's own onTouchEvent result is the default return value, and a recognized
        // swipe forces true.
        boolean consumed = super.onTouchEvent(evt);
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Tool.SystemOut("lastTouchX" + lastTouchX);
                // lastTouchY holds the down point's Y, and ACTION_UP measures vertical drift from
                // it.
                lastTouchX = evt.getX();
                lastTouchY = evt.getY();
                // 点击的开始位置
                downXValue = evt.getX();
                // 获取滑动的持续时间,它是一个相对时间，这个相对时间其实就是从手机开机到现在的毫秒数(手机睡眠(sleep)的时间也包括在内
                downTime = evt.getEventTime();
                hasMoved = false;
                break;
            case MotionEvent.ACTION_UP:
                // 点击的终点位置
                float currentX = evt.getX();
                // 获得终点时间
                long currentTime = evt.getEventTime();
                // 获得差值
                float difference = Math.abs((downXValue - currentX));
                // 获得上下的距离
                float differentY = Math.abs((lastTouchY - evt.getY()));
                // 获得持续时间
                long time = currentTime - downTime;
                Tool.SystemOut("Touch Event========Distance: " + difference
                        + "px Time: " + time + "ms");
                // 当起点小于终点并且距离大于200则为返回
                if ((downXValue < currentX) && difference > 200 && differentY < 100) {
                    // A swipe counts when horizontal travel exceeds 200 px and vertical drift
                    // stays under 100 px. Example: down at (100, 500) and up at (350, 540) gives
                    // travel 250 rightward and drift 40, so the screen finishes; up at (350, 650)
                    // drifts 150 and does nothing.
                    consumed = true;
                    ActivityTool.activityFinish(activity);
                    // 当起点大于终点同时距离大于200时为进入评论列表
                } else if ((downXValue > currentX) && difference > 200
                        && differentY < 100) {
                    // A leftward swipe opens comments under the same gate as the comment button;
                    // when comments are unavailable it does nothing and shows no dialog or toast.
                    // The event is consumed either way.
                    consumed = true;
                    // 评论列表
                    if (contentid != 0 && !Tool.isObjectDataNull(articale)) {
                        // 评论前需要先知道当前文章是否允许评论以及是否开启评论
                        if (articale.getAllowcomment() != 0
                                && splashData.getIsOpen() != 0
                                && articale.getTopicid() != 0) {
                            Intent intent = getIntent();
                            if(Tool.isIntBoolean(splashData.getSohu_changyan())){
                                intent.setClass(activity, DrabeTroCyComment.class);
                            }else{
                                intent.setClass(activity, DrabeTroComment.class);
                            }
                            intent.putExtra("title", articale.getTitle());
                            intent.putExtra("topicid", articale.getTopicid());
                            activity.startActivity(intent);
                            ActivityTool.setAcitiityAnimation(activity, 0);
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                hasMoved = moved(evt);
                break;
        }
        return consumed;
    }

    /**
     * Pending upload callbacks, one per chooser path; each is kept until onActivityResult answers
     * it and then set back to null.
     */
    public ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;// 表单的数据信息
    /**
     * Request codes that tell onActivityResult which pending callback the picked image belongs to.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;// 表单的结果回调
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;// 表单的结果回调

    // 软件图片上传需要重新定义
    class MyWebViewClient1 extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }

        // For Android > 5.0
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> uploadMsg,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true promises the WebView that the callback will be answered;
            // onActivityResult answers it even on cancel, with an empty array.
            openFileChooserImplForAndroid5(uploadMsg);
            return true;
        }

        /**
         * The window title shows the percentage, and setProgress gets it scaled to 0 to 10000, so
         * 45 becomes 4500; at 100 the app name returns as the title.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Activity the Title to show the current progress value
            activity.setTitle("页面加载中，请稍候..." + newProgress + "%");
            Tool.SystemOut("进度" + newProgress + "%");
            // Set the progress value
            activity.setProgress(newProgress * 100);
            if (newProgress == 100) {
                // After the progress value is 100, recovery
                // Activity the original Title
                activity.setTitle(R.string.app_name);

            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Tool.SystemOut("test");
                        }
                    }).create().show();
            // confirm() is called at once, not from the button, so page script goes on without
            // waiting. Every prompt is answered as accepted too, and the dialog is only
            // informative.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {

            // The page's confirm() waits for this dialog: OK confirms, while Cancel or dismissing
            // the dialog cancels, so each path answers the JsResult exactly once.
            new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            result.cancel();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            result.cancel();
                        }
                    }).create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {
            // The default value is only appended to the title; as in onJsAlert, the prompt is
            // confirmed at once, before the user taps anything.
            new AlertDialog.Builder(activity).setTitle("提示" + defaultValue)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Tool.SystemOut("test");
                        }
                    }).create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        @Override
        public void onShowCustomView(View view,
                                     CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }
    }

    // 点击按钮跳转到选择界面
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Keeps the callback, then opens a picker for openable image content under
        // FILECHOOSER_RESULTCODE.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);
    }

    // 点击按钮跳转到选择界面
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        // The content intent is wrapped in ACTION_CHOOSER by hand, the same as
        // Intent.createChooser does, under FILECHOOSER_RESULTCODE_FOR_ANDROID_5.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent,
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // A result for a request whose callback is no longer pending is dropped.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or missing data becomes null. The callback is cleared after its
            // single answer, so a later result cannot reach it.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = (intent == null || resultCode != RESULT_OK) ? null
                    : intent.getData();
            // The newer callback always receives an array: one URI on success and an empty array
            // on cancel, so the WebView gets an answer either way.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

}
