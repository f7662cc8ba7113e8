/*
 * Shows a linked news item in an embedded web view, with toolbar actions for commenting, sharing
 * and favoriting. onCreate sets up the web view and toolbars and marks the item as read in a local
 * table. It then either starts a background thread that fetches the item's link data or loads a
 * URL passed in the intent. The thread stores its result in the shared linkToNews field and posts
 * a code to the main-thread handler, which loads the page or shows an error. Click and swipe
 * handlers read linkToNews, so every comment and favorite action first checks that it is present.
 * A chrome client routes page file pickers and JavaScript dialogs to native choosers and dialogs.
 */
package com.drabetro.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.drabetro.android.cy.DrabeTroCyComment;
import com.drabetro.db.FavDBHelper;
import com.drabetro.db.NewsDealDBHelper;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.Favdata;
import com.drabetro.model.LinkToNews;
import com.drabetro.model.NewsDealInfo;
import com.drabetro.model.SplashData;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.zswz.R;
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

public class DrabeTroLinktoDetail extends com.drabetro.newfile.base.BaseActivity implements View.OnClickListener, View.OnTouchListener {
	private WebView webView;
	/**
	 * Zero means there is no server item to fetch; comment, favorite and fetch paths all refuse to
	 * run while it is zero.
	 */
	private int contentid;
	private WebSettings ws;
	/**
	 * Replaced in onCreate by the serialized item from the intent, and later wrapped into a
	 * Favdata when the user favorites the page.
	 */
	DrabeTroItemBase mDrabeTroItemBase=new DrabeTroItemBase();
	private TextView tool_favorite_imgBtn;
	private Activity activity;
	private TextView newsdetail_top_commentnum;
	private ViewLoadTool mViewLoadTool;
	private SplashData splashData;
	Toast toast;
	/**
	 * Written by RequestNewsContentTask on its own thread and read on the main thread only after
	 * message 1 arrives; it stays null until a fetch succeeds.
	 */
	LinkToNews linkToNews;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult to pick
	 * which pending callback receives the result.
	 */
	public final static int FILECHOOSER_RESULTCODE = 1;
	public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	/**
	 * Pending file-chooser callbacks; each is set when a chooser opens and cleared after it
	 * receives exactly one value.
	 */
	public ValueCallback<Uri> mUploadMessage;
     public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	/**
	 * Message codes: 1 fetched data is ready, 2 data is empty or no source was given, 3 load the
	 * intent's url, 4 no network, no content id or a fetch error. Created with the activity, so
	 * handleMessage runs on the main thread where views may be touched.
	 */
	private Handler handler=new Handler(){		
		public void handleMessage(Message msg) {	
			switch (msg.what) {
			case 1:
				mViewLoadTool.dismissLoad();
				// Safe to dereference here because message 1 is only sent after linkToNews was
				// checked to be non-empty.
				int commentnum=linkToNews.getComments();
				newsdetail_top_commentnum.setText(commentnum+"");
				webView.loadUrl(linkToNews.getLinkto());
				break;
			case 2:
				mViewLoadTool.afterLoading(false);
				toast.setText(R.string.wrong_data_null);
				toast.show(); 
				break;
			case 3:
				mViewLoadTool.dismissLoad();
				// Message 3 is only sent after onCreate has confirmed the url extra is non-null.
				webView.loadUrl(getIntent().getStringExtra("url"));
				break;
			case 4:
				mViewLoadTool.afterLoading(true);
				toast.setText(R.string.net_isnot_response);
				toast.show();
				break;
			default:
				break;
			}
		}	
	};
	
	/**
	 * The web view's settings and both clients are attached before anything calls loadUrl, and
	 * mViewLoadTool is created before any fetch can post a message that dismisses it.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_detail);	
		CloseMe.add(this);
		activity=this;
		splashData=Tool.fetchSplashData(activity);
		ShareSDK.initSDK(getApplicationContext());
		toast=Toast.makeText(activity, "", Toast.LENGTH_SHORT);
		//获取屏幕信息
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);	
		// getIntExtra returns the default 0 when the extra is missing, which leaves contentid at
		// 0.
		if(getIntent().getIntExtra("contentid", 0)!=0){
			contentid=getIntent().getIntExtra("contentid", 0);
		}
		// If the cast throws, the field keeps its default empty instance; if the extra is simply
		// absent, the field becomes null.
		try {
			mDrabeTroItemBase=(DrabeTroItemBase)getIntent().getSerializableExtra("mDrabeTroItemBase"); 
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		webView = (WebView)findViewById(R.id.news_content_webview);
		webView.setVisibility(View.VISIBLE);
		webView.setOnClickListener(this);
		webView.setOnTouchListener(this);
		ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);  
		ws.setSupportZoom(false);
		ws.setUseWideViewPort(true); 
		ws.setLoadWithOverviewMode(true);
		ws.setTextSize(WebSettings.TextSize.NORMAL);
		ws.setDomStorageEnabled(true);
		registeredWebViewJSDelegate(webView);
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebViewClient1());
		TextView newsdetail_top_back=(TextView)findViewById(R.id.newsdetail_top_back);
		newsdetail_top_back.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, newsdetail_top_back, R.string.txicon_app_return, R.color.color_999999);
		TextView tool_comment_imgBtn=(TextView)findViewById(R.id.tool_comment_imgBtn);
		tool_comment_imgBtn.setOnClickListener(this);
		TextView tool_back_imgBtn=(TextView)findViewById(R.id.tool_back_imgBtn);
		tool_back_imgBtn.setOnClickListener(this);		
		tool_favorite_imgBtn=(TextView)findViewById(R.id.tool_favorite_imgBtn);
		tool_favorite_imgBtn.setOnClickListener(this);
		TextView tool_free_imgBtn=(TextView)findViewById(R.id.tool_free_imgBtn);
		tool_free_imgBtn.setOnClickListener(this);
		BgTool.setTextBgIcon(activity, tool_back_imgBtn, R.string.txicon_goback_btn, R.color.black);
		BgTool.setTextBgIcon(activity, tool_comment_imgBtn, R.string.txicon_comment_btn, R.color.black);
		BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_favorited, R.color.black);
		BgTool.setTextBgIcon(activity, tool_free_imgBtn, R.string.txicon_share_btn, R.color.black);
		newsdetail_top_commentnum=(TextView)findViewById(R.id.newsdetail_top_commentnum);
		newsdetail_top_commentnum.setOnClickListener(this);
		// Slide-menu mode shows the bottom toolbar. Otherwise the top bar is shown with a share
		// button, and the comment count is hidden.
		if(Tool.isSlideMenu()){
			findViewById(R.id.bottom_tool_layout1).setVisibility(View.GONE);
			findViewById(R.id.bottom_tool_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.top_bar_layout).setVisibility(View.GONE);
		}else {
			findViewById(R.id.top_bar_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.bottom_tool_layout1).setVisibility(View.GONE);
			findViewById(R.id.bottom_tool_layout).setVisibility(View.GONE);	
			findViewById(R.id.newsdetail_top_commentnum).setVisibility(View.GONE);
			TextView newsdetail_top_share=(TextView)findViewById(R.id.newsdetail_top_share);
			newsdetail_top_share.setVisibility(View.VISIBLE);
			newsdetail_top_share.setOnClickListener(this);
			BgTool.setTextBgIcon(activity, newsdetail_top_share, R.string.txicon_share_btn, R.color.color_999999);
		}
		// The star icon reflects whether contentid is already stored as a favorite; the helper is
		// closed straight after the lookup.
		FavDBHelper favDB=new FavDBHelper(activity);
		if(favDB.Exist(contentid)){
			BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_favorited, R.color.black);
		}else {
			BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_to_favorite, R.color.black);
		}
		favDB.Close();
		mViewLoadTool=new ViewLoadTool(activity,this);
		mViewLoadTool.inLoading();
		// A known item is recorded as read (isRead 1, dealSuccess 0) only if no row exists yet, so
		// repeated visits never duplicate it. After that the item is fetched.
		if(contentid!=0){
			NewsDealInfo newsDealInfo=new NewsDealInfo();
			newsDealInfo.setContentid(contentid);
			newsDealInfo.setDealSuccess(0);
			newsDealInfo.setIsRead(1);
			NewsDealDBHelper newsDealDBHelper=new NewsDealDBHelper(this);
			if(!newsDealDBHelper.Exist(contentid))
				newsDealDBHelper.SynchronyData2DB(newsDealInfo);
			newsDealDBHelper.Close();
			runQuest(contentid);
		}else {
			// Without a content id, a url extra selects message 3; having neither shows the
			// empty-data error through message 2.
			if(getIntent().getStringExtra("url")!=null){
				Tool.SendMessage(handler, 3);
			}else {
				Tool.SendMessage(handler, 2);
			}
		}

	}
	/**
	 * The activity's own intent is reused for the comment screens, so its existing extras travel
	 * along with the title and topicid added below.
	 */
	@Override
	public void onClick(View v) {
		final Intent intent=getIntent();
		String defaultContent;
		// When linkToNews is still null the concatenation throws, and the catch leaves
		// defaultContent empty.
		try {
			defaultContent=linkToNews.getTitle()+"###"+linkToNews.getShareurl()
					+"###"+linkToNews.getDescription();
			defaultContent="";
		} catch (Exception e1) {
			defaultContent="";
			e1.printStackTrace();
		}
		switch (v.getId()) {
		case R.id.tool_back_imgBtn:
			finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			break;
		case R.id.tool_comment_imgBtn:
		case R.id.newsdetail_top_commentnum:
			// Commenting needs a fetched item, then a nonzero allowcomment, a nonzero splash
			// isOpen and a nonzero topicid. The splash setting decides which of the two comment
			// screens opens.
			if(contentid==0||Tool.isObjectDataNull(linkToNews)){
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
			}else {
				if ((linkToNews.getAllowcomment()==0)||splashData.getIsOpen()==0||linkToNews.getTopicid()==0) {
					Tool.showSureDialog(activity,getString(R.string.WenXinTip), activity.getString(R.string.CantComment));
				}else {
				if(Tool.isIntBoolean(splashData.getSohu_changyan()))
					intent.setClass(activity, DrabeTroCyComment.class);
				else {
					intent.setClass(activity, DrabeTroComment.class);
				}
				intent.putExtra("title", linkToNews.getTitle());
				intent.putExtra("topicid", linkToNews.getTopicid());
				activity.startActivity(intent);
				ActivityTool.setAcitiityAnimation(activity,0);
			}}
			break;	
		case R.id.tool_free_imgBtn:
		case R.id.newsdetail_top_share:
			// Without fetched data, the intent's url serves as both the text and the link, and the
			// page title from the web view is used as the title.
			if(contentid==0||Tool.isObjectDataNull(linkToNews)){
				Tool.showShare(activity, false, null,
						getIntent().getStringExtra("url"),
						getIntent().getStringExtra("url"),
						"", webView.getTitle());
			}else {
				Tool.showShare(activity, false, null, 
						defaultContent,
						linkToNews.getShareurl(),
						linkToNews.getThumb(),
						linkToNews.getTitle());
			}
			break;
		case R.id.tool_favorite_imgBtn:
			if(contentid==0||Tool.isObjectDataNull(linkToNews)){
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
			}else {
				// A favorite is stored with model id 3 and the current server-formatted time; if
				// the time conversion throws, the time is left unset and the record is still
				// saved.
				Favdata favdata =new Favdata(mDrabeTroItemBase);
				favdata.setContentid(contentid);
				favdata.setModelid(3);
				try { 
					favdata.setTime(TimeUtil.GetServiceTime(String.valueOf(System.currentTimeMillis()/1000)));
				} catch (Exception e) {
				}		
				FavDBHelper favDB=new FavDBHelper(activity);
				// Toggles the favorite: an existing row is deleted, otherwise the record is
				// inserted. The icon switches only when the database call reports success.
				if(favDB.Exist(contentid)){
					if(favDB.Delete(contentid)){
						toast.setText(R.string.UnFav);
						BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_to_favorite, R.color.black);
					}
				}else {
					if(favDB.SynchronyData2DB(favdata)){						
						toast.setText(R.string.ToFav);
						BgTool.setTextBgIcon(activity, tool_favorite_imgBtn, R.string.txicon_favorited, R.color.black);
					}
				}
				favDB.Close();
				toast.show();
			}
			break;
		// Both network share buttons open DrabeTroShare with the same defaultContent and differ
		// only in the shareType extra.
		case R.id.share_sina_btn:
			intent.setClass(activity, DrabeTroShare.class);
			intent.putExtra("transmitOrComent", 0);
			intent.putExtra("shareType", "sina");
			intent.putExtra("defaultContent",defaultContent);
			activity.startActivity(intent);
			break;	
		case R.id.share_qq_btn:
			intent.setClass(activity, DrabeTroShare.class);
			intent.putExtra("transmitOrComent", 0);
			intent.putExtra("shareType", "qq");
			intent.putExtra("defaultContent",defaultContent);
			activity.startActivity(intent);
			break;
		case R.id.share_sms_btn:
			// startActivity throws when no app handles smsto:, and the catch turns that into a
			// toast instead of a crash.
			try {		
				Uri smsToUri1=Uri.parse("smsto:");
				Intent mIntent1=new Intent(Intent.ACTION_SENDTO,smsToUri1);
				mIntent1.putExtra("sms_body", defaultContent);
				activity.startActivity(mIntent1);
			} catch (Exception e) {
				toast.setText(R.string.FuntionCantBeUsed);
				toast.show();
			}
			break;
		case R.id.share_email_btn:
			Intent testintent=new Intent(Intent.ACTION_SEND);  
			 String[] tos={"contact@mail.example"};  
			 String[] ccs={"contact@mail.example"};  
			 testintent.putExtra(Intent.EXTRA_EMAIL, tos);
			 testintent.putExtra(Intent.EXTRA_CC, ccs);
			 testintent.putExtra(Intent.EXTRA_TEXT, defaultContent);  
			 testintent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.ShareArticalLink));  
			 // The message/rfc822 type limits the chooser to apps that handle email.
			 testintent.setType("message/rfc822");  
			startActivity(Intent.createChooser(testintent, activity.getString(R.string.Send)));  
			break;
		// Retry view: shows the loading indicator again and repeats the fetch for the same id.
		case R.id.re_content_with_imageView:
			mViewLoadTool.inLoading();
			runQuest(contentid);
			break;
		case R.id.newsdetail_top_back:
			finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			break;
		default:
			break;
		}
	}	
	/**
	 * With a zero id or no connection it reports failure at once through message 4. Otherwise it
	 * starts a new fetch thread, so each retry creates a fresh thread.
	 */
	public void runQuest(int contentId){	
		//服务器请求
		if(contentId==0||!Tool.isInternet(activity)){
			Tool.SendMessage(handler, 4);
		}else {
		RequestNewsContentTask requestNewsContentTask=new RequestNewsContentTask(contentId);
		requestNewsContentTask.start();
		}
	}	
	//后台请求链接稿件内容的线程
	public class RequestNewsContentTask extends Thread{
		int contentId;
		public RequestNewsContentTask(int contentId) {
			this.contentId = contentId;
		}	
		@Override
		public void run() {
			try {
				// The result is stored in the shared field before the message is posted, so the
				// handler always sees it when message 1 arrives.
				linkToNews=DrabeTro.getApi().requestLinkToNewsContent(contentid);			
				if(Tool.isObjectDataNull(linkToNews)){
					Tool.SendMessage(handler, 2);
				}else {
					Tool.SendMessage(handler, 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Tool.SendMessage(handler, 4);
			}
		}
		
		
    }	
	/**
	 * Back first walks the web view's history; only on its first page does it close the activity
	 * with the exit animation. Other keys return false so default handling continues.
	 */
	@Override
	public boolean onKeyDown(int keyCoder,KeyEvent event){
		if (webView.canGoBack()&&(keyCoder == KeyEvent.KEYCODE_BACK)) {
			webView.goBack(); // goBack()表示返回webView的上一页面
			return true;	
		}else if(keyCoder==KeyEvent.KEYCODE_BACK){
			activity.finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			return true;
		}
			return false;
	}
	/**
	 * Recursively deletes files whose lastModified is below the numDays argument, so that value
	 * acts as a millisecond timestamp cutoff: with a cutoff of 1000, a file modified at 500 is
	 * removed. Directories are emptied first and then deleted only if they end up empty. A null
	 * listing throws inside the try and yields the count so far.
	 */
	private int clearCacheFolder(File dir, long numDays) {
		int deletedFiles = 0;
		if (dir!=null&&dir.isDirectory()) {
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
	 * The web view's onPause is invoked by reflection, and any failure is ignored so pausing
	 * always reaches the analytics call and super.
	 */
	@Override
	public void onPause() {
		try {
			webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
		} catch (Exception e) {
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		try { 
			webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
		} catch (Exception e) {}
		super.onResume();
	}
	/**
	 * Destroys the web view, drops this activity from the CloseMe list and stops the sharing SDK
	 * that onCreate started.
	 */
	@Override
	protected void onDestroy() {		
		webView.destroy();
		CloseMe.remove(this);
		System.gc();
		ShareSDK.stopSDK(activity);
		super.onDestroy();
	}
	/**
	 * Touch tracking state shared between onTouch and moved.
	 */
	private float lastTouchX;
	private float lastTouchY;
	private boolean hasMoved = false;
	/**
	 * Recognizes horizontal swipes on the web view: rightward closes the page and leftward opens
	 * comments, under the same checks as the comment button. It returns true only for a recognized
	 * swipe, so taps and scrolls still reach the web view.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent evt) {	
		// 记录事件是否被消费 
		boolean consumed = super.onTouchEvent(evt);
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 记录第一次touch事件发生的坐标
			lastTouchX = evt.getX();
			lastTouchY = evt.getY();
			// 记录第一次touch事件发生的坐标
			downXValue = evt.getX();
			// 重置movement标志
			hasMoved = false;
			break;
		case MotionEvent.ACTION_UP:
			// 取出最后一次touch事件的坐标，求差
			float currentX = evt.getX();
			float difference = Math.abs(downXValue - currentX);
			float differentY=Math.abs(lastTouchY-evt.getY());
			// Example: down at (50, 300) and up at (300, 350) gives dx 250 > 200 and dy 50 < 100,
			// so the page closes; a dy of 120 would ignore the gesture.
			if (downXValue < currentX && (difference > 200)&&(differentY<100)) {
				// 表示从左边慢慢划向右边，关闭
				consumed = true;
				finish();
				ActivityTool.setAcitiityAnimation(activity, 1);
			}else if (downXValue > currentX 
					&&(difference > 200)&&(differentY<100)) {
				// 表示从右边慢慢划向左边，打开评论
				consumed = true;
				if(!(contentid==0)&&!Tool.isObjectDataNull(linkToNews)){
				if ((linkToNews.getAllowcomment()!=0)&&splashData.getIsOpen()!=0&&linkToNews.getTopicid()!=0) {
					final Intent intent=getIntent();
					if(Tool.isIntBoolean(splashData.getSohu_changyan()))
						intent.setClass(activity, DrabeTroCyComment.class);
					else {
						intent.setClass(activity, DrabeTroComment.class);
					}
					intent.putExtra("title", linkToNews.getTitle());
					intent.putExtra("topicid", linkToNews.getTopicid());
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity,0);
				}}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 判断movement标志位
			hasMoved = moved(evt);
			break;
		}
		return consumed;
	}	
	/**
	 * X coordinate of the last ACTION_DOWN; the swipe direction and distance are measured from it.
	 */
	float downXValue;
	/**
	 * Once set, the flag stays true until the next ACTION_DOWN resets it, even if the finger
	 * returns within 10 pixels.
	 */
	private boolean moved(MotionEvent evt) {
		// 简单地判断touch事件的移动，横向移动超过10即算作move事件
		return (hasMoved || Math.abs(evt.getX() - lastTouchX) > 10);
	}
	//选择图片方法
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {  
    mUploadMessage = uploadMsg;  
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
    i.addCategory(Intent.CATEGORY_OPENABLE);  
    i.setType("image/*");  
    startActivityForResult(Intent.createChooser(i, "File Chooser"),FILECHOOSER_RESULTCODE);  
	}  
	//挑选图片（数组回调）
	private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {  
	  mUploadMessageForAndroid5 = uploadMsg;  
	  Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);  
	  contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);  
	  contentSelectionIntent.setType("image/*");  

	  Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);  
	  chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);  
	  chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");   
	  startActivityForResult(chooserIntent,FILECHOOSER_RESULTCODE_FOR_ANDROID_5);  
	} 
	//选取图片返回
	@Override    
	protected void onActivityResult(int requestCode, int resultCode,Intent intent) {   
		if (requestCode==FILECHOOSER_RESULTCODE)   {   
			if (null == mUploadMessage)   
				return;  
			Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData();   
			mUploadMessage.onReceiveValue(result);   
			mUploadMessage = null; 
		}else if (requestCode==FILECHOOSER_RESULTCODE_FOR_ANDROID_5)	{  
			if (null == mUploadMessageForAndroid5)   
				return;  
			Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();  
			if(result != null){  
				mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});  
			  }else{  
			      mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});  
			    }  
			  mUploadMessageForAndroid5 = null;  	
		}	
	}
	/**
	 * All three openFileChooser overloads ignore acceptType and capture and take the single-Uri
	 * path. onShowFileChooser returns true, meaning onActivityResult will supply the value.
	 */
	class MyWebViewClient1 extends WebChromeClient { 
		public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType )  {  
			 openFileChooserImpl(valueCallback);  
		  }  
		public void openFileChooser(ValueCallback<Uri> valueCallback) {   
		  openFileChooserImpl(valueCallback); 
		}  
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture)  
		{  
			  openFileChooserImpl(valueCallback);   
		}
		@Override  
		public boolean onShowFileChooser(WebView webView,   
		           ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {  
			  openFileChooserImplForAndroid5(uploadMsg);  
			  return true;  
		}
        /**
         * setProgress takes the window's 0 to 10000 range, so page progress 0 to 100 is multiplied
         * by 100; at 100 the title returns to the app name.
         */
        public void onProgressChanged(WebView view, int progress) { 
        	DrabeTroLinktoDetail.this.setTitle("页面加载中，请稍候..." + progress + "%"); 
        	Tool.SystemOut("进度"+progress+"%");
        	DrabeTroLinktoDetail.this.setProgress(progress *100); 
        	if (progress  == 100) { 
        		DrabeTroLinktoDetail.this.setTitle(R.string.app_name); 
        	} 
        } 
        /**
         * The alert is confirmed immediately, so the page's script continues while the dialog is
         * still showing, and the OK button only logs.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, 
        	     JsResult result) {        	   
    	  new AlertDialog.Builder(activity)                
    	  .setTitle("提示")                
    	  .setMessage(message)                
    	  .setPositiveButton("确定", new DialogInterface.OnClickListener() {                    
    	      @Override                    
    	      public void onClick(DialogInterface arg0, int arg1) {                         
    	    	Tool.SystemOut("test");                    }                
    	      })                
    	  .create()                
    	  .show();        
    	  result.confirm();       
    	  return true;             
    	}  
        /**
         * The dialog cannot be dismissed by back or outside taps, so the result is always settled
         * by exactly one of its two buttons.
         */
        public boolean onJsConfirm(WebView view, String url, String message, 
    	        final JsResult result) {         
    		new AlertDialog.Builder(activity)              
    		.setTitle("提示")              
    		.setMessage(message)              
    		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
    	        	@Override                  
    	        		public void onClick(DialogInterface arg0, int arg1) {
    	        			Tool.SystemOut("test");                         
    	        			result.confirm();
    	            }              
    			}) 
    		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface arg0, int arg1) {
    				result.cancel();
    			}
    			})
    		.setCancelable(false)
    		.create()              
    		.show();         
    		return true;     }  
        /**
         * The input field is pre-filled with the page's default value, and OK returns whatever
         * text the user leaves in it.
         */
        public boolean onJsPrompt(WebView view, String url,String message, String defaultValue, 
        		final JsPromptResult result) {         
    		final EditText input = new EditText(activity);
    		input.setText(defaultValue);
    		new AlertDialog.Builder(activity)         
    		.setView(input)
    		.setTitle("提示"+ defaultValue)               
    		.setMessage(message)               
    		.setPositiveButton("确定", new		 DialogInterface.OnClickListener() { 	 		 
    			@Override                  
    			public void onClick(DialogInterface 
    			arg0, int arg1) {      
    				Tool.SystemOut("test");                   
    				result.confirm(input.getText().toString());
    				 }   
    			})               
    			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
    				@Override
    				public void onClick(DialogInterface arg0, int arg1) {
    					result.cancel();
    				}
    			})
    			.setCancelable(false)
    			.create()               
    			.show();         
    			return true;     
    	}   
    	 @Override   
         public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
             super.onShowCustomView(view, callback);     
         }   
    	@Override  
         public void onRequestFocus(WebView view) {  
             super.onRequestFocus(view);  
         }
     }
	/**
	 * Every navigation is loaded inside this same web view; returning true stops the system from
	 * handing the link to another app.
	 */
	class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onProgressChanged(WebView view, int newProgress) {
        }

        
	}
	
}
