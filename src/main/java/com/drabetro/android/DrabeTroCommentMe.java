/*
 * Shows a pull-to-refresh list of comments, titled either for comments on the user ("COMMENT_ME"
 * in the commentType extra) or for the user's own replies, with a bottom composer and a pop menu
 * offering upvote, reply and report. Pull-down and scroll-to-end both run GetDataTask. GetDataTask
 * fetches through the adapter on a background thread, changes commentList only on the UI thread,
 * and reads a paging flag from the local database. Results are handled in the main-thread handler,
 * keyed by message code: upvote and report calls run on plain threads and report back with codes 7
 * to 12, finished loads arrive as 0, and a missing network arrives as 22. followCommentId and
 * isAanonymous carry the reply target picked in the pop menu into the composer.
 */
package com.drabetro.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.adapter.CommentsMeListAdapter;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.Comment;
import com.drabetro.model.CommentMe;
import com.drabetro.model.CommentReportBack;
import com.drabetro.model.NewslistPublishInfo;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.tool.ViewLoadTool;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.view.PopMenu;
import com.drabetro.view.refresh.FooterLoadingLayout;
import com.drabetro.view.refresh.PullToRefreshBase;
import com.drabetro.view.refresh.PullToRefreshListView;
import com.drabetro.zswz.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DrabeTroCommentMe extends DrabeTroAbscractActivity implements
		View.OnClickListener {
	private Activity activity;
	private ListView comments_listview;

	private EditText comment_bottom_Content;
	private CommentsMeListAdapter commentsListAdapter;
	private View bottom_comment_layout;
	private View input_comment_edit_layout;
	private ImageButton comment_blank_imageBtn;

	private String topicid;
	private int userid;
	private ViewLoadTool mViewLoadTool;

	private ProgressBar progressBar; // 加载效果
	private PullToRefreshListView mPullListView; // 真正的上拉下拉控件
	Toast toast;
	PopMenu popMenu;
	/**
	 * Comment id the composer replies to; 0 means a top-level comment. It is set by the pop menu's
	 * reply item and reset when the plain input bar is tapped.
	 */
	private int followCommentId = 0;
	private EditText editText;
	/**
	 * Anonymity flag copied from the comment being replied to; set back to 0 on send when the
	 * splash settings do not require login to comment.
	 */
	int isAanonymous = 0;
	/**
	 * Chooses what GetDataTask loads: true reloads the first page and replaces the list, false
	 * appends the next page.
	 */
	private boolean mIsStart = true;
	/**
	 * Written by GetDataTask in the background and passed to setHasMoreData in onPostExecute;
	 * false stops further scroll loading.
	 */
	private boolean hasMoreItem = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
		activity = this;
		BgTool.setTitleBg(activity);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		CloseMe.add(this);
		toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
		// Menu width is three quarters of the screen width, e.g. 810 px on a 1080 px wide display.
		// Item positions 0, 1 and 2 are handled in popmenuItemClickListener.
		popMenu = new PopMenu(activity, dm.widthPixels * 3 / 4);
		popMenu.addItems(new String[] { "顶", "回复", "举报" });
		popMenu.setOnItemClickListener(popmenuItemClickListener);

		findViewById(R.id.input_comment_edit).setOnClickListener(this);
		bottom_comment_layout = this
				.findViewById(R.id.bottom_comment_layout);
		input_comment_edit_layout = this
				.findViewById(R.id.input_comment_edit_layout);
		// Only one of the input bar and the bottom composer is visible at a time; the composer
		// starts hidden.
		input_comment_edit_layout.setVisibility(View.GONE);

		TextView comment_bottom_cancel_btn = (TextView) this
				.findViewById(R.id.comment_bottom_cancel_btn);
		comment_bottom_cancel_btn.setOnClickListener(this);
		TextView comment_bottom_send_btn = (TextView) this
				.findViewById(R.id.comment_bottom_send_btn);
		comment_bottom_send_btn.setOnClickListener(this);

		comment_bottom_Content = (EditText) findViewById(R.id.comment_bottom_Content);
		// The same EditText is returned by getEditText, which the pop menu's reply item focuses.
		setEditText(comment_bottom_Content);
		MyRelativeLayout mRelativeLayout = (MyRelativeLayout) this
				.findViewById(R.id.all_layout);
		mRelativeLayout.setActivity(activity);
		mRelativeLayout.setEditText(comment_bottom_Content);
		comment_blank_imageBtn = (ImageButton) this
				.findViewById(R.id.comment_blank_imageBtn);
		comment_blank_imageBtn.setVisibility(View.GONE);
		comment_blank_imageBtn.setOnClickListener(this);
		TextView title_tv = (TextView) this.findViewById(R.id.title_tv);
		title_tv.setText(getString(R.string.CommentsList));

		TextView send_btn = (TextView) this.findViewById(R.id.send_btn);
		TextView cancel_btn = (TextView) this.findViewById(R.id.cancel_btn);

		send_btn.setVisibility(View.GONE);
		BgTool.setTextBgIcon(activity, cancel_btn,
				R.string.txicon_goback_btn);
		cancel_btn.setOnClickListener(this);

		mViewLoadTool = new ViewLoadTool(activity, this);
		mViewLoadTool.inLoading();

		progressBar = (ProgressBar) this.findViewById(R.id.progressBar_up);
		mPullListView = (PullToRefreshListView) this
				.findViewById(R.id.lv_item_news);
		// Loading more is triggered by scrolling to the end rather than by a pull-up drag.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		comments_listview = mPullListView.getRefreshableView();

		comments_listview.setDivider(null);
		comments_listview.setDividerHeight(20);
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-down reloads the first page; without network, message 22 ends the
						// refresh state instead.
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
						// Appends the next page through the same task with mIsStart false.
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

		/** 设置刷新时间显示 */
		setLastUpdateTime();

		// The commentType extra selects both the title and which database paging record
		// GetDataTask reads.
		topicid = this.getIntent().getStringExtra("commentType");
		userid = getIntent().getIntExtra("userid", 0);
		if ("COMMENT_ME".equals(topicid)) {
			title_tv.setText("评论我的");
		} else {
			title_tv.setText("我的回帖");
		}
		// commentList is shared with the adapter, so it is only mutated on the UI thread and
		// followed by notifyDataSetChanged.
		commentList = new ArrayList<DrabetroItem>();
		commentsListAdapter = new CommentsMeListAdapter(activity, activity,
				commentList, topicid, userid);
		comments_listview.setAdapter(commentsListAdapter);
		// Without a comment type nothing is loaded; message 13 ends the loading view and shows an
		// error dialog.
		if (!Tool.isObjectDataNull(topicid)) {
			requestCommentDetail();
		} else {
			Tool.SendMessage(handler, 13);
		}

	}

	/**
	 * Starts the initial load or a retry through the pull-to-refresh control's own refreshing
	 * state, passing 50 as its delay; when offline it goes straight to message 22.
	 */
	private void requestCommentDetail() {
		if (Tool.isInternet(activity)) {
			mViewLoadTool.inLoading();
			mPullListView.doPullRefreshing(true, 50);
		} else {
			Tool.SendMessage(handler, 22);
		}
	}

	private void setLastUpdateTime() {
		// Stamps the refresh header with the current time; called after every completed or
		// abandoned refresh.
		mPullListView.setLastUpdatedLabel(TimeUtil.formatFreshDateTime(System.currentTimeMillis()));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_comments;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.cancel_btn:
			// Hides the keyboard, then closes the screen with exit animation 1, the same as the
			// back key.
			imm.hideSoftInputFromWindow(comment_bottom_Content.getWindowToken(),
					0); // 强制隐藏键盘

			activity.finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			break;
		case R.id.input_comment_edit:
			input_comment_edit_layout.setVisibility(View.GONE);
			bottom_comment_layout.setVisibility(View.VISIBLE);
			comment_bottom_Content.requestFocus();
			// Opening the composer from the input bar starts a top-level comment, clearing any
			// reply target left over from the pop menu.
			followCommentId = 0;
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);

			break;
		case R.id.comment_bottom_cancel_btn:
			input_comment_edit_layout.setVisibility(View.VISIBLE);
			bottom_comment_layout.setVisibility(View.GONE);
			comment_bottom_Content.setText("");
			break;
		case R.id.comment_bottom_send_btn:
			String content;
			SplashData splashData = Tool.fetchSplashData(activity);
			// When commenting requires login and no user auth token is stored, the send is
			// abandoned and the user goes to the login screen. This activity's intent is reused,
			// so its extras such as commentType go along.
			if (splashData.getIsCommentLogin() == 1) {
				String userauth = Tool.fetchUserInfo(activity).getUserauth();
				if (Tool.isStringDataNull(userauth)) {
					Intent NewsIntent = getIntent();
					NewsIntent.setClass(activity, NewLoginActivity.class);
					NewsIntent.putExtra("isRegistActivity", 0);
					activity.startActivity(NewsIntent);
					ActivityTool.setAcitiityAnimation(activity, 0);
					break;
				}
			} else {
				isAanonymous = 0;
			}

			// Empty content only shows a toast and refocuses the field; otherwise the progress bar
			// shows until handler code 5 or 6 hides it.
			content = comment_bottom_Content.getText().toString();
			if (Tool.isStringDataNull(content)) {
				ToastUtils.showToast(activity,R.string.CommentContentNotNull);
				comment_bottom_Content.requestFocus();
			} else {
				progressBar.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.comment_blank_imageBtn:
		// Both the blank-list button and this view retry the load.
		case R.id.re_content_with_imageView:
			requestCommentDetail();
			break;
		default:
			break;
		}
	}

	/**
	 * Used when offline: with items already shown, only the loading overlay is dismissed; with an
	 * empty list, the loading tool switches to its after-loading state with true.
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
	 * After a load, an empty list shows the blank button, which retries on tap. The footer hint is
	 * blanked with a single space so no load-more text shows.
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

	/**
	 * Created on the main thread, so every case runs there; background threads and GetDataTask
	 * only send codes to it through Tool.SendMessage.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 顶/举报时使用的评论和用户
			Comment cm = popMenu.getComment();
			// cm and user are read when each message arrives, so codes 17 and 18 act on the
			// comment the pop menu held at that moment, and their threads capture these values.
			User user = Tool.fetchUserInfo(activity);
			switch (msg.what) {
			case 0: { // 数据加载完成，刷新列表
				// For the comments-on-me list, the first item's creation time is saved to
				// preferences under NewsMsgTime whenever a load finishes with items.
				if ("COMMENT_ME".equals(topicid) && commentList != null
						&& commentList.size() >= 1) {
					CommentMe comment = (CommentMe) commentList.get(0);
					System.out.println("==CommentMe===" + comment.getCreated());
					SPUtils.put(activity, SPUtils.NewsMsgTime, comment.getCreated());
				}
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			}
			case 1: {
				showBlankBtn();
				break;
			}
			case 2: {
				// Both refresh states are ended because the failing request could have been either
				// a reload or a load-more.
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				setLastUpdateTime();
				toast.setText(R.string.net_isnot_response);
				toast.show();
				break;
			}
			case 3: {
				toast.setText(R.string.CommentContentNotNull);
				toast.show();
				break;
			}
			case 4: {
				toast.setText(R.string.CommentContentNotNull);
				toast.show();
				break;
			}
			case 5: { // 评论成功
				progressBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						comment_bottom_Content.getWindowToken(), 0);
				comment_bottom_Content.setText("");
				input_comment_edit_layout.setVisibility(View.VISIBLE);
				bottom_comment_layout.setVisibility(View.GONE);
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				toast.setText(R.string.CommentSuccess);
				toast.show();
				break;
			}
			case 6: { // 评论失败
				progressBar.setVisibility(View.GONE);
				// A server message left in DrabeTro's comment-back slot takes precedence over the
				// generic failure text. It is cleared after showing, so a later failure does not
				// repeat it.
				String userBackString = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(userBackString)) {
					toast.setText(R.string.CommentFaliure);
				} else {
					toast.setText(userBackString);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				progressBar.setVisibility(View.GONE);
				break;
			}
			case 7: { // 顶成功
				toast.setText(R.string.SurportSuccess);
				toast.show();
				// The list is fetched off the main thread and swapped on it, then code 0 redraws it.
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// Without network the reload is skipped and code 2 ends the refresh
							// state; an ApiException is only printed, leaving the list as it was.
							if (Tool.isInternet(activity)) {
								// 获取最新的评论
								final List<DrabetroItem> latest = commentsListAdapter
										.refreshHeader(null);
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										commentList.clear();
										commentList.addAll(latest);
										commentsListAdapter.notifyDataSetChanged();
									}
								});

								Tool.SendMessage(handler, 0);
							} else {
								Tool.SendMessage(handler, 2);
							}

						} catch (ApiException e1) {
							e1.printStackTrace();
						}

					}
				}).start();
				break;
			}
			case 8: { // 顶失败
				// Same comment-back slot handling as code 6: a server message wins and is cleared
				// once shown.
				String userBackString = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(userBackString)) {
					toast.setText(R.string.SurportFailure);
				} else {
					toast.setText(userBackString);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			}
			case 9: { // 举报失败
				String userBackString = DrabeTro.getCommentBack();
				if (Tool.isStringDataNull(userBackString)) {
					toast.setText(R.string.ReportJUFailure);
				} else {
					toast.setText(userBackString);
					DrabeTro.setCommentBack("");
				}
				toast.show();
				break;
			}
			case 10: { // 举报成功
				toast.setText(R.string.ReportJUSuccess);
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			}
			case 11: { // 已经顶过
				toast.setText(R.string.HadSurportFailure);
				toast.show();
				commentsListAdapter.notifyDataSetChanged();
				showBlankBtn();
				break;
			}
			case 12: { // 已经举报过
				toast.setText(R.string.HadReportJUFailure);
				toast.show();
				break;
			}
			case 13: { // 缺少评论类型
				// The loading view ends with false here, unlike the offline case, which uses true.
				// The retry button stays hidden since retrying cannot supply the missing type.
				mViewLoadTool.afterLoading(false);
				comment_blank_imageBtn.setVisibility(View.GONE);
				Tool.showSureDialog(activity, getString(R.string.WenXinTip),
						activity.getString(R.string.wrong_data_null));
				break;
			}
			case 14: {
				toast.setText(R.string.net_isnot_response);
				toast.show();
				break;
			}
			case 19: {
				toast.setText("没有更多数据");
				toast.show();
				break;
			}
			case 15: {
				toast.setText("请填写内容之后发表");
				toast.show();
				break;
			}
			case 16: { // 隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						comment_bottom_Content.getWindowToken(), 0);
				break;
			}
			case 17: { // 顶评论
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						comment_bottom_Content.getWindowToken(), 0);
				new Thread() {
					public void run() {
						try {
							// Upvote outcome maps to codes: a null reply gives 8, state true gives
							// 7, state false gives 11 (already upvoted), and an ApiException gives
							// 8.
							CommentReportBack commentSurportBack = DrabeTro
									.getApi().requestSurportComment(activity,
											cm.getCommentid(),
											user.getUserauth());
							if (Tool.isObjectDataNull(commentSurportBack)) {
								Tool.SendMessage(handler, 8);
							} else {
								if (commentSurportBack.isState()) {
									Tool.SendMessage(handler, 7);
								} else {
									Tool.SendMessage(handler, 11);
								}
							}
						} catch (ApiException e) {
							Tool.SendMessage(handler, 8);
						}
					}
				}.start();
				break;
			}
			case 18: { // 举报评论
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						comment_bottom_Content.getWindowToken(), 0);
				new Thread() {
					public void run() {
						try {
							// Report outcome: a null reply or an ApiException gives 9, state true
							// gives 10, and state false gives 12 (already reported).
							CommentReportBack commentReportBack = DrabeTro
									.getApi().requestReportComment(activity,
											cm.getCommentid(),
											user.getUserauth());
							if (Tool.isObjectDataNull(commentReportBack)) {
								Tool.SendMessage(handler, 9);
							} else {
								if (commentReportBack.isState()) {
									Tool.SendMessage(handler, 10);
								} else {
									Tool.SendMessage(handler, 12);
								}
							}
						} catch (ApiException e) {
							Tool.SendMessage(handler, 9);
						}
					}
				}.start();
				break;

			}
			case 22: { // 无网络
				Tool.ShowToast(activity,
						activity.getString(R.string.net_isnot_response));
				// Ends whichever refresh was in progress so the list does not stay in its loading
				// state.
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				setLastUpdateTime();
				showNoInternet();
				break;
			}
			case 23: {
				commentsListAdapter.notifyDataSetChanged();
				showNoInternet();
				break;
			}
			default:
				break;
			}

		}
	};

	/** 评论弹出框 */
	AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Upvote and report go through handler codes 17 and 18, which read the menu's comment
			// again when handled.
			switch (position) {
			case 0:
				Tool.SendMessage(handler, 17);
				break;
			case 1:
				// 弹出键盘
				input_comment_edit_layout.setVisibility(View.GONE);
				bottom_comment_layout.setVisibility(View.VISIBLE);
				getEditText().requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
				// Reply records the target comment id and copies its anonymity flag; tapping the
				// input bar later clears the id back to 0.
				followCommentId = popMenu.getComment().getCommentid();
				isAanonymous = popMenu.getComment().getAnonymous();
				break;
			case 2:
				Tool.SendMessage(handler, 18);
				break;

			default:
				break;
			}
			// The menu closes after any item, including unknown positions.
			popMenu.dismiss();
		}

	};

	/**
	 * Comments shown by the adapter; created in onCreate before any load can start.
	 */
	List<DrabetroItem> commentList;

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(Void... params) {
			// Load-more path: the adapter fetches the next page itself, and the items are appended
			// on the UI thread, never from this thread.
			if (!mIsStart) {
				try {
					List<DrabetroItem> list = commentsListAdapter
							.refreshFooter(null);
					if (!Tool.isObjectDataNull(list) && list.size() > 0) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								commentList.addAll(list);
								commentsListAdapter.notifyDataSetChanged();
							}
						});
						// Database record holding the list's paging state, keyed -60 for comments
						// on me and -61 otherwise; its flag decides whether more pages exist.
						NewslistPublishInfo newslistPublishInfo = null;
						if (topicid.equals("COMMENT_ME")) {
							newslistPublishInfo = DbUsingHelp
									.selectNewslistPublishInfoByContentId(
											activity,
											-60,
											"-60",
											"app:comment");
						} else {
							newslistPublishInfo = DbUsingHelp
									.selectNewslistPublishInfoByContentId(
											activity,
											-61,
											"-61",
											"app:comment");
						}
						hasMoreItem = newslistPublishInfo.isMoreNews();
					} else {
						// An empty or null page ends scroll loading.
						hasMoreItem = false;
						// 1.数据都获取完了
					}
				} catch (ApiException e) {
					e.printStackTrace();
				}

			} else {
				// Reload path: replaces the whole list with the first page and sets the adapter
				// page to 2 for the following load-more.
				try {
					List<DrabetroItem> list = commentsListAdapter
							.refreshHeader(null);
					if (!Tool.isObjectDataNull(list) && list.size() > 0) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								commentList.clear();
								commentList.addAll(0, list);
								commentsListAdapter.notifyDataSetChanged();
							}
						});
						NewslistPublishInfo newslistPublishInfo = null;
						if (topicid.equals("COMMENT_ME")) {
							newslistPublishInfo = DbUsingHelp
									.selectNewslistPublishInfoByContentId(
											activity,
											-60,
											"-60",
											"app:comment");
						} else {
							newslistPublishInfo = DbUsingHelp
									.selectNewslistPublishInfoByContentId(
											activity,
											-61,
											"-61",
											"app:comment");
						}
						commentsListAdapter.setPage(2);
						hasMoreItem = newslistPublishInfo.isMoreNews();
					} else {
						hasMoreItem = false;
						// 2.数据都获取完了
					}
				} catch (ApiException e) {
					// Reload errors only trigger a redraw; hasMoreItem keeps its previous value.
					Tool.SendMessage(handler, 0);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			Tool.SendMessage(handler, 0);
			mPullListView.onPullDownRefreshComplete();
			mPullListView.onPullUpRefreshComplete();
			// hasMoreItem written in doInBackground is read here, after that method has finished.
			mPullListView.setHasMoreData(hasMoreItem);

			setLastUpdateTime();
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns the composer field registered in onCreate; it is null before setEditText is called.
	 */
	public EditText getEditText() {
		return editText;
	}

	public void setEditText(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses and resumes the analytics session along with the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregisters from CloseMe, pairing the add in onCreate.
		CloseMe.remove(this);
		System.gc();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the same exit animation as the title cancel button and
		// consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
