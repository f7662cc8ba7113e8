/*
 * Shows one article in a WebView that sits as the header of a comment list, with zan/unzan
 * buttons, favorite, share, and a bottom comment bar that has an emoji panel. onCreate settles the
 * content id, wires the views, and ends in runQuest. runQuest may show a locally stored Article at
 * once and, when online, always refetches it on a worker thread. Background work reports back by
 * sending numbered messages to the single handler. Its case 1 renders the article, takes its
 * topicid, rebuilds the comment adapter and starts the first comment page. Fields such as
 * articale, mZanNews, commentList and followCommentId are written from these threads and read by
 * the handler.
 */
package com.drabetro.android;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.drabetro.adapter.CommentsListAdapter;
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
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.Comment;
import com.drabetro.model.CommentReportBack;
import com.drabetro.model.Favdata;
import com.drabetro.model.NewsDealInfo;
import com.drabetro.model.NewslistPublishInfo;
import com.drabetro.model.OfflineDataInfo;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.model.ZanNews;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.tool.WebViewTool;
import com.drabetro.view.ArticleWebView;
import com.drabetro.view.emoji.ExpandGridView;
import com.drabetro.view.emoji.ExpressionAdapter;
import com.drabetro.view.emoji.ExpressionPagerAdapter;
import com.drabetro.view.emoji.PasteEditText;
import com.drabetro.view.emoji.SmileUtils;
import com.drabetro.view.refresh.FooterLoadingLayout;
import com.drabetro.view.refresh.PullToRefreshBase;
import com.drabetro.view.refresh.PullToRefreshListView;
import com.drabetro.zswz.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's IChangeView callbacks, toComment and toDing, so a row in the comment
 * list can open the reply bar or send a ding through this screen's handler.
 */
public class DrabeTroArticaleDetailComment extends DrabeTroAbscractActivity
		implements View.OnClickListener, View.OnTouchListener,
		com.drabetro.adapter.CommentsListAdapter.IChangeView {
	boolean isShow = true;
	/**
	 * 动画上升时间
	 */
	private static final int TIME_ANIMATION = 300;
	/**
	 * These are two alternative bottom bars: bottom_tool_layout in slide-menu mode,
	 * bottom_tool_layout1 otherwise. bottom_tool_layout1 is only assigned in the non-slide-menu
	 * branch of onCreate, so every show or hide of a bar below branches on Tool.isSlideMenu() the
	 * same way.
	 */
	private View bottom_tool_layout, bottom_tool_layout1;
	private ArticleWebView webView;
	private TextView tool_favorite_imgBtn;
	private TextView tool_zan_imgBtn;
	// 评论区域
	private View bottom_comment_layout;
	// 底部评论框输入框
	private PasteEditText mEditTextContent;
	/**
	 * These views float up with animationUp after a successful zan or unzan. onCreate takes them
	 * from whichever set of views matches the active bottom bar.
	 */
	private View tool_zan_imgBtn_anmi;
	private View tool_unzan_imgBtn_anmi;
	/**
	 * These hold the WebView's pending file callbacks. One is set when a chooser opens, receives
	 * its result once in onActivityResult, and is then cleared to null. The older form takes a
	 * single Uri; the Lollipop form takes an array.
	 */
	public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	/**
	 * These are request codes passed to startActivityForResult, so onActivityResult can tell which
	 * of the two pending callbacks to answer.
	 */
	public final static int FILECHOOSER_RESULTCODE = 1;
	public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	// 快捷评论的控件
	// 底部评论表情正常
	private ImageView iv_emoticons_normal;
	// 底部评论表情选中
	private ImageView iv_emoticons_checked;
	// 表情栏
	private LinearLayout emojiIconContainer;
	// 表情列表
	private List<String> reslist;
	private PullToRefreshListView mPullListView;
	private ListView comments_listview;
	private TextView tool_zan_number, tool_unzan_number;
	/**
	 * 点赞上升动画
	 */
	Animation animationUp;
	/**
	 * 创建内容的activity
	 */
	private Activity activity;
	private PowerManager.WakeLock wakeLock;
	// 详情用的消息提示
	Toast toast;
	/**
	 * Id of the shown content. The value 0 means none was supplied; it blocks favorite, share and
	 * comment actions, and makes onCreate send message 2 instead of loading anything.
	 */
	private int contentid = 0;
	// 评论数
	private TextView newsdetail_top_commentnum;
	// 文章内容数据
	Article articale = null;
	// 缓存数据
	private OfflineDataInfo offlineData;
	// 是否是离线数据
	boolean offline = false;
	/*
	 * 进度条
	 */
	private ProgressBar progressBar;
	/*
	 * 加载列表用
	 */
	private int topicid;
	/**
	 * Local zan record for contentid. zanOrNot is 1 or 2 when a vote was already cast and 0 when
	 * none was. The vote threads write counts into it, and handler cases 11, 13 and 15 read them.
	 */
	ZanNews mZanNews = null;
	// 收藏
	private ImageView news_collect;
	/**
	 * Replaced in onCreate by the serializable extra mDrabeTroItemBase, which may be null when
	 * absent. When favoriting, it is copied into the new Favdata.
	 */
	DrabeTroItemBase mDrabeTroItemBase = new DrabeTroItemBase();
	private ViewLoadTool mViewLoadTool;
	/**
	 * Set once a touch drifts more than 10 px horizontally, and stays set until the next
	 * ACTION_DOWN resets it.
	 */
	private boolean hasMoved = false;
	// 访问网络的标记
	private boolean mIsStart = true;
	/**
	 * mIsStart picks the GetDataTask branch: true reloads the first page and false appends the
	 * next one. hasMoreItem is written in doInBackground and applied to the list in onPostExecute.
	 */
	private boolean hasMoreItem = true;
	// 区分回复评论和发表评论
	private int followCommentId = 0;
	private WebSettings ws;
	/**
	 * Built first with contentid as its id argument, then rebuilt in handler case 1 with topicid.
	 * It also remembers the comment, views and position last chosen through toComment or toDing,
	 * which the handler cases 27, 28 and 33 read back.
	 */
	private CommentsListAdapter commentsListAdapter;
	/**
	 * Backing list handed to the adapter. It is only changed on the main thread, through
	 * handler.post or handler case 33, and the adapter is told of changes only through messages
	 * 20, 25, 30, 31 or 33.
	 */
	List<DrabetroItem> commentList;
	private View newsdetail_bottom_operation_zan_layout,
			newsdetail_bottom_operation_unzan_layout;
	/**
	 * Remote switches fetched at startup. getIsOpen gates commenting, getIsCommentLogin decides
	 * whether sending needs a login, and getSohu_changyan picks which comment screen opens.
	 */
	private SplashData splashData;
	/**
	 * Anonymous flag sent with a comment. toComment copies it from the comment being replied to,
	 * and a send forces it to 0 when no login is required.
	 */
	int isAanonymous = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_article_detail_comment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen with CloseMe; onDestroy removes it again, so the two calls must
		// stay paired.
		CloseMe.add(this);
		activity = this;
		animationUp = AnimationUtils.loadAnimation(activity, R.anim.zan_up);
		splashData = Tool.fetchSplashData(activity);
		// The cache is cleared here and in onDestroy, and the settings below also use
		// LOAD_NO_CACHE, so the article HTML is never served from a WebView cache.
		WebViewTool.clearWebViewCache(activity);
		// 初始化shareSdk
		ShareSDK.initSDK(getApplicationContext());
		bottom_tool_layout = findViewById(R.id.bottom_tool_layout);
		toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
		DisplayMetrics dm;
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The "contentid" extra is read first; a content id inside mDrabeTroItemBase, when present,
		// overrides it.
		if (getIntent().getIntExtra("contentid", 0) != 0) {
			contentid = getIntent().getIntExtra("contentid", 0);
		}
		// The extra key is spelled offlilne; any sender must use exactly that key, or offline
		// stays false.
		if (getIntent().getBooleanExtra("offlilne", false)) {
			offline = getIntent().getBooleanExtra("offlilne", false);
		}
		// A missing extra leaves mDrabeTroItemBase null. A wrongly typed extra is caught here and
		// leaves the default instance. In both cases the null checks below keep the contentid read
		// from the plain extra.
		try {
			mDrabeTroItemBase = (DrabeTroItemBase) getIntent().getSerializableExtra(
					"mDrabeTroItemBase");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!Tool.isObjectDataNull(mDrabeTroItemBase)) {
			if (!Tool.isObjectDataNull(mDrabeTroItemBase.getContentid())) {
				contentid = mDrabeTroItemBase.getContentid();
			}
		}
		mPullListView = (PullToRefreshListView) findViewById(R.id.lv_item_news);
		// Pull-down and pull-up gestures are switched off and only scroll-loading stays on. The
		// first page is started from handler case 1 through requestCommentDetail.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		mPullListView.setPullRefreshEnabled(false);
		comments_listview = mPullListView.getRefreshableView();
		comments_listview.setDivider(getResources().getDrawable(
				R.drawable.news_list_line));
		// The article WebView is inflated as a list header, so the article and its comments scroll
		// as one list. mViewLoadTool shows its loading state inside this header until the article
		// arrives.
		View headView = LayoutInflater.from(this).inflate(
				R.layout.activity_article_detail_web, null);
		mViewLoadTool = new ViewLoadTool(headView, this);
		mViewLoadTool.inLoading();
		webView = (ArticleWebView) headView
				.findViewById(R.id.news_content_webview);
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebViewClient1());
		webView.setOnTouchListener(this);
		comments_listview.addHeaderView(headView);
		commentList = new ArrayList<DrabetroItem>();
		commentsListAdapter = new CommentsListAdapter(activity, activity,
				commentList, contentid, this);
		comments_listview.setAdapter(commentsListAdapter);
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// With no connection neither refresh listener starts a task, so nothing
						// changes the list.
						if (Tool.isInternet(activity)) {
							mIsStart = true;
							new GetDataTask().execute();
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (Tool.isInternet(activity)) {
							mIsStart = false;
							new GetDataTask().execute();
						}
					}

					@Override
					public void onPullegoRefreshGoTwo() {

					}
				});
		setLastUpdateTime();
		ws = webView.getSettings();
		// js访问file协议权限
		try {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新窗口
		ws.setSupportZoom(false);
		ws.setTextSize(WebSettings.TextSize.NORMAL);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setAllowFileAccess(true);
		TextView newsdetail_top_back = (TextView) findViewById(R.id.newsdetail_top_back);
		newsdetail_top_back.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, newsdetail_top_back,
				R.string.txicon_app_return, R.color.color_999999);
		TextView tool_comment_imgBtn = (TextView) findViewById(R.id.tool_comment_imgBtn);
		tool_comment_imgBtn.setOnClickListener(this);
		TextView tool_back_imgBtn = (TextView) findViewById(R.id.tool_back_imgBtn);
		tool_back_imgBtn.setOnClickListener(this);
		tool_favorite_imgBtn = (TextView) findViewById(R.id.tool_favorite_imgBtn);
		tool_favorite_imgBtn.setOnClickListener(this);
		TextView tool_free_imgBtn = (TextView) findViewById(R.id.tool_free_imgBtn);
		tool_free_imgBtn.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, tool_back_imgBtn,
				R.string.txicon_goback_btn, R.color.black);
		BgTool.setTextBgIcon(activity, tool_comment_imgBtn,
				R.string.txicon_comment_btn, R.color.black);
		BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
				R.string.txicon_favorited, R.color.black);
		BgTool.setTextBgIcon(activity, tool_free_imgBtn,
				R.string.txicon_share_btn, R.color.black);
		tool_zan_imgBtn = (TextView) findViewById(R.id.tool_zan_imgBtn);
		tool_zan_imgBtn.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, tool_zan_imgBtn,
				R.string.txicon_zan, R.color.black);
		tool_unzan_imgBtn = (TextView) findViewById(R.id.tool_unzan_imgBtn);
		tool_unzan_imgBtn.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, tool_unzan_imgBtn,
				R.string.txicon_zan, R.color.black);
		newsdetail_bottom_operation_zan_layout = findViewById(R.id.newsdetail_bottom_operation_zan_layout);
		newsdetail_bottom_operation_zan_layout.setOnClickListener(this);
		newsdetail_bottom_operation_unzan_layout = findViewById(R.id.newsdetail_bottom_operation_unzan_layout);
		newsdetail_bottom_operation_unzan_layout.setOnClickListener(this);
		news_collect = (ImageView) findViewById(R.id.newsdetail_bottom_operation_collect);
		news_collect.setOnClickListener(this);
		// 评论部分控件代码
		bottom_comment_layout = findViewById(R.id.bottom_comment_layout);
		TextView comment_bottom_cancel_btn = (TextView) findViewById(R.id.comment_bottom_cancel_btn);
		comment_bottom_cancel_btn.setOnClickListener(this);
		TextView comment_bottom_send_btn = (TextView) findViewById(R.id.comment_bottom_send_btn);
		comment_bottom_send_btn.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar_up);
		// Slide-menu mode shows bottom_tool_layout and hides the top bar. The other mode shows
		// bottom_tool_layout1 with the top bar and its own write and share buttons. The animation
		// and count views come from the matching set, the ones with ids ending in 1 belonging to
		// the second mode.
		if (Tool.isSlideMenu()) {
			bottom_tool_layout.setVisibility(View.VISIBLE);
			findViewById(R.id.bottom_tool_layout1).setVisibility(View.GONE);
			findViewById(R.id.top_bar_layout).setVisibility(View.GONE);
			// 初始化动画
			tool_zan_imgBtn_anmi = (TextView) findViewById(R.id.tool_zan_imgBtn_anmi);
			tool_unzan_imgBtn_anmi = (TextView) findViewById(R.id.tool_unzan_imgBtn_anmi);
			tool_unzan_number = (TextView) findViewById(R.id.tool_unzan_number);
			tool_zan_number = (TextView) findViewById(R.id.tool_zan_number);
		} else {
			bottom_tool_layout1 = findViewById(R.id.bottom_tool_layout1);
			bottom_tool_layout1.setVisibility(View.VISIBLE);
			findViewById(R.id.top_bar_layout).setVisibility(View.VISIBLE);
			bottom_tool_layout.setVisibility(View.GONE);
			TextView newsdetail_bottom_operation_write = (TextView) findViewById(R.id.newsdetail_bottom_operation_write);
			BgTool.setTextBgIcon(activity, newsdetail_bottom_operation_write,R.string.txicon_reply_btn, R.color.color_999999);
			findViewById(R.id.newsdetail_bottom_operation_share).setOnClickListener(this);
			findViewById(R.id.newsdetail_bottom_operation_write_layout).setOnClickListener(this);
			// 初始化动画
			tool_zan_imgBtn_anmi = (TextView) findViewById(R.id.tool_zan_imgBtn_anmi1);
			tool_unzan_imgBtn_anmi = (TextView) findViewById(R.id.tool_unzan_imgBtn_anmi1);
			tool_unzan_number = (TextView) findViewById(R.id.tool_unzan_number1);
			tool_zan_number = (TextView) findViewById(R.id.tool_zan_number1);
		}
		// 看看是不是赞过和踩过
		mZanNews = DbUsingHelp.getZanNews(activity, contentid);
		if (!Tool.isObjectDataNull(mZanNews)) {
			switch (mZanNews.getZanOrNot()) {
			// 1点赞，2点踩，0都没有
			case 1:
				BgTool.setTextBgIcon(activity, tool_zan_imgBtn,
						R.string.txicon_zan, R.color.red);
				tool_zan_imgBtn.setClickable(false);
				tool_unzan_imgBtn.setClickable(false);
				newsdetail_bottom_operation_zan_layout
						.setBackgroundResource(R.drawable.base_zan_pressed);
				newsdetail_bottom_operation_zan_layout
						.setClickable(false);
				newsdetail_bottom_operation_unzan_layout
						.setClickable(false);
				break;
			case 2:
				BgTool.setTextBgIcon(activity, tool_unzan_imgBtn,
						R.string.txicon_zan, R.color.red);
				tool_zan_imgBtn.setClickable(false);
				tool_unzan_imgBtn.setClickable(false);
				newsdetail_bottom_operation_unzan_layout
						.setBackgroundResource(R.drawable.base_unzan_pressed);
				newsdetail_bottom_operation_zan_layout
						.setClickable(false);
				newsdetail_bottom_operation_unzan_layout
						.setClickable(false);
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
		// The favorite icon reflects whether FavDBHelper already holds this contentid. The helper
		// is closed right after, and onClick opens a new one for each toggle.
		FavDBHelper favDB = new FavDBHelper(activity);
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
		Tool.initChangYan(splashData, activity);
		mEditTextContent = (PasteEditText) findViewById(R.id.comment_bottom_Content);
		hideKeyboard();
		// ===================================快捷回复部分======================
		// 表情相关
		expressionViewpager = (ViewPager) findViewById(R.id.vPager);
		more = findViewById(R.id.more);
		emojiIconContainer = (LinearLayout) findViewById(R.id.ll_face_container);
		iv_emoticons_normal = (ImageView) findViewById(R.id.iv_emoticons_normal);
		iv_emoticons_checked = (ImageView) findViewById(R.id.iv_emoticons_checked);
		// 表情list
		iv_emoticons_normal.setVisibility(View.VISIBLE);
		iv_emoticons_checked.setVisibility(View.INVISIBLE);
		// Loads 27 expression names. getGridChildView(1) puts all of them on a single grid, which
		// becomes the only page of the emoji pager.
		reslist = SmileUtils.getExpressionRes(27);
		List<View> views = new ArrayList<View>();
		View gv1 = getGridChildView(1);
		views.add(gv1);
		expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
		hideKeyboard();
		mEditTextContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				more.setVisibility(View.GONE);
				iv_emoticons_normal.setVisibility(View.VISIBLE);
				iv_emoticons_checked.setVisibility(View.INVISIBLE);
				emojiIconContainer.setVisibility(View.GONE);
			}
		});
		// 表情按钮的监听事件
		iv_emoticons_normal.setOnClickListener(this);
		iv_emoticons_checked.setOnClickListener(this);
		// 剪切板
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// 获取输入法管理对象
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A read record is written only the first time a content id is opened: dealSuccess 0 and
		// isRead 1. An existing record is left untouched.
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
	 * Each count is shown only when it is non-zero. A zero count leaves its view's visibility and
	 * text as they were.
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
	 * animationFromTo 封装 hide to show
	 * 
	 * @param targetView
	 * @return
	 */
	private ObjectAnimator animateHide(View targetView) {
		// Slides the view down from its current translation to a translation equal to its own top
		// edge. For example, a bar whose top is at 1700 px ends 1700 px lower. animateShow brings
		// it back to 0.
		int distance = targetView.getTop();
		return animationFromTo(targetView,
				targetView.getTranslationY(), distance);
	}

	/**
	 * animationFromTo 封装 show to hide
	 * 
	 * @param targetView
	 * @return
	 */
	private ObjectAnimator animateShow(View targetView) {
		return animationFromTo(targetView, targetView.getTranslationY(), 0);
	}

	/**
	 * animation from Y to Y
	 * 
	 * @param targetView
	 * @param fromY
	 * @param toY
	 */
	private ObjectAnimator animationFromTo(View targetView, float fromY,
			float toY) {
		// The animator starts before it is returned, so callers only get a handle to the running
		// animation. It animates translationY over TIME_ANIMATION, which is 300 ms.
		String tag = "translationY";
		ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, tag, fromY,
				toY);
		animator.setDuration(TIME_ANIMATION);
		animator.start();
		return animator;
	}

	@Override
	public void onClick(final View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		final Intent intent = getIntent();
		SplashData splashData = Tool.fetchSplashData(activity);
		// The share text is title###shareurl###description. When articale is still null, the
		// exception is swallowed and the text stays a single space.
		String defaultContent = " ";
		try {
			defaultContent = articale.getTitle() + "###"
					+ articale.getShareurl() + "###"
					+ articale.getDescription();
		} catch (Exception e1) {

		}
		switch (v.getId()) {
		case R.id.tool_back_imgBtn:
			ActivityTool.activityFinish(activity);
			break;
		case R.id.tool_favorite_imgBtn:
		case R.id.newsdetail_bottom_operation_collect:
			// A favorite needs both a content id and a loaded article, because the Favdata takes
			// its title and local image path from articale. A failure to compute the time leaves
			// the Favdata time unset.
			if (contentid != 0 && !Tool.isObjectDataNull(articale)) {
				Favdata favdata = new Favdata(mDrabeTroItemBase);
				favdata.setContentid(contentid);
				favdata.setModelid(1);
				favdata.setLocalImagePath(articale.getLocalImagePath());
				favdata.setTitle(articale.getTitle());
				try {
					favdata.setTime(TimeUtil.GetServiceTime(String
							.valueOf(System.currentTimeMillis() / 1000)));
				} catch (Exception e) {

				}
				FavDBHelper favDB = new FavDBHelper(activity);
				// Toggles the favorite: an existing entry is deleted, a missing one is inserted.
				// The icons change only when the database call reports success.
				if (favDB.Exist(contentid)) {
					if (favDB.Delete(contentid)) {
						toast.setText(R.string.UnFav);
						BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
								R.string.txicon_to_favorite, R.color.black);
						news_collect.setBackgroundResource(R.drawable.second_un_fav);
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
		case R.id.tool_free_imgBtn:
		case R.id.newsdetail_bottom_operation_share:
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
			if (contentid == 0 || Tool.isObjectDataNull(articale)) {
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
				return;
			}
			if (articale.getAllowcomment() == 0 || splashData.getIsOpen() == 0
					|| articale.getTopicid() == 0) {
				Tool.showSureDialog(activity, getString(R.string.WenXinTip),
						activity.getString(R.string.CantComment));
				return;
			}
			// 防止动画效果
			if (Tool.isSlideMenu()) {
				bottom_tool_layout.setVisibility(View.GONE);
			} else {
				bottom_tool_layout1.setVisibility(View.GONE);
			}
			bottom_comment_layout.setVisibility(View.VISIBLE);
			if (iv_emoticons_checked.getVisibility() == View.VISIBLE) {
				iv_emoticons_normal.setVisibility(View.VISIBLE);
				iv_emoticons_checked.setVisibility(View.INVISIBLE);
				emojiIconContainer.setVisibility(View.GONE);
				more.setVisibility(View.GONE);
			}
			mEditTextContent.requestFocus();
			// Resets followCommentId so a comment opened from this button posts as a new comment
			// even right after a reply was started through toComment.
			followCommentId = 0;// 假如回复评论后直接点评论到0
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
			break;
		case R.id.tool_zan_imgBtn:
		case R.id.newsdetail_bottom_operation_zan_layout:// 点赞
			// All four vote controls are disabled before the request, so a second tap cannot send
			// twice. Only the failure messages 10 and 12 enable them again. An ApiException is
			// only logged and sends no message, so the controls stay disabled.
			if (!Tool.isInternet(activity)) {
				Tool.ShowToast(activity, "网络不给力，请稍后重试");
				return;
			}
			// 设置不可点击
			tool_zan_imgBtn.setClickable(false);
			tool_unzan_imgBtn.setClickable(false);
			newsdetail_bottom_operation_zan_layout.setClickable(false);
			newsdetail_bottom_operation_unzan_layout.setClickable(false);
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						ZanNews mZanNews1 = DrabeTro.getApi()
								.requestSurportArticle(activity, contentid, 1,
										true);
						// The request result replaces only the zan count. zanOrNot 1 is set on the
						// shared record, and case 11 then stores that record.
						if (!Tool.isObjectDataNull(mZanNews1)) {
							mZanNews.setZans(mZanNews1.getZans());
							mZanNews.setZanOrNot(1);
							Tool.SendMessage(handler, 11);
						} else {
							Tool.SendMessage(handler, 10);
						}
					} catch (ApiException e) {
						e.printStackTrace();
					}
				}
			}).start();

			break;
		case R.id.tool_unzan_imgBtn:// 点踩
		case R.id.newsdetail_bottom_operation_unzan_layout:
			if (!Tool.isInternet(activity)) {
				Tool.ShowToast(activity, "网络不给力，请稍后重试");
				return;
			}
			// 设置不可点击
			tool_zan_imgBtn.setClickable(false);
			tool_unzan_imgBtn.setClickable(false);
			newsdetail_bottom_operation_zan_layout.setClickable(false);
			newsdetail_bottom_operation_unzan_layout.setClickable(false);

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						ZanNews mZanNews1 = DrabeTro.getApi()
								.requestSurportArticle(activity, contentid, 0,
										true);
						if (!Tool.isObjectDataNull(mZanNews1)) {
							mZanNews.setUnzans(mZanNews1.getUnzans());
							mZanNews.setZanOrNot(2);
							Tool.SendMessage(handler, 13);
						} else {
							Tool.SendMessage(handler, 12);
						}
					} catch (ApiException e) {
						e.printStackTrace();
					}
				}
			}).start();
			break;
		// 快捷评论的三个按钮
		case R.id.comment_bottom_send_btn:
			// When login is required and the stored user has no auth token, the keyboard is hidden
			// and the login screen opens. It reuses this screen's launch intent, so its extras
			// travel along, and nothing is sent.
			if (splashData.getIsCommentLogin() == 1) {
				if (Tool.isStringDataNull(Tool
						.fetchUserInfo(activity).getUserauth())) {
					imm.hideSoftInputFromWindow(mEditTextContent.getWindowToken(),0);
					intent.setClass(activity, NewLoginActivity.class);
					intent.putExtra("isRegistActivity", 0);
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity, 0);
					break;
				}
			} else {
				isAanonymous = 0;
			}
			// The text is read on the main thread before the thread starts. Clearing the input
			// afterwards does not change what is sent.
			final String content = mEditTextContent.getText().toString();
			if (Tool.isStringDataNull(content)) {
				ToastUtils.showToast(activity,
						R.string.CommentContentNotNull);
				mEditTextContent.requestFocus();
				break;
			}
			progressBar.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						boolean isCommentSuccess = DrabeTro.getApi()
								.requestToComment(
										activity,
										topicid,
										Tool.fetchUserInfo(
												activity).getUserauth(),
										followCommentId, content,
										isAanonymous);
						if (isCommentSuccess) {
							// On success the first page is reloaded. It goes into the shared list
							// on the main thread, where the adapter reads it, and message 25 then
							// refreshes the adapter.
							followCommentId = 0;
							final List<DrabetroItem> refreshed = commentsListAdapter
									.refreshHeader(null);
							handler.post(new Runnable() {
								@Override
								public void run() {
									commentList.clear();
									commentList.addAll(refreshed);
									Tool.SendMessage(handler, 25);
								}
							});
						} else {
							Tool.SendMessage(handler, 26);
						}
					} catch (ApiException e) {
						e.printStackTrace();
						Tool.SendMessage(handler, 26);
					}
				}
			}).start();

		// The send case has no break, so after starting its thread execution continues here. The
		// comment bar is hidden and the input cleared at once, while the result still arrives as
		// message 25 or 26.
		case R.id.comment_bottom_cancel_btn:
			if (Tool.isSlideMenu()) {
				bottom_tool_layout.setVisibility(View.VISIBLE);
			} else {
				bottom_tool_layout1.setVisibility(View.VISIBLE);
			}
			bottom_comment_layout.setVisibility(View.GONE);
			mEditTextContent.setText("");
			break;
		// Showing the panel hides the soft keyboard, and the emoji buttons swap visibility. The
		// checked icon then acts as the close button.
		case R.id.iv_emoticons_normal: // 点击显示表情框
			more.setVisibility(View.VISIBLE);
			iv_emoticons_normal.setVisibility(View.INVISIBLE);
			iv_emoticons_checked.setVisibility(View.VISIBLE);
			emojiIconContainer.setVisibility(View.VISIBLE);
			imm.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
			break;
		case R.id.iv_emoticons_checked: // 点击隐藏表情框
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
			break;
		// getIntent() is this screen's own launch intent, so its extras, such as contentid and
		// mDrabeTroItemBase, go to DrabeTroShare together with the ones added here.
		case R.id.share_sina_btn:
			intent.setClass(activity, DrabeTroShare.class);
			intent.putExtra("transmitOrComent", 0);
			intent.putExtra("shareType", "sina");
			intent.putExtra("defaultContent", defaultContent);
			activity.startActivity(intent);
			break;
		case R.id.share_qq_btn:
			intent.setClass(activity, DrabeTroShare.class);
			intent.putExtra("transmitOrComent", 0);
			intent.putExtra("shareType", "qq");
			intent.putExtra("defaultContent", defaultContent);
			activity.startActivity(intent);
			break;
		// Opening the SMS composer can throw when no app handles smsto:; the exception is turned
		// into the FuntionCantBeUsed toast.
		case R.id.share_sms_btn:
			try {
				Uri smsToUri1 = Uri.parse("smsto:");
				Intent mIntent1 = new Intent(Intent.ACTION_SENDTO, smsToUri1);
				mIntent1.putExtra("sms_body", defaultContent);
				activity.startActivity(mIntent1);
			} catch (Exception e) {
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
			}

			break;
		case R.id.share_email_btn:
			Intent testintent = new Intent(Intent.ACTION_SEND);
			String[] tos = { "share@mail.example" };
			String[] ccs = { "share@mail.example" };
			testintent.putExtra(Intent.EXTRA_EMAIL, tos);
			testintent.putExtra(Intent.EXTRA_CC, ccs);
			testintent.putExtra(Intent.EXTRA_TEXT, defaultContent);
			testintent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.ShareArticalLink));
			testintent.setType("message/rfc822");
			startActivity(Intent.createChooser(testintent,
					activity.getString(R.string.Send)));
			break;
		// Reloads the article when online. Offline it sends message 4, which shows the network
		// toast and, in offline mode, falls back to the stored file.
		case R.id.re_content_with_imageView:
			if (Tool.isInternet(activity)) {
				mViewLoadTool.inLoading();// 转圈圈
				runQuest(contentid);
			} else {
				Tool.SendMessage(handler, 4);
			}
			break;
		case R.id.newsdetail_top_back:
			ActivityTool.activityFinish(activity);
			break;
		default:
			break;
		}
	}

	/**
	 * 开启数据下载线程
	 */
	public void runQuest(int contentId) {
		// A stored article counts as usable only when it is non-null, has a non-zero contentid and
		// has non-empty content. Anything less goes straight to the network with isNeedChange
		// false, so the task itself shows the result.
		Article mArticle = DbUsingHelp.getArticleById(activity, contentId);
		if (Tool.isObjectDataNull(mArticle) || mArticle.getContentid() == 0
				|| Tool.isStringDataNull(mArticle.getContent())) {
			if (Tool.isInternet(activity)) {
				RequestNewsContentTask requestNewsContentTask = new RequestNewsContentTask(
						contentId, false);
				requestNewsContentTask.start();
			} else {
				Tool.SendMessage(handler, 4);
			}
		} else {
			// A usable cache is shown at once (unless offline), then refreshed in the background
			// with isNeedChange true, which only stores the new copy. When the cache was not
			// shown (offline), or without a cache, isNeedChange false makes the task show the
			// result, or close the screen if nothing came back.
			if (!offline) {
				articale = mArticle;
				Tool.SendMessage(handler, 1);
			}
			if (Tool.isInternet(activity)) {
				RequestNewsContentTask requestNewsContentTask = new RequestNewsContentTask(
						contentId, !offline);
				requestNewsContentTask.start();
			} else {
				Tool.SendMessage(handler, 4);
			}
		}
	}

	/**
	 * Only when online: shows the loading view and asks mPullListView to refresh, with 50 as the
	 * second argument. The refresh listener runs GetDataTask with mIsStart as last set.
	 */
	private void requestCommentDetail() {
		if (Tool.isInternet(activity)) {
			mViewLoadTool.inLoading();
			mPullListView.doPullRefreshing(true, 50);
		}
	}

	/**
	 * Walks dir depth-first, clearing each subdirectory before testing the subdirectory itself. It
	 * deletes each child whose lastModified() value is below numDays and returns the number
	 * deleted. A null listFiles() result throws inside the try, and the method returns the count
	 * reached so far.
	 */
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

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so the analytics session spans exactly the
		// visible period.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Hides any keyboard left open, for example after coming back from the login screen.
		hideKeyboard();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		boolean consumed = true;
		// Back first closes an open emoji panel (onBackPressed), then steps back through WebView
		// history, and closes the screen only when there is none. Other keys are not consumed.
		if (keyCoder == KeyEvent.KEYCODE_BACK && more.getVisibility() == View.VISIBLE) {
			onBackPressed();
		} else if (webView.canGoBack() && keyCoder == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
		} else if (keyCoder == KeyEvent.KEYCODE_BACK) {
			ActivityTool.activityFinish(activity);
		} else {
			consumed = false;
		}
		return consumed;
	}

	@Override
	protected void onDestroy() {
		CloseMe.remove(this);
		WebViewTool.clearWebViewCache(activity);
		// Stops the share SDK that onCreate initialized, after the WebView cache is cleared again.
		ShareSDK.stopSDK(activity);
		// 让需要回收的资源都回收
		System.gc();
		super.onDestroy();
	}

	private float lastTouchX;
	private float lastTouchY;

	private boolean moved(MotionEvent evt) {
		// A move counts once the horizontal distance from the ACTION_DOWN point passes 10 px. Once
		// it counts, it keeps counting because hasMoved is checked first.
		return hasMoved || Math.abs(evt.getX() - lastTouchX) > 10;
	}

	float downXValue;
	long downTime;

	@Override
	public boolean onTouch(View v, MotionEvent evt) {
		// The activity's own touch handling runs first and its result is the default return value.
		// The swipe branches below set it to true.
		boolean consumed = super.onTouchEvent(evt);
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Tool.SystemOut("lastTouchX" + lastTouchX);
			lastTouchX = evt.getX();
			lastTouchY = evt.getY();
			downXValue = evt.getX();
			downTime = evt.getEventTime();
			hasMoved = false;
			break;
		case MotionEvent.ACTION_UP:
			float currentX = evt.getX();
			long currentTime = evt.getEventTime();
			float difference = Math.abs(downXValue - currentX);
			float differentY = Math.abs(lastTouchY - evt.getY());
			long time = currentTime - downTime;

			Tool.SystemOut("Touch Event========Distance: " + difference
					+ "px Time: " + time + "ms");
			// A horizontal swipe needs more than 200 px across and less than 100 px vertical
			// drift. For example, down at x=100 and up at x=350 with 40 px vertical drift gives a
			// difference of 250, so a right swipe closes the screen. A left swipe of the same size
			// opens the comment screen instead.
			if (downXValue < currentX && difference > 200 && differentY < 100) {
				consumed = true;
				ActivityTool.activityFinish(activity);
			} else if (downXValue > currentX && difference > 200
					&& differentY < 100) {
				consumed = true;
				if (contentid == 0 || Tool.isObjectDataNull(articale)
						|| articale.getAllowcomment() == 0
						|| splashData.getIsOpen() == 0
						|| articale.getTopicid() == 0) {
					return consumed;
				}
				Intent intent = getIntent();
				// getSohu_changyan picks DrabeTroCyComment or DrabeTroComment. Either gets the
				// article title and topicid added to this screen's launch intent.
				if (Tool.isIntBoolean(splashData.getSohu_changyan())) {
					intent.setClass(activity, DrabeTroCyComment.class);
				} else {
					intent.setClass(activity, DrabeTroComment.class);
				}
				intent.putExtra("title", articale.getTitle());
				intent.putExtra("topicid", articale.getTopicid());
				activity.startActivity(intent);
				// 设置动画
				ActivityTool.setAcitiityAnimation(activity, 0);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			hasMoved = moved(evt);
			break;
		}
		return consumed;
	}

	/**
	 * Loads the article from the API on a plain thread. isNeedChange true only stores the result,
	 * since a cached copy is already shown. false stores and shows it, or sends 8 to close the
	 * screen when nothing came back. Either way a second thread then fetches the vote counts. A
	 * request that throws sends 4, as no network does.
	 */
	public class RequestNewsContentTask extends Thread {
		/**
		 * contentId is kept from the constructor. The request below uses the activity's contentid
		 * field, which runQuest passes in as the same value.
		 */
		int contentId = 0;
		boolean isNeedChange = true;

		public RequestNewsContentTask(int contentId, boolean isNeedChange) {
			this.contentId = contentId;
			this.isNeedChange = isNeedChange;
		}

		public void run() {
			try {
				// The saved text size position goes with the request. onPageFinished later applies
				// the same position through JavaScript.
				int contentsize = Tool.fetchSettingConfig(activity)
						.getTextSizePositon();
				articale = DrabeTro.getApi().requestArticalContent(contentid,
						contentsize);
				if (isNeedChange) {
					DbUsingHelp.insertArticle(activity, articale);
				} else {
					if (Tool.isObjectDataNull(articale)) {
						Tool.SendMessage(handler, 8);
					} else {
						DbUsingHelp.insertArticle(activity, articale);
						Tool.SendMessage(handler, 1);
					}
				}
				// Counts are fetched on a second thread after the article request returns. A
				// non-null result overwrites both counts and sends 15; a null one sends 14, which
				// the handler ignores.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							ZanNews mZanNews1 = DrabeTro.getApi()
									.requestSurportArticle(activity, contentid,
											0, false);
							if (!Tool.isObjectDataNull(mZanNews1)) {
								mZanNews.setUnzans(mZanNews1.getUnzans());
								mZanNews.setZans(mZanNews1.getZans());
								Tool.SendMessage(handler, 15);
							} else {
								Tool.SendMessage(handler, 14);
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
			jumpActivity(url);
			return true;
		}

		private String jumpActivity(String url) {
			if (!Tool.isInternet(activity)) {
				Tool.SendMessage(handler, 9);
				return null;
			} else {
				Intent intent = getIntent();
				if (Tool.checkProtocol(url) && url.contains("://")) {
					String[] splitUrl1 = url.split("//", 2);
					String[] splitUrl = splitUrl1[1].split(",", 2);
					intent.putExtra("contentid", Integer.valueOf(splitUrl[0]));
					ActivityTool.JumpActivity(activity, intent,
							Integer.valueOf(splitUrl[1]));
					// 设置动画
					ActivityTool.setAcitiityAnimation(activity, 0);
				} else if (url.contains("pic:")) {
					url = url.replace("pic:", "");
					if (!Tool.isStringDataNull(url)) {
						intent.setClass(activity, DrabeTroSingleImageShow.class);
						url = url.replace("file://", "");
						intent.putExtra("url", url);
						activity.startActivity(intent);
						ActivityTool.setAcitiityAnimation(activity, 0);
					}
				} else if (url.contains(".mp4")) {
					Uri uri = Uri.parse(url);
					Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
					intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent1.setType("video/*");
					intent1.setDataAndType(uri, "video/*");
					activity.startActivity(intent1);
					ActivityTool.setAcitiityAnimation(activity, 0);
				} else if (url.contains("link:")) {
					String[] splitUrl = url.split(":", 2);
					intent.setClass(activity, DrabeTroWeiboLinkDetail.class);
					intent.putExtra("vedioUrl", splitUrl[1]);
					intent.putExtra("title", "内部跳转");
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity, 0);
				} else if (url.contains("commentlist://")) {
					if (contentid == 0 || Tool.isObjectDataNull(articale)) {
						toast.setText(R.string.FuntionCantBeUsed);
						toast.show();
					} else if (articale.getAllowcomment() == 0
							|| splashData.getIsOpen() == 0
							|| articale.getTopicid() == 0) {
						Tool.showSureDialog(activity,
								getString(R.string.WenXinTip),
								activity.getString(R.string.CantComment));
					} else {
						if (Tool.isIntBoolean(splashData.getSohu_changyan())) {
							intent.setClass(activity, DrabeTroCyComment.class);
						} else {
							intent.setClass(activity, DrabeTroComment.class);
						}
						intent.putExtra("title", articale.getTitle());
						intent.putExtra("topicid", articale.getTopicid());
						activity.startActivity(intent);
						// 设置动画
						ActivityTool.setAcitiityAnimation(activity, 0);
					}

				} else {
					intent.setClass(activity, DrabeTroWeiboLinkDetail.class);
					intent.putExtra("vedioUrl", url);
					intent.putExtra("title", "内部跳转");
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity, 0);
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

		@Override
		public void onPageFinished(WebView view, String url) {
			// Positions 0 to 3 call the page's small, normal, big or superbig font script. Any
			// other value leaves the page's default size. Message 3 then dismisses the loading
			// view.
			AppSettingConfig appSettingConfig = Tool
					.fetchSettingConfig(activity);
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
			Tool.SendMessage(handler, 3);
			super.onPageFinished(view, url);
		}
	}

	/**
	 * The openFileChooser overloads are not overrides; the WebView finds them by name on older
	 * platforms. onShowFileChooser serves Lollipop and later. Each one stores its callback and
	 * starts an image picker.
	 */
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

		public boolean onShowFileChooser(WebView webView,
				ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			openFileChooserImplForAndroid5(filePathCallback);
			return true;
		}

		public void onProgressChanged(WebView view, int newProgress)
		{
			// The title shows the percentage while loading and reverts to the app name at 100.
			// setProgress uses the window's 0 to 10000 scale, so 50% becomes 5000.
			setTitle("页面加载中，请稍候..." + newProgress + "%");
			Tool.SystemOut("进度" + newProgress + "%");
			setProgress(newProgress * 100);
			if (newProgress == 100) {
				setTitle(R.string.app_name);
			}
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage(message)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Tool.SystemOut("test");
								}
							}).create().show();

			// The alert is confirmed at once, so the page's script continues without waiting for
			// the dialog's button.
			result.confirm();
			return true;
		}

		// js confirm的回调方法
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			// The dialog cannot be cancelled, so the JsResult is always settled by one of its two
			// buttons.
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage(message)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Tool.SystemOut("test");
									result.confirm();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									result.cancel();
								}
							}).setCancelable(false).create().show();
			return true;
		}

		// js prompt的回调方法
		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, final JsPromptResult result) {
			// The prompt's default value fills both the input and the title. Confirming returns
			// the edited input text; cancelling returns no value.
			final EditText input = new EditText(activity);
			input.setText(defaultValue);
			new AlertDialog.Builder(activity)
					.setView(input)
					.setTitle("提示" + defaultValue)
					.setMessage(message)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Tool.SystemOut("test");
									result.confirm(input.getText().toString());
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									result.cancel();
								}
							}).setCancelable(false).create().show();
			return true;
		}

		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
		}
	}

	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		// Overwrites any earlier pending callback with the new one; onActivityResult answers only
		// the latest.
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "File Chooser"),
				FILECHOOSER_RESULTCODE);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void openFileChooserImplForAndroid5(
			ValueCallback<Uri[]> uploadMsg) {
		mUploadMessageForAndroid5 = uploadMsg;
		Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
		contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
		contentSelectionIntent.setType("image/*");
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooserIntent,
				FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		Uri result = null;
		// The older callback receives null when the pick is cancelled. The Lollipop one receives
		// an empty array instead. Both are cleared so that the next chooser can register its own.
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		} else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
			if (null == mUploadMessageForAndroid5)
				return;
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}
			if (result != null) {
				mUploadMessageForAndroid5
						.onReceiveValue(new Uri[] { result });
			} else {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
			}
			mUploadMessageForAndroid5 = null;
		}
	}

	private void setLastUpdateTime() {
		// Labels the list with the current time. It runs at start and after every finished
		// GetDataTask.
		String text = TimeUtil
				.formatFreshDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);

	}

	/**
	 * Loads one page of comments. mIsStart true replaces the list with the first page and sets the
	 * next page to 2; false appends the next page. The list changes on the main thread, and the
	 * adapter is told only through message 20.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected void onPreExecute() {
			// The keyboard is hidden before each load so it does not cover the list while it
			// refreshes.
			hideKeyboard();
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(Void... params) {
			if (!mIsStart) {
				try {
					List<DrabetroItem> newsListRefreshFoot = commentsListAdapter
							.refreshFooter(null);
					if (!Tool.isObjectDataNull(newsListRefreshFoot)
							&& newsListRefreshFoot.size() > 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								commentList.addAll(newsListRefreshFoot);
							}
						});
						NewslistPublishInfo newslistPublishInfo = DbUsingHelp.selectNewslistPublishInfoByContentId(
								activity, -6, "" + topicid, "app:comment");
						hasMoreItem = newslistPublishInfo.isMoreNews();
					} else {
						hasMoreItem = false;
					}
				} catch (ApiException e) {
					e.printStackTrace();
				}
			} else {
				try {
					List<DrabetroItem> newsListRefreshHeader = commentsListAdapter
							.refreshHeader(null);
					if (!Tool.isObjectDataNull(newsListRefreshHeader)
							&& newsListRefreshHeader.size() > 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								commentList.clear();
								commentList.addAll(0, newsListRefreshHeader);
							}
						});
						NewslistPublishInfo newslistPublishInfo = DbUsingHelp.selectNewslistPublishInfoByContentId(
								activity, -6, "" + topicid, "app:comment");
						commentsListAdapter.setPage(2);
						hasMoreItem = newslistPublishInfo.isMoreNews();
					} else {
						hasMoreItem = false;
					}
				} catch (ApiException e) {
					Tool.SendMessage(handler, 20);
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Message 20 reaches the adapter only after the list posts above have run, since both
			// go through the same main-thread queue. Both pull states are then closed, whichever
			// one started the load.
			Tool.SendMessage(handler, 20);
			mPullListView.onPullDownRefreshComplete();
			mPullListView.onPullUpRefreshComplete();
			mPullListView.setHasMoreData(hasMoreItem);
			setLastUpdateTime();
			super.onPostExecute(result);
		}
	}

	/**
	 * The first call opens the more panel with emoji hidden. When emoji are showing, only the
	 * emoji grid closes and the icons reset. Otherwise the panel closes.
	 */
	public void toggleMore(View view) {
		if (more.getVisibility() == View.GONE) {
			hideKeyboard();
			more.setVisibility(View.VISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
		} else if (emojiIconContainer.getVisibility() == View.VISIBLE) {
			emojiIconContainer.setVisibility(View.GONE);
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
		} else {
			more.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// An open more panel is closed first, with the emoji icons reset. Only a later back press
		// leaves the screen through the default handling.
		if (more.getVisibility() == View.VISIBLE) {
			more.setVisibility(View.GONE);
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void toComment(Comment comment) {
		// The chosen comment is stored in the adapter before the bar opens. followCommentId and
		// the anonymous flag from the comment then make the next send a reply to it.
		commentsListAdapter.setMyCurrentComment(comment);
		// 防止动画效果
		if (Tool.isSlideMenu()) {
			bottom_tool_layout.setVisibility(View.GONE);
		} else {
			bottom_tool_layout1.setVisibility(View.GONE);
		}
		bottom_comment_layout.setVisibility(View.VISIBLE);
		if (iv_emoticons_checked.getVisibility() == View.VISIBLE) {
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
		}
		mEditTextContent.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
		followCommentId = comment.getCommentid();
		isAanonymous = comment.getAnonymous();
	}

	/**
	 * 排列成网格形式的GridView控件，常常用于表情的展示
	 * 
	 * @param page
	 * @return
	 */
	private View getGridChildView(int page) {
		// Builds a grid from reslist. A tap appends the chosen expression, or runs delete on the
		// delete_expression key. Any exception during a tap is swallowed.
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		/**
		 * 自定义ExpressionAdapter中getView的显示
		 */
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this,
				1, reslist);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String filename = (String) expressionAdapter.getItem(position);
				try {
					if (filename != "delete_expression") { // 不是删除键，显示表情
						// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
						Class<?> clz = Class
								.forName("com.drabetro.view.emoji.SmileUtils");
						// The expression name is a public static field of SmileUtils. Its value is
						// the text code that SmileUtils.getSmiledText turns into the shown image.
						Field field = clz.getField(filename);
						mEditTextContent.append(SmileUtils.getSmiledText(
								activity, (String) field.get(null)));
					} else { // 删除文字或者表情
						if (!TextUtils.isEmpty(mEditTextContent.getText())) {

							int selectionStart = mEditTextContent
									.getSelectionStart();// 获取光标的位置
							if (selectionStart > 0) {
								String body = mEditTextContent.getText()
										.toString();
								String tempStr = body.substring(0,
										selectionStart);
								// A delete removes a whole expression code when one ends at the
								// cursor. For example, with hi[smile] and the cursor at 9, the
								// last [ is at 2, and if [smile] is a SmileUtils key, positions 2
								// to 9 are removed to leave hi. Otherwise it removes one
								// character, and at cursor 0 it removes nothing.
								int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
								if (i != -1) {
									CharSequence cs = tempStr.substring(i,
											selectionStart);
									if (SmileUtils.containsKey(cs.toString()))
										mEditTextContent.getEditableText()
												.delete(i, selectionStart);
									else
										mEditTextContent.getEditableText()
												.delete(selectionStart - 1,
														selectionStart);
								} else {
									mEditTextContent.getEditableText().delete(
											selectionStart - 1, selectionStart);
								}
							}
						}
					}
				} catch (Exception e) {
				}
			}
		});
		return view;
	}

	private View more;
	private ViewPager expressionViewpager;
	private InputMethodManager manager;
	private ClipboardManager clipboard;
	private TextView tool_unzan_imgBtn;

	/**
	 * 隐藏软件盘
	 */
	private void hideKeyboard() {
		// Acts only when the window's soft input mode is not already SOFT_INPUT_STATE_HIDDEN and
		// some view has focus. It uses the manager field assigned in onCreate.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 进程消息处理机制
	private Handler handler = new Handler() {
		// The handler is created with the activity on the main thread, so every case runs there.
		// The user and the adapter's current comment are read on each message, and the threads in
		// cases 27 and 28 capture them.
		public void handleMessage(Message msg) {
			User user = Tool.fetchUserInfo(activity);
			final Comment cm = commentsListAdapter.getMyCurrentComment();
			switch (msg.what) {
			case 1:
				if (!Tool.isObjectDataNull(articale)) {
					// The comment count in the top bar comes from the article itself, not from the
					// loaded list.
					int length = articale.getComments();
					newsdetail_top_commentnum.setText(length + "");
					if (offline && !Tool.isObjectDataNull(offlineData)) {
						String replaceNice0 = articale.getContent().replace(
								"url(image/",
								"url(file://" + offlineData.getImagePath()
										+ "/image/");
						String replaceNice = replaceNice0.replace(
								"img src=\"image/",
								"img src=\"file://" + offlineData.getImagePath()
										+ "/image/");
						String replaceNice1 = replaceNice.replace(
								"src=\"image/",
								"src=\"file://" + offlineData.getImagePath()
										+ "/image/");
						String replaceContent = replaceNice1.replace(
								"offline://image/",
								"file://" + offlineData.getImagePath()
										+ "/image/");
						mViewLoadTool.dismissLoad();
						webView.loadDataWithBaseURL(null, replaceContent,
								"text/html", "UTF-8", "about:blank");
					} else {
						mViewLoadTool.dismissLoad();
						if (Tool.isStringDataNull(articale.getScriptUrl())) {
							webView.loadDataWithBaseURL(null,
									articale.getContent(), "text/html",
									"UTF-8", "about:blank");
						} else {
							webView.loadDataWithBaseURL(articale.getScriptUrl(),
									articale.getContent(), "text/html",
									"UTF-8", "about:blank");
						}
						// Only the online branch takes the topicid and rebuilds the adapter on
						// commentList. A zero topicid shows the article without loading comments.
						topicid = articale.getTopicid();

						commentsListAdapter = new CommentsListAdapter(activity,
								activity, commentList, topicid, DrabeTroArticaleDetailComment.this);
						comments_listview.setAdapter(commentsListAdapter);
						if(topicid!=0){
							requestCommentDetail();
						}
					}
				} else {
					mViewLoadTool.afterLoading(false);
				}
				break;
			case 2:
				// Sent when no content id was supplied. The loading view ends in its failed state.
				toast.setText(R.string.wrong_data_null);
				toast.show();
				mViewLoadTool.afterLoading(false);
				break;
			case 8:
				// Sent when a fresh fetch with nothing cached returned no article; the screen
				// closes.
				toast.setText(R.string.wrong_data_null);
				toast.show();
				ActivityTool.activityFinish(activity);
				break;
			case 9:
				toast.setText(R.string.net_isnot_response);
				toast.show();
				break;
			case 4:
				// Sent on no network or a failed request. Without an article the loading view ends
				// in its failed state; with one already shown it is only dismissed.
				if (Tool.isObjectDataNull(articale)) {
					toast.setText(R.string.net_isnot_response);
					toast.show();
					mViewLoadTool.afterLoading(true);
				} else {
					mViewLoadTool.dismissLoad();
				}
				if (offline) {
					// In offline mode the stored JSON file is read. Only a true state with
					// data.modelid 1 builds an Article from it, stores it and sends message 1,
					// which then rewrites the image paths using offlineData set here.
					OfflineDBHelper offlineDBHelper = new OfflineDBHelper(
							activity);
					offlineData = offlineDBHelper.GetFavEntity(contentid);
					offlineDBHelper.Close();
					try {
						if (!Tool.isObjectDataNull(offlineData)) {
							String jsonData = Tool.readText(offlineData
									.getContentFilePath());
							JSONObject jsonObject = new JSONObject(jsonData);
							if (Boolean.valueOf(jsonObject.getBoolean("state"))) {
								switch (jsonObject.getJSONObject("data")
										.getInt("modelid")) {
								case 1:
									articale = new Article(jsonObject
											.getJSONObject("data"), offlineData
											.getImagePath());
									if (!Tool.isObjectDataNull(articale)) {
										DbUsingHelp.insertArticle(activity,
												articale);
									}
									Tool.SendMessage(handler, 1);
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
			case 3:
				mViewLoadTool.dismissLoad();
				hideKeyboard();
				break;
			case 25:// 评论成功
				// The list was already replaced on the main thread before this message was sent,
				// so notifying the adapter shows the new first page. The bar is closed and the
				// input cleared.
				progressBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
				mEditTextContent.setText("");// 清空编辑框
				if (Tool.isSlideMenu()) {
					bottom_tool_layout.setVisibility(View.VISIBLE);
				} else {
					bottom_tool_layout1.setVisibility(View.VISIBLE);
				}
				bottom_comment_layout.setVisibility(View.GONE);
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				toast.setText(R.string.CommentSuccess);
				toast.show();
				break;
			case 11:// 点赞成功
				if (Tool.isSlideMenu()) {
					BgTool.setTextBgIcon(activity, tool_zan_imgBtn,
							R.string.txicon_zan, R.color.red);
				} else {
					newsdetail_bottom_operation_zan_layout
							.setBackgroundResource(R.drawable.base_zan_pressed);
				}
				tool_zan_imgBtn_anmi.setVisibility(View.VISIBLE);
				tool_zan_imgBtn_anmi.startAnimation(animationUp);
				// The floating view is hidden one second after the animation starts. The vote is
				// then stored, so the next onCreate finds it and keeps the buttons disabled.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tool_zan_imgBtn_anmi.setVisibility(View.GONE);
					}
				}, 1000);
				DbUsingHelp.DeleteAndInsertZanNews(activity, mZanNews);
				setCommentNumber();
				break;
			case 10:
				// Shows a failure toast and enables all four vote controls again so the vote can
				// be retried. Case 12 does the same for unzan.
				toast.setText("顶失败");
				toast.show();
				tool_zan_imgBtn.setClickable(true);
				tool_unzan_imgBtn.setClickable(true);
				newsdetail_bottom_operation_zan_layout.setClickable(true);
				newsdetail_bottom_operation_unzan_layout.setClickable(true);
				break;
			case 13:// 点踩成功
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
			case 12:
				toast.setText("踩失败");
				toast.show();
				tool_zan_imgBtn.setClickable(true);
				tool_unzan_imgBtn.setClickable(true);
				newsdetail_bottom_operation_zan_layout.setClickable(true);
				newsdetail_bottom_operation_unzan_layout.setClickable(true);
				break;
			case 26:
				// A message from the server, when present, replaces the generic failure text. It
				// is cleared after showing so it is not shown again.
				if (Tool.isSlideMenu()) {
					bottom_tool_layout.setVisibility(View.VISIBLE);
				} else {
					bottom_tool_layout1.setVisibility(View.VISIBLE);
				}
				bottom_comment_layout.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				String CommentBack = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(CommentBack)) {
					toast.setText(R.string.CommentFaliure);
				} else {
					toast.setText(CommentBack);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				progressBar.setVisibility(View.GONE);
				break;
			case 27:
				// The ding request runs on a new thread with the comment chosen in toDing. A null
				// or false state sends 31, a true state sends 33, and an ApiException is only
				// logged.
				InputMethodManager imm3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm3.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(), 0);
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							CommentReportBack commentReportBack = DrabeTro
									.getApi().requestSurportComment(activity,
											cm.getCommentid(),
											user.getUserauth());
							if (Tool.isObjectDataNull(commentReportBack)) {
								Tool.SendMessage(handler, 31);
							} else if (commentReportBack.isState()) {
								Tool.SendMessage(handler, 33);
							} else {
								Tool.SendMessage(handler, 31);
							}
						} catch (ApiException e) {
							e.printStackTrace();
						}
					}
				}).start();
				break;
			case 20:
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 33:// 顶成功
				try {
					// Animates the ding view handed over in toDing and marks the comment at the
					// stored position as supported. The support count is taken from the number in
					// the stored ding text view through Tool.getNumber1. Any failure is logged.
					commentsListAdapter.getMtool_zan_imgBtn_anmi().setVisibility(
							View.VISIBLE);
					commentsListAdapter.getMtool_zan_imgBtn_anmi().startAnimation(
							animationUp);
					Comment mComment = (Comment) commentList.get(commentsListAdapter
							.getMypo());
					mComment.setSup(true);
					mComment.setSupports(Tool
							.getNumber1(commentsListAdapter
									.getDing()));
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							commentsListAdapter.getMtool_zan_imgBtn_anmi()
									.setVisibility(View.GONE);
						}
					}, 1000);
					commentsListAdapter.notifyDataSetChanged();
					showBlankBtn();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 31:
				toast.setText(R.string.HadSurportFailure);
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 28:
				// The report request follows the same pattern as case 27. A null result or an
				// ApiException sends 29, a true state sends 30, and a false state sends 32.
				InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(), 0);
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							CommentReportBack commentReportBack = DrabeTro
									.getApi().requestReportComment(activity,
											cm.getCommentid(),
											user.getUserauth());
							if (Tool.isObjectDataNull(commentReportBack)) {
								Tool.SendMessage(handler, 29);
							} else if (commentReportBack.isState()) {
								Tool.SendMessage(handler, 30);
							} else {
								Tool.SendMessage(handler, 32);
							}
						} catch (ApiException e) {
							Tool.SendMessage(handler, 29);
						}
					}
				}).start();
				break;
			case 29:
				// Reuses CommentBack from case 26. A server message is shown once and then
				// cleared; otherwise the generic report failure text is shown.
				CommentBack = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(CommentBack)) {
					toast.setText(R.string.ReportJUFailure);
				} else {
					toast.setText(CommentBack);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				break;
			case 30:
				toast.setText(R.string.ReportJUSuccess);
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 32:
				toast.setText(R.string.HadReportJUFailure);
				toast.show();
				break;
			case 15:
				// Refreshed counts from RequestNewsContentTask. Message 14, sent when the counts
				// request returned nothing, falls to default and changes nothing.
				setCommentNumber();
				break;

			default:
				break;
			}
		}

	};

	private void showBlankBtn() {
		// Ends the loading view. When the list is empty, the footer hint is set to a single space.
		mViewLoadTool.dismissLoad();
		if (commentList.size() == 0) {
			FooterLoadingLayout footerLoadingLayout = (FooterLoadingLayout) mPullListView
					.getFooterLoadingLayout();
			footerLoadingLayout.getmHintView().setText(" ");
		}
	}

	@Override
	public void toDing(Comment comment, View mtool_zan_imgBtn_anmi,
			View news_list_item_ding_image, int po, TextView ding) {
		// Stores the comment, its ding views, its list position and its ding text in the adapter,
		// so handler case 33 can update the same row after the request in case 27.
		commentsListAdapter.setMyCurrentComment(comment);
		commentsListAdapter.setMnews_list_item_ding_image(news_list_item_ding_image);
		commentsListAdapter.setMtool_zan_imgBtn_anmi(mtool_zan_imgBtn_anmi);
		commentsListAdapter.setMypo(po);
		commentsListAdapter.setDing(ding);
		Tool.SendMessage(handler, 27);
	}

}
