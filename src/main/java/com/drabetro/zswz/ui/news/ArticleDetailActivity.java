/*
 * Shows one news article in an X5 WebView with a bottom toolbar for commenting, liking or
 * disliking, favouriting and sharing, and can read the article aloud with the iFlytek synthesizer.
 * initViews reads the content id and optional offline data from the launching intent, builds the
 * views and click handlers, sets up the synthesizer, and then asks ArticleDetailPresenter for the
 * article body and its like counts. The presenter answers through setArticleContent,
 * setSupportArticle, setReqComment and setContentShareImgUrl. When a page finishes loading,
 * MyWebViewClient calls page JavaScript, and the text that comes back in a CONTENT_HTML
 * WebViewJSEvent is stored for speech. The fields articale, mZanNewsEntity and interfaceEntity are
 * shared by the click handlers and callbacks, so the setup order in initViews matters.
 */
package com.drabetro.zswz.ui.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drabetro.zswz.R;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.databinding.ActivityArticleDetailBinding;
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
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.CyanSdkUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.utils.WebViewTool;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.emoji.ExpressionAdapter;
import com.drabetro.zswz.widget.emoji.SmileUtils;
import com.drabetro.zswz.widget.js.WebViewJS;
import com.drabetro.zswz.widget.js.ZWebChromeClient;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter, ArticleDetailPresenter.View> implements ArticleDetailPresenter.View {

    /**
     * The article being shown. It stays null until setArticleContent or the offline reload path
     * fills it. Share, favourite, comment and write actions check it and show a "function can't be
     * used" toast while it is null.
     */
    ArticleEntity articale = null;
    private ActivityArticleDetailBinding mBinding;
    private NewsContentEntity mNewsContentEntity;
    private WebViewJS webViewJS;
    /**
     * Zero means no id is known. loadReqData refuses to request anything in that case and switches
     * the loading view to its after-loading state.
     */
    private int contentid;
    /**
     * Taken from the intent extra under the key "offlilne", so senders must use that exact
     * spelling. When true, setArticleContent rewrites relative image paths to local files, and
     * loadRenderClick can rebuild the article from a saved JSON file.
     */
    private boolean offline;
    private ExpressionAdapter commentEmojiGridviewAdapter;
    private Animation animationUp;
    /**
     * Local like state for this article. zanOrNot becomes 1 after a successful like and 2 after a
     * successful dislike, and zans and unzans hold the counts shown by setCommentNumber.
     */
    private ZanNewsEntity mZanNewsEntity;
    /**
     * Read from InterfaceManagement in initLayoutView. isOpen, isCommentLogin and sohu_changyan
     * decide whether and where commenting is allowed, so the handlers that read it expect
     * initLayoutView to have run.
     */
    private InterfaceEntity interfaceEntity;
    private SpeechSynthesizer mTts; // 讯飞

    //全屏时视频加载view
    private View mCustomView;
    /**
     * Both fields are non-null only while a full-screen video view is attached. onShowCustomView
     * sets them and onHideCustomView clears them.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Request codes that onActivityResult matches to decide which stored upload callback to
     * answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Stored by the chrome client when the page opens a file chooser. onActivityResult answers the
     * callback once and then sets it back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Saved-article record from OfflineDBHelper. Its imagePath is the base directory that
     * setArticleContent uses when rewriting image URLs.
     */
    private OfflineDataInfoEntity offlineData;

    /**
     * Stays null until a CONTENT_HTML event arrives. A read-aloud request is ignored while it is
     * null or empty.
     */
    private String filterHTML; // 网页通过getContentShowHtml()回传的正文内容

    @Override
    protected void initViews() {
        mBinding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initStatusBar();

        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The extra is copied only when it is non-zero, so contentid keeps its default of 0 when
        // the intent carries no id.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        if (getIntent().getBooleanExtra("offlilne", false)) {
            offline = getIntent().getBooleanExtra("offlilne", false);

        }
        // A missing extra yields null, and a wrong type is caught, so mNewsContentEntity may be
        // null from here on.
        try {
            mNewsContentEntity = (NewsContentEntity) getIntent().getSerializableExtra("newsContentEntity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the id inside the serialized entity only when the intent gave no direct
        // id.
        if (contentid == 0 && mNewsContentEntity != null) {
            contentid = mNewsContentEntity.contentid;
        }
        initLayoutView();
        initLayoutClick();
        initXunFei();
        loadReqData();
    }

    @Override
    protected void initStatusBar() {
        // Any failure while tinting the status bar is swallowed, so the screen still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    /**
     * Records the article as read, then starts two presenter requests. A row is inserted only when
     * none exists, so an existing row keeps its stored dealSuccess value instead of being reset to
     * 0.
     */
    private void loadReqData() {
        if (contentid != 0) {

            NewsDealEntity dealEntity = new NewsDealEntity();
            dealEntity.contentid = contentid;
            dealEntity.dealSuccess = 0;
            dealEntity.isRead = 1;
            NewsDealDBHelper helper = new NewsDealDBHelper(mContext);
            if (!helper.Exist(contentid)) {
                helper.SynchronyData2DB(dealEntity);
            }
            helper.Close();

            // Fetches the body, which arrives in setArticleContent, and the like counts. With
            // desZan 0 and istoSupport false, setSupportArticle treats the reply as a plain count
            // fetch.
            mPresenter.requestArtieContent(contentid);
            mPresenter.requestSupportArticle(contentid, 0, false);

        } else {
            toast(R.string.wrong_data_null);
            mBinding.loadRender.afterLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // Looks up a public no-argument onResume on the WebView's runtime class and invokes
            // it. Any lookup or invocation failure is ignored.
            Method m = mBinding.newsContentWebview.getClass().getMethod("onResume", new Class[]{});
            m.invoke(mBinding.newsContentWebview, (Object[]) null);
        } catch (Exception e) {
        }
        // webViewJS is created in initLayoutView, so this call is skipped if that has not happened
        // yet.
        if (webViewJS != null) {
            webViewJS.appLoginEntity();
        }
    }

    @Override
    public void onPause() {
        // Speech is stopped before pausing so synthesis does not keep playing after the screen
        // leaves the foreground. The call also tells the page to show its end icon.
        closeXunFeiPlay(); // 关闭语音

        try {
            // Mirrors onResume: invokes the WebView's no-argument onPause reflectively and ignores
            // any failure.
            Method m = mBinding.newsContentWebview.getClass().getMethod("onPause", new Class[]{});
            m.invoke(mBinding.newsContentWebview, (Object[]) null);
        } catch (Exception e) {
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // The cache and history are cleared before destroy because the WebView must not be used
        // after destroy. The subscriber is unregistered at the end so no EventBus call reaches the
        // finished activity.
        mBinding.newsContentWebview.clearCache(true);
        mBinding.newsContentWebview.clearHistory();
        mBinding.newsContentWebview.destroy();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initLayoutClick() {
        // Greys the send button when the box is empty and colours it when it holds text, and caps
        // the comment at 400 characters.
        mBinding.bottomToolLayoutOne.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mBinding.bottomToolLayoutOne.commentEdit.getText();
                int len = editable.length();
                if (len == 0) {
                    mBinding.bottomToolLayoutOne.commentSendBtn.setTextColor(Color.parseColor("#cacaca"));
                } else {
                    mBinding.bottomToolLayoutOne.commentSendBtn.setTextColor(Color.parseColor("#1690ed"));
                }
                // Truncates to the first 400 characters and clamps the cursor. Example: pasting to
                // 410 characters with the cursor at 410 leaves 400 characters, moves the cursor to
                // 400 and shows the limit toast. With the cursor at 50 the text is cut the same
                // way, but the cursor stays at 50 and no toast appears. The setText call fires
                // this watcher again with a length of 400, which does not pass the check, so there
                // is no loop.
                if (len > 400) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 400);
                    mBinding.bottomToolLayoutOne.commentEdit.setText(newStr);
                    editable = mBinding.bottomToolLayoutOne.commentEdit.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                        toast("字数已达上限");
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Gaining focus toggles the soft keyboard and hides the emoji grid. Losing focus hides the
        // keyboard and collapses the comment panel back to the operation bar, unless the emoji
        // grid is showing.
        mBinding.bottomToolLayoutOne.commentEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager inputManager = (InputMethodManager) mBinding.bottomToolLayoutOne.commentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.bottomToolLayoutOne.commentEmojiGridview.setVisibility(View.GONE);
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.bottomToolLayoutOne.commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                if (mBinding.bottomToolLayoutOne.commentEmojiGridview.getVisibility() != View.VISIBLE) {
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationLayout.setVisibility(View.VISIBLE);
                    mBinding.bottomToolLayoutOne.commentLayout.setVisibility(View.GONE);
                    mBinding.bottomToolLayoutOne.commentEmojiGridview.setVisibility(View.GONE);
                }
            }
        });
        // The grid is made visible before focus is cleared, so the focus-loss handler sees it and
        // keeps the comment panel open.
        mBinding.bottomToolLayoutOne.commentEmojiImg.setOnClickListener(view -> {
            mBinding.bottomToolLayoutOne.commentEmojiGridview.setVisibility(View.VISIBLE);
            mBinding.bottomToolLayoutOne.commentEdit.clearFocus();
        });
        mBinding.bottomToolLayoutOne.commentSendBtn.setOnClickListener(this::sendDataClick);
        mBinding.loadRender.setOnIReloadData(() -> loadRenderClick(mBinding.loadRender));
        mBinding.bottomToolLayoutOne.commentEmojiGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid item is a string. Any entry other than the delete key is used as the
                // name of a public static field in SmileUtils, and the field's value is turned
                // into smiley text and appended. Failures such as a missing field are swallowed.
                String filename = commentEmojiGridviewAdapter.getItem(position);

                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clazz = Class.forName("com.drabetro.zswz.widget.emoji.SmileUtils");
                        Field field = clazz.getField(filename);
                        mBinding.bottomToolLayoutOne.commentEdit.append(SmileUtils.getSmiledText(mContext, (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(mBinding.bottomToolLayoutOne.commentEdit.getText())) {

                            // Acts as a backspace that removes a whole emoji key at once. Example:
                            // text "ab[k]" with the cursor at 5 gives lastIndexOf("[") = 2. If
                            // "[k]" is a SmileUtils key, characters 2 to 5 are deleted, leaving
                            // "ab"; otherwise only "]" is deleted. With the cursor at 0 nothing is
                            // deleted.
                            int selectedPosition = mBinding.bottomToolLayoutOne.commentEdit.getSelectionStart();
                            if (selectedPosition > 0) {
                                String body = mBinding.bottomToolLayoutOne.commentEdit.getText().toString().substring(0, selectedPosition);
                                int lastIndex = body.lastIndexOf("[");
                                if (lastIndex != -1) {
                                    CharSequence cs = body.substring(lastIndex, selectedPosition);
                                    if (SmileUtils.containsKey(cs.toString())) {
                                        mBinding.bottomToolLayoutOne.commentEdit.getEditableText().delete(lastIndex, selectedPosition);
                                    } else {
                                        mBinding.bottomToolLayoutOne.commentEdit.getEditableText().delete(selectedPosition - 1, selectedPosition);
                                    }
                                } else {
                                    mBinding.bottomToolLayoutOne.commentEdit.getEditableText().delete(selectedPosition - 1, selectedPosition);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });//表情事件
        mBinding.topBarLayout.llBack.setOnClickListener(view -> finish());
        mBinding.topBarLayout.closeBtn.setOnClickListener(view -> finish());
        mBinding.bottomToolLayout.toolCommentImgBtn.setOnClickListener(this::commentClick);
        mBinding.bottomToolLayout.toolFavoriteImgBtn.setOnClickListener(this::collectionProblemClick);
        mBinding.bottomToolLayout.toolFreeImgBtn.setOnClickListener(this::shareClick);
        mBinding.bottomToolLayout.toolUnzanImgBtn.setOnClickListener(this::giveLikeClick);
        mBinding.bottomToolLayout.toolZanImgBtn.setOnClickListener(this::cancelGiveLikeClick);
        mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setOnClickListener(this::giveLikeClick);
        mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setOnClickListener(this::cancelGiveLikeClick);

        mBinding.bottomToolLayoutOne.newsdetailBottomOperationCollect.setOnClickListener(this::collectionProblemClick);
        // In the "drawer" model only the icon toolbar is shown, and the comment bar and top bar
        // are hidden. Every other model shows the comment bar and top bar and wires share and
        // write handlers onto them.
        if (TextUtils.equals("drawer", InterfaceManagement.getInterfaceEntity().model)) {
            mBinding.bottomToolLayout.bottomToolLayout.setVisibility(View.VISIBLE);
            mBinding.bottomToolLayoutOne.newsdetailBottomLayout.setVisibility(View.GONE);//隐藏评论
            mBinding.topBarLayout.rlBarView.setVisibility(View.GONE);
        } else {
            mBinding.bottomToolLayoutOne.newsdetailBottomLayout.setVisibility(View.VISIBLE);//显示评论
            mBinding.topBarLayout.rlBarView.setVisibility(View.VISIBLE);
            mBinding.bottomToolLayout.bottomToolLayout.setVisibility(View.GONE);

            TextView write = findViewById(R.id.newsdetail_bottom_operation_write);
            FontUtils.setTextBgIcon(mContext, write, R.string.txicon_reply_btn, R.color.color_999999);

            mBinding.bottomToolLayoutOne.newsdetailBottomOperationShare.setOnClickListener(this::shareClick);
            mBinding.bottomToolLayoutOne.newsdetailBottomOperationWriteLayout.setOnClickListener(view -> {
                // Commenting needs all three conditions: the article allows comments, the
                // platform's isOpen flag is non-zero and the article has a topic id. If any is
                // missing, a single-button dialog explains that commenting is off.
                if (contentid != 0 && articale != null) {
                    if (articale.allowcomment != 0 && interfaceEntity.isOpen != 0 && articale.topicid != 0) {
                        mBinding.bottomToolLayoutOne.newsdetailBottomLayout.setVisibility(View.VISIBLE);
                        mBinding.bottomToolLayoutOne.commentLayout.setVisibility(View.VISIBLE);
                        mBinding.bottomToolLayoutOne.commentEmojiGridview.setVisibility(View.GONE);
                        mBinding.bottomToolLayoutOne.commentEdit.requestFocus();
                    } else {
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setTitle(getString(R.string.warm_reminder));
                        builder.setMessage(getString(R.string.text_cant_comment));
                        builder.setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder.setSingleButton(true);
                        builder.create().show();
                    }
                } else {
                    toast(R.string.function_cant_be_used);
                }
            });

        }

    }

    private void loadRenderClick(View view) {
        // Used as the loading view's reload action. With a network connection it restarts the
        // requests. Without one, it shows an error state if nothing has loaded yet or dismisses
        // the loader if an article is already shown. In offline mode it then tries to rebuild the
        // article from the saved JSON file.
        if (GlobalConfig.isNetworkReachable(mContext)) {
            mBinding.loadRender.inLoading();
            loadReqData();
        } else {
            if (articale == null) {
                toast(R.string.net_isnot_response);
                mBinding.loadRender.afterLoading();
            } else {
                mBinding.loadRender.dismissLoad();
            }
            // The saved file must hold a true "state" and a "data" object whose modelid is 1. Only
            // then is an ArticleEntity built with the offline image path, cached with DbUsingHelp
            // and displayed. Bad JSON is only logged.
            if (offline) {
                OfflineDBHelper fdb = new OfflineDBHelper(mContext);
                offlineData = fdb.GetFavEntity(contentid);
                fdb.Close();
                try {
                    if (offlineData != null) {
                        String newFileTextDetail = GsonUtils.readText(offlineData.contentFilePath);
                        JSONObject myJsonObject = new JSONObject(newFileTextDetail);
                        String state = myJsonObject.getBoolean("state") + "";
                        if (Boolean.valueOf(state)) {
                            JSONObject dataobject = myJsonObject.getJSONObject("data");
                            if (dataobject.getInt("modelid") == 1) {
                                articale = new ArticleEntity();
                                articale.setArticle(myJsonObject.getJSONObject("data"), offlineData.imagePath);
                                if (articale != null) {
                                    DbUsingHelp.insertArticle(mContext, articale);
                                }
                                setArticleContent(articale);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void sendDataClick(View view) {
        // The checks run in a fixed order: the platform switch first, then login when
        // isCommentLogin is 1, then empty text. The comment is posted only after all three pass,
        // and the presenter's reply arrives in setReqComment.
        if (interfaceEntity.isOpen == 0) {//云平台是否允许发表评论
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
        if (interfaceEntity.isCommentLogin == 1) {//判断是否需要登录
            if (!UserInfoManager.isLogin()) {
                toast("未登录");
                // Reuses this activity's own intent, so the login screen receives the same extras,
                // such as contentid.
                Intent intent = getIntent();
                intent.setClass(mContext, NewLoginActivity.class);
                startActivity(intent);
                return;
            }
        }
        if (mBinding.bottomToolLayoutOne.commentEdit.getText().toString().length() == 0) {
            toast(R.string.text_comment_content_not_null);
            return;
        }
        mPresenter.requestToCommentOBJ(articale.topicid, 0, mBinding.bottomToolLayoutOne.commentEdit.getText().toString(), 0);

    }

    /**
     * Sends a dislike request (desZan 0, istoSupport true). All four like and dislike controls are
     * disabled first to stop double submits. setSupportArticle turns them back on only when the
     * request fails; after a success they stay disabled, as initLayoutView also leaves them for an
     * article already voted on.
     */
    private void cancelGiveLikeClick(View view) {
        if (!GlobalConfig.isNetworkReachable(mContext)) {
            toast(R.string.net_isnot_response);
            return;
        }
        mBinding.bottomToolLayout.toolZanImgBtn.setClickable(false);
        mBinding.bottomToolLayout.toolUnzanImgBtn.setClickable(false);
        mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setClickable(false);
        mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setClickable(false);
        mPresenter.requestSupportArticle(contentid, 0, true);
    }

    /**
     * Sends a like request (desZan 1, istoSupport true). The controls are locked in the same way
     * as for a dislike.
     */
    private void giveLikeClick(View view) {
        if (!GlobalConfig.isNetworkReachable(mContext)) {
            toast(R.string.net_isnot_response);
            return;
        }
        mBinding.bottomToolLayout.toolZanImgBtn.setClickable(false);
        mBinding.bottomToolLayout.toolUnzanImgBtn.setClickable(false);
        mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setClickable(false);
        mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setClickable(false);
        mPresenter.requestSupportArticle(contentid, 1, true);
    }

    /**
     * Asks the presenter to count the share, then opens the share panel with the article title,
     * share URL and thumbnail.
     */
    private void shareClick(View view) {
        if (contentid != 0 && articale != null) {
            mPresenter.shareAddCount(String.valueOf(contentid));
            mBinding.bottomShareView.show(mContext, articale.title, "", articale.shareurl, articale.thumb);
        } else {
            toast(R.string.function_cant_be_used);
        }
    }

    /**
     * Toggles the favourite. An existing row is deleted and a missing one is inserted. Icons and
     * the toast change only when the database call returns true. If the date format fails, the
     * entry is saved without a time.
     */
    private void collectionProblemClick(View view) {
        if (contentid != 0 && articale != null) {
            FavdataEntity favEntity = new FavdataEntity(mNewsContentEntity);
            favEntity.contentid = contentid;
            favEntity.modelid = 1;
            favEntity.localImagePath = articale.localImagePath;
            favEntity.title = articale.title;
            try {
                favEntity.time = TimeUtil.fmtShortEnu(new Date());
            } catch (Exception e) {
            }
            FavDBHelper fdb = new FavDBHelper(mContext);
            if (fdb.Exist(contentid)) {
                if (fdb.Delete(contentid)) {
                    toast(R.string.text_un_fav);
                    FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.black);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationCollect.setBackgroundResource(R.mipmap.second_un_fav);
                }
            } else {
                if (fdb.SynchronyData2DB(favEntity)) {
                    toast(R.string.text_to_fav);
                    FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationCollect.setBackgroundResource(R.mipmap.second_fav);
                }
            }
            fdb.Close();
        } else {
            toast(R.string.function_cant_be_used);
        }
    }

    /**
     * Opens the full comment list: CyCommentActivity when sohu_changyan is non-zero,
     * CommentActivity otherwise. It reuses this activity's intent, so the original extras go along
     * with title and topicid.
     */
    private void commentClick(View view) {
        if (contentid != 0 && articale != null) {
            if (articale.allowcomment != 0 && interfaceEntity.isOpen != 0 && articale.topicid != 0) {
                Intent intent = getIntent();
                if (interfaceEntity.sohu_changyan != 0) {
                    intent.setClass(mContext, CyCommentActivity.class);
                } else {
                    intent.setClass(mContext, CommentActivity.class);
                }
                intent.putExtra("title", articale.title);
                intent.putExtra("topicid", articale.topicid);
                startActivity(intent);
            } else {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle(getString(R.string.warm_reminder));
                builder.setMessage(getString(R.string.text_cant_comment));
                builder.setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setSingleButton(true);
                builder.create().show();
            }
        } else {
            toast(R.string.function_cant_be_used);
        }

    }


    @SuppressLint({"WrongViewCast", "JavascriptInterface", "SetJavaScriptEnabled"})
    private void initLayoutView() {

        // 顶部view
        mBinding.topBarLayout.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.topBarLayout.closeBtn.setVisibility(View.VISIBLE);

        mBinding.bottomToolLayoutOne.commentLayout.setVisibility(View.GONE);
        commentEmojiGridviewAdapter = new ExpressionAdapter(this, 1, SmileUtils.getExpressionRes(27));
        mBinding.bottomToolLayoutOne.commentEmojiGridview.setAdapter(commentEmojiGridviewAdapter);

        animationUp = AnimationUtils.loadAnimation(mContext, R.anim.zan_up);
        interfaceEntity = InterfaceManagement.getInterfaceEntity();

        //清除缓存的
        WebViewTool.clearWebViewCache(mContext);

        mBinding.loadRender.inLoading();

        // Requested here so the share panel can have its image early. The result arrives in
        // setContentShareImgUrl.
        mPresenter.getContentShareImgUrl(String.valueOf(contentid));
        mBinding.newsContentWebview.setWebViewClient(new MyWebViewClient());
        // The chrome client stores file-chooser callbacks for onActivityResult and handles
        // full-screen video. A video view is added to the parent of the WebView's grandparent
        // while that grandparent is hidden, and the steps are reversed on exit.
        mBinding.newsContentWebview.setWebChromeClient(new ZWebChromeClient(this, new ZWebChromeClient.IWebChromeClient() {
            public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            @Override
            public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
                mUploadMessageForAndroid5 = uploadMsg;
            }

            public void onHideCustomView() {
                // Nothing to undo when no custom view is showing. Otherwise the status bar colour,
                // window flags and hidden container are restored, and the video view is detached.
                if (null == mCustomView) {
                    return;
                } else {
                    StatusBarUtil.setColorForSwipeBack(mContext, ColorUtils.getThemeColor(), 0);
                    if (mCustomViewCallback != null) {
                        mCustomViewCallback.onCustomViewHidden();
                        mCustomViewCallback = null;
                    }
                    //  设置全屏的相关属性，获取放全屏的View,  从而退出全屏变成正常模式
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (mCustomView != null) {
                        if (mCustomView.getParent() != null) {
                            ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                            if (mBinding.newsContentWebview.getParent().getParent() != null) {
                                ((ViewGroup) mBinding.newsContentWebview.getParent().getParent()).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    mCustomView = null;
                }
            }

            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // If a full-screen view is already pending, that view is dismissed and this
                // request is not shown. The next request then opens normally.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                    return;
                }
                StatusBarUtil.setColorForSwipeBack(mContext, getResources().getColor(R.color.transparent), 0);
                // 设置全屏的相关属性，获取放全屏的View,  从而全屏显示。
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ViewGroup parent = (ViewGroup) mBinding.newsContentWebview.getParent().getParent();
                parent.setVisibility(View.GONE);
                ((ViewGroup) parent.getParent()).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mCustomView = view;
                mCustomViewCallback = callback;
            }
        }));

        //设置成默认的Table首页面显示
        mBinding.newsContentWebview.getSettings().setUseWideViewPort(true);
        mBinding.newsContentWebview.getSettings().setLoadWithOverviewMode(true);
        try {
            // Turns off universal access from file URLs when the settings class has that method.
            // Reflection errors are only printed.
            Method m = mBinding.newsContentWebview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
            if (m != null) {
                m.invoke(mBinding.newsContentWebview.getSettings(), false);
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
        // JavaScript must stay enabled because the page is driven by calls such as
        // getContentShowHtml, the font-size functions and the speech icons. Caching and file
        // access are switched off.
        mBinding.newsContentWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.newsContentWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.newsContentWebview.getSettings().setSupportZoom(false);
        mBinding.newsContentWebview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mBinding.newsContentWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mBinding.newsContentWebview.getSettings().setAllowFileAccess(false);

        // 给webview添加js接口
        webViewJS = new WebViewJS(this, mBinding.newsContentWebview, null);
        mBinding.newsContentWebview.addJavascriptInterface(webViewJS, "WebViewJS");
        // 底部栏设置
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolBackImgBtn, R.string.txicon_goback_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolCommentImgBtn, R.string.txicon_comment_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFreeImgBtn, R.string.txicon_share_btn, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolZanImgBtn, R.string.txicon_zan, R.color.black);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolUnzanImgBtn, R.string.txicon_zan, R.color.black);


        // Restores the vote recorded for this article. A value of 1 colours the like icon and 2
        // colours the dislike icon, and both cases disable every vote control. When no record
        // exists, a fresh entity carrying only contentid is created so later callbacks have
        // something to update.
        mZanNewsEntity = DbUsingHelp.getZanNews(mContext, contentid);
        if (mZanNewsEntity != null) {
            switch (mZanNewsEntity.zanOrNot) {
                case 1:// 顶过
                    FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolZanImgBtn, R.string.txicon_zan, R.color.color_ff0000);
                    mBinding.bottomToolLayout.toolZanImgBtn.setClickable(false);
                    mBinding.bottomToolLayout.toolUnzanImgBtn.setClickable(false);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setBackgroundResource(R.mipmap.base_zan_pressed);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setClickable(false);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setClickable(false);
                    break;

                case 2:
                    FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolUnzanImgBtn, R.string.txicon_zan, R.color.color_ff0000);
                    mBinding.bottomToolLayout.toolZanImgBtn.setClickable(false);
                    mBinding.bottomToolLayout.toolUnzanImgBtn.setClickable(false);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setBackgroundResource(R.mipmap.base_unzan_pressed);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setClickable(false);
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setClickable(false);
                    break;
                default:
                    break;
            }
            setCommentNumber();
        } else {
            mZanNewsEntity = new ZanNewsEntity();
            mZanNewsEntity.contentid = contentid;
        }
        // Sets the favourite icons from whether FavDBHelper already holds this content id.
        FavDBHelper fdb = new FavDBHelper(mContext);
        if (fdb.Exist(contentid)) {
            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.black);
            mBinding.bottomToolLayoutOne.newsdetailBottomOperationCollect.setBackgroundResource(R.mipmap.second_fav);
        } else {
            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.black);
            mBinding.bottomToolLayoutOne.newsdetailBottomOperationCollect.setBackgroundResource(R.mipmap.second_un_fav);
        }
        fdb.Close();
        // 初始化畅言sdk
        CyanSdkUtils.initChangYan(interfaceEntity, mContext);
    }

    /**
     * 初始化讯飞语音在线合成
     */
    private void initXunFei() {
        // 初始化语音
        mBinding.xunfeiView.setVisibility(View.GONE);
        mBinding.xunfeiCloseBtn.setOnClickListener(view -> {
            // 关闭语音朗读
            closeXunFeiPlay();
        });
        mBinding.xunfeiPlayBox.setOnClickListener(view -> {
            // 暂停、播放
            playXunFeiPlay();
        });
        mTts = SpeechSynthesizer.createSynthesizer(this, code -> {
            if (code != ErrorCode.SUCCESS) {
                System.out.println("初始化失败,错误码：" + code);
            }
        });
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        // 设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");
        // 设置合成音调
        mTts.setParameter(SpeechConstant.PITCH, "50");
        // 设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "50");
        // 设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        // 设置合成音频保存格式
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // 文件存储目录
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getFilesDir() + "/msc/tts.wav");
        // 拼接文件存储
        System.out.println("==================================================讯飞存储路径" + getFilesDir() + "/msc/tts.wav");
    }

    /**
     * Hides the speech panel, stops synthesis and tells the page to show its end icon. It runs
     * from onPause, the close button, and a read-aloud event that arrives while speech is playing.
     */
    public void closeXunFeiPlay() {
        mBinding.xunfeiView.setVisibility(View.GONE);
        mTts.stopSpeaking();
        mBinding.newsContentWebview.loadUrl("javascript:showXunFeiEndIcon()");
    }

    /**
     * The checkbox has already toggled when its click listener runs, so unchecked means the user
     * just paused. The page icon is switched to match.
     */
    public void playXunFeiPlay() {
        if (!mBinding.xunfeiPlayBox.isChecked()) {
            mTts.pauseSpeaking();
            mBinding.newsContentWebview.loadUrl("javascript:showXunFeiEndIcon()");
        } else {
            mTts.resumeSpeaking();
            mBinding.newsContentWebview.loadUrl("javascript:showXunFeiPlayIcon()");
        }
    }

    /**
     * Starts synthesis of the given text. The listener keeps the play checkbox in step: checked on
     * begin and resume, unchecked on pause. On completion, with or without an error, the panel is
     * hidden. A non-success start code is only logged.
     */
    public void xunFeiSay(String content) {
        System.out.println("==================================================" + content);
        int code = mTts.startSpeaking(content, new SynthesizerListener() {

            @Override
            public void onSpeakBegin() {
                System.out.println("开始播放");
                mBinding.xunfeiPlayBox.setChecked(true);
            }

            @Override
            public void onSpeakPaused() {
                System.out.println("暂停播放");
                mBinding.xunfeiPlayBox.setChecked(false);
            }

            @Override
            public void onSpeakResumed() {
                System.out.println("继续播放");
                mBinding.xunfeiPlayBox.setChecked(true);
            }
            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos,
                                         String info) {

            }

            @Override
            public void onCompleted(SpeechError error) {
                if (error == null) {
                    System.out.println("播放完成");
                } else if (error != null) {
                    System.out.println(error.getPlainDescription(true));
                }
                mBinding.xunfeiView.setVisibility(View.GONE);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

            }

        });
        if (code != ErrorCode.SUCCESS) {
            System.out.println("语音合成失败,错误码: "+ code);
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


    @Override
    public void setArticleContent(ArticleEntity articale) {
        if (articale == null) {
            toast("数据源为空");
            return;
        } else {
            this.articale = articale;
            if (this.articale != null) {
                int comments = articale.comments;
                if (offline && offlineData != null) {
                    String content = this.articale.content.replace("url(image/", "url(file://" + offlineData.imagePath + "/image/")
                            .replace("img src=\"image/", "img src=\"file://" + offlineData.imagePath + "/image/")
                            .replace("src=\"image/", "src=\"file://" + offlineData.imagePath + "/image/")
                            .replace("offline://image/", "file://" + offlineData.imagePath + "/image/");
                    mBinding.loadRender.dismissLoad();
                    mBinding.newsContentWebview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", "about:blank");
                } else {
                    // Online content is cached locally before display. A non-empty scriptUrl is
                    // used as the base URL so that relative references in the content resolve
                    // against it.
                    DbUsingHelp.insertArticle(mContext, this.articale);
                    mBinding.loadRender.dismissLoad();
                    if (TextUtils.isEmpty(this.articale.scriptUrl)) {
                        mBinding.newsContentWebview.loadDataWithBaseURL(null, this.articale.content, "text/html", "UTF-8", "about:blank");
                    } else {
                        mBinding.newsContentWebview.loadDataWithBaseURL(this.articale.scriptUrl, this.articale.content, "text/html", "UTF-8", "about:blank");
                    }
                }
            } else {
                mBinding.loadRender.afterLoading();
            }
        }
    }


    @Override
    public void setCommentsList(List<CommentEntity> commentEntities, boolean firstPage) {

    }

    @Override
    public void setSupportArticle(ZanNewsEntity zanNewsEntity, int desZan, boolean istoSupport) {
        if (desZan == 0 && zanNewsEntity != null && !istoSupport) {
            mZanNewsEntity.unzans = zanNewsEntity.unzans;
            mZanNewsEntity.zans = zanNewsEntity.zans;
            setCommentNumber();
        } else if (desZan == 0 && istoSupport) {
            // 踩
            if (zanNewsEntity == null) {
                toast("踩失败");
                mBinding.bottomToolLayout.toolZanImgBtn.setClickable(true);
                mBinding.bottomToolLayout.toolUnzanImgBtn.setClickable(true);
                mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setClickable(true);
                mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setClickable(true);

            } else {
                mZanNewsEntity.unzans = zanNewsEntity.unzans;//踩成功
                mZanNewsEntity.zanOrNot = 2;
                if (TextUtils.equals("drawer", InterfaceManagement.getInterfaceEntity().model))
                    FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolUnzanImgBtn, R.string.txicon_zan, R.color.color_ff0000);
                else
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setBackgroundResource(R.mipmap.base_unzan_pressed);

                mBinding.bottomToolLayout.toolUnzanImgBtnAnmi.setVisibility(View.VISIBLE);
                mBinding.bottomToolLayout.toolUnzanImgBtnAnmi.startAnimation(animationUp);
                new Handler().postDelayed(() -> mBinding.bottomToolLayout.toolUnzanImgBtnAnmi.setVisibility(View.GONE), 1000);
                DbUsingHelp.deleteAndInsertZanNews(mContext, mZanNewsEntity);
                setCommentNumber();
            }
        } else if (desZan == 1 && istoSupport) {
            // 顶
            if (zanNewsEntity == null) {
                toast("顶失败");
                mBinding.bottomToolLayout.toolZanImgBtn.setClickable(true);
                mBinding.bottomToolLayout.toolUnzanImgBtn.setClickable(true);
                mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setClickable(true);
                mBinding.bottomToolLayoutOne.newsdetailBottomOperationUnzanLayout.setClickable(true);
            } else {
                mZanNewsEntity.zans = zanNewsEntity.zans;
                mZanNewsEntity.zanOrNot = 1;
                if (TextUtils.equals("drawer", InterfaceManagement.getInterfaceEntity().model))
                    FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolZanImgBtn, R.string.txicon_zan, R.color.color_ff0000);
                else
                    mBinding.bottomToolLayoutOne.newsdetailBottomOperationZanLayout.setBackgroundResource(R.mipmap.base_zan_pressed);

                mBinding.bottomToolLayout.toolUnzanImgBtnAnmi.setVisibility(View.VISIBLE);
                mBinding.bottomToolLayout.toolUnzanImgBtnAnmi.startAnimation(animationUp);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mBinding.bottomToolLayout.toolUnzanImgBtnAnmi.setVisibility(View.GONE);
                    }
                }, 1000);

                DbUsingHelp.deleteAndInsertZanNews(mContext, mZanNewsEntity);
                setCommentNumber();
            }
        }
    }


    @Override
    public void setReqComment(ResponseBean mRespons) {
        if (mRespons == null) {
            toast(R.string.text_done_failure);
        } else {
            if (mRespons.state) {
                mBinding.bottomToolLayoutOne.newsdetailBottomOperationLayout.setVisibility(View.VISIBLE);
                mBinding.bottomToolLayoutOne.commentLayout.setVisibility(View.GONE);
                mBinding.bottomToolLayoutOne.commentEmojiGridview.setVisibility(View.GONE);
                mBinding.bottomToolLayoutOne.commentEdit.clearFocus();
                mBinding.bottomToolLayoutOne.commentEdit.setText("");
                toast(String.format("%s%s", mRespons.message, "，等待审核"));
            } else {
                toast(String.valueOf(mRespons.message));
            }
        }
    }

    @Override
    public void setContentShareImgUrl(String imgUrl) {
        mBinding.bottomShareView.loadShareImgUrl(imgUrl);
    }

    @SuppressLint("CheckResult")
    private void setCommentNumber() {
        if (mZanNewsEntity.unzans != 0) {
            mBinding.bottomToolLayout.toolUnzanNumber.setVisibility(View.VISIBLE);
            mBinding.bottomToolLayout.toolUnzanNumber.setText(String.valueOf(mZanNewsEntity.unzans));
        }
        if (mZanNewsEntity.zans != 0) {
            mBinding.bottomToolLayout.toolZanNumber.setVisibility(View.VISIBLE);
            mBinding.bottomToolLayout.toolZanNumber.setText(mZanNewsEntity.zans > 1000 ? "1000+" : String.valueOf(mZanNewsEntity.zans));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewJSEvent(DrabeTroEvent.WebViewJSEvent event){
        if(TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.CONTENT_HTML)) {
            // 得到的评判后的新闻html
            filterHTML = event.content;
        } else if(TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.XUN_FEI)) {
            if(mBinding.xunfeiPlayBox.isChecked()) {
                closeXunFeiPlay();
                // closeXunFeiPlay does not touch the checkbox, so this flip is what turns it off.
                mBinding.xunfeiPlayBox.setChecked(!mBinding.xunfeiPlayBox.isChecked());
            } else {
                if(filterHTML == null || filterHTML.length() == 0) {
                    return;
                }
                xunFeiSay(filterHTML);
                mBinding.xunfeiTitleText.setText(articale.title);
                mBinding.xunfeiPlayBox.setChecked(true);
                mBinding.xunfeiView.setVisibility(View.VISIBLE);
                mBinding.newsContentWebview.loadUrl("javascript:showXunFeiPlayIcon()");
            }
        } else if(TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.SHOW_SHAR)) {
            return;
        } else if(TextUtils.equals(event.type, DrabeTroEvent.WebViewJSEvent.APP_SHARE)) {
            mPresenter.shareAddCount(String.valueOf(contentid));
            switch (event.code){
                case 1:
                    // QQ
                    ShareUtils.showShare(mContext, false, QQ.NAME, "",articale.shareurl, articale.thumb, articale.title);
                    break;
                case 2:
                    // 朋友圈
                    ShareUtils.showShare(mContext, false, WechatMoments.NAME, "",articale.shareurl, articale.thumb, articale.title);
                    break;
                case 3:
                    // 微信好友
                    ShareUtils.showShare(mContext, false, Wechat.NAME, "",articale.shareurl, articale.thumb, articale.title);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mBinding.newsContentWebview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.newsContentWebview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // For code 1 the callback gets the single picked Uri, or null when cancelled or empty. For
        // code 2 it gets an array holding that Uri, or an empty array. Each callback is cleared
        // after answering, so a chooser is answered at most once.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
        {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (result != null)
            {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]
                        { result });
            }
            else
            {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]
                        {});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    /**
     * Catches every navigation from the article page. "pic:" links open SingleImageActivity with
     * the remaining path, and any other URL opens WebViewActivity. Returning true stops the
     * article WebView from navigating itself.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("pic:")) {
                // Example: "pic:/img/a.jpg" yields "/img/a.jpg". An empty remainder opens nothing.
                // The intent is this activity's own, so its extras travel along with the image
                // URL.
                String path = url.replace("pic:", "");
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = getIntent();
                    intent.setClass(mContext, SingleImageActivity.class);
                    intent.putExtra("url", path.replace("pic:", ""));
                    mContext.startActivity(intent);
                    ActivityTool.setActivityAnimation(mContext, 0);
                }
            } else {
                Intent intent = new Intent(mContext, WebViewActivity.class);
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
            // The page text is requested only once an article exists. The saved font-size position
            // 0 to 3 is then applied through the page's controlFontSize functions; any other value
            // keeps the page default. Finally the loading view is dismissed.
            if (articale != null) {
                // 加载js获取评判后的文章内容
                mBinding.newsContentWebview.loadUrl("javascript:getContentShowHtml()");
            }

            int textSizePositon = SharedPreferencesHelper.getInstance().getInt("textSizePositon");
            switch (textSizePositon) {
                case 0:
                    mBinding.newsContentWebview.loadUrl("javascript:$.controlFontSize.small()");
                    break;
                case 1:
                    mBinding.newsContentWebview.loadUrl("javascript:$.controlFontSize.normal()");
                    break;
                case 2:
                    mBinding.newsContentWebview.loadUrl("javascript:$.controlFontSize.big()");
                    break;
                case 3:
                    mBinding.newsContentWebview.loadUrl("javascript:$.controlFontSize.superbig()");
                    break;
                default:
                    break;
            }
            mBinding.loadRender.dismissLoad();
            super.onPageFinished(view, url);
        }
    }
}
