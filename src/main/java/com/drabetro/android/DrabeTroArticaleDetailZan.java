/*
 * Shows one article in an embedded WebView and handles the reader's actions on it: up and down
 * votes, favorites, sharing, writing a comment with emoji, and reading the text aloud with a
 * speech synthesizer. onCreate binds the views, reads the article id from the launch Intent,
 * restores any saved vote and favorite state from the local databases, and starts
 * RequestNewsContentTask. Worker threads never touch views themselves. They post integer codes to
 * `handler`, which renders the HTML, shows errors, falls back to an offline copy, or paints vote
 * results on the main thread. The fields `articale`, `mZanNews`, `contentid` and `filterHTML` are
 * shared across these threads and callbacks. `filterHTML` holds the read-aloud text and is filled
 * only after the page finishes loading.
 */
package com.drabetro.android;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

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
import com.drabetro.newfile.openview.BottomShareView;
import com.drabetro.newfile.openview.ExtendEditText;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.newfile.ui.WebViewActivity;
import com.drabetro.newfile.util.NSString;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.tool.WebViewTool;
import com.drabetro.view.emoji.ExpandGridView;
import com.drabetro.view.emoji.ExpressionAdapter;
import com.drabetro.view.emoji.SmileUtils;
import com.drabetro.zswz.R;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情
 */

@SuppressLint("SetJavaScriptEnabled")
public class DrabeTroArticaleDetailZan extends com.drabetro.newfile.base.BaseActivity implements View.OnClickListener, SynthesizerListener {
    private static final int TIME_ANIMATION = 300;
    private boolean hasMoved;
    /**
     * Loaded in onCreate from R.anim.zan_up. Handler cases 11 and 13 play it on the floating vote
     * view after a successful up or down vote.
     */
    Animation animationUp;
    boolean isShow = true;
    private TextView newsdetail_top_commentnum;
    /**
     * Article id, where 0 means none. It comes from the "contentid" extra, or else from
     * mDrabeTroItemBase. While it is 0, favorite, share and comment actions show
     * FuntionCantBeUsed, and onCreate skips the network request.
     */
    private int contentid = 0;
    /**
     * Null until RequestNewsContentTask sets it on its worker thread, or until handler case 4
     * rebuilds it from the offline file. Every click action that needs it checks it for null
     * first.
     */
    Article articale = null;
    /**
     * Set from the "offlilne" extra, read under that exact spelling. When true, a network failure
     * in case 4 loads a locally stored copy, and case 1 rewrites its image references to local
     * files.
     */
    boolean offline = false;
    long downTime;
    float downXValue;
    private WebSettings ws;
    private SpeechSynthesizer mTts;//科大讯飞合成类
    private ViewLoadTool mViewLoadTool;
    /**
     * Text for the speech synthesizer: the article title, then "。", then the page content with
     * HTML tags removed. It stays null until onReturnGetContentShowHtml runs while an article is
     * loaded.
     */
    String filterHTML;
    /**
     * Server switches read from here: getIsOpen gates all commenting, getIsCommentLogin requires a
     * login before posting, and getSohu_changyan picks which comment screen opens.
     */
    private SplashData splashData;
    private WebView webView;
    private ImageView news_collect;

    private View newsdetail_bottom_operation_zan_layout;
    private View newsdetail_bottom_operation_unzan_layout;
    private TextView tool_unzan_imgBtn;
    private TextView tool_zan_imgBtn;
    private TextView tool_favorite_imgBtn;
    private View tool_unzan_imgBtn_anmi;
    private View tool_zan_imgBtn_anmi;
    /**
     * Filled only in handler case 4 in offline mode. Case 1 then uses its image path to rewrite
     * image URLs.
     */
    private OfflineDataInfo offlineData;
    RelativeLayout commentBottomLayout;
    LinearLayout commentLayout;
    ExtendEditText commentEdit;
    ImageView commentEmojiImg;
    Button commentSendBtn;
    ExpandGridView comment_emoji_gridview;
    ExpressionAdapter comment_emoji_gridview_adapter;
    private View bottom_tool_layout;
    private Activity activity;
    /**
     * One Toast is reused through setText, so a new message replaces the one on screen instead of
     * queueing behind it.
     */
    Toast toast;
    private TextView tool_unzan_number;
    private TextView tool_zan_number;
    /**
     * Vote record for this article. It is loaded from the database in onCreate, or created fresh
     * with only the content id set. Worker threads write counts and ZanOrNot into it; the handler
     * then saves it and displays it.
     */
    ZanNews mZanNews = null;
    /**
     * The default instance is replaced in onCreate by the "mDrabeTroItemBase" extra. The favorite
     * action builds its Favdata from this object.
     */
    DrabeTroItemBase mDrabeTroItemBase = new DrabeTroItemBase();

    @Override
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detailzan);
        commentBottomLayout = (RelativeLayout) findViewById(R.id.newsdetail_bottom_operation_layout);
        commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
        commentLayout.setVisibility(View.GONE);
        commentEdit = (ExtendEditText) findViewById(R.id.comment_edit);
        // Keeps the send button grey while the box is empty and blue once it has text, and caps
        // the comment at 400 characters.
        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Editable editable = commentEdit.getText();
                int len = editable.length();
                if (len == 0) {
                    commentSendBtn.setTextColor(Color
                            .parseColor("#cacaca"));

                } else {
                    commentSendBtn.setTextColor(Color
                            .parseColor("#1690ed"));
                }
                // Example: a paste brings the text to 405 characters with the cursor at 405. The
                // text is cut to its first 400 characters, the cursor is clamped to 400, and the
                // limit toast shows. If the cursor had been at 10, it goes back to 10 and no toast
                // appears.
                if (len > 400) {
                    int selEndIndex = Selection
                            .getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 400);
                    // setText calls this watcher again. On that nested pass the length is exactly
                    // 400, so no second trim happens and the recursion stops after one level.
                    commentEdit.setText(newStr);
                    editable = commentEdit.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                        Toast.makeText(DrabeTroArticaleDetailZan.this, "字数已达上限",
                                Toast.LENGTH_SHORT).show();
                    }
                    // Puts the cursor back at its earlier offset, clamped to the shortened text,
                    // so the trim does not leave it somewhere else.
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Gaining focus toggles the soft keyboard and hides the emoji grid. Losing focus hides the
        // keyboard and, unless the emoji grid is showing, collapses the input bar back to the
        // bottom toolbar.
        commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    ((InputMethodManager) commentEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0,
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    comment_emoji_gridview.setVisibility(View.GONE);
                } else {

                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    commentEdit.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // onClick for comment_emoji_img makes the grid visible before it calls
                    // clearFocus, so this test keeps the input bar open while emoji are picked.
                    // Swapping those two calls would collapse the bar instead.
                    if (comment_emoji_gridview.getVisibility() != View.VISIBLE) {
                        commentBottomLayout.setVisibility(View.VISIBLE);
                        commentLayout.setVisibility(View.GONE);
                        comment_emoji_gridview.setVisibility(View.GONE);
                    }
                }
            }
        });

        commentEmojiImg = (ImageView) findViewById(R.id.comment_emoji_img);
        commentEmojiImg.setOnClickListener(this);
        commentSendBtn = (Button) findViewById(R.id.comment_send_btn);
        commentSendBtn.setOnClickListener(this);
        comment_emoji_gridview = (ExpandGridView) findViewById(R.id.comment_emoji_gridview);
        // The grid adapter is built from 27 expression resources taken from SmileUtils.
        comment_emoji_gridview_adapter = new ExpressionAdapter(this,
                1, SmileUtils
                .getExpressionRes(27));
        comment_emoji_gridview.setAdapter(comment_emoji_gridview_adapter);
        comment_emoji_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid item is the name of a static String field in SmileUtils. Reflection
                // reads that field, and its smiley-rendered text is appended to the box. The
                // "delete_expression" item acts as backspace instead.
                String filename = comment_emoji_gridview_adapter.getItem(position);
                try {
                    if (filename != "delete_expression") {

                        Class<?> clz = Class.forName("com.drabetro.view.emoji.SmileUtils");
                        Field field = clz.getField(filename);
                        commentEdit.append(SmileUtils.getSmiledText(DrabeTroArticaleDetailZan.this,
                                (String) field.get(null)));
                    } else {
                        // Backspace removes a whole emoji token when the text before the cursor
                        // ends in one. Example: text "ab[xy]" with the cursor at 6 gives a last
                        // "[" at 2 and the candidate "[xy]". If SmileUtils knows that key,
                        // characters 2 to 6 are deleted; if not, only character 5 is deleted.
                        if (!TextUtils.isEmpty(commentEdit.getText())) {
                            int selectionStart = commentEdit.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = commentEdit.getText().toString().substring(0, selectionStart);
                                int i = body.lastIndexOf("[");
                                if (i != -1) {
                                    CharSequence cs = body.substring(i, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        commentEdit.getEditableText().delete(i, selectionStart);
                                    else
                                        commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    // With no "[" before the cursor, one plain character is
                                    // removed. A cursor at 0 deletes nothing.
                                    commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Binds the read-aloud views and creates the synthesizer. onPause and onDestroy call
        // closeXunFeiPlay without checks, so these objects must exist from the start.
        initXunFei();//科大讯飞
        // Registered with CloseMe here and removed again in onDestroy, keeping the two calls
        // paired.
        CloseMe.add(this);
        activity = this;
        animationUp = AnimationUtils.loadAnimation(activity, R.anim.zan_up);
        splashData = Tool.fetchSplashData(activity);
        WebViewTool.clearWebViewCache(activity);
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(getApplicationContext());
        mViewLoadTool = new ViewLoadTool(activity, this);
        // The loading state stays up until handler case 1 or 3 dismisses it, or case 2, 4 or 8
        // ends it with an error or a finish.
        mViewLoadTool.inLoading();
        bottom_tool_layout = findViewById(R.id.bottom_tool_layout);
        toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm); // 窗口的宽度
        // When the extra is absent or 0, contentid keeps its default of 0.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        if (getIntent().getBooleanExtra("offlilne", false) != false) {
            offline = getIntent().getBooleanExtra("offlilne", false);
        }
        try {
            // A missing extra leaves mDrabeTroItemBase null, replacing the default instance. The
            // null check below handles that case.
            mDrabeTroItemBase = (DrabeTroItemBase) getIntent().getSerializableExtra("mDrabeTroItemBase");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the id carried by the list item when the Intent gave none. The null checks
        // cover a missing item or a missing id.
        if (contentid == 0 && !Tool.isObjectDataNull(mDrabeTroItemBase) && !Tool.isObjectDataNull(mDrabeTroItemBase.getContentid())) {
            contentid = mDrabeTroItemBase.getContentid();
        }
        // webview start
        bottomShareView = (BottomShareView) findViewById(R.id.bottom_share_view);
        // The share image is requested with the id as a string, and this happens even when the id
        // is still 0.
        bottomShareView.loadShareImgUrl(String.valueOf(contentid));
        webView = (WebView) findViewById(R.id.news_content_webview);
        // MyWebViewClient intercepts navigation and reacts to page completion. MyWebViewClient1
        // handles script dialogs, progress and file picking.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebViewClient1());
        ws = webView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // The method is looked up by reflection on the settings object's own class. If that class
        // lacks it, NoSuchMethodException is caught and printed, and setup continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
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
        // Script must be enabled, because page completion calls page functions for the font size
        // and the text extraction, and the read-aloud code switches page icons through javascript:
        // URLs.
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportZoom(false);
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        registeredWebViewJSDelegate(webView);//js 注册
        TextView newsdetail_top_back = (TextView) findViewById(R.id.newsdetail_top_back);
        newsdetail_top_back.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, newsdetail_top_back, R.string.txicon_app_return, R.color.color_999999);
        TextView tool_comment_imgBtn = (TextView) findViewById(R.id.tool_comment_imgBtn);
        tool_comment_imgBtn.setOnClickListener(this);
        TextView tool_back_imgBtn = (TextView) findViewById(R.id.tool_back_imgBtn);
        tool_back_imgBtn.setOnClickListener(this);
        tool_favorite_imgBtn = (TextView) findViewById(R.id.tool_favorite_imgBtn);
        tool_favorite_imgBtn.setOnClickListener(this);
        TextView tool_free_imgBtn = (TextView) findViewById(R.id.tool_free_imgBtn);
        tool_free_imgBtn.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, tool_back_imgBtn, R.string.txicon_goback_btn, R.color.black);
        BgTool.setTextBgIcon(activity, tool_comment_imgBtn, R.string.txicon_comment_btn, R.color.black);
        BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_favorited, R.color.black);
        BgTool.setTextBgIcon(activity, tool_free_imgBtn, R.string.txicon_share_btn, R.color.black);

        tool_zan_imgBtn = (TextView) findViewById(R.id.tool_zan_imgBtn);
        tool_zan_imgBtn.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, tool_zan_imgBtn, R.string.txicon_zan, R.color.black);
        tool_unzan_imgBtn = (TextView) findViewById(R.id.tool_unzan_imgBtn);
        tool_unzan_imgBtn.setOnClickListener(this);
        BgTool.setTextBgIcon(activity, tool_unzan_imgBtn, R.string.txicon_zan, R.color.black);
        newsdetail_bottom_operation_zan_layout = findViewById(R.id.newsdetail_bottom_operation_zan_layout);
        newsdetail_bottom_operation_zan_layout.setOnClickListener(this);
        newsdetail_bottom_operation_unzan_layout = findViewById(R.id.newsdetail_bottom_operation_unzan_layout);
        newsdetail_bottom_operation_unzan_layout.setOnClickListener(this);
        news_collect = (ImageView) findViewById(R.id.newsdetail_bottom_operation_collect);
        news_collect.setOnClickListener(this);
        // Two layouts share this screen. In slide-menu mode the icon toolbar bottom_tool_layout is
        // shown and the top bar is hidden; otherwise bottom_tool_layout1 and the top bar are
        // shown. The animation and count fields are bound to the matching views of the active
        // layout (ids ending in 1 otherwise), so later code can use the fields the same way in
        // both layouts.
        if (Tool.isSlideMenu()) {
            bottom_tool_layout.setVisibility(View.VISIBLE);//底部操作区显示
            findViewById(R.id.bottom_tool_layout1).setVisibility(View.GONE);
            findViewById(R.id.top_bar_layout).setVisibility(View.GONE);
            tool_zan_imgBtn_anmi = (TextView) findViewById(R.id.tool_zan_imgBtn_anmi);
            tool_unzan_imgBtn_anmi = (TextView) findViewById(R.id.tool_unzan_imgBtn_anmi);
            tool_unzan_number = (TextView) findViewById(R.id.tool_unzan_number);
            tool_zan_number = (TextView) findViewById(R.id.tool_zan_number);
        } else {
            findViewById(R.id.bottom_tool_layout1).setVisibility(View.VISIBLE); //底部操作区显示
            findViewById(R.id.top_bar_layout).setVisibility(View.VISIBLE);//顶部操作区显示
            bottom_tool_layout.setVisibility(View.GONE);
            TextView newsdetail_bottom_operation_write = (TextView) findViewById(R.id.newsdetail_bottom_operation_write);
            BgTool.setTextBgIcon(activity, newsdetail_bottom_operation_write, R.string.txicon_reply_btn, R.color.color_999999);
            findViewById(R.id.newsdetail_bottom_operation_share).setOnClickListener(this);
            findViewById(R.id.newsdetail_bottom_operation_write_layout).setOnClickListener(this);
            tool_zan_imgBtn_anmi = (TextView) findViewById(R.id.tool_zan_imgBtn_anmi1);
            tool_unzan_imgBtn_anmi = (TextView) findViewById(R.id.tool_unzan_imgBtn_anmi1);
            tool_unzan_number = (TextView) findViewById(R.id.tool_unzan_number1);
            tool_zan_number = (TextView) findViewById(R.id.tool_zan_number1);
        }
        // If a vote for this article was saved earlier, the chosen button is painted red and all
        // four vote controls are disabled, so each article takes a single vote on this device.
        // Without a saved record, a new ZanNews is created that carries only contentid. Later
        // saves are then stored under this article.
        mZanNews = DbUsingHelp.getZanNews(activity, contentid);
        if (!Tool.isObjectDataNull(mZanNews)) {
            // A value of 1 marks an up vote and 2 a down vote. Any other value leaves the controls
            // enabled.
            switch (mZanNews.getZanOrNot()) {
                case 1:
                    BgTool.setTextBgIcon(activity, tool_zan_imgBtn, R.string.txicon_zan, R.color.red);
                    tool_zan_imgBtn.setClickable(false);
                    tool_unzan_imgBtn.setClickable(false);
                    newsdetail_bottom_operation_zan_layout.setBackgroundResource(R.drawable.base_zan_pressed);
                    newsdetail_bottom_operation_zan_layout.setClickable(false);
                    newsdetail_bottom_operation_unzan_layout.setClickable(false);
                    break;
                case 2:
                    BgTool.setTextBgIcon(activity, tool_unzan_imgBtn, R.string.txicon_zan, R.color.red);
                    tool_zan_imgBtn.setClickable(false);
                    tool_unzan_imgBtn.setClickable(false);
                    newsdetail_bottom_operation_unzan_layout.setBackgroundResource(R.drawable.base_unzan_pressed);
                    newsdetail_bottom_operation_zan_layout.setClickable(false);
                    newsdetail_bottom_operation_unzan_layout.setClickable(false);
                    break;
                default:
                    break;
            }
            setCommentNumber();
        } else {
            mZanNews = new ZanNews();
            mZanNews.setContentid(contentid);
        }
        newsdetail_top_commentnum = (TextView) findViewById(R.id.newsdetail_top_commentnum);
        newsdetail_top_commentnum.setOnClickListener(this);
        // Favorite state is read once here to pick the icons, and the helper is closed straight
        // away.
        FavDBHelper favDB = new FavDBHelper(activity);
        if (favDB.Exist(contentid)) {
            BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_favorited, R.color.black);
            news_collect.setBackgroundResource(R.drawable.second_fav);
        } else {
            BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_to_favorite, R.color.black);
            news_collect.setBackgroundResource(R.drawable.second_un_fav);
        }
        favDB.Close();
        Tool.initChangYan(splashData, activity);
        // A nonzero id marks the article as read in NewsDealDBHelper, and only when no row exists,
        // so an existing row is left unchanged. It then starts the fetch. With id 0, message 2
        // shows the no-data toast and ends loading with an error.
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
     * Shows the vote counts, not comment counts. A count of 0 leaves its view in whatever
     * visibility it already had. Up votes above 1000 are capped for display: 1001 shows "1000+",
     * while 1000 shows "1000". Down votes are shown exactly.
     */
    private void setCommentNumber() {
        if (mZanNews.getUnzans() != 0) {
            tool_unzan_number.setVisibility(View.VISIBLE);
            tool_unzan_number.setText("" + mZanNews.getUnzans());
        }
        if (mZanNews.getZans() != 0) {
            tool_zan_number.setVisibility(View.VISIBLE);
            tool_zan_number.setText(mZanNews.getZans() > 1000 ? "1000+" : "" + mZanNews.getZans());
        }
    }

    private ObjectAnimator animateHide(View titleBar) {
        return animationFromTo(titleBar, titleBar.getTranslationY(), titleBar.getTop());
    }

    private ObjectAnimator animateShow(View titleBar) {
        return animationFromTo(titleBar, titleBar.getTranslationY(), 0);
    }

    private ObjectAnimator animationFromTo(View view, float fromValue, float toValue) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                fromValue, toValue);
        objectAnimator.setDuration(TIME_ANIMATION);
        objectAnimator.start();
        return objectAnimator;
    }

    /**
     * Bound in onCreate and used to show the share sheet for the loaded article.
     */
    BottomShareView bottomShareView;

    @Override
    public void onClick(final View v) {
        // The activity's own launch Intent is reused as the carrier for onward navigation. Its
        // original extras travel with it, and setClass changes the same object that getIntent
        // returns later.
        final Intent intent = getIntent();
        String defaultContent = "";
        try {
            String shareText = articale.getTitle() + "###" + articale.getShareurl() + "###" + articale.getDescription();
            defaultContent = "";
        } catch (Exception e) {
        }
        switch (v.getId()) {
            case R.id.comment_emoji_img:
                // The grid is made visible before focus is cleared, which keeps the input bar
                // open.
                comment_emoji_gridview.setVisibility(View.VISIBLE);
                commentEdit.clearFocus();
                break;
            case R.id.comment_send_btn:

                // Sending passes through three gates in order. If commenting is closed on the
                // server, a dialog appears. If a login is required and the user has no auth token,
                // the login screen opens. If the text is empty, a toast appears. Only after all
                // three checks does the post start on a worker thread.
                if (splashData.getIsOpen() == 0) {
                    Tool.showSureDialog(activity,
                            getString(R.string.WenXinTip), activity.getString(R.string.CantComment));
                } else {
                    if (splashData.getIsCommentLogin() == 1 && Tool.isStringDataNull(Tool.fetchUserInfo(activity).getUserauth())) {
                        ToastUtils.showToast(activity, "未登录");
                        Intent intentlogin = getIntent();
                        intentlogin.setClass(activity, NewLoginActivity.class);
                        activity.startActivity(intentlogin);
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    } else {
                        if (commentEdit.getText().toString().length() == 0) {
                            ToastUtils
                                    .showToast(activity, R.string.CommentContentNotNull);

                        } else {
                            // Created on the main thread for each send. It receives what 0 with
                            // the JSON reply, or what 1 when the reply was null. When "state" is
                            // true, it collapses the input, clears the text and shows the server
                            // message with a pending-review suffix. When "state" is false, it
                            // shows the server message. A reply it cannot read shows the generic
                            // failure text.
                            final Handler commentHandler = new Handler() {
                                public void handleMessage(
                                        android.os.Message msg) {
                                    super.handleMessage(msg);
                                    switch (msg.what) {
                                        case 0:
                                            JSONObject jsonObject = (JSONObject) msg.obj;
                                            try {
                                                if (jsonObject.getBoolean("state")) {
                                                    commentBottomLayout
                                                            .setVisibility(View.VISIBLE);
                                                    commentLayout
                                                            .setVisibility(View.GONE);
                                                    comment_emoji_gridview
                                                            .setVisibility(View.GONE);
                                                    commentEdit.clearFocus();
                                                    commentEdit.setText("");
                                                    ToastUtils
                                                            .showToast(
                                                                    activity,
                                                                    jsonObject
                                                                            .getString("message")
                                                                            + "，等待审核");

                                                } else {
                                                    ToastUtils.showToast(
                                                            activity,
                                                            jsonObject
                                                                    .getString("message"));
                                                }
                                            } catch (Exception e) {
                                                ToastUtils.showToast(activity,
                                                        R.string.DoneFaliuer);
                                            }

                                            break;
                                        case 1:
                                            ToastUtils.showToast(activity,
                                                    R.string.DoneFaliuer);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };
                            new Thread() {
                                public void run() {
                                    super.run();
                                    JSONObject jsonObject = null;
                                    try {
                                        // Posts against the article's topic id with the stored
                                        // user auth token and the current text of the comment box,
                                        // reading both from the worker thread.
                                        jsonObject = DrabeTro
                                                .getApi()
                                                .requestToCommentOBJ(
                                                        activity,
                                                        articale.getTopicid(),
                                                        Tool.fetchUserInfo(activity).getUserauth(),
                                                        0,
                                                        commentEdit.getText()
                                                                .toString(), 0);
                                        if (jsonObject == null) {
                                            commentHandler.sendEmptyMessage(1);
                                            return;
                                        }
                                        android.os.Message msg = new android.os.Message();
                                        msg.obj = jsonObject;
                                        msg.what = 0;
                                        commentHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        ToastUtils.showToast(activity,
                                                R.string.DoneFaliuer);
                                    }

                                }
                            }.start();
                        }
                    }

                }
                break;

            case R.id.tool_back_imgBtn:
                ActivityTool.activityFinish(activity);
                break;

            case R.id.tool_favorite_imgBtn://收藏
            case R.id.newsdetail_bottom_operation_collect://收藏
                // Toggles the favorite for a loaded article: if a favorite exists it is deleted,
                // otherwise the Favdata built below is inserted. The icons change only when the
                // database call returns true.
                if (contentid == 0 || Tool.isObjectDataNull(articale)) {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                    break;
                }
                Favdata favdata = new Favdata(mDrabeTroItemBase);
                favdata.setContentid(contentid);
                favdata.setModelid(1);
                favdata.setLocalImagePath(articale.getLocalImagePath());
                favdata.setTitle(articale.getTitle());
                try {
                    // The current time in epoch seconds, as a string, is passed to
                    // TimeUtil.GetServiceTime. If that throws, the favorite is saved without a
                    // time.
                    favdata.setTime(TimeUtil.GetServiceTime(String.valueOf(System.currentTimeMillis() / 1000)));
                } catch (Exception e) {

                }
                FavDBHelper favDB = new FavDBHelper(activity);

                if (favDB.Exist(contentid)) {
                    if (favDB.Delete(contentid)) {
                        toast.setText(R.string.UnFav);
                        BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_to_favorite, R.color.black);
                        news_collect.setBackgroundResource(R.drawable.second_un_fav);

                    }
                } else {
                    if (favDB.SynchronyData2DB(favdata)) {
                        toast.setText(R.string.ToFav);
                        BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_favorited, R.color.black);
                        news_collect.setBackgroundResource(R.drawable.second_fav);
                    }
                }

                favDB.Close();
                toast.show();
                break;
            case R.id.tool_free_imgBtn://分享
            case R.id.newsdetail_bottom_operation_share:
                if (contentid == 0 || Tool.isObjectDataNull(articale)) {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                    break;
                }
                // The share counter is incremented on a worker thread without waiting for the
                // result. An ApiException is only printed, and the share sheet opens either way.
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            DrabeTro.getApi().shareAddCount(getApplicationContext(), String.valueOf(contentid), SPUtils.getDeviceID(getApplicationContext()));
                        } catch (ApiException e) {
                            e.printStackTrace();
                        }
                    }
                }

                        .start();
                bottomShareView.show(activity, articale.getTitle(), defaultContent, articale.getShareurl(), articale.getThumb());
                break;

            case R.id.tool_comment_imgBtn: //跳转评论
            case R.id.newsdetail_top_commentnum:
                if (contentid == 0 || Tool.isObjectDataNull(articale)) {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                    break;
                }
                // The comment screen opens only if the article allows comments, commenting is open
                // on the server, and the topic id is nonzero. The getSohu_changyan flag selects
                // DrabeTroCyComment or DrabeTroComment. Both receive the title and the topic id.
                if (articale.getAllowcomment() == 0 || splashData.getIsOpen() == 0 || articale.getTopicid() == 0) {
                    Tool.showSureDialog(activity,
                            getString(R.string.WenXinTip), activity.getString(R.string.CantComment));
                } else {
                    if (Tool.isIntBoolean(splashData.getSohu_changyan())) {
                        intent.setClass(activity, DrabeTroCyComment.class);
                    } else {
                        intent.setClass(activity, DrabeTroComment.class);
                    }

                    intent.putExtra("title", articale.getTitle());
                    intent.putExtra("topicid", articale.getTopicid());//发布评论接口需要
                    activity.startActivity(intent);
                    ActivityTool.setAcitiityAnimation(activity, 0);

                }

                break;
            case R.id.tool_zan_imgBtn: //顶
            case R.id.newsdetail_bottom_operation_zan_layout:
                // Connectivity is checked before the controls are disabled, so an offline tap
                // leaves them usable.
                if (!Tool.isInternet(activity)) {
                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    break;
                }
                // All four vote controls are disabled before the request is sent, so a second tap
                // cannot send another vote. Only failure messages 10 and 12 re-enable them. On
                // success they stay disabled, which matches the state onCreate restores for a
                // recorded vote. If ApiException is thrown, the failure message is sent as well.
                tool_zan_imgBtn.setClickable(false);
                tool_unzan_imgBtn.setClickable(false);
                newsdetail_bottom_operation_zan_layout.setClickable(false);
                newsdetail_bottom_operation_unzan_layout.setClickable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Passes 1 and true, where the count refresh in RequestNewsContentTask
                            // passes 0 and false. On a non-null reply, only the up count is copied
                            // and ZanOrNot is set to 1 before message 11. The worker writes
                            // mZanNews before posting, and the handler reads it after receiving
                            // the message.
                            ZanNews mZanNews1 = DrabeTro.getApi().requestSurportArticle(activity, contentid, 1, true);
                            if (Tool.isObjectDataNull(mZanNews1)) {
                                Tool.SendMessage(handler, 10);
                            } else {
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
            case R.id.tool_unzan_imgBtn://踩
            case R.id.newsdetail_bottom_operation_unzan_layout:
                if (!Tool.isInternet(activity)) {
                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    break;
                }
                tool_zan_imgBtn.setClickable(false);
                tool_unzan_imgBtn.setClickable(false);
                newsdetail_bottom_operation_zan_layout.setClickable(false);
                newsdetail_bottom_operation_unzan_layout.setClickable(false);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Mirror of the up vote: it passes 0, copies only the down count, sets
                            // ZanOrNot to 2, and reports 13 on success or 12 on failure.
                            ZanNews mZanNews1 = DrabeTro.getApi().requestSurportArticle(activity, contentid, 0, true);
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
            case R.id.share_sina_btn://微博
                // Opens DrabeTroShare through the reused launch Intent, with transmitOrComent 0
                // and the target named in shareType.
                intent.setClass(activity, DrabeTroShare.class);
                intent.putExtra("transmitOrComent", 0);
                intent.putExtra("shareType", "sina");
                intent.putExtra("defaultContent", defaultContent);
                activity.startActivity(intent);

                break;
            case R.id.share_qq_btn://QQ
                intent.setClass(activity, DrabeTroShare.class);
                intent.putExtra("transmitOrComent", 0);
                intent.putExtra("shareType", "qq");
                intent.putExtra("defaultContent", defaultContent);
                activity.startActivity(intent);

                break;
            case R.id.share_sms_btn://短信
                try {
                    // ACTION_SENDTO with an empty smsto: URI opens a messaging app with the body
                    // filled in. If starting it throws, the FuntionCantBeUsed toast is shown
                    // instead.
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    mIntent.putExtra("sms_body", defaultContent);
                    activity.startActivity(mIntent);
                } catch (Exception e) {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                }
                break;

            case R.id.share_email_btn://邮件分享
                Intent testintent = new Intent(

                        android.content.Intent.ACTION_SEND);
                String emailReciver = "share@mail.example";
                String emailCc = "share@mail.example";
                String emailTitle = activity.getString(R.string.ShareArticalLink);
                String emailContent = defaultContent;
                String[] reciver = new String[]{emailReciver};
                // The CC string is split on commas, so several addresses can be listed in one
                // string.
                String[] cc = emailCc.split(",");
                testintent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        reciver);
                testintent.putExtra(android.content.Intent.EXTRA_CC, cc);

                testintent.putExtra(android.content.Intent.EXTRA_TEXT,
                        emailContent);
                testintent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        emailTitle);
                // The message/rfc822 type narrows the chooser to mail-capable apps.
                testintent.setType("message/rfc822");
                startActivity(Intent.createChooser(testintent,
                        activity.getString(R.string.Send)));
                break;
            // Retry control on the no-network view. When online, the loading state returns and the
            // fetch runs again. When offline, message 4 shows the error and, in offline mode,
            // tries the locally stored copy.
            case R.id.re_content_with_imageView:// 无网络状态和加载状态需要从新加载
                if (Tool.isInternet(activity)) {
                    mViewLoadTool.inLoading();
                    runQuest(contentid);
                } else {
                    Tool.SendMessage(handler, 4);
                }
                break;

            // Uses the same gates as the comment screen. When allowed, it swaps the bottom toolbar
            // for the input bar and requests focus, which makes the focus listener open the
            // keyboard.
            case R.id.newsdetail_bottom_operation_write_layout:// 写评论
                if (contentid == 0 || Tool.isObjectDataNull(articale)) {
                    toast.setText(R.string.FuntionCantBeUsed);
                    toast.show();
                    break;
                }
                if (articale.getAllowcomment() == 0 || splashData.getIsOpen() == 0 || articale.getTopicid() == 0) {
                    Tool.showSureDialog(activity,
                            getString(R.string.WenXinTip), activity.getString(R.string.CantComment));
                } else {
                    commentBottomLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);
                    comment_emoji_gridview.setVisibility(View.GONE);
                    commentEdit.requestFocus();
                }

                break;
            case R.id.newsdetail_top_back:// 头部返回
                ActivityTool.activityFinish(activity);
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     *
     * @param type
     */
    @Override
    public void onAppShare(int type) {
        // Every share type first sends the share-count increment on a worker thread. Type 1 goes
        // to QQ, 2 to WeChat Moments and 3 to WeChat; any other type is only counted.
        super.onAppShare(type);
        getIntent();
        String defaultContent = "";
        try {
            articale.getShareurl();
            defaultContent = "";
        } catch (Exception e) {
        }
        new Thread() {
            public void run() {
                super.run();
                try {
                    DrabeTro.getApi().shareAddCount(getApplicationContext(), String.valueOf(contentid), SPUtils.getDeviceID(getApplicationContext()));
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        }

                .start();
        switch (type) {
            case 1:
                Tool.showShare(activity, false, QQ.NAME, defaultContent, articale.getShareurl(),
                        articale.getThumb(), articale.getTitle());
                break;
            case 2:
                Tool.showShare(activity, false, WechatMoments.NAME, defaultContent, articale.getShareurl(),
                        articale.getThumb(), articale.getTitle());

                break;
            case 3:
                Tool.showShare(activity, false, Wechat.NAME, defaultContent, articale.getShareurl(),
                        articale.getThumb(), articale.getTitle());
                break;
            default:
                break;
        }

    }

    @Override
    public void onReturnGetContentShowHtml(String contentStr) {
        super.onReturnGetContentShowHtml(contentStr);
        // Runs only once an article is loaded. The title is prefixed so the synthesizer reads the
        // headline before the body. The raw HTML is printed to standard output.
        if (articale != null) {
            filterHTML = NSString.delHTMLTag(contentStr);
            filterHTML = articale.getTitle() + "。" + filterHTML;
        }
        System.out.println("==================================================" + contentStr);
    }

    LinearLayout xunFeiView;
    ImageView xunFeiCloseBtn;
    TextView xunFeiTitleText;
    CheckBox xunFeiPlayBox;
    /**
     * Play toggle, run on the thread that owns this handler. That is the main thread, where the
     * activity's field initializers run. If playback is active it stops and unchecks the box.
     * Otherwise, once filterHTML has text, it starts speaking, shows the player bar with the title
     * and switches the page icon. With no text yet, nothing happens.
     */
    Handler xunFeiHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (xunFeiPlayBox.isChecked()) {
                closeXunFeiPlay();
                xunFeiPlayBox.setChecked(!xunFeiPlayBox.isChecked());
            } else if (filterHTML != null && filterHTML.length() != 0) {
                xunFeiSay(filterHTML);
                xunFeiTitleText.setText(articale.getTitle());
                xunFeiPlayBox.setChecked(true);
                xunFeiView.setVisibility(View.VISIBLE);
                webView.loadUrl("javascript:showXunFeiPlayIcon()");
            }

        }
    };

    @Override
    public void onXunFeiSay() {
        super.onXunFeiSay();
        // Posts to xunFeiHandler instead of touching views here, so the toggle always runs on the
        // main thread whichever thread calls this method.
        xunFeiHandler.sendEmptyMessage(0);
    }

    /**
     * Hides the bar, stops the synthesizer and resets the page icon. The close button, onPause,
     * onDestroy and the toggle handler all call it.
     */
    public void closeXunFeiPlay() {
        xunFeiView.setVisibility(View.GONE);
        mTts.stopSpeaking();
        webView.loadUrl("javascript:showXunFeiEndIcon()");
    }

    public void playXunFeiPlay() {
        // A CheckBox flips its checked state before its click listener runs, so an unchecked box
        // here means the user just asked to pause.
        if (!xunFeiPlayBox.isChecked()) {
            mTts.pauseSpeaking();
            webView.loadUrl("javascript:showXunFeiEndIcon()");
        } else {
            mTts.resumeSpeaking();
            webView.loadUrl("javascript:showXunFeiPlayIcon()");
        }

    }

    public void xunFeiSay(String contentStr) {
        System.out.println("==================================================" + contentStr);
        // This activity is passed as the listener, so the onSpeak callbacks below keep the
        // checkbox in step with playback. A failure code is only printed.
        int code = mTts.startSpeaking(contentStr, this);
        if (code != ErrorCode.SUCCESS) {
            System.out.println("语音合成失败,错误码: " + code);
        }
    }

    private void initXunFei() {
        xunFeiView = (LinearLayout) findViewById(R.id.xunfei_view);
        xunFeiCloseBtn = (ImageView) findViewById(R.id.xunfei_close_btn);
        xunFeiTitleText = (TextView) findViewById(R.id.xunfei_title_text);
        xunFeiPlayBox = (CheckBox) findViewById(R.id.xunfei_play_box);
        xunFeiView.setVisibility(View.GONE);
        // 关闭
        xunFeiCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeXunFeiPlay();
            }
        });
        // 播放/暂停
        xunFeiPlayBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playXunFeiPlay();
            }
        });
        // An initialization failure reported to the listener is only printed. Later calls still go
        // to mTts.
        mTts = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    System.out.println("初始化失败,错误码：" + code);
                }
            }
        });
        mTts.setParameter("params", null);
        // Cloud synthesis with a fixed voice and middle speed, pitch and volume. Audio is also
        // written as a WAV file under msc in the app's private files directory.
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "50");
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "wav");
        mTts.setParameter("tts_audio_path", getFilesDir() + "/msc/tts.wav");
        System.out.println("==================================================讯飞存储路径" + getFilesDir() + "/msc/tts.wav");
    }

    @Override
    public void onCompleted(SpeechError error) {
        // Success and error both end by hiding the player bar. An error is printed with its plain
        // description.
        if (error == null) {
            System.out.println("播放完成");
        } else if (error != null) {
            System.out.println(error.getPlainDescription(true));
        }
        xunFeiView.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onSpeakBegin() {
        System.out.println("开始播放");
        // Callbacks from the synthesizer keep the checkbox equal to the playing state.
        // xunFeiHandler and playXunFeiPlay decide play or pause from that state.
        xunFeiPlayBox.setChecked(true);
    }

    @Override
    public void onSpeakPaused() {
        System.out.println("暂停播放");
        xunFeiPlayBox.setChecked(false);
    }

    @Override
    public void onSpeakResumed() {
        System.out.println("继续播放");
        xunFeiPlayBox.setChecked(true);
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        System.out.println("==================================================合成进度" + percent + "--" + beginPos + "--" + endPos + "--" + info);
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        System.out.println("==================================================播放进度" + percent + "--" + beginPos + "--" + endPos);
    }

    @Override
    public void onPause() {
        // Speech stops whenever the screen leaves the foreground. WebView.onPause is called
        // through reflection with every exception ignored, and the analytics pause pairs with the
        // analytics resume in onResume.
        closeXunFeiPlay();
        try {
            webView.getClass().getMethod("onPause").invoke(webView,
                    (Object[]) null);
        } catch (Exception e) {
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: playback stops, the synthesizer is destroyed, the activity is
        // unregistered, the cache is cleared and the share SDK is stopped. The WebView is
        // destroyed last, just before super.onDestroy.
        closeXunFeiPlay();
        mTts.destroy();
        CloseMe.remove(this); // 记得关闭，避免浪费资源
        WebViewTool.clearWebViewCache(activity);
        ShareSDK.stopSDK(activity);
        System.gc();//回收内存
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Starts a new fetch thread. onCreate calls it when the id is nonzero, and the retry control
     * calls it again.
     */
    public void runQuest(int contentId) {
        RequestNewsContentTask task = new RequestNewsContentTask(
                contentId, true);
        task.start();
    }

    public class RequestNewsContentTask extends Thread {

        int contentId;

        boolean isNeedChange;


        public RequestNewsContentTask(int contentId, boolean isNeedChange) {
            this.contentId = contentId;
            this.isNeedChange = isNeedChange;
        }


        /**
         * Fetches the article at the text size chosen in the app settings. A null result posts 8,
         * which shows a toast and closes the screen. Otherwise the article is stored locally and 1
         * renders it. Any exception before the vote thread starts posts 4.
         */
        public void run() {
            try {
                AppSettingConfig appSettingConfig = Tool
                        .fetchSettingConfig(activity);
                int contentsize = appSettingConfig.getTextSizePositon();
                articale = DrabeTro.getApi().requestArticalContent(
                        contentid, contentsize);
                System.out.println("offlilne====================="
                        + "DrabeTro.getApi().requestArticalContent");
                if (Tool.isObjectDataNull(articale)) {
                    Tool.SendMessage(handler, 8);
                } else {
                    DbUsingHelp.insertArticle(activity, articale);
                    Tool.SendMessage(handler, 1);
                }
                // A second thread refreshes the vote counts without voting. A non-null reply
                // copies both counts into mZanNews and posts 15 to redraw them. A null reply posts
                // 14, which does nothing. It starts even when the article came back null.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ZanNews mZanNews1 = DrabeTro.getApi().requestSurportArticle(activity, contentid, 0, false);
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
                e.printStackTrace();
                Tool.SendMessage(handler, 4);
            }
        }
    }

    /**
     * Single dispatch point for worker results, run on the main thread. Codes: 1 render the
     * article, 2 no id, 3 page finished, 4 network failure or offline fallback, 8 empty article, 9
     * network toast, 10 and 12 vote failed, 11 and 13 vote succeeded, 14 ignored, 15 counts
     * refreshed.
     */
    private Handler handler = new Handler() {
        @SuppressLint("JavascriptInterface")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!Tool.isObjectDataNull(articale)) {
                        int num = articale.getComments();// 已经评论数
                        // The top bar shows the article's comment count from the fetched record.
                        newsdetail_top_commentnum.setText(num + "");// 设置评论数
                        if (offline && !Tool.isObjectDataNull(offlineData)) {
                            String html0 = articale.getContent(); // 离线下载处理图片
                            html0 = html0.replace("url(image/", "url(file://" + offlineData.getImagePath() + "/image/");
                            html0 = html0.replace("img src=\"image/", "img src=\"file://" + offlineData.getImagePath() + "/image/");
                            String html1 = html0.replace("src=\"image/", "src=\"file://" + offlineData.getImagePath() + "/image/");
                            String html2 = html1.replace("offline://image/", "file://" + offlineData.getImagePath() + "/image/");
                            mViewLoadTool.dismissLoad();
                            System.out.println("offlilne=====================" + "1");
                            webView.loadDataWithBaseURL(null, html2,
                                    "text/html", "UTF-8", "about:blank");

                        } else {
                            System.out.println("offlilne=====================" + "2");
                            mViewLoadTool.dismissLoad();
                            // Online content uses the article's script URL as its base when one is
                            // set, so relative references in the HTML resolve against it. Without
                            // one, the base is null.
                            if (Tool.isStringDataNull(articale.getScriptUrl())) {
                                webView.loadDataWithBaseURL(null, articale.getContent(),
                                        "text/html", "UTF-8", "about:blank");
                            } else {
                                webView.loadDataWithBaseURL(articale.getScriptUrl(), articale.getContent(),
                                        "text/html", "UTF-8", "about:blank");
                            }

                        }

                    } else {
                        mViewLoadTool.afterLoading(false);

                    }

                    break;
                case 2:
                    toast.setText(R.string.wrong_data_null);
                    toast.show();
                    mViewLoadTool.afterLoading(false);
                    break;

                case 3:
                    mViewLoadTool.dismissLoad();
                    break;
                case 4:
                    // The error view appears only if nothing is loaded yet. If an article is
                    // already shown, the failure just removes the loader.
                    if (Tool.isObjectDataNull(articale)) {

                        toast.setText(R.string.net_isnot_response);
                        toast.show();
                        mViewLoadTool.afterLoading(true);
                    } else {

                        mViewLoadTool.dismissLoad();
                    }
                    // Offline fallback: reads the stored JSON file for this id. Only a "state" of
                    // true with modelid 1 is turned into an Article, which is saved and rendered
                    // through message 1. Because offlineData is set before that message, case 1
                    // takes the image-rewriting branch. A false state breaks out of the whole
                    // case.
                    if (offline) {
                        OfflineDBHelper offlineDB = new OfflineDBHelper(
                                activity);
                        offlineData = offlineDB.GetFavEntity(contentid);
                        offlineDB.Close();
                        try {
                            if (!Tool.isObjectDataNull(offlineData)) {
                                String data = Tool.readText(offlineData.getContentFilePath());
                                JSONObject jsonObject = new JSONObject(data);
                                Boolean state = jsonObject.getBoolean("state");
                                int modelId = 0;
                                if (state) {
                                    modelId = jsonObject.getJSONObject("data").getInt("modelid");
                                } else {
                                    break;
                                }
                                switch (modelId) {
                                    case 1:
                                        System.out.println("offlilne=====================" + "offlineData.getContentFilePath()");
                                        articale = new Article(jsonObject.getJSONObject("data"), offlineData.getImagePath());
                                        if (!Tool.isObjectDataNull(articale)) {
                                            DbUsingHelp.insertArticle(activity, articale);
                                        }
                                        Tool.SendMessage(handler, 1);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (DataInvalidException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 8:
                    toast.setText(R.string.wrong_data_null);
                    toast.show();
                    ActivityTool.activityFinish(activity);
                    break;
                case 9:

                    toast.setText(R.string.net_isnot_response);
                    toast.show();
                    break;
                // A failed up vote re-enables all four vote controls, so the user can try again.
                case 10:
                    toast.setText("顶失败");
                    toast.show();
                    tool_zan_imgBtn.setClickable(true);
                    tool_unzan_imgBtn.setClickable(true);
                    newsdetail_bottom_operation_zan_layout.setClickable(true);
                    newsdetail_bottom_operation_unzan_layout.setClickable(true);
                    break;
                case 11:
                    // Slide-menu mode paints the icon red, and the other layout swaps the
                    // background. The floating view plays the rise animation and is hidden after
                    // 1000 ms. The vote is then saved, replacing any older row, and the counts are
                    // redrawn. The controls stay disabled.
                    if (Tool.isSlideMenu()) {
                        BgTool.setTextBgIcon(activity, tool_zan_imgBtn, R.string.txicon_zan, R.color.red);

                    } else {
                        newsdetail_bottom_operation_zan_layout.setBackgroundResource(R.drawable.base_zan_pressed);
                    }
                    tool_zan_imgBtn_anmi.setVisibility(View.VISIBLE);
                    tool_zan_imgBtn_anmi.startAnimation(animationUp);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tool_zan_imgBtn_anmi.setVisibility(View.GONE);
                        }

                    }, 1000);
                    DbUsingHelp.DeleteAndInsertZanNews(activity, mZanNews);
                    setCommentNumber();
                    break;
                // A failed down vote re-enables all four vote controls, mirroring case 10.
                case 12:
                    toast.setText("踩失败");
                    toast.show();
                    tool_zan_imgBtn.setClickable(true);
                    tool_unzan_imgBtn.setClickable(true);
                    newsdetail_bottom_operation_zan_layout.setClickable(true);
                    newsdetail_bottom_operation_unzan_layout.setClickable(true);
                    break;
                case 13:
                    // Mirror of case 11 for a down vote: it paints the down control, plays and
                    // hides the floating view, saves the vote and redraws the counts.
                    if (Tool.isSlideMenu()) {
                        BgTool.setTextBgIcon(activity, tool_unzan_imgBtn, R.string.txicon_zan, R.color.red);

                    } else {
                        newsdetail_bottom_operation_unzan_layout.setBackgroundResource(R.drawable.base_unzan_pressed);
                    }
                    tool_unzan_imgBtn_anmi.setVisibility(View.VISIBLE);
                    tool_unzan_imgBtn_anmi.startAnimation(animationUp);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tool_unzan_imgBtn_anmi.setVisibility(View.GONE);
                        }

                    }, 1000);
                    DbUsingHelp.DeleteAndInsertZanNews(activity, mZanNews);
                    setCommentNumber();
                    break;
                case 14:
                    break;
                case 15:
                    setCommentNumber();
                    break;
                default:
                    break;
            }
        }
    };

    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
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
     * resume
     */
    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        try {
            // WebView.onResume is called through reflection, with exceptions ignored, to pair with
            // the reflective onPause.
            webView.getClass().getMethod("onResume").invoke(webView,
                    (Object[]) null);
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean re = false;
        // Back first steps through the WebView's history. Only when there is no history does it
        // close the screen. Other keys return false.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            re = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTool.activityFinish(activity);
            re = true;
        }
        return re;
    }


    private float lastTouchX;
    private float lastTouchY;

    private boolean moved(MotionEvent evt) {
        return hasMoved || Math.abs(evt.getX() - lastTouchX) > 10;
    }

    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    //自定义WebViewClient类扩展WebChromeClient() 处理跳静（js alert）和网页加载进度窗口显示。
    class MyWebViewClient1 extends WebChromeClient {

        /**
         * All three openFileChooser overloads lead to the same single-Uri picker.
         * onShowFileChooser uses the Uri-array variant and returns true to claim the request.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            openFileChooserImplForAndroid5(uploadMsg);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // While loading, the window title shows the percentage. setProgress takes 0 to 10000,
            // so 45 percent becomes 4500. At 100 the app name is restored.
            DrabeTroArticaleDetailZan.this.setTitle("页面加载中，请稍候..." + newProgress
                    + "%");

            Tool.SystemOut("进度" + newProgress + "%");

            DrabeTroArticaleDetailZan.this.setProgress(newProgress * 100);
            if (newProgress == 100) {
                DrabeTroArticaleDetailZan.this.setTitle(R.string.app_name);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // The alert is confirmed as soon as the dialog is shown, so page script continues
            // without waiting for the tap.
            new AlertDialog.Builder(activity).setTitle("提示")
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
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // Unlike alert, the confirm result stays pending until OK, Cancel or dismissal
            // resolves it. Each of these paths resolves it once.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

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
                                  String defaultValue, JsPromptResult result) {
            // Confirmed at once without a value, like alert. The dialog only shows the message,
            // with the default value appended to the title.
            new AlertDialog.Builder(activity)
                    .setTitle("提示" + defaultValue)
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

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
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }
    }

    class MyWebViewClient extends WebViewClient {


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            if (errorCode == 404) {
                Tool.SystemOut("error");
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is intercepted and true is returned, so the article view itself
            // never navigates. A "pic:" URL opens DrabeTroSingleImageShow with the prefix removed,
            // so "pic:/a.jpg" passes "/a.jpg". Any other URL opens WebViewActivity with the URL as
            // "urlStr".
            if (url.startsWith("pic:")) {
                String s = url.replace("pic:", "");
                if (!Tool.isStringDataNull(s)) {
                    final Intent intent = getIntent();
                    intent.setClass(activity, DrabeTroSingleImageShow.class);
                    intent.putExtra("url", s.replace("pic:", ""));

                    activity.startActivity(intent);
                    ActivityTool.setAcitiityAnimation(activity, 0);
                }


            } else {

                Intent intent = new Intent(DrabeTroArticaleDetailZan.this,
                        WebViewActivity.class);
                intent.putExtra("urlStr", url);
                startActivity(intent);
            }
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Asks the page for its text only when an article is loaded.
            // onReturnGetContentShowHtml then builds filterHTML from that text, so read-aloud
            // works only after this step.
            if (articale != null) {

                webView.loadUrl("javascript:getContentShowHtml()");
            }

            AppSettingConfig appSettingConfig = Tool.fetchSettingConfig(activity);
            // The setting index 0 to 3 maps to the page's small, normal, big and superbig font
            // functions. Any other index leaves the page default.
            switch (appSettingConfig.getTextSizePositon()) {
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
                default:
                    break;

            }
            // Message 3 removes the loading view once the page has rendered.
            Tool.SendMessage(handler, 3);
            super.onPageFinished(view, url);
        }
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // The callback is stored until onActivityResult delivers the pick, and the picker is
        // limited to images.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each callback is answered exactly once and then cleared. A cancelled or empty pick sends
        // null on the single-Uri path and an empty array on the array path.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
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
