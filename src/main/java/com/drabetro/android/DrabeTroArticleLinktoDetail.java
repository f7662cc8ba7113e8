/*
 * Shows a linked article in a WebView. onCreate reads the content id and an item from the
 * launching intent, sets up the WebView and bottom toolbar, records the article as read, and
 * starts RequestNewsContentTask. That thread fetches the ArticleLink into linkToNews and posts a
 * result code to handler: code 1 sets the title and loads the link, while codes 2 and 4 end
 * loading with an error toast. The favorite, share and comment actions (toolbar clicks or a
 * horizontal swipe) check linkToNews and contentid before doing anything. Links tapped inside the
 * page go through MyWebViewClient to jumpActivity, which picks a screen from the URL prefix.
 */
package com.drabetro.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.drabetro.android.cy.DrabeTroCyComment;
import com.drabetro.db.FavDBHelper;
import com.drabetro.db.NewsDealDBHelper;
import com.drabetro.exception.ApiException;
import com.drabetro.model.ArticleLink;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.Favdata;
import com.drabetro.model.NewsDealInfo;
import com.drabetro.model.SplashData;
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.openview.BottomShareView;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.tool.WebViewTool;
import com.drabetro.zswz.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

/**
 * 跳转链接
 * */
public class DrabeTroArticleLinktoDetail extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	private Activity activity;
	private LinearLayout comment_layout;
	private TextView title_tv;
	private WebView webView;// 内容列表
	private WebSettings ws;

	private LayoutInflater inflater;
	private View layout;
	private PopupWindow pop;
	ArticleLink linkToNews;
	/**
	 * Stays 0 when the intent has no nonzero "contentid"; 0 blocks fetching, favoriting and
	 * commenting, and makes onCreate post code 2 instead of starting a fetch.
	 */
	private int contentid = 0;
	BottomShareView bottomShareView;
	private ViewLoadTool mViewLoadTool;
	private TextView tool_favorite_imgBtn;
	/**
	 * Read once in onCreate; getIsOpen acts as a global switch for comments and getSohu_changyan
	 * picks which comment screen opens.
	 */
	private SplashData splashData;
	/**
	 * One Toast is reused for every message; each path calls setText on it before show.
	 */
	Toast toast;
	/**
	 * Replaced in onCreate by the intent's serializable extra, so an absent extra makes it null;
	 * only a failing cast leaves this default instance in place.
	 */
	DrabeTroItemBase mDrabeTroItemBase=new DrabeTroItemBase();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_live);
		CloseMe.add(this);
		activity = this;
		splashData=Tool.fetchSplashData(activity);
		mViewLoadTool = new ViewLoadTool(activity, this);
		// The loading overlay stays up until handler receives a result code from the fetch thread
		// or from runQuest.
		mViewLoadTool.inLoading();
		ShareSDK.initSDK(getApplicationContext());
		BgTool.setTitleBg(activity);

		// send_btn
		findViewById(R.id.send_btn).setVisibility(View.GONE);
		/** 返回键 */
		TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		// 标题文字
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("图文直播");
		// toast
		toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
		// 分辨率
		DisplayMetrics dm = new DisplayMetrics();
		// The screen width measured here sets the width of the share popup created further down.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获取点击进来的新闻ID
		if (getIntent().getIntExtra("contentid", 0) != 0) {
			contentid = getIntent().getIntExtra("contentid", 0);
		}
		try {
			mDrabeTroItemBase = (DrabeTroItemBase) this.getIntent().getSerializableExtra("mDrabeTroItemBase");
		} catch (Exception e) {
			e.printStackTrace();
		}

		bottomShareView = (BottomShareView) findViewById(R.id.bottom_share_view);
		bottomShareView.loadShareImgUrl(String.valueOf(contentid));
		// 新闻载体
		webView = (WebView) findViewById(R.id.news_content_webview);
		// Remote debugging of page content is switched on only when the app's manifest marks it as
		// debuggable.
		WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		webView.setVisibility(View.VISIBLE);
		webView.setOnClickListener(this);
		webView.setOnTouchListener(this);
		// Clearing the WebView cache and the app's web cache on every open makes the linked page
		// load from the network, not from stored copies.
		webView.clearCache(true);
		WebViewTool.clearWebViewCache(activity);
		ws = webView.getSettings();
		// 设置与Js交互的权限
		ws.setJavaScriptEnabled(true);
		// 设置不允许通过触摸或其它方式调整缩放
		ws.setSupportZoom(false);
		// 设置可视内容超过WEBVIEW
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		// 设置webview显示的内容文字大小
		ws.setTextSize(WebSettings.TextSize.NORMAL);
		// 启用DOM存储
		ws.setDomStorageEnabled(true);
		//影视视频 
		ws.setPluginState(WebSettings.PluginState.ON);
		//加载js
		registeredWebViewJSDelegate(webView);
		//启用混合模式
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		//控制网页在webview中打开
	    webView.setWebViewClient(new MyWebViewClient());  
		webView.setWebChromeClient(new MyWebViewClient1());
		// 底部按钮
		// 评论
		TextView tool_comment_imgBtn = (TextView) findViewById(R.id.tool_comment_imgBtn);
		tool_comment_imgBtn.setOnClickListener(this);
		// 返回
		TextView tool_back_imgBtn = (TextView) findViewById(R.id.tool_back_imgBtn);
		tool_back_imgBtn.setOnClickListener(this);
		// 收藏
		tool_favorite_imgBtn = (TextView) findViewById(R.id.tool_favorite_imgBtn);
		tool_favorite_imgBtn.setOnClickListener(this);

		// 分享
		TextView tool_free_imgBtn = (TextView) findViewById(R.id.tool_free_imgBtn);
		tool_free_imgBtn.setOnClickListener(this);
		// 加载字体图标
		BgTool.setTextBgIcon(activity, tool_back_imgBtn,
				R.string.txicon_goback_btn, R.color.black);
		BgTool.setTextBgIcon(activity, tool_comment_imgBtn,
				R.string.txicon_comment_btn, R.color.black);
		BgTool.setTextBgIcon(activity, tool_favorite_imgBtn,
				R.string.txicon_favorited, R.color.black);
		BgTool.setTextBgIcon(activity, tool_free_imgBtn,
				R.string.txicon_share_btn, R.color.black);
		// 弹窗
		inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// 获取弹窗实例
		layout = inflater.inflate(R.layout.share_pop_layout, null);
		// The popup is full screen width and 350 px high; its four buttons are handled by the
		// share cases in onClick.
		pop = new PopupWindow(layout, dm.widthPixels, 350);
		// pop点击监听
		layout.findViewById(R.id.share_qq_btn).setOnClickListener(this);
		layout.findViewById(R.id.share_sms_btn).setOnClickListener(this);
		layout.findViewById(R.id.share_email_btn).setOnClickListener(this);
		layout.findViewById(R.id.share_sina_btn).setOnClickListener(this);
		/** =================收藏================= **/
		FavDBHelper favDB = new FavDBHelper(activity);
		// The favorite icon shows the stored state for contentid before the article is fetched;
		// the helper is closed right after the check.
		if (favDB.Exist(contentid)) {
			BgTool.setTextBgIcon(activity,tool_favorite_imgBtn,R.string.txicon_favorited,R.color.black);
		} else {
			BgTool.setTextBgIcon(activity,tool_favorite_imgBtn,R.string.txicon_to_favorite,R.color.black);
		}
		// 收藏
		favDB.Close();
		// 增加设置已读数据库记录
		if (contentid != 0) {
			NewsDealInfo newsDealInfo = new NewsDealInfo();
			newsDealInfo.setContentid(contentid);
			newsDealInfo.setDealSuccess(0);
			newsDealInfo.setIsRead(1);
			NewsDealDBHelper newsDealDBHelper = new NewsDealDBHelper(this);
			if (!newsDealDBHelper.Exist(contentid)) {
				// 说明没有存在数据库
				newsDealDBHelper.SynchronyData2DB(newsDealInfo);
			}
			newsDealDBHelper.Close();
		}
		// Without an id there is nothing to fetch, so code 2 ends the loading overlay with the
		// wrong-data toast.
		if (contentid != 0) {// 开始获取转载新闻详细
			runQuest(contentid);
		} else {
			// 请求错误
			Tool.SendMessage(handler, 2);
		}
		comment_layout=(LinearLayout)findViewById(R.id.comment_layout);
		comment_layout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// This is the launching intent itself, so an activity started with it also carries the
		// original extras such as contentid and mDrabeTroItemBase.
		Intent intent = getIntent();
		String defaultContent = "";
		try {
			String shareText = linkToNews.getTitle() + "###"
					+ linkToNews.getShareurl() + "###"
					+ linkToNews.getDescription();
			defaultContent = "";
		} catch (Exception e) {
		}
		switch (v.getId()) {
		case R.id.cancel_btn:// 返回
			finishActivity();
			break;
		case R.id.tool_back_imgBtn:// 返回
			if (pop.isShowing()) {
				pop.dismiss();// 如果弹窗显示则关闭弹窗
			}
			finishActivity();
			break;
		case R.id.tool_favorite_imgBtn:
			if (pop.isShowing()) {
				pop.dismiss();// 如果弹窗显示则关闭弹窗
			}
			// Toggles the favorite: if the id is already stored it is deleted and the icon
			// switches to "to favorite"; otherwise a Favdata built from the fetched article is
			// inserted. The icon changes only when the database call reports success.
			if (contentid != 0 && !Tool.isObjectDataNull(linkToNews)) {
				// 封装收藏新闻实体
				Favdata favData = new Favdata(mDrabeTroItemBase);
				favData.setContentid(contentid);
				favData.setModelid(11);
				favData.setLocalImagePath(linkToNews.getLocalImagePath());
				favData.setTitle(linkToNews.getTitle());
				try {
					// The time is the current epoch seconds formatted by TimeUtil; if that throws,
					// the favorite is saved without a time.
					favData.setTime(TimeUtil
							.GetServiceTime(String.valueOf(System
									.currentTimeMillis() / 1000)));
				} catch (Exception e) {
				}
				FavDBHelper favDB = new FavDBHelper(activity);
				if (favDB.Exist(contentid)) {
					// 如果存在则删除
					if (favDB.Delete(contentid)) {
						// 文字提示
						toast.setText(R.string.UnFav);
						BgTool.setTextBgIcon(activity,tool_favorite_imgBtn,R.string.txicon_to_favorite,R.color.black);
					}
				} else {
					if (favDB.SynchronyData2DB(favData)) {
						// 文字提示
						toast.setText(R.string.ToFav);
						BgTool.setTextBgIcon(activity,tool_favorite_imgBtn,R.string.txicon_favorited,R.color.black);
					}
				}
				favDB.Close();
				toast.show();
			} else {
				// 文字提示
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
				return;
			}
			break;

		case R.id.tool_free_imgBtn:// 分享
			// 分享次数统计
			new Thread(){
				
				@Override
				public void run()
				{
					super.run();
					try
					{
						DrabeTro.getApi().shareAddCount(getApplicationContext(), String.valueOf(contentid),SPUtils.getDeviceID(getApplicationContext()));
					}
					catch (ApiException e)
					{
						e.printStackTrace();
					}
				}
			}.start();
			if (!Tool.isObjectDataNull(linkToNews)) {
				bottomShareView.show(activity, linkToNews.getTitle(), defaultContent,
						linkToNews.getShareurl(),
						linkToNews.getThumb());
			} else {
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
			}
			break;
		case R.id.tool_comment_imgBtn:
			if (pop.isShowing()) {
				pop.dismiss();// 如果弹窗显示则关闭弹窗
			}
			if (contentid != 0 && !Tool.isObjectDataNull(linkToNews)) {
				// Comments are refused if the article disallows them, the global switch is off, or
				// the article has no topic id. Otherwise the splash flag decides which comment
				// screen receives the title and topicid.
				if (linkToNews.getAllowcomment() == 0
						||  splashData.getIsOpen()==0 || linkToNews.getTopicid() == 0) {
					Tool.showSureDialog(activity, getString(R.string.WenXinTip),
							activity.getString(R.string.CantComment));
					return;
				} else {
					// 如果打开了评论
					if (Tool.isIntBoolean(splashData.getSohu_changyan()))
					{
						intent.setClass(activity, DrabeTroCyComment.class);
					}
					else
					{
						intent.setClass(activity, DrabeTroComment.class);
					}
					intent.putExtra("title", linkToNews.getTitle());
					intent.putExtra("topicid", linkToNews.getTopicid());
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity,0);
				}
			} else {
				// 文字提示
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
				return;
			}

			break;
		case R.id.share_sina_btn:// 微博分享
			intent.setClass(activity, DrabeTroShare.class);
			intent.putExtra("transmitOrComent", 0);
			intent.putExtra("shareType", "sina");
			intent.putExtra("defaultContent", defaultContent);
			activity.startActivity(intent);
			pop.dismiss();
			break;
		case R.id.share_qq_btn:// qq分享
			intent.setClass(activity, DrabeTroShare.class);
			intent.putExtra("transmitOrComent", 0);
			intent.putExtra("shareType", "qq");
			intent.putExtra("defaultContent", defaultContent);
			activity.startActivity(intent);
			pop.dismiss();
			break;
		case R.id.share_sms_btn:// 短信分享
			pop.dismiss();
			try{
				Uri smsToUri = Uri.parse("smsto:");
				Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				mIntent.putExtra("sms_body", defaultContent);
				activity.startActivity(mIntent);
			}catch(Exception e){
				// 文字提示
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
			}
			break;
		case R.id.share_email_btn:// 邮箱分享
			Intent testintent = new Intent(Intent.ACTION_SEND);
			String[] tos = { "service@mail.example" };
			String[] ccs = { "service@mail.example" };
			testintent.putExtra(Intent.EXTRA_EMAIL, tos);
			testintent.putExtra(Intent.EXTRA_CC, ccs);
			testintent.putExtra(Intent.EXTRA_TEXT, defaultContent);
			testintent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.ShareArticalLink));
			// The message/rfc822 type limits the chooser to apps that handle email.
			testintent.setType("message/rfc822");
			startActivity(Intent.createChooser(testintent,
					activity.getString(R.string.Send)));
			pop.dismiss();
			break;
		// Retry button on the loading view: it checks connectivity again before re-running the
		// fetch, otherwise it posts code 4.
		case R.id.re_content_with_imageView:
			// 重新加载
			if (Tool.isInternet(activity)) {
				// 打开加载层
				mViewLoadTool.inLoading();
				runQuest(contentid);
			} else {
				Tool.SendMessage(handler, 4);
			}
			break;
		}
	}

	/**
	 * Created on the main thread, so handleMessage runs on the UI thread. Codes: 1 means data
	 * arrived, 2 means empty data or no id, 4 means no network or a failed request.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4:
				mViewLoadTool.afterLoading(true);
				toast.setText(R.string.net_isnot_response);
				toast.show();

				break;
			case 2:
				mViewLoadTool.afterLoading(true);
				toast.setText(R.string.wrong_data_null);
				toast.show();

				break;
			case 1:
				// 数据获取成功，更新标题并加载链接
				mViewLoadTool.dismissLoad();
				title_tv.setText(linkToNews.getTitle());
				
				// Logs the URL resolved by Tool.getFinallyUrl, but the WebView loads the raw
				// linkto value.
				Tool.SystemOut(Tool.getFinallyUrl(linkToNews.getLinkto()));
				webView.loadUrl(linkToNews.getLinkto());

				break;
			}
		}
	};

	/**
	 * 跳转Activity调用
	 * */
	private String jumpActivity(String urlContent) {
		Intent intent = getIntent();
		//跳转方式：协议://id,MODELID
		if(Tool.checkProtocol(urlContent)&&urlContent.contains("://")){
			String[] splitUrl1 = urlContent.split("//",2);
			String[] splitUrl=splitUrl1[1].split(",",2);
			if (splitUrl.length < 2) {
				return urlContent;
			}
			int linkContentId;
			int linkModelId;
			try {
				linkContentId = Integer.valueOf(splitUrl[0]);
				linkModelId = Integer.valueOf(splitUrl[1]);
			} catch (NumberFormatException e) {
				return urlContent;
			}
			intent.putExtra("contentid", linkContentId);
			ActivityTool.JumpActivity(activity,intent,linkModelId);
			ActivityTool.setAcitiityAnimation(activity, 0);
		}else if (urlContent.startsWith("pic:")) {
			urlContent = urlContent.replace("pic:", "");
			if (Tool.isStringDataNull(urlContent)) {
				return urlContent;
			}
			intent.setClass(activity, DrabeTroSingleImageShow.class);
			urlContent= urlContent.replace("file://", "");
			intent.putExtra("url", urlContent);
			activity.startActivity(intent);
			ActivityTool.setAcitiityAnimation(activity,0);
		} else if (urlContent.startsWith("video:")) {
			//播放视频
			urlContent = urlContent.replace("video:", "");
			Uri uri = Uri.parse(urlContent);
			Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.setType("video/*");
			intent1.setDataAndType(uri, "video/*");
			activity.startActivity(intent1);
			ActivityTool.setAcitiityAnimation(activity, 0);
		} else if (urlContent.startsWith("share:")) {
			//分享
			urlContent = urlContent.replace("share:", "");
			// "share:" links are split at the first "|": the part before it is the share URL and
			// the rest is unescaped as the share text. Without a "|" nothing is shared.
			String[] splitUrl = urlContent.split("\\|",2);
			if (splitUrl.length < 2) {
				return urlContent;
			}
			String content1 = Tool.unescape(splitUrl[1]);
			Tool.showShare(activity,false, null, content1, splitUrl[0],linkToNews.getThumb(),linkToNews.getTitle());
		} else {
			// 内部跳转(其他频道)
			if (urlContent.startsWith("link:")) {
				urlContent = urlContent.replace("link:", "");
				//link:触发的js识别代码，先把这个去了
			}
			
			intent.setClass(activity, DrabeTroWeiboLinkDetail.class);
			intent.putExtra("vedioUrl", urlContent);
			intent.putExtra("title", "内部跳转");
			activity.startActivity(intent);
			ActivityTool.setAcitiityAnimation(activity, 0);

		}
		return urlContent;
	}

	/** 新闻获取线程 **/
	public void runQuest(int contentId) {
		// No connection is reported the same way as a failed request, with code 4.
		if (contentId == 0||!Tool.isInternet(activity)) {
			// 该文章ID为0表示无法调到文章详细页面 也就是说文章ID传过来是0
			Tool.SendMessage(handler, 4);
			return;
		}
		RequestNewsContentTask requestNewsContentTask = new RequestNewsContentTask(
				contentId);
		requestNewsContentTask.start();
	}

	/**
	 * 新闻获取线程
	 * */
	public class RequestNewsContentTask extends Thread {
		// 新闻ID
		int contentId;

		public RequestNewsContentTask(int contentId) {
			this.contentId = contentId;
		}

		/**
		 * Runs off the main thread, so the result is passed back only through handler messages;
		 * any exception becomes code 4.
		 */
		public void run() {
			try {
				linkToNews = DrabeTro.getApi().requestArticleLinksContent(contentid);
				if (Tool.isObjectDataNull(linkToNews)) {
					Tool.SendMessage(handler, 2);
				} else {
					// 发送反馈信息,更改标题
					Tool.SendMessage(handler, 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Tool.SendMessage(handler, 4);
			}
		}
	}

	/**
	 * 页面返回操作
	 * */
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		// Back first steps through the WebView's history and closes the screen only when there is
		// no history. Other keys return false, so the system handles them.
		boolean isBack = false;
		if (webView.canGoBack() && keyCoder == KeyEvent.KEYCODE_BACK) {
			if (pop.isShowing()) {
				pop.dismiss();// 如果弹窗显示则关闭弹窗
			}
			// 返回前一个页面
			webView.goBack();
			isBack = true;
		} else {
			if (keyCoder == KeyEvent.KEYCODE_BACK) {
				if (pop.isShowing()) {
					pop.dismiss();// 如果弹窗显示则关闭弹窗
				}
				activity.finish();
				/** 设置Activity下意思的动画 */
				ActivityTool.setAcitiityAnimation(activity,
						1);
				isBack = true;
			}
		}
		return isBack;
	}

	/**
	 * 递归删除 目录下的所有文件及子目录下所有文件
	 * 
	 * @param dir
	 *            将要删除的文件目录
	 * @param numDays
	 *            修改时间早于此值的文件才删除
	 * @return 删除的文件数
	 */
	private int clearCacheFolder(File dir, long numDays) {
		int deletedFiles = 0;
		if (dir != null && dir.isDirectory()) {
			try {
				for (File child : dir.listFiles()) {
					// 先判断他是否子目录
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, numDays);
					}
					// 判断是否可以删除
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
		// Calls the page's own leave() function if the page defines one, then pauses the WebView
		// by reflection; any exception from the reflective call is ignored.
		webView.loadUrl("javascript:leave()");    
        try
		{//解决webview在后台播放的问题。
			webView.getClass().getMethod("onPause").invoke(webView,(Object[])null);
		}
		catch (Exception e)
		{
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		try
		{//解决webview在后台播放的问题。
			webView.getClass().getMethod("onResume").invoke(webView,(Object[])null);
		}
		catch (Exception e)
		{
		}
		super.onResume();
		
	}

	@Override
	protected void onDestroy()
	{
		// CloseMe.remove undoes the registration made in onCreate.
		CloseMe.remove(this);
		System.gc();
		ShareSDK.stopSDK(activity);
		webView.destroy();
		super.onDestroy();
	}
	
	private boolean hasMoved = false;
	private float lastTouchX;
	private float lastTouchY;
	float	downXValue;
	
	/**
	 * Only horizontal travel of more than 10 px counts, and once set the flag stays true until the
	 * next ACTION_DOWN resets it.
	 */
	private boolean moved(MotionEvent evt) {
		return (hasMoved || Math.abs(evt.getX() - lastTouchX) > 10);
	}
	@Override
	public boolean onTouch(View v, MotionEvent evt) {
		// A swipe needs more than 200 px of horizontal travel and less than 100 px of vertical
		// travel. Example: down at x=100 and up at x=350 with 40 px vertical drift gives a
		// difference of 250, a left-to-right swipe, so finishActivity runs. Right-to-left opens
		// comments under the same rules as the comment button, but a refusal is silent.
		boolean consumed = super.onTouchEvent(evt);
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = evt.getX();
			lastTouchY = evt.getY();
			//Activity触摸滑动
            downXValue = evt.getX();
			hasMoved = false;
			break;
		case MotionEvent.ACTION_UP:
            //Activity触摸滑动
            float currentX = evt.getX();
            float difference=Math.abs(downXValue - currentX);
            float differentY=Math.abs(lastTouchY - evt.getY());
            if (downXValue < currentX&&difference>200&&differentY<100) {  
                //Action was from left to right  
                consumed = true;  
                finishActivity();  
            }  else if(downXValue > currentX&&difference>200&&differentY<100){  
                //Action was from right to left    
            	consumed = true; 
            	if(pop.isShowing()){
            		pop.dismiss();//如果弹窗显示则关闭弹窗
            	}
            	
            	if (contentid != 0 && !Tool.isObjectDataNull(linkToNews)) {
    				if (linkToNews.getAllowcomment() == 0
    						|| linkToNews.getTopicid() == 0 || splashData.getIsOpen()==0) {
    					return consumed;
    				} else {
    					//如果打开了评论
    					Intent intent=getIntent();
    					if (Tool.isIntBoolean(splashData.getSohu_changyan()))
    					{
    						intent.setClass(activity, DrabeTroCyComment.class);
    					}
    					else
    					{
    						intent.setClass(activity, DrabeTroComment.class);
    					}
    					intent.putExtra("title", linkToNews.getTitle());
    					intent.putExtra("topicid", linkToNews.getTopicid());
    					activity.startActivity(intent);
    					ActivityTool.setAcitiityAnimation(activity,0);
    				}
    			}
            } 
			
			break;
		case MotionEvent.ACTION_MOVE:
			hasMoved = moved(evt);
			break;
		default:
			break;
		}
		return consumed;
	}
	
	/**
	 * Shared by the cancel and back buttons and the swipe: it goes back one page in the WebView if
	 * possible and finishes the activity only when there is no page history.
	 */
	public void finishActivity() {
		if (pop.isShowing()) {
			pop.dismiss();// 如果弹窗显示则关闭弹窗
		}
		if (webView.canGoBack()) {
            webView.goBack();
        } else {
        	activity.finish();
        	/** 设置Activity下意思的动画 */
        	ActivityTool.setAcitiityAnimation(activity,
        			1);
        }
	}

	public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	public final static int FILECHOOSER_RESULTCODE = 1;
	public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	
	class MyWebViewClient1 extends WebChromeClient {
		
		//设置网页加载的进度条
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The window progress value runs from 0 to 10000, so the page percentage is multiplied
			// by 100. At 100 the title returns to the app name.
			DrabeTroArticleLinktoDetail.this.setTitle("页面加载中，请稍候..." + newProgress + "%");
			Tool.SystemOut("进度" + newProgress + "%");
			DrabeTroArticleLinktoDetail.this.setProgress(newProgress * 100);
			if(newProgress==100){
				DrabeTroArticleLinktoDetail.this.setTitle(R.string.app_name);
			}
		}

		// 用原生对话框显示网页的alert
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage(message)
					.setPositiveButton("确定",
							new AlertDialog.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									Tool.SystemOut("test");
								}

							}).create().show();
			// The alert is confirmed right away, so the page's script continues without waiting
			// for the dialog's button.
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage(message)
					.setPositiveButton("确定",
							new AlertDialog.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									// The confirm result is settled by whichever button is
									// pressed, or by dismissing the dialog, so the script receives
									// true or false.
									result.confirm();
								}

							})
					.setNegativeButton("取消",
							new AlertDialog.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									result.cancel();
								}

							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

								public void onCancel(DialogInterface arg0) {
									result.cancel();
								}

							}).create().show();
			return true;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			new AlertDialog.Builder(activity).setTitle("提示" + defaultValue)
					.setMessage(message)
					.setPositiveButton("确定",
							new AlertDialog.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									Tool.SystemOut("test");
								}

							}).create().show();
			// The prompt is confirmed at once with no entered value; the dialog only displays the
			// message.
			result.confirm();
			return true;
		}

		@Override
		public void onRequestFocus(WebView view) {
			super.onRequestFocus(view);
		}

		@Override
		public void onShowCustomView(View view,
				IX5WebChromeClient.CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
		}

	}

	class MyWebViewClient extends WebViewClient {

		public void onProgressChanged(WebView view, int newProgress) {

		}

		/**
		 * 拦截网页中的链接：电话链接打开拨号界面，其余交给jumpActivity处理
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Always returns true, so the WebView never loads a tapped link itself: "tel:" opens
			// the dialer and every other URL goes to jumpActivity.
			if (url.startsWith("tel:")) {// 判断是否是拨打电话的链接
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(intent);
			} else {// 否则加载新的URL
				jumpActivity(url);
			}
			return true;
		}
	}
}
