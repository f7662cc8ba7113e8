/*
 * Shows a paged list of picture groups with pull-to-refresh and load-more. On create the adapter
 * is first filled from a locally cached first page, then a background ContentTask asks the server
 * for page 1. A refresh requests page 1 with type 1 and a load-more requests currentPage + 1 with
 * type 2. At most one task runs at a time. The task fetches off the UI thread, and its
 * onPostExecute replaces or appends adapter items and stops the list's refresh or load-more
 * indicator. onPause stores a timestamp, and onResume refreshes when more than five minutes have
 * passed.
 */
package com.drabetro.picture.pull;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabetro.adapter.StaggeredAdapter;
import com.drabetro.android.DrabeTro;
import com.lanlalix.common.exception.ApiException;
import com.drabetro.exception.UpdateException;
import com.drabetro.exception.VerifyErrorException;
import com.drabetro.model.GroupPic;
import com.drabetro.picture.view.XListView;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.zswz.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PullToRefreshSampleActivity extends Activity implements
		XListView.IXListViewListener, View.OnClickListener {
	private XListView mAdapterView = null;
	private StaggeredAdapter mAdapter = null;
	private ProgressBar progressBar;
	private ImageView image_bg;
	private int currentPage = 1;
	/**
	 * Created up front so that getStatus can be read before any request. Its status starts as
	 * PENDING, so the first AddItemToContainer replaces it with a running task.
	 */
	ContentTask task = new ContentTask(PullToRefreshSampleActivity.this, 1);
	private Activity activity;
	private long currentTime = 0;
	public static LinkedList<GroupPic> mGroupPic;
	/**
	 * Milliseconds of the last back press that showed the exit hint. Starting at zero makes the
	 * first press show the hint.
	 */
	private long exitTime = 0;
	/**
	 * Read from the "isTab" intent extra. It decides what the back key and the cancel button do,
	 * and which title buttons are shown.
	 */
	boolean isTab = false;

	public static LinkedList<GroupPic> getmGroupPic() {
		return mGroupPic;
	}

	public static void setmGroupPic(LinkedList<GroupPic> mGroupPic) {
		PullToRefreshSampleActivity.mGroupPic = mGroupPic;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pull_act_pull_to_refresh_sample);
		initView();

	}

	@SuppressWarnings("unchecked")
	private void initView() {
		initIconText();
		progressBar = findViewById(R.id.addHeadProgress);
		image_bg = findViewById(R.id.image_bg);
		progressBar.setVisibility(View.GONE);
		image_bg.setVisibility(View.GONE);
		mAdapterView = findViewById(R.id.list);
		mAdapterView.setPullLoadEnable(true);
		mAdapterView.setXListViewListener(this);
		mAdapter = new StaggeredAdapter(PullToRefreshSampleActivity.this,
				mAdapterView);
		// Showing the cached page at once keeps the list filled while the network request runs.
		// With no cache, or a parse failure, nothing is added here.
		List<GroupPic> LocalList = getFirstPagePics();
		mAdapter.addItemLast(LocalList);
		mAdapterView.setAdapter(mAdapter);
		// A page-1 refresh replaces the cached items only when parseNewsJSON finds the server data
		// has a different refresh time.
		AddItemToContainer(currentPage, 1);
	}

	private void initIconText() {
		activity = this;
		TextView title_tv = findViewById(R.id.title_tv);
		String titleName = activity.getIntent().getStringExtra("titleName");
		if (Tool.isStringDataNull(titleName)) {
			title_tv.setText(getString(R.string.newsPics));
		} else {
			title_tv.setText("" + titleName);
		}

		TextView send_btn = findViewById(R.id.send_btn);
		TextView cancel_btn = findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(this);
		send_btn.setOnClickListener(this);
		BgTool.setTitleBg(activity);
		isTab = getIntent().getBooleanExtra("isTab", false);
		// There are three layouts. In a tab with the slide menu, both buttons become menu icons.
		// In a tab without it, both buttons are hidden. Standalone, only the back button shows,
		// and the root layout receives the activity.
		if (isTab && Tool.isSlideMenu()) {
			send_btn.setVisibility(View.VISIBLE);
			BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_leftmenu_btn);
			BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_rightmenu_btn);
		} else if (isTab) {
			cancel_btn.setVisibility(View.GONE);
			send_btn.setVisibility(View.GONE);
		} else {
			MyRelativeLayout myRelativeLayout = findViewById(R.id.all_layout);
			myRelativeLayout.setActivity(activity);
			send_btn.setVisibility(View.GONE);
			BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		}
	}

	private void AddItemToContainer(int pageindex, int type) {
		// A request made while a task is running is dropped, so a pull during a load-more does
		// nothing. An AsyncTask instance can execute only once, hence a new instance for each
		// request.
		if (task.getStatus() != AsyncTask.Status.RUNNING) {
			task = new ContentTask(PullToRefreshSampleActivity.this, type);
			task.execute(String.valueOf(pageindex));
		}
	}// end func

	public void onPause() {
		super.onPause();
		// Stored in seconds, not milliseconds, under "refresh_pic"/"time". onResume compares it in
		// the same unit.
		currentTime = System.currentTimeMillis() / 1000;
		Tool.saveLongToSP(activity, "refresh_pic", "time", currentTime);
	}// end func

	@Override
	protected void onResume() {
		super.onResume();
		// A value of -1 from the store means nothing was saved.
		long time = Tool.getLongFromSP(activity, "refresh_pic", "time");
		if (time != -1)
			currentTime = time;
		if (currentTime != 0) {
			// 300 seconds is five minutes. Example: paused at 1000 and resumed at 1400 gives 400 >
			// 300, so a refresh runs.
			if ((System.currentTimeMillis() / 1000) - currentTime > 300) {
				Tool.SystemOut("测试服务器");
				onRefresh();
			}
			// Clearing the stamp stops a later resume, with no pause between, from comparing
			// against the old time.
			currentTime = 0;
			Tool.saveLongToSP(activity, "refresh_pic", "time", currentTime);
		}
	}

	@Override
	public void onRefresh() {
		AddItemToContainer(1, 1);
	}

	@Override
	public void onLoadMore() {
		// The next page is requested, and the page counter advances only once it has loaded.
		if (task.getStatus() == AsyncTask.Status.RUNNING) {
			mAdapterView.stopLoadMore();
		}
		AddItemToContainer(currentPage + 1, 2);
	}

	// 监听底部按钮

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// In a tab the back key needs a second press to exit. Otherwise it finishes with the
			// transition animation.
			if (isTab) {
				ExitApp();
			} else {
				PullToRefreshSampleActivity.this.finish();
				ActivityTool.setAcitiityAnimation(activity, 1);
			}
			return true;
		}
		// Only the back key is consumed; other keys go to the default handling.
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * 退出程序的方法，两秒内再按一次才退出
	 */
	public void ExitApp() {
		// Example: a first press sets exitTime. A second press 1500 ms later finishes, while one
		// 2500 ms later shows the hint again and restarts the window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Tool.ShowToast(activity, R.string.AgainToExit);
			exitTime = System.currentTimeMillis();
		} else {
			finish();

		}
	}

	/**
	 * Parses the cached JSON under "first_page_group_info": a "time" string and a "data" array,
	 * where each element together with that shared time becomes a GroupPic. A failure partway
	 * returns the items parsed so far.
	 */
	public List<GroupPic> getFirstPagePics() {
		List<GroupPic> newsList = new ArrayList<GroupPic>();
		try {
			String localData = Tool.fetchVideoAndGroupInfo(activity, "first_page_group_info");
			if (!Tool.isStringDataNull(localData)) {
				JSONObject jsonObject = new JSONObject(localData);
				String lastRefreshTime = jsonObject.getString("time");
				JSONArray jarray = jsonObject.getJSONArray("data");
				int length = jarray.length();
				for (int i = 0; i < length; i++) {
					newsList.add(new GroupPic(jarray.getJSONObject(i), lastRefreshTime));
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsList;
	}

	private class ContentTask extends AsyncTask<String, Integer, List<GroupPic>> {
		private Activity activity;
		// 1刷新 2加载
		private int mType = 1;

		public ContentTask(Activity activity, int type) {
			this.activity = activity;
			mType = type;
		}

		@Override
		protected void onPreExecute() {
		}// end func

		@Override
		protected List<GroupPic> doInBackground(String... params) {
			List<GroupPic> list = null;
			try {
				// params[0] is the page number as text. An IOException gives a null result, which
				// onPostExecute treats as no data.
				list = parseNewsJSON(params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return list;
		}// end func

		@Override
		protected void onPostExecute(List<GroupPic> result) {
			// The refresh time is updated even when nothing new arrives. An empty result, such as
			// unchanged server data, keeps the current items and page.
			if (mType == 1) {
				mAdapterView.setRefreshTime(TimeUtil
						.formatFreshDateTime(System.currentTimeMillis()));
				if (!Tool.isObjectDataNull(result)) {
					if (result.size() > 0) {
						currentPage = 1;
						mAdapter.removeItemAll();
						mAdapter.addItemLast(result);
						mAdapter.notifyDataSetChanged();
					}
				}
				mAdapterView.stopRefresh();
			} else if (mType == 2) {
				if (!Tool.isObjectDataNull(result)) {
					if (result.size() > 0) {
						// An empty or null page leaves currentPage unchanged, so the next
						// load-more asks for the same page again.
						currentPage++;
						mAdapter.addItemLast(result);
						mAdapter.notifyDataSetChanged();
					}
				}
				mAdapterView.stopLoadMore();
			}
		}// end func

		/**
		 * For page 1 with a non-empty cache, the server list is returned only when its first
		 * item's lastRefreshTime differs from the cached first item's; otherwise an empty list is
		 * returned. Other pages, or page 1 without a cache, return the server list as is. The
		 * caught API exceptions yield an empty list.
		 */
		public List<GroupPic> parseNewsJSON(String pageText) throws IOException {

			List<GroupPic> backdata = new ArrayList<GroupPic>();
			try {
				// The cache is read again here, on the background thread, for the comparison
				// below.
				List<GroupPic> LocalList = getFirstPagePics();
				int page = Integer.valueOf(pageText);
				List<GroupPic> groupPiclist = DrabeTro.getApi().requestGroupPics(activity,
						page, "", 0);
				if (groupPiclist == null)
					groupPiclist = new ArrayList<GroupPic>();
				if (page == 1) {
					if (LocalList.size() > 0) {
						if (!Tool.isObjectDataNull(groupPiclist)) {
							if (groupPiclist.size() > 0) {
								GroupPic news = groupPiclist.get(0);
								GroupPic newsLocal = LocalList.get(0);
								// Example: cached time "A" with server time "A" returns nothing
								// and the list stays. Server time "B" returns the whole page,
								// which then replaces the list.
								if (!news.getLastRefreshTime()
										.equals(newsLocal.getLastRefreshTime())) {
									backdata.addAll(groupPiclist);
								}
							}
						}
					} else {
						backdata.addAll(groupPiclist);
					}
				} else {
					backdata.addAll(groupPiclist);
				}

			} catch (VerifyErrorException e) {
				e.printStackTrace();
			} catch (ApiException e) {
				e.printStackTrace();
			} catch (UpdateException e) {
				e.printStackTrace();
			}
			return backdata;
		}
	}// end class

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// This button is only made visible in tab mode with the slide menu.
		case R.id.send_btn:
			DrabeTro.getMySlidingMenu().showSecondaryMenu();
			break;
		case R.id.cancel_btn:
			// Follows the same tab and slide-menu rule as initIconText.
			if (isTab && Tool.isSlideMenu()) {
				DrabeTro.getMySlidingMenu().showMenu();
			} else {
				PullToRefreshSampleActivity.this.finish();
				ActivityTool.setAcitiityAnimation(activity, 1);
			}
			break;

		default:
			break;
		}
	}
}
