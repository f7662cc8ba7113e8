/*
 * Shows the comments of one topic, taken from the "topicid" intent extra, in a pull-to-refresh
 * list, with a bottom input panel and an emoticon grid for posting new comments or replies.
 * Network calls run on worker threads or in GetDataTask. They report back by sending integer codes
 * to the handler, which updates the views and shows toasts on the UI thread. commentList is shared
 * with CommentsListAdapter and is only filled in place, through clear and addAll, so the adapter
 * keeps seeing the same list. The reply target (followCommentId) and the anonymous flag are set by
 * toComment and reset by the new-comment paths before sending.
 */
package com.drabetro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.adapter.CommentsListAdapter;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.Comment;
import com.drabetro.model.CommentReportBack;
import com.drabetro.model.NewslistPublishInfo;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.view.MyRelativeLayout;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements IChangeView so the adapter can hand reply taps to toComment and support taps to
 * toDing.
 */
public class DrabeTroComment extends DrabeTroAbscractActivity implements
		View.OnClickListener, CommentsListAdapter.IChangeView {
	private Activity activity;
	private ListView comments_listview;
	/**
	 * The same list instance is given to the adapter in onCreate; the refresh paths change its
	 * contents rather than assigning a new list.
	 */
	List<DrabetroItem> commentList;
	private CommentsListAdapter commentsListAdapter;
	private View bottom_comment_layout;
	private View input_comment_edit_layout;
	private PasteEditText mEditTextContent;
	private ImageButton comment_blank_imageBtn;
	/**
	 * Read from the intent with default 0, and 0 is treated as "no topic": onCreate then sends
	 * message 13 instead of loading.
	 */
	private int topicid;
	/**
	 * 0 posts a top-level comment; toComment sets it to the id of the comment being answered, and
	 * a successful send resets it.
	 */
	private int followCommentId = 0;
	Toast toast;
	private ViewLoadTool mViewLoadTool;
	private PullToRefreshListView mPullListView;
	private ProgressBar progressBar;
	private ClipboardManager clipboard;
	private ViewPager expressionViewpager;
	private InputMethodManager manager;
	private List<String> reslist;
	private LinearLayout emojiIconContainer;// 表情布局

	private ImageView iv_emoticons_checked;

	private ImageView iv_emoticons_normal;

	private View more;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Passed straight to requestToComment; toComment copies the target comment's anonymous value,
	 * while the plain input paths and the no-login branch set it back to 0.
	 */
	int isAanonymous = 0;// 默认不设置匿名
	/**
	 * Selects the GetDataTask branch: true reloads the first page through refreshHeader, false
	 * appends the next page through refreshFooter. It is written on the UI thread before execute
	 * and read in doInBackground.
	 */
	private boolean mIsStart = true;
	/**
	 * Set by GetDataTask from the stored publish info, or false on an empty page, and handed to
	 * setHasMoreData when the task finishes.
	 */
	private boolean hasMoreItem = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this and the soft input
		// mode come ahead of super.onCreate and every findViewById.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
		activity = this;
		BgTool.setTitleBg(activity);
		animationUp = AnimationUtils.loadAnimation(activity, R.anim.zan_up);

		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Registered here and removed in onDestroy, so the registry holds this activity only while
		// it exists.
		CloseMe.add(this);
		// A single Toast is reused: handler cases change its text and show it again, so a new
		// message replaces the old one on screen.
		toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);

		findViewById(R.id.input_comment_edit).setOnClickListener(this);
		bottom_comment_layout = findViewById(R.id.bottom_comment_layout);
		input_comment_edit_layout = findViewById(R.id.input_comment_edit_layout);
		TextView comment_bottom_cancel_btn = (TextView) findViewById(R.id.comment_bottom_cancel_btn);
		comment_bottom_cancel_btn.setOnClickListener(this);
		TextView comment_bottom_send_btn = (TextView) findViewById(R.id.comment_bottom_send_btn);
		comment_bottom_send_btn.setOnClickListener(this);
		mEditTextContent = (PasteEditText) findViewById(R.id.comment_bottom_Content);
		setEditText(mEditTextContent);
		MyRelativeLayout myRelativeLayout = (MyRelativeLayout) findViewById(R.id.all_layout);
		myRelativeLayout.setActivity(activity);
		myRelativeLayout.setEditText(mEditTextContent);

		comment_blank_imageBtn = (ImageButton) findViewById(R.id.comment_blank_imageBtn);
		comment_blank_imageBtn.setVisibility(View.GONE);
		comment_blank_imageBtn.setOnClickListener(this);
		TextView title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(getString(R.string.CommentsList));
		TextView send_btn = (TextView) findViewById(R.id.send_btn);
		TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
		send_btn.setVisibility(View.GONE);
		BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		cancel_btn.setOnClickListener(this);

		mViewLoadTool = new ViewLoadTool(activity, this);
		// The loading view stays until a handler case calls dismissLoad or afterLoading.
		mViewLoadTool.inLoading();

		progressBar = (ProgressBar) findViewById(R.id.progressBar_up);
		// 获取下拉刷新参数
		mPullListView = (PullToRefreshListView) findViewById(R.id.lv_item_news);
		mPullListView.setPullLoadEnabled(false);
		// Dragging past the bottom is off; reaching the end by scrolling is what calls
		// onPullUpToRefresh for the next page.
		mPullListView.setScrollLoadEnabled(true);
		comments_listview = mPullListView.getRefreshableView();

		comments_listview.setDivider(getResources().getDrawable(
				R.drawable.news_list_line));
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Without a connection no task starts, and message 22 closes both refresh
						// indicators so the list does not stay stuck in its refreshing state.
						if (Tool.isInternet(activity)) {
							mIsStart = true;
							new GetDataTask().execute();
						} else {
							Tool.SendMessage(handler, 22);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (Tool.isInternet(activity)) {
							mIsStart = false;
							new GetDataTask().execute();
						} else {
							Tool.SendMessage(handler, 22);
						}
					}

					@Override
					public void onPullegoRefreshGoTwo() {

					}
				});
		setLastUpdateTime();

		// Must be read before the adapter is built, since the adapter receives topicid as a
		// constructor argument.
		topicid = getIntent().getIntExtra("topicid", 0);

		commentList = new ArrayList<DrabetroItem>();
		commentsListAdapter = new CommentsListAdapter(activity, activity,
				commentList, topicid, this);
		comments_listview.setAdapter(commentsListAdapter);

		// The first load goes through requestCommentDetail, which needs mPullListView and the
		// adapter set up above.
		if (topicid != 0)
			requestCommentDetail();
		else
			Tool.SendMessage(handler, 13);

		expressionViewpager = (ViewPager) findViewById(R.id.vPager);
		more = findViewById(R.id.more);
		emojiIconContainer = (LinearLayout) findViewById(R.id.ll_face_container);
		iv_emoticons_normal = (ImageView) findViewById(R.id.iv_emoticons_normal);
		iv_emoticons_checked = (ImageView) findViewById(R.id.iv_emoticons_checked);
		iv_emoticons_normal.setVisibility(View.VISIBLE);
		iv_emoticons_checked.setVisibility(View.INVISIBLE);
		// reslist supplies the items of the one grid page that getGridChildView builds.
		reslist = SmileUtils.getExpressionRes(27);
		List<View> views = new ArrayList<View>();

		View gv1 = getGridChildView(1);

		views.add(gv1);
		expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
		// Tapping the text field closes the emoticon panel and puts the icons back to their closed
		// state, so the keyboard and the grid are not shown together.
		mEditTextContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				more.setVisibility(View.GONE);
				iv_emoticons_normal.setVisibility(View.VISIBLE);
				iv_emoticons_checked.setVisibility(View.INVISIBLE);
				emojiIconContainer.setVisibility(View.GONE);
			}
		});

		iv_emoticons_normal.setOnClickListener(this);
		iv_emoticons_checked.setOnClickListener(this);
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
	}

	/**
	 * 请求评论详情
	 * */
	private void requestCommentDetail() {
		// Loading is started by asking the list itself to run a pull-down refresh, so the first
		// load, the retry button and manual pulls share one refresh path and its header state.
		if (Tool.isInternet(activity)) {
			mViewLoadTool.inLoading();
			mPullListView.doPullRefreshing(true, 50);
		} else {
			Tool.SendMessage(handler, 22);
		}

	}

	private void setLastUpdateTime() {
		String text = TimeUtil.formatFreshDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	@Override
	protected int getLayoutId() {

		return R.layout.activity_home_comments;
	}

	@Override
	public void onClick(View v) {
		// Every click goes through one switch on the view id; ids with no case fall to default and
		// do nothing.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.cancel_btn: {
			imm.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
			activity.finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			break;
		}
		case R.id.input_comment_edit: {
			input_comment_edit_layout.setVisibility(View.GONE);
			bottom_comment_layout.setVisibility(View.VISIBLE);
			mEditTextContent.requestFocus();
			// Opening the input from the top field clears any reply target and anonymous value
			// left by an earlier toComment, so the next send is a new top-level comment.
			followCommentId = 0;
			isAanonymous = 0;
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			break;
		}

		case R.id.comment_bottom_cancel_btn:
			input_comment_edit_layout.setVisibility(View.VISIBLE);
			bottom_comment_layout.setVisibility(View.GONE);
			// Cancel only hides the panel and clears the text; followCommentId keeps its value
			// until a path that opens the panel resets it.
			mEditTextContent.setText("");
			break;

		case R.id.comment_bottom_send_btn:
			SplashData splashData = Tool.fetchSplashData(activity);
			// When the splash settings require login for commenting (value 1) and the stored user
			// has no auth string, the login screen opens and the send stops at the break, keeping
			// the typed text.
			if (splashData.getIsCommentLogin() == 1) {
				User tempUser = Tool.fetchUserInfo(activity);
				if (Tool.isStringDataNull(tempUser.getUserauth())) {
					imm.hideSoftInputFromWindow(
							mEditTextContent.getWindowToken(), 0);
					// The activity's own intent is reused, so the extras it came with, including
					// topicid, travel to the login screen.
					Intent intent = getIntent();
					intent.setClass(activity, NewLoginActivity.class);
					intent.putExtra("isRegistActivity", 0);// 设置跳转到登陆界面
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity, 0);
					break;
				}
			} else {
				isAanonymous = 0;
			}
			final String content = mEditTextContent.getText().toString();
			// Empty content shows a toast and nothing is sent.
			if (Tool.isStringDataNull(content)) {
				ToastUtils.showToast(activity, R.string.CommentContentNotNull);
				mEditTextContent.requestFocus();
			} else {
				progressBar.setVisibility(View.VISIBLE);
				// The post runs off the UI thread; content is captured as final, while
				// followCommentId and isAanonymous are read from the fields when the thread runs.
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							boolean isCommentSuccess = DrabeTro.getApi()
									.requestToComment(
											activity,
											topicid,
											Tool.fetchUserInfo(activity)
													.getUserauth(),
											followCommentId, content,
											isAanonymous);
							if (isCommentSuccess) {
								followCommentId = 0;
								// 刷新评论列表
								// On success the first page is fetched again, so the new comment
								// appears in the list.
								final List<DrabetroItem> refreshed = commentsListAdapter
										.refreshHeader(null);
								// The list change is posted to the UI thread, the thread on which
								// the adapter reads commentList, and message 5 is sent only after
								// the new rows are in place.
								handler.post(new Runnable() {
									@Override
									public void run() {
										commentList.clear();
										commentList.addAll(refreshed);
										Tool.SendMessage(handler, 5);
									}
								});
							} else {
								Tool.SendMessage(handler, 6);
							}
						} catch (ApiException e) {
							e.printStackTrace();
							Tool.SendMessage(handler, 6);
						}
					}
				}).start();

			}
			break;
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
		case R.id.comment_blank_imageBtn:
			// Offline, the blank-list button only shows the no-response toast through message 2.
			if (!Tool.isInternet(activity)) {
				Tool.SendMessage(handler, 2);
			} else {
				input_comment_edit_layout.setVisibility(View.GONE);
				bottom_comment_layout.setVisibility(View.VISIBLE);
				followCommentId = 0;
				mEditTextContent.requestFocus();
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
			break;

		// Retry button of the load view: starts the same load as onCreate.
		case R.id.re_content_with_imageView:
			requestCommentDetail();
			break;

		default:
			break;

		}
	}

	/**
	 * Keeps the rows already loaded and only drops the loading view; an empty list gets
	 * afterLoading(true) instead.
	 */
	private void showNoInternet() {
		comment_blank_imageBtn.setVisibility(View.GONE);
		if (commentList.size() > 0) {
			mViewLoadTool.dismissLoad();
		} else {
			mViewLoadTool.afterLoading(true);
		}
	}

	/**
	 * The blank-list button appears only while commentList is empty, and the footer hint is set to
	 * a single space in that case.
	 */
	private void showBlankBtn() {
		mViewLoadTool.dismissLoad();
		if (commentList.size() > 0) {
			comment_blank_imageBtn.setVisibility(View.GONE);
		} else {
			comment_blank_imageBtn.setVisibility(View.VISIBLE);
			FooterLoadingLayout footerLoadingLayout = (FooterLoadingLayout) mPullListView
					.getFooterLoadingLayout();
			footerLoadingLayout.getmHintView().setText(" ");
		}
	}

	public EditText getEditText() {
		return mEditTextContent;
	}

	public void setEditText(PasteEditText editText) {
		this.mEditTextContent = editText;
	}

	/**
	 * Every message first reads the adapter's current comment and the stored user, because cases
	 * 17 and 18 capture both as final values for their worker threads.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			final Comment cm = commentsListAdapter.getMyCurrentComment();
			final User user = Tool.fetchUserInfo(activity);
			String CommentBack;
			switch (msg.what) {
			case 0:
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 1:
				showBlankBtn();
				break;
			case 2:
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				setLastUpdateTime();
				toast.setText(R.string.net_isnot_response);
				toast.show();
				break;
			case 3:
				toast.setText(R.string.CommentContentNotNull);
				toast.show();
				break;
			case 4:
				toast.setText(R.string.CommentContentNotNull);
				toast.show();
				break;
			case 5:
				progressBar.setVisibility(View.GONE);
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(
								mEditTextContent.getWindowToken(), 0);
				mEditTextContent.setText("");
				input_comment_edit_layout.setVisibility(View.VISIBLE);
				bottom_comment_layout.setVisibility(View.GONE);
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				toast.setText(R.string.CommentSuccess);
				toast.show();
				break;
			case 6:
				progressBar.setVisibility(View.GONE);
				// A server message from the last call, when present, replaces the generic failure
				// text and is then cleared so it is not shown again on a later failure.
				CommentBack = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(CommentBack)) {
					toast.setText(R.string.CommentFaliure);
				} else {
					toast.setText(CommentBack);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				break;
			case 7:
				// Support succeeded: the adapter's animation view plays animationUp and is hidden
				// again 1000 ms later, and the row at the stored position gets the count read from
				// the stored ding view and is marked as supported.
				try {
					commentsListAdapter.getMtool_zan_imgBtn_anmi()
							.setVisibility(View.VISIBLE);
					commentsListAdapter.getMtool_zan_imgBtn_anmi()
							.startAnimation(animationUp);
					// The position and views read here were stored on the adapter by toDing before
					// message 17 was sent. Any exception is printed and skipped, and
					// notifyDataSetChanged still runs.
					final Comment mComment = (Comment) commentList.get(commentsListAdapter
							.getMypo());
					mComment.setSupports(Tool.getNumber1(commentsListAdapter
							.getDing()));
					mComment.setSup(true);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							commentsListAdapter.getMtool_zan_imgBtn_anmi()
									.setVisibility(View.GONE);
						}
					}, 1000);
					showBlankBtn();
				} catch (Exception e) {
					e.printStackTrace();
				}
				commentsListAdapter.notifyDataSetChanged();
				break;
			case 8:
				CommentBack = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(CommentBack)) {
					toast.setText(R.string.SurportFailure);
				} else {
					toast.setText(CommentBack);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 9:
				CommentBack = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(CommentBack)) {
					toast.setText(R.string.ReportJUFailure);
				} else {
					toast.setText(CommentBack);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				break;
			case 10:
				toast.setText(R.string.ReportJUSuccess);
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 11:
				toast.setText(R.string.HadSurportFailure);
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			case 12:
				toast.setText(R.string.HadReportJUFailure);
				toast.show();
				break;
			case 13:
				mViewLoadTool.afterLoading(false);
				comment_blank_imageBtn.setVisibility(View.GONE);
				Tool.showSureDialog(activity, getString(R.string.WenXinTip),
						activity.getString(R.string.wrong_data_null));
				break;
			case 14:
				toast.setText(R.string.net_isnot_response);
				toast.show();
				break;
			case 15: {
				toast.setText("请填写内容之后发表");
				toast.show();
				break;
			}
			case 16: {
				InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(), 0);
				break;
			}
			case 17: {
				InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm1.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(), 0);
				// The isSup flag set in case 7 blocks a second request for a comment this screen
				// already supported; only a toast is shown.
				if (!cm.isSup()) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							CommentReportBack mCommentReportBack = DrabeTro
									.getApi().requestSurportComment(activity,
											cm.getCommentid(),
											user.getUserauth());
							// No response object ends in message 8, a true state in 7, a false
							// state in 11.
							if (Tool.isObjectDataNull(mCommentReportBack)) {
								Tool.SendMessage(handler, 8);
							} else if (mCommentReportBack.isState()) {
								Tool.SendMessage(handler, 7);
							} else {
								Tool.SendMessage(handler, 11);
							}
						} catch (ApiException e) {
							e.printStackTrace();
							Tool.SendMessage(handler, 8);
						}
					}
				}).start();
				}else{
					toast.setText("已经顶过了");
					toast.show();
				}
				break;
			}
			case 18: { // 举报
				InputMethodManager imm3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm3.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(), 0);
				// Reporting has no local guard; the server's state decides between 10 and 12, and
				// a missing response or an ApiException gives 9.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							CommentReportBack mCommentReportBack = DrabeTro
									.getApi().requestReportComment(activity,
											cm.getCommentid(),
											user.getUserauth());
							if (Tool.isObjectDataNull(mCommentReportBack)) {
								Tool.SendMessage(handler, 9);
							} else if (mCommentReportBack.isState()) {
								Tool.SendMessage(handler, 10);
							} else {
								Tool.SendMessage(handler, 12);
							}
						} catch (ApiException e) {
							Tool.SendMessage(handler, 9);
						}
					}
				}).start();
				break;
			}
			case 19:
				toast.setText("没有更多数据");
				toast.show();
				break;
			// Connection failure during a load: ends both refresh indicators, updates the time
			// label, then keeps or replaces the list view through showNoInternet.
			case 22:
				Tool.ShowToast(activity,
						activity.getString(R.string.net_isnot_response));

				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				setLastUpdateTime();

				showNoInternet();
				break;
			case 23:
				commentsListAdapter.notifyDataSetChanged();
				showNoInternet();
				break;
			}

		}
	};
	Animation animationUp;

	/**
	 * Called by the adapter to answer a comment: opens the input panel, shows the keyboard and
	 * stores the comment's id and anonymous value for the next send.
	 */
	@Override
	public void toComment(Comment comment) {
		commentsListAdapter.setMyCurrentComment(comment);
		input_comment_edit_layout.setVisibility(View.GONE);
		bottom_comment_layout.setVisibility(View.VISIBLE);
		getEditText().requestFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		followCommentId = comment.getCommentid();
		isAanonymous = comment.getAnonymous();
	}

	/**
	 * Stores the tapped comment, its views and its list position on the adapter, because message
	 * 17, and later case 7, read them back from there.
	 */
	@Override
	public void toDing(Comment comment, View mtool_zan_imgBtn_anmi,
			View news_list_item_ding_image, int po,TextView ding) {
		commentsListAdapter.setMyCurrentComment(comment);
		commentsListAdapter
				.setMnews_list_item_ding_image(news_list_item_ding_image);
		commentsListAdapter.setMtool_zan_imgBtn_anmi(mtool_zan_imgBtn_anmi);
		commentsListAdapter.setMypo(po);
		commentsListAdapter.setDing(ding);
		Tool.SendMessage(handler, 17);
	}

	/**
	 * Thread that fetches one page of comments, assigns the result to the commentList field and
	 * then sends message 1; any exception is only printed.
	 */
	public class RequestCommentsTask extends Thread {
		int topicid;
		int page;
		String time;

		public RequestCommentsTask(int topicid, int page, String time) {
			super();
			this.topicid = topicid;
			this.page = page;
			this.time = time;
		}

		/**
		 * Leaves topicid and page at 0 and time at null.
		 */
		public RequestCommentsTask() {
			super();
		}

		@Override
		public void run() {
			try {
				commentList = DrabeTro.getApi().requestCommentsList(activity,
						topicid, page, time);
				Tool.SendMessage(handler, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics session timing, paired with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);// 统计时长
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Paired with CloseMe.add in onCreate.
		CloseMe.remove(this);
		System.gc();
		super.onDestroy();
	}

	/**
	 * When the emoticon panel is hidden, Back finishes the activity here with the exit animation.
	 * Other keys, and Back while the panel is open, go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && more.getVisibility() != View.VISIBLE) {
			finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			return true;
		}
		// Back while the panel is open takes the default path, which ends in onBackPressed below.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示或隐藏图标面板
	 * 
	 * @param view
	 */
	public void toggleMore(View view) {

		// Three states: with the panel gone it opens without the emoticon grid; with the grid
		// showing, only the grid closes and the icons reset; otherwise the whole panel closes.
		if (more.getVisibility() == View.GONE) { // 显示表情框
			hideKeyboard();
			more.setVisibility(View.VISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
		} else {
			if (emojiIconContainer.getVisibility() == View.VISIBLE) { // 显示图标框
				emojiIconContainer.setVisibility(View.GONE);
				iv_emoticons_normal.setVisibility(View.VISIBLE);
				iv_emoticons_checked.setVisibility(View.INVISIBLE);
			} else { // 隐藏表情框
				more.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 获取表情布局
	 * */
	private View getGridChildView(int i) {
		// Builds one grid page whose items are emoticon names from reslist; a tap either inserts
		// that emoticon or works as the delete key.
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);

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
						// The tapped name must match a public static field of SmileUtils; that
						// field's value is turned into emoticon text and appended. A name with no
						// matching field throws, the empty catch below ignores it, and the text
						// stays unchanged.
						Field field = clz.getField(filename);
						mEditTextContent.append(SmileUtils.getSmiledText(
								DrabeTroComment.this,
								(String) field.get(null)));
					} else { // 删除文字或者表情
						if (!TextUtils.isEmpty(mEditTextContent.getText())) {

							int selectionStart = mEditTextContent
									.getSelectionStart();
							// Deletes before the caret: if the text from the last "[" up to the
							// caret is a known emoticon key, the whole key goes, otherwise one
							// character. Example: "ab[xy]" with the caret at 6 gives i = 2; if
							// "[xy]" is a key, range 2 to 6 is removed, leaving "ab", otherwise
							// only range 5 to 6, leaving "ab[xy".
							if (selectionStart > 0) {
								String body = mEditTextContent.getText()
										.toString();
								String tempStr = body.substring(0,
										selectionStart);
								int i = tempStr.lastIndexOf("[");
								if (i != -1) {
									CharSequence cs = tempStr.substring(i,
											selectionStart);
									if (SmileUtils.containsKey(cs.toString())) {
										mEditTextContent.getEditableText()
												.delete(i, selectionStart);
									} else {
										mEditTextContent.getEditableText()
												.delete(selectionStart - 1,
														selectionStart);
									}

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

	/**
	 * 隐藏虚拟键盘
	 */
	private void hideKeyboard() {
		// Hides the keyboard only when the window's soft input mode differs from the hidden state
		// set in onCreate and some view holds focus.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Back with the emoticon panel visible is passed on by onKeyDown to the default handling, and
	 * this override then closes the panel without finishing the activity.
	 */
	@Override
	public void onBackPressed() {
		if (more.getVisibility() == View.VISIBLE) {
			more.setVisibility(View.GONE);
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
			// 到了这里就不关闭activity了
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Loads a page through the adapter in the background and keeps the rows in loaded.
	 * onPostExecute merges them into commentList on the UI thread, so the shared list is never
	 * changed off that thread here.
	 */
	private class GetDataTask extends
			AsyncTask<Void, Void, String[]> {
		/**
		 * Stays null when the fetch returns nothing or fails, and onPostExecute then leaves the
		 * list unchanged.
		 */
		private List<DrabetroItem> loaded;
		/**
		 * True only after a successful header load, so the first page replaces the rows instead of
		 * being appended.
		 */
		private boolean replace;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(Void... params) {
			/**
			 * 拉动上拉刷新
			 * */
			if (!mIsStart) {
				try {
					List<DrabetroItem> newsListRefreshFoot = commentsListAdapter
							.refreshFooter(null);
					// An empty next page means the end of the list; on an ApiException nothing is
					// loaded and hasMoreItem keeps its previous value.
					if (!Tool.isObjectDataNull(newsListRefreshFoot)
							&& newsListRefreshFoot.size() > 0) {
						loaded = newsListRefreshFoot;
						// Whether more pages exist comes from the publish info stored for this
						// topic under the "app:comment" key, not from the size of the page.
						NewslistPublishInfo newslistPublishInfo = DbUsingHelp
								.selectNewslistPublishInfoByContentId(activity,
										-6,
										"" + topicid,
										"app:comment");
						hasMoreItem = newslistPublishInfo.isMoreNews();
					} else {
						hasMoreItem = false;
					}
				} catch (ApiException e) {
					e.printStackTrace();

				}
			} else {
				/**
				 * 拉动下拉刷新
				 * */
				try {
					List<DrabetroItem> newsListRefreshHeader = commentsListAdapter
							.refreshHeader(null);
					if (!Tool.isObjectDataNull(newsListRefreshHeader)
							&& newsListRefreshHeader.size() > 0) {
						loaded = newsListRefreshHeader;
						replace = true;

						NewslistPublishInfo newslistPublishInfo = DbUsingHelp
								.selectNewslistPublishInfoByContentId(activity,
										-6,
										"" + topicid,
										"app:comment");
						// Once the first page is reloaded, the next footer load continues from
						// page 2.
						commentsListAdapter.setPage(2);
						hasMoreItem = newslistPublishInfo.isMoreNews();
					} else {
						hasMoreItem = false;
					}

				} catch (ApiException e) {
					// A failed header load already sends message 0 here, and onPostExecute sends 0
					// again when the task ends.
					Tool.SendMessage(handler, 0);
				}

			}
			// The String[] result is not read by onPostExecute; the data travels through the
			// loaded and replace fields.
			return null;

		}

		@Override
		protected void onPostExecute(String[] result) {
			if (loaded != null) {
				if (replace)
					commentList.clear();
				commentList.addAll(loaded);
			}
			// Message 0 runs notifyDataSetChanged and updates the blank-list button; it is sent
			// whether or not rows were loaded.
			Tool.SendMessage(handler, 0);
			// 完成刷新
			mPullListView.onPullDownRefreshComplete();
			mPullListView.onPullUpRefreshComplete();
			// Passes on whether more pages exist, which decides if the list keeps loading when
			// scrolled to the end.
			mPullListView.setHasMoreData(hasMoreItem);
			setLastUpdateTime();
			super.onPostExecute(result);
		}

	}

}
