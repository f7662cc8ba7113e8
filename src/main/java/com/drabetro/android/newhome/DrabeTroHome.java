/*
 * The home screen of the app. It reads a "type" extra, builds a column list from the local
 * database with a headline column in front, and shows those columns as ViewPager pages with a tab
 * indicator. An overlay editor with two grids lets the user move columns in and out; closing it
 * rebuilds the pager if anything changed. Each resume, two background threads fetch promo info,
 * and a handler shows or hides two floating icons. At startup one location fix is reverse
 * geocoded. Back must be pressed twice within two seconds to finish.
 */
package com.drabetro.android.newhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.drabetro.adapter.DragAdapter;
import com.drabetro.adapter.OtherAdapter;
import com.drabetro.adapter.PagerViewAdapter;
import com.drabetro.adapter.PagerViewPicAdapter;
import com.drabetro.adapter.PagerViewVideoAdapter;
import com.drabetro.android.DrabeTro;
import com.drabetro.android.DrabeTroChangPhone;
import com.drabetro.android.DrabeTroSearchNews;
import com.drabetro.android.tab.WeatherPop;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.model.Column;
import com.drabetro.model.News;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.newfile.entity.BaoMingEntity;
import com.drabetro.newfile.entity.YaoYiYaoEntity;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.newfile.ui.WebViewActivity;
import com.drabetro.newfile.ui.YaoYiYaoActivity;
import com.drabetro.newfile.util.FontUtils;
import com.drabetro.slidemenu.SlidingMenu;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.view.DragGrid;
import com.drabetro.view.OtherGridView;
import com.drabetro.view.RoundImageView;
import com.drabetro.view.drag.Configure;
import com.drabetro.zswz.R;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class DrabeTroHome extends FragmentActivity implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener {
	public static final int MODE_PULL_DOWN_TO_REFRESH = 1;
	public static final int MODE_PULL_UP_TO_REFRESH = 2;
	/**
	 * Static so other classes can reach the pager through getDrabeTroHomeViewPager; it holds
	 * whichever instance initPagerView set last.
	 */
	public static ViewPager drabeTroHomeViewPager;
	private TextView title_tv;
	private TextView send_btn;
	private LinearLayout cancel_btn;
	private View view_above;
	private LinearLayout titleBar;
	private RelativeLayout head_layout;
	private RelativeLayout column_listview_layout;
	private TextView change_column_down;
	private PagerViewAdapter newViewPagerAdapter;
	private PagerViewVideoAdapter newVideoAdapter;
	private PagerViewPicAdapter newPicAdapter;
	private ViewPager newViewPager;
	/**
	 * getColumnData(0) returns the unused columns. getColumnData(1) returns the chosen columns
	 * with a headline column prepended.
	 */
	private final int MY_NEWSTOP_CAT = 0;
	/**
	 * Passed as the class filter to the database query and stored in the prepended headline
	 * column.
	 */
	public String ColummClassFy = "news";
	private DisplayMetrics dm;
	/**
	 * Backs both the pager adapter and the editor's upper grid; it is replaced by the adapter's
	 * list after an edit.
	 */
	List<Column> columns = new ArrayList<Column>();
	List<Column> unColumns = new ArrayList<Column>();
	private List<Column> myColumns;
	private SplashData splashData;
	/**
	 * Reset to 0 by initHeadGridAdapter, so after each rebuild the first tab is selected.
	 */
	private int currentItem = 0;
	private String mcatName;
	private int mCatid = 0;
	private SlidingMenu mSlidingMenu;
	/**
	 * Milliseconds timestamp of the last back press that showed the exit toast.
	 */
	private long exitTime = 0;
	private TabPageIndicator indicator;
	private String defaultCatName = "";
	Activity activity;
	private WeatherPop ppw_weather;
	private DragGrid gridview_use;
	private OtherGridView gridview_unuse;
	private OtherAdapter unUseAdapter;
	private DragAdapter useAdapter;
	/**
	 * Restored to the sliding menu by setMyDefaultMode. initHeadGridAdapter sets mode 2 for one
	 * column or fewer and mode 0 otherwise, with touch mode 1 in both cases.
	 */
	private int defaultMode = 2;
	private int defaultTouchMode = 1;
	private RoundImageView yaoyiyaoImgview;
	private ImageView baomingImgview;
	private BaoMingEntity baomingEntity;
	private YaoYiYaoEntity yaoYiYaoEntity;
	/**
	 * Stays null when the extra is missing; the column editor and pager adapter are then never
	 * built.
	 */
	private String type = null;
	private LocationClient mLocationClient;
	private BDAbstractLocationListener locationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.centerview_layout_pic_tabindicator);
		yaoyiyaoImgview = (RoundImageView) findViewById(R.id.yaoyiyao_imgview);
		// Hidden until dataHandler decides from the fetched shake info.
		yaoyiyaoImgview.setVisibility(View.GONE);
		Glide.with(DrabeTroHome.this).load(R.mipmap.yaoyiyao_img_ic).into(yaoyiyaoImgview);
		yaoyiyaoImgview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkUserPhone(new Intent(DrabeTroHome.this, YaoYiYaoActivity.class));
			}
		});
		baomingImgview = (ImageView) findViewById(R.id.baoming_imgview);
		baomingImgview.setVisibility(View.GONE);
		baomingImgview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(DrabeTroHome.this, WebViewActivity.class);
				// baomingEntity is filled by a background thread; the button only becomes visible
				// after dataHandler case 2 has seen it.
				intent.putExtra("urlStr", baomingEntity.getUrl());
				activity.startActivity(intent);
			}
		});
		// Order matters: init sets activity and type, initTopView finds head_layout, initDragView
		// fills columns, and initPagerView hands columns to the adapter.
		init();
		initView();
		initViewData();
		locationGo();
	}

	private void locationGo() {
		LocationClientOption locationClientOption = new LocationClientOption();
		locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		locationClientOption.setCoorType("bd09ll");
		// A scan span of 0 asks for a single fix, so the listener is expected to fire once per
		// start.
		locationClientOption.setScanSpan(0);
		locationClientOption.setOpenGps(true);
		locationClientOption.setLocationNotify(true); //可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false
		locationClientOption.setIgnoreKillProcess(false);     //可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程

		locationClientOption.SetIgnoreCacheException(false);  //可选，默认false，设置是否收集CRASH信息，默认收集
		// 5 × 60 × 1000 = 300000 ms, so WiFi results older than five minutes are rescanned first.
		locationClientOption.setWifiCacheTimeOut(5 * 60 * 1000);
		/*如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位*/
		locationClientOption.setEnableSimulateGps(false);

		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.setLocOption(locationClientOption);
		locationListener = new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				double dLatitude = bdLocation.getLatitude();
				double dLongitude = bdLocation.getLongitude();
				// Each fix starts its own reverse geocode request.
				addressGo(new LatLng(dLatitude, dLongitude));
			}
		};
		mLocationClient.registerLocationListener(locationListener);
		mLocationClient.start();
	}

	private void addressGo(LatLng latLng) {
		// A new geocoder per request; it is destroyed in the reverse callback once a result
		// arrives.
		final GeoCoder mSearch = GeoCoder.newInstance();
		OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
			// 地理编码查询结果回调函数
			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					//详细地址获取失败
				} else {
					String strInfo = "";
					System.out.println(strInfo);
				}
			}

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					//详细地址获取失败
				} else {
					// Joins country, province, city, district and street with no separators; the
					// string is only printed.
					String strInfo = result.getAddressDetail().countryName + result.getAddressDetail().province
							+ result.getAddressDetail().city + result.getAddressDetail().district
							+ result.getAddressDetail().street;
					System.out.println(strInfo);
				}
				// Called after either outcome, so the geocoder is released whether or not the
				// lookup succeeded.
				mSearch.destroy();
			}
		};
		mSearch.setOnGetGeoCodeResultListener(listener);
		ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(latLng);
		mSearch.reverseGeoCode(option);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Stops any video still playing from a page or a screen opened from here.
		GSYVideoPlayer.releaseAllVideos();
		// Icons are refreshed on every resume, not only the first.
		loadIconStatus();
	}

	private void loadIconStatus() {
		// The network call runs off the main thread. Its result lands in a field and is announced
		// to dataHandler by code 0 on success or 1 on failure, so views are only touched on the
		// main thread. The two threads are independent, so their messages can arrive in either
		// order.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					yaoYiYaoEntity = DrabeTro.getApi().getYaoYiYaoInfo(DrabeTroHome.this);
					dataHandler.sendEmptyMessage(0);
				} catch (Exception e) {
					e.printStackTrace();
					dataHandler.sendEmptyMessage(1);
				}
			}
		}.start();

		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					baomingEntity = DrabeTro.getApi().getBaoMingInfo(DrabeTroHome.this);
					dataHandler.sendEmptyMessage(2);
				} catch (Exception e) {
					e.printStackTrace();
					dataHandler.sendEmptyMessage(3);
				}
			}
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					setDefaultTitle(mcatName);
					newViewPager.setCurrentItem(currentItem);
					break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// Shown only when displayjpnums is exactly "1"; any other value hides it.
					if (yaoYiYaoEntity.getDisplayjpnums().equals("1")) {
						yaoyiyaoImgview.setVisibility(View.VISIBLE);
					} else {
						yaoyiyaoImgview.setVisibility(View.GONE);
					}
					break;
				case 1:
					yaoyiyaoImgview.setVisibility(View.GONE);
					break;
				case 2:
					if (baomingEntity.isStatus()) {
						// The picture is loaded into the button before it is made visible, using
						// FIT_XY with both size arguments 0.
						Tool.glideLoadImage(
								DrabeTroHome.this,
								baomingEntity.getPic(),
								baomingImgview,
								true,
								ImageView.ScaleType.FIT_XY,
								0,
								0);
						baomingImgview.setVisibility(View.VISIBLE);
					} else {
						baomingImgview.setVisibility(View.GONE);
					}
					break;
				case 3:
					baomingImgview.setVisibility(View.GONE);
					break;
			}
		}
	};

	/**
	 * The same intent is redirected, so any extras it carries reach the login or phone screen. A
	 * userid of 0 sends the user to login with isRegistActivity 0. A null or empty phone number
	 * sends the user to DrabeTroChangPhone. Only a logged-in user with a phone number reaches the
	 * original target.
	 */
	private void checkUserPhone(Intent intent) {
		//判断是否已登录和是否已填写手机号码
		User user = Tool.fetchUserInfo(activity);
		// A userid of 0 is treated as not logged in.
		if (user.getUserid() == 0) {
			// The toast wording differs when the target is the shake screen.
			if (intent.getComponent().getShortClassName().equals(YaoYiYaoActivity.class.getName())) {
				Toast.makeText(DrabeTroHome.this, "使用“摇一摇”请先登录", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(DrabeTroHome.this, "请先登录", Toast.LENGTH_SHORT).show();
			}
			// setClass swaps the destination but keeps the intent's extras.
			intent.setClass(activity, NewLoginActivity.class);
			intent.putExtra("isRegistActivity", 0);
			activity.startActivity(intent);
		} else {
			if (user.getUserphone() == null || user.getUserphone().length() == 0) {
				if (intent.getComponent().getShortClassName().equals(YaoYiYaoActivity.class.getName())) {
					Toast.makeText(DrabeTroHome.this, "完善手机号码即可参与“摇一摇”", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(DrabeTroHome.this, "完善手机号码即可参与", Toast.LENGTH_SHORT).show();
				}
				intent.setClass(activity, DrabeTroChangPhone.class);
				activity.startActivity(intent);
			} else {
				activity.startActivity(intent);
				// Transition animation code 0 is applied right after the launch.
				ActivityTool.setAcitiityAnimation(activity, 0);
			}
		}
	}

	/**
	 * Expects the launching intent to carry extras. The "type" extra decides both the pager
	 * adapter and whether the column editor is built. Registers this screen with CloseMe and as
	 * DrabeTro's home.
	 */
	private void init() {
		Bundle bundle = getIntent().getExtras();
		type = bundle.getString("type");
		dm = new DisplayMetrics();
		// Screen size is published to DrabeTro for use elsewhere.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		DrabeTro.setmDeviceHeight(dm.heightPixels);
		DrabeTro.setmDeviceWidth(dm.widthPixels);
		// Registered with CloseMe here and removed in onDestroy.
		CloseMe.add(this);
		activity = this;
		DrabeTro.setMyDrabeTroHome(this);
		Configure.init(this);
		// mSlidingMenu is only assigned in slide mode; every later use is behind the same
		// Tool.isSlideMenu check.
		if (Tool.isSlideMenu()) {
			mSlidingMenu = DrabeTro.getMySlidingMenu();
		}
		splashData = Tool.fetchSplashData(activity);
	}

	private void initView() {
		initTopView();
		initDragView();
		initPagerView();
	}

	private void initPagerView() {
		newViewPager = (ViewPager) findViewById(R.id.newViewPager);
		setDrabeTroHomeViewPager(newViewPager);
		// When a type is set, initHeadGridAdapter replaces this limit with the column count.
		newViewPager.setOffscreenPageLimit(0);
		newViewPager.setOnTouchListener(this);
		initHeadGridAdapter();
	}

	private void topLeftMenuStartAnim(float fromDegrees, float toDegrees) {
		// Rotates about the view's centre for 500 ms. fillAfter holds the end angle until
		// clearAnimation in onAnimationEnd.
		RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(500);
		animation.setFillAfter(true);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Opening turns the button 0→135 and then shows the cancel icon. On dismiss it
				// turns 0→−135, the add icon returns, and ppw_weather is cleared so the next tap
				// builds a new popup.
				if (ppw_weather.isShowing()) {
					BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_comment_cancel);
				} else {
					ppw_weather = null;
					BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_app_add);
				}
				send_btn.clearAnimation();
			}
		});
		send_btn.startAnimation(animation);
	}

	//拖拽栏目

	private void initDragView() {
		if (type != null) {
			// MY_NEWSTOP_CAT + 1 = 1 gives the chosen columns plus the headline; 0 gives the
			// unused columns with no headline.
			columns = getColumnData(MY_NEWSTOP_CAT + 1);
			unColumns = getColumnData(MY_NEWSTOP_CAT);
			head_layout.setVisibility(View.VISIBLE);
			ViewStub vs_above = (ViewStub) findViewById(R.id.view_newscontainer_above);
			// The stub inflates once; view_above stays null when type is null, which onClick
			// checks before showing it.
			view_above = vs_above.inflate();
			view_above.findViewById(R.id.page_above_balnk).setOnClickListener(this);
			view_above.findViewById(R.id.above_back).setOnClickListener(this);
			view_above.findViewById(R.id.above_close_btn).setOnClickListener(this);
			TextView change_column_up = (TextView) view_above.findViewById(R.id.change_column_up);
			change_column_up.setOnClickListener(this);
			BgTool.setTextBgIcon(activity, change_column_up, R.string.txicon_app_up_jian, R.color.black);
			gridview_use = (DragGrid) view_above.findViewById(R.id.gridview_use);
			gridview_unuse = (OtherGridView) view_above.findViewById(R.id.gridview_unuse);
			useAdapter = new DragAdapter(DrabeTroHome.this, columns);
			gridview_use.setAdapter(useAdapter);
			unUseAdapter = new OtherAdapter(DrabeTroHome.this, unColumns);
			gridview_unuse.setAdapter(unUseAdapter);
			gridview_use.setOnItemClickListener(this);
			gridview_unuse.setOnItemClickListener(this);
			head_layout.setVisibility(View.VISIBLE);
			view_above.setVisibility(View.GONE);
			// Index 0 is the prepended headline column, so the list is never empty here.
			mcatName = columns.get(0).getCatname();
			setDefaultTitle(mcatName);
		}
	}

	private void initTopView() {
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));
		title_tv = (TextView) findViewById(R.id.title_tv);
		FontUtils.setRZRXNFHJFont(this, title_tv);
		cancel_btn = (LinearLayout) findViewById(R.id.cancel_btn);
		send_btn = (TextView) findViewById(R.id.send_btn);
		cancel_btn.setOnClickListener(this);
		send_btn.setOnClickListener(this);
		findViewById(R.id.xunfei_img).setOnClickListener(this);
		head_layout = (RelativeLayout) findViewById(R.id.head_layout);
		if (Tool.isSlideMenu()) {
			// Touches on the tab header are ignored by the sliding menu, so tab swipes do not open
			// it.
			mSlidingMenu.addIgnoredView(head_layout);
		}
		column_listview_layout = (RelativeLayout) findViewById(R.id.column_listview_layout);
		change_column_down = (TextView) findViewById(R.id.change_column_down);
		change_column_down.setOnClickListener(this);
		change_column_down.setVisibility(View.VISIBLE);
	}

	private void initViewData() {
		if (Tool.isSlideMenu()) {
			BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_rightmenu_btn);
			mSlidingMenu.addIgnoredView(titleBar);
		} else {
			BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_app_add);
		}
		BgTool.setTitleBg(activity);
	}

	/**
	 * Runs at startup and again after the editor changes columns. If type matches none of the
	 * three values, no adapter is set, but the indicator is still bound.
	 */
	private void initHeadGridAdapter() {
		currentItem = 0;
		int length = 0;
		if (columns != null) {
			//装载pager里的数据
			if (type != null) {
				if ("app:news".equals(type)) {
					newViewPagerAdapter = new PagerViewAdapter(
							getSupportFragmentManager(),
							activity,
							columns);
					newViewPager.setAdapter(newViewPagerAdapter);
				} else if ("app:picture".equals(type)) {
					newPicAdapter = new PagerViewPicAdapter(
							getSupportFragmentManager(),
							activity,
							columns);
					newViewPager.setAdapter(newPicAdapter);
				} else if ("app:video".equals(type)) {
					newVideoAdapter = new PagerViewVideoAdapter(
							getSupportFragmentManager(),
							activity,
							columns);
					newViewPager.setAdapter(newVideoAdapter);
				}
				// Keeps every page alive; with 5 columns, up to 5 pages on each side stay loaded.
				newViewPager.setOffscreenPageLimit(columns.size());
			}
			if (Tool.isSlideMenu()) {
				length = columns.size();
				// Example: headline plus 3 columns gives length 4, so mode 0; headline alone gives
				// 1, so mode 2.
				if (length <= 1) {
					defaultMode = 2;
					defaultTouchMode = 1;
				} else {
					defaultMode = 0;
					defaultTouchMode = 1;
				}
				mSlidingMenu.setMode(defaultMode);
				mSlidingMenu.setTouchModeAbove(defaultTouchMode);
			}
			// Rebinding makes the tabs follow the adapter that was just installed.
			indicator = (TabPageIndicator) findViewById(R.id.indicator);
			indicator.setViewPager(newViewPager);
			indicator.setCurrentItem(currentItem);
			indicator.notifyDataSetChanged();
			newViewPager.setCurrentItem(currentItem);
		}
	}

	@Override
	protected void onDestroy() {
		// The client exists once locationGo has run from onCreate; the listener is removed before
		// stopping.
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(locationListener);
			mLocationClient.stop();
		}
		CloseMe.remove(this);
		System.gc();
		super.onDestroy();
		GSYVideoPlayer.releaseAllVideos();
	}

	public void setDefaultTitle(String catName) {
		this.mcatName = catName;
	}

	public int getmCatid() {
		return mCatid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_btn:
				if (Tool.isSlideMenu()) {
					// If the menu is already shown, default modes are restored; otherwise touch
					// mode and mode both become 2 before the menu opens.
					if (mSlidingMenu.getMenu().isShown()) {
						setMyDefaultMode();
					} else {
						setNoneMode();
					}
					mSlidingMenu.showMenu();
				} else {
					// Without a sliding menu, this button opens the news search screen instead.
					Intent intent = new Intent(activity, DrabeTroSearchNews.class);
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity, 1);
				}
				break;
			case R.id.send_btn:
				if (Tool.isSlideMenu()) {
					if (mSlidingMenu.getSecondaryMenu().isShown()) {
						setMyDefaultMode();
					} else {
						setNoneMode();
					}
					mSlidingMenu.showSecondaryMenu();
				} else {
					// The popup is built lazily and reused while ppw_weather is non-null.
					if (ppw_weather == null) {
						ppw_weather = new WeatherPop(DrabeTroHome.this);
						ppw_weather.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								topLeftMenuStartAnim(0, -135);
							}
						});
					}
					// Taps while the popup is already showing do nothing.
					if (!ppw_weather.isShowing()) {
						topLeftMenuStartAnim(0, 135);
						ppw_weather.show(send_btn);
					}
				}
				break;
			case R.id.change_column_down:
				// After the editor drops in, both grids are refreshed so they show the current
				// lists. Without a type extra there is no editor to show.
				if (view_above != null) {
					ActivityTool.entryFromTop(activity, view_above, entryAnimationListener);
				}
				break;
			case R.id.change_column_up:
			case R.id.above_close_btn:
			case R.id.page_above_balnk:
				// The editor slides away, and animationListener applies any column changes when
				// the slide ends.
				ActivityTool.leaveFromTop(activity, view_above, animationListener);
				break;
			case R.id.xunfei_img:
				Intent xunIntent = new Intent(activity, DrabeTroSearchNews.class);
				// Same search screen as cancel_btn, but flagged with isXunFei.
				xunIntent.putExtra("isXunFei", true);
				activity.startActivity(xunIntent);
				ActivityTool.setAcitiityAnimation(activity, 1);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, and other keys go to the default handling. Back is routed
		// to ExitApp instead of closing the screen directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ExitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void ExitApp() {
		// Example: a press at t shows the toast and records t. A second press at t+1500 ms
		// finishes; one at t+2500 ms toasts again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			ToastUtils.showToastMust(activity, R.string.AgainToExit);
			exitTime = System.currentTimeMillis();
		} else {
			// Writes "0" under "key" in the "refresh" store before finishing.
			Tool.saveDataToSP(activity, "refresh", "key", "0");
			DrabeTroHome.this.finish();
		}
	}

	public List<Column> getColumnData(int what) {
		// Queries local columns for the given flag and ColummClassFy.
		List<Column> columns = DbUsingHelp.getLocalColumn(activity, what, ColummClassFy);
		if (MY_NEWSTOP_CAT != what) {
			// The headline text and icon come from splash data; a blank text falls back to the
			// myFirstPage string with no icon.
			String HeadlineText = splashData.getHeadline().getText();
			if (!Tool.isStringDataNull(HeadlineText)) {
				defaultCatName = HeadlineText;
				// Inserted at index 0, which is why onItemClick never moves position 0 of the
				// upper grid.
				columns.add(0, new Column(0, 0, HeadlineText, splashData.getHeadline().getIconurl(), splashData
						.getHeadline().getLocalImagePath(), 0, 0, 0, 1, ColummClassFy, "", ""));
			} else {
				defaultCatName = getString(R.string.myFirstPage);
				columns.add(0, new Column(0, 0, getString(R.string.myFirstPage), "", "", 0, 0, 0, 1, ColummClassFy, "",
						""));
			}
		}
		return columns;
	}

	@Override
	public void onPause() {
		super.onPause();
		GSYVideoPlayer.releaseAllVideos();
	}

	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The pager is only rebuilt if the drag adapter reports a change. The flag is cleared
			// either way, so each edit session is judged on its own.
			if (useAdapter.getIsChange()) {
				columns = useAdapter.getChannelList();
				// This resets currentItem to 0, so the title and catid below come from the first
				// column.
				initHeadGridAdapter();
				useAdapter.changeColumn();
				unUseAdapter.changeColumn();
				mcatName = columns.get(currentItem).getCatname();
				mCatid = columns.get(currentItem).getCatid();
				setDefaultTitle(mcatName);
			}
			useAdapter.setIsChange(false);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	};

	public static ViewPager getDrabeTroHomeViewPager() {
		return drabeTroHomeViewPager;
	}

	public void setDrabeTroHomeViewPager(ViewPager drabeTroHomeViewPager) {
		DrabeTroHome.drabeTroHomeViewPager = drabeTroHomeViewPager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the pager restores the default sliding modes. Returning false lets the
		// pager still handle the touch.
		setMyDefaultMode();
		return false;
	}

	public void setMyDefaultMode() {
		if (Tool.isSlideMenu()) {
			mSlidingMenu.setTouchModeAbove(defaultTouchMode);
			mSlidingMenu.setMode(defaultMode);
		}
	}

	public void setNoneMode() {
		if (Tool.isSlideMenu()) {
			// Both set to 2, the value initHeadGridAdapter also uses for a single column.
			mSlidingMenu.setTouchModeAbove(2);
			mSlidingMenu.setMode(2);
		}
	}

	private Animation.AnimationListener entryAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Both grids are redrawn once the editor has finished sliding in.
			unUseAdapter.notifyDataSetChanged();
			useAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		switch (adapter.getId()) {
			case R.id.gridview_use: {
				// Position 0 is the fixed headline column and cannot be moved out.
				if (position != 0) {
					Column channel = ((DragAdapter) adapter.getAdapter()).getItem(position);
					// A column moves by being added to the other adapter first, then marked and
					// removed from this one.
					unUseAdapter.addItem(channel);
					useAdapter.setRemove(position);
					useAdapter.remove();
				}
			}
			break;
			case R.id.gridview_unuse: {
				// Any unused column, including the first, can be moved up.
				Column channel = ((OtherAdapter) adapter.getAdapter()).getItem(position);
				useAdapter.addItem(channel);
				unUseAdapter.setRemove(position);
				unUseAdapter.remove();
			}
			break;
		}
	}

	/**
	 * A TimerTask, so run executes on the timer's thread, not the main thread. A modelid of 0
	 * makes it do nothing.
	 */
	class MyTask extends TimerTask {
		private Context context;
		private Intent intent;
		private int modelid;
		private int contentid;

		public MyTask(Intent intent, Context context, int modelid, int contentid) {
			this.context = context;
			this.intent = intent;
			this.modelid = modelid;
			this.contentid = contentid;
		}

		@Override
		public void run() {
			if (modelid != 0) {
				// Marks the notification content as read before opening it.
				DbUsingHelp.setNotificationContentIsRead(context, 1, contentid);
				// NEW_TASK lets the start succeed from a context that is not an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("contentid", contentid);
				intent.putExtra("modelid", modelid);
				// Records a News built with zeros and false as the push origin before jumping to
				// the screen chosen by modelid.
				Tool.storeIsFromPush(context, new News(0, 0, false));
				ActivityTool.JumpActivity(context, intent, modelid);
			}
		}
	}
}
