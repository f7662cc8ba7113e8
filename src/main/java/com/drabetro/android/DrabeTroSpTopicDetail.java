/*
 * Shows a topic's detail screen: a title bar with share and back buttons, and a header with a wide
 * image and a collapsible HTML description, set above an expandable list whose groups are column
 * names and whose children are news items. onCreate builds the header and starts a worker thread
 * that records the topic as read. The worker then loads the topic either from an offline file or
 * through RequestSpecialDetailTask. Workers report to the handler by message code: 1 fills the
 * header and the list data, then posts 0 to bind and expand the list, while 2 and 4 show error
 * toasts.
 */
package com.drabetro.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.adapter.ExpandableAdapter;
import com.drabetro.exception.DataInvalidException;
import com.drabetro.model.News;
import com.drabetro.model.SpecialColumnNews;
import com.drabetro.model.SpecialNewsDetail;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.special.SectionListItem;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.zswz.R;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题详情
 * 
 */
public class DrabeTroSpTopicDetail extends com.lanlalix.common.base.BaseActivity implements
		View.OnClickListener {
	DrabeTro app;
	private Activity activity;
	private TextView title_tv;
	private ExpandableAdapter viewAdapter;// 使用一个扩展列表，它的使用方式和ListView差不多，包含组和组里的条
	private ExpandableListView elv;
	/**
	 * Written on a background thread by onLine or RequestSpecialDetailTask before message 1 is
	 * sent, and null until then, so the click code guards every use of it.
	 */
	private SpecialNewsDetail specialNewsDetail;
	private ImageView extendImage;
	private LinearLayout contentLayout;

	private WebView webView;
	private Button webviewallBtn;

	/**
	 * 0 means no topic id was passed; it stays 0 when the intent lacks the extra, which leads to
	 * message 2 and blocks sharing.
	 */
	int contentid = 0;
	List<SpecialColumnNews> mdata = new ArrayList<SpecialColumnNews>();

	/**
	 * Chooses the stored-file source over the network; taken from the "offlilne" intent extra.
	 */
	boolean offline = false;
	/**
	 * Parallel to childListData: index i of both comes from the same SpecialColumnNews entry,
	 * appended in message 1 and handed to ExpandableAdapter in message 0.
	 */
	private ArrayList<String> groupListData = new ArrayList<String>();// 组的名称
	private ArrayList<ArrayList<News>> childListData = new ArrayList<ArrayList<News>>(); // 子chidItem是加入到二维ArrayList中

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_home_topics_detail);

		// Paired with CloseMe.remove in onDestroy.
		CloseMe.add(this);
		activity = this;
		BgTool.setTitleBg(activity); // 设置标题背景

		MyRelativeLayout myRelativeLayout = findViewById(R.id.all_layout);
		myRelativeLayout.setActivity(activity);

		title_tv = findViewById(R.id.title_tv);
		TextView send_btn = findViewById(R.id.send_btn);
		TextView cancel_btn = findViewById(R.id.cancel_btn);

		BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_share_btn);
		send_btn.setOnClickListener(this);

		BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		cancel_btn.setOnClickListener(this);

		send_btn.setOnClickListener(this);

		elv = findViewById(R.id.expandableListView);// 获取ExpandableListView组件
		// ***添加顶部图片
		View specialDetailView = LayoutInflater.from(activity).inflate(
				R.layout.special_single_image, null);
		extendImage = specialDetailView
				.findViewById(R.id.special_detail_header_image);
		extendImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// Hidden until message 1 finds an image URL for the topic.
		extendImage.setVisibility(View.GONE);
		elv.setGroupIndicator(null);
		// Image height is half the window width, so a width value of 1080 gives 540.
		extendImage.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getWindowsWidth(this) / 2));

		webView = specialDetailView.findViewById(R.id.webview);
		// Collapsed description height is a fifth of the window width, e.g. 1080 gives 216; the
		// toggle below restores this same height.
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getWindowsWidth(this) / 5));

		contentLayout = specialDetailView
				.findViewById(R.id.content_layout);

		// 展开全文
		webviewallBtn = specialDetailView
				.findViewById(R.id.webviewall_btn);
		// The state is read from the button's own label: "展开" means currently collapsed, and
		// expanding switches to WRAP_CONTENT so the web view grows to its content.
		webviewallBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 展开，按钮改为收起
				if (webviewallBtn.getText().equals("展开")) {
					webviewallBtn.setText("收起");
					webView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
				} else { // 收起，按钮改为展开
					webviewallBtn.setText("展开");
					webView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							DensityUtil.getWindowsWidth(DrabeTroSpTopicDetail.this) / 5));
				}
			}
		});

		// Added here, before any adapter is set in message 0.
		elv.addHeaderView(specialDetailView);

		// Loading runs off the main thread because it does database, file and network work; all
		// view changes go back through the handler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				onLine();
			}
		}).start();

	}

	// 加载专题数据（离线或在线）
	private void onLine() {
		// The extra is taken only when nonzero; otherwise contentid keeps its field value of 0.
		if (this.getIntent().getIntExtra("contentid", 0) != 0) {
			contentid = this.getIntent().getIntExtra("contentid", 0);
		}
		if (contentid != 0) {
			NewsDealEntity newsDealInfo = new NewsDealEntity();
			newsDealInfo.setContentid(contentid);
			newsDealInfo.setDealSuccess(0);
			newsDealInfo.setIsRead(1);
			NewsDealDBHelper newsDealDBHelper = new NewsDealDBHelper(
					activity);
			// The Exist check keeps a second visit from inserting a duplicate read record.
			if (!newsDealDBHelper.Exist(contentid)) {
				newsDealDBHelper.SynchronyData2DB(newsDealInfo);
			}
			newsDealDBHelper.Close();
		} else {
			// Execution still continues into the loading branch below with id 0.
			Tool.SendMessage(handler, 2);
		}

		// *** 离线显示
		if (this.getIntent().getBooleanExtra("offlilne", false)) {
			offline = this.getIntent().getBooleanExtra("offlilne", false);
		}
		if (offline) {
			OfflineDBHelper offlineDBHelper = new OfflineDBHelper(activity);
			// The stored entity is looked up by contentid, and its file is read and parsed as
			// JSON.
			OfflineDataInfoEntity offlineDataInfo = offlineDBHelper
					.GetFavEntity(contentid);
			offlineDBHelper.Close();
			JSONObject jsonObject;
			try {
				String contentData = Tool.readText(offlineDataInfo
						.getContentFilePath());
				jsonObject = new JSONObject(contentData);
				// 取state的值:
				Boolean isRightData = jsonObject.getBoolean("state");
				// When "state" is false, no message is sent from this branch.
				if (isRightData) {
					specialNewsDetail = new SpecialNewsDetail(
							jsonObject.getJSONObject("data"), offlineDataInfo);
					if (Tool.isObjectDataNull(specialNewsDetail)) {
						Tool.SendMessage(handler, 2);
					} else {
						List<SpecialColumnNews> infoMdata = specialNewsDetail
								.getSpecialColumnNews();
						// Message 1 is sent only when both the detail and its column list are
						// non-empty; otherwise message 2 is sent.
						if (!Tool.isObjectDataNull(infoMdata)
								&& infoMdata.size() > 0) {
							Tool.SendMessage(handler, 1);
						} else {
							Tool.SendMessage(handler, 2);
						}
					}
				}
			} catch (JSONException e) {
				// Parse and data errors are logged and reported to the user with message 2.
				e.printStackTrace();
				Tool.SendMessage(handler, 2);
			} catch (DataInvalidException e) {
				e.printStackTrace();
				Tool.SendMessage(handler, 2);
			}

			// *** 在线显示
		} else {
			// Without a connection the request is not started and message 4 is shown.
			if (Tool.isInternet(activity)) {
				// 请求详情服务器数据
				RequestSpecialDetailTask requestTask = new RequestSpecialDetailTask(
						contentid);
				requestTask.start();
			} else { // 网络未连接
				Tool.SendMessage(handler, 4);
			}
		}
	}

	// 点击事件
	@Override
	public void onClick(View btn) {
		String shareContent = "";
		// The empty catch absorbs any exception, including the case where specialNewsDetail is
		// still null because loading has not finished.
		try {
			String shareText = specialNewsDetail.getTitle() + "###"
					+ specialNewsDetail.getShareurl() + "###"
					+ specialNewsDetail.getDescription();
			shareContent = "";
		} catch (Exception e) {
		}
		switch (btn.getId()) {
		// 取消按钮
		case R.id.cancel_btn:
			// Same exit path as the back key in onKeyDown.
			activity.finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			break;
		case R.id.send_btn:
			// Sharing needs a topic id, a loaded detail and a non-empty share URL; each missing
			// piece gives the FuntionCantBeUsed toast.
			if (contentid != 0 && !Tool.isObjectDataNull(specialNewsDetail)) {
				if (Tool.isStringDataNull(specialNewsDetail.getShareurl())) {
					ToastUtils.showToastMust(activity,
							R.string.FuntionCantBeUsed);
					return;
				}
				Tool.showShare(activity, false, null, shareContent,
						specialNewsDetail.getShareurl(),
						specialNewsDetail.getThumb(),
						specialNewsDetail.getTitle());
			} else {
				ToastUtils.showToastMust(activity, R.string.FuntionCantBeUsed);
			}
			break;
		}
	}

	// 获取这个专题的内容
	public class RequestSpecialDetailTask extends Thread {
		int contentid;

		public RequestSpecialDetailTask() {
		}

		public RequestSpecialDetailTask(int contentid) {
			this.contentid = contentid;
		}

		@Override
		public void run() {
			try {
				// Writes the activity's specialNewsDetail field, which the handler reads after
				// message 1.
				specialNewsDetail = DrabeTro.getApi().requestSpecialContentList(
						contentid);
				if (Tool.isObjectDataNull(specialNewsDetail)) {
					Tool.SendMessage(handler, 2);
				} else {
					List<SpecialColumnNews> infoMdata = specialNewsDetail
							.getSpecialColumnNews();
					if (!Tool.isObjectDataNull(infoMdata)
							&& infoMdata.size() > 0) {
						Tool.SendMessage(handler, 1);
					} else {
						Tool.SendMessage(handler, 2);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Tool.SendMessage(handler, 4);
			}
		}
	}

	/**
	 * Setup happens in onCreate, so the base-class hooks are empty and return no presenter or view
	 * class.
	 */
	@Override
	protected void initViews() {
	}

	@Override
	protected Class getPresenterClass() {
		return null;
	}

	@Override
	protected Class getViewClass() {
		return null;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking, paired with onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the instance that onCreate added with CloseMe.add.
		CloseMe.remove(this);
		System.gc();
		super.onDestroy();
	}

	// *** 内部类样式
	public class StandardArrayAdapter extends ArrayAdapter<SectionListItem> {
		public final List<SectionListItem> items;

		public StandardArrayAdapter(Context context, int textViewResourceId,
				List<SectionListItem> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handled like the cancel button, with the same exit animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 显示标题和内容
	private Handler handler = new Handler() {
		private ImageEntity imageInfo;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// ***步骤 2
			case 0: // 显示详细
				{
					// Binds the two parallel lists filled by message 1.
					viewAdapter = new ExpandableAdapter(activity,
							groupListData, childListData);
					elv.setAdapter(viewAdapter);
	
					int n0 = 0;
					int nt = groupListData.size();
					
					// 自动展开菜单
					if (nt > 0) {
						// Expands every group, e.g. three columns give expandGroup(0), (1) and
						// (2).
						for (; n0 < nt; n0++) {
							elv.expandGroup(n0);
						}
					}
	
					// *** 阻止菜单被收起-------------------
					elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
						@Override
						public boolean onGroupClick(ExpandableListView parent,
								View vg, int groupPosition, long id) {
							// Returning true consumes the click, so expanded groups cannot be
							// collapsed.
							vg.setEnabled(false);
							return true;
						}
					});
	
					viewAdapter.notifyDataSetChanged();
				}
				break;
			// ***步骤1: 这是详细的头部
			case 1: // 显示专题标题
				String ttString = "";
	
				// The title is set only when non-empty, leaving the layout's text otherwise.
				if (!Tool.isStringDataNull(specialNewsDetail.getTitle())) {
					ttString = specialNewsDetail.getTitle();
					title_tv.setText(ttString);
				}
				// ***-------------显示图片区-----------
				if (!Tool.isStringDataNull(specialNewsDetail.getImage())) {
					extendImage.setVisibility(View.VISIBLE);
					// *** 是否显示内容
					String description = specialNewsDetail.getDescriptionhtml();
					// An empty HTML description hides its block; otherwise it is loaded with no
					// base URL.
					if (description.length() == 0) {
						contentLayout.setVisibility(View.GONE);
					} else {
						contentLayout.setVisibility(View.VISIBLE);
						webView.loadDataWithBaseURL(null,
								specialNewsDetail.getDescriptionhtml(),
								"text/html; charset=UTF-8", "UTF-8",
								"about:blank");
					}
	
					Tool.showBitmap(Tool.getImageLoader(),
							specialNewsDetail.getImage(), extendImage,
							Tool.getOptions(R.drawable.slide_default));
				} else {
					extendImage.setVisibility(View.GONE); // 不显示顶部大图区
					contentLayout.setVisibility(View.GONE);
				}
	
				// ***------------中间显示列表区---------
				List<SpecialColumnNews> infoMdata = specialNewsDetail
						.getSpecialColumnNews();
				int itemcount = infoMdata.size();
				// Each column adds one group name and its news list at the same index; the lists
				// are appended to and not cleared first.
				for (int n0 = 0; n0 < itemcount; n0++) {
					groupListData.add(infoMdata.get(n0).getCatname()); // 获取所有列表标题
					childListData.add(infoMdata.get(n0).getNews()); // 获取页体
				}
				// Proceeds to message 0 to bind the list, or shows the empty-data toast.
				if (groupListData.size() > 0 && childListData.size() > 0) {
					Tool.SendMessage(handler, 0);
				} else {
					Tool.SendMessage(handler, 2);
				}
				break;
			case 2:
				Tool.ShowToast(activity, activity
						.getString(R.string.wrong_data_null));
				break;
			case 4:
				Tool.ShowToast(activity, activity
						.getString(R.string.net_isnot_response));
				break;
			default:
				break;
			}
		}
	};

}
