/*
 * Runs the home screen: news columns shown as swipeable pages, an editor for choosing which
 * columns appear, entry icons whose visibility comes from API calls, and a bottom bar that reads
 * articles aloud through a speech synthesizer. Column lists are cached in SPUtils under three keys
 * (all, selected, removed). showData merges those lists into fragments for the pager. loadData
 * refreshes the "all" list from the server and calls showData again when the column ids change.
 * Icon requests run as a chain of background threads that each post a code to dataHandler, and
 * other screens start reading aloud through xunFeiSay.
 */
package com.drabetro.newfile.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.drabetro.android.DrabeTro;
import com.drabetro.android.DrabeTroChangPhone;
import com.drabetro.android.DrabeTroSearchNews;
import com.drabetro.android.tab.DrabeTroTabActivity;
import com.drabetro.api.Api;
import com.drabetro.api.ApiTool;
import com.drabetro.exception.ApiException;
import com.drabetro.exception.UpdateException;
import com.drabetro.exception.VerifyErrorException;
import com.drabetro.model.AppSettingConfig;
import com.drabetro.model.Article;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.News;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.net.volley.VolleyTool;
import com.drabetro.newfile.adapter.NewsTagSelectAdapter;
import com.drabetro.newfile.adapter.NewsViewPagerAdapter;
import com.drabetro.newfile.entity.BaoMingEntity;
import com.drabetro.newfile.entity.NewsTagEntity;
import com.drabetro.newfile.entity.UserItemEntity;
import com.drabetro.newfile.entity.YaoYiYaoEntity;
import com.drabetro.newfile.openview.NoScrollViewPager;
import com.drabetro.newfile.util.NSString;
import com.drabetro.newfile.util.PayUtils;
import com.drabetro.newfile.util.PermissionsUtil;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.view.DragGrid;
import com.drabetro.view.OtherGridView;
import com.drabetro.view.drag.NewsFirstFragment;
import com.drabetro.zswz.R;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页
 */
public class NewsHomeActivity extends FragmentActivity implements DrabeTroTabActivity.OnTabActivityResultListener, SynthesizerListener {

    private TextView titleTv, columnDown;
    private LinearLayout searchLayout;
    private NoScrollViewPager viewPager;
    private SmartTabLayout tabLayout;
    /**
     * deleteGridView lists the removed columns; selectGridView lists the columns shown as tabs and
     * reorders them through the exchange callback given to NewsTagSelectAdapter.
     */
    private OtherGridView deleteGridView;
    private DragGrid selectGridView;
    private Button gridViewCloseBtn;
    /**
     * Despite its name this is the column editor panel, a LinearLayout holding both grids and the
     * close button, not a GridView.
     */
    private LinearLayout gridView;
    private NewsViewPagerAdapter pagerAdapter;
    /**
     * Working copies of the selected and removed columns that the editor changes; they reach the
     * pager only when the close button saves them and calls showData.
     */
    private List<NewsTagEntity> gridSelectDatas = new ArrayList<>();
    private List<NewsTagEntity> gridDeleteDatas = new ArrayList<>();
    private NewsTagSelectAdapter selectAdapter, deleteAdapter;
    /**
     * Fragments in the same order as selectDatas, so pager position i maps to viewList.get(i);
     * onPageSelected and onTabActivityResult rely on this.
     */
    private List<Fragment> viewList = new ArrayList<>();
    private ActivityLifecycleCallbacksBroadcastReceiver activityLifecycleCallbacksBroadcastReceiver;
    /**
     * Column lists as last read from SPUtils by showData; allDatas is also the baseline that
     * loadData compares the server list against.
     */
    private List<NewsTagEntity> allDatas = new ArrayList<>();
    private List<NewsTagEntity> selectDatas = new ArrayList<>();
    private List<NewsTagEntity> deleteDatas = new ArrayList<>();
    private ImageView yaoyiyaoImgview, baomingImgview, arImage;
    private ImageView baoliaoImgview, baoliaoCloseImgview, xunfeiImg;
    private RelativeLayout baoliaoImgviewLayout;

    /**
     * Results of the background icon requests. Each is written on a worker thread just before its
     * handler message is sent, and is read by the handler and by the click listener of an icon
     * that only becomes visible after a successful load.
     */
    private YaoYiYaoEntity yaoYiYaoEntity;
    private BaoMingEntity baomingEntity;
    private JSONObject baoliaoJSONObject;
    private UserItemEntity arUserItemEntity;
    private ImageView dingBaoIV;

    /**
     * Created in initXunFei; onResume, onPause and onDestroy all call into it, so it must exist
     * before the first resume.
     */
    private SpeechSynthesizer mTts;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * case runs there. Codes 0 to 7 show or hide one icon. Codes 21, 22 and 23 each start the next
     * request thread, and that thread posts its result and then the next code. Code 23 ends by
     * posting 24, which no case handles, so the chain stops there. Codes 25 and 26 carry the
     * article fetch result from xunFeiSay(List, int).
     */
    private Handler dataHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The icon is shown only when getDisplayjpnums is exactly "1"; any other value
                    // hides it.
                    if (yaoYiYaoEntity.getDisplayjpnums().equals("1")) {
                        Tool.glideLoadImage(NewsHomeActivity.this, yaoYiYaoEntity.getIcon(), yaoyiyaoImgview, true, ImageView.ScaleType.FIT_XY, 0, 0);
                        yaoyiyaoImgview.setVisibility(View.VISIBLE);
                    } else {
                        yaoyiyaoImgview.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    yaoyiyaoImgview.setVisibility(View.GONE);
                    break;
                case 2:
                    // A false status hides the icon, so its click listener only runs when
                    // baomingEntity was loaded with status true.
                    if (baomingEntity.isStatus()) {
                        Tool.glideLoadImage(NewsHomeActivity.this, baomingEntity.getPic(), baomingImgview, true, ImageView.ScaleType.FIT_XY, 0, 0);
                        baomingImgview.setVisibility(View.VISIBLE);
                    } else {
                        baomingImgview.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    baomingImgview.setVisibility(View.GONE);
                    break;
                case 4:
                    // optBoolean gives false when "key" is missing or not boolean-like, so a
                    // response without it hides the whole layout.
                    if (baoliaoJSONObject.optBoolean("key")) {
                        baoliaoImgviewLayout.setVisibility(View.VISIBLE);
                        Tool.glideLoadImage(NewsHomeActivity.this, baoliaoJSONObject.optString("image"), baoliaoImgview, true, ImageView.ScaleType.FIT_XY, 0, 0);
                    } else {
                        baoliaoImgviewLayout.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    baoliaoImgviewLayout.setVisibility(View.GONE);
                    break;
                case 6:
                    arImage.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    arImage.setVisibility(View.GONE);
                    break;
                case 21:
                    // The network call runs on a new thread and only stores its result; the posted
                    // message moves the view update back onto the handler's thread. Code 22 is
                    // sent after either outcome, so one failed request does not stop the later
                    // ones.
                    new Thread() {

                        public void run() {
                            super.run();
                            try {
                                baomingEntity = DrabeTro.getApi().getBaoMingInfo(NewsHomeActivity.this);
                                dataHandler.sendEmptyMessage(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dataHandler.sendEmptyMessage(3);
                            }
                            dataHandler.sendEmptyMessage(22);
                        }
                    }.start();
                    break;
                case 22:
                    new Thread() {

                        public void run() {
                            super.run();
                            try {
                                baoliaoJSONObject = DrabeTro.getApi().getBaoLiao(NewsHomeActivity.this);
                                dataHandler.sendEmptyMessage(4);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dataHandler.sendEmptyMessage(5);
                            }
                            dataHandler.sendEmptyMessage(23);
                        }
                    }.start();
                    break;
                case 23:

                    new Thread() {

                        public void run() {
                            super.run();
                            try {
                                DrabeTro.getApi();
                                // Takes the first user item whose type is "9", keeps it for the
                                // arImage click handler and shows the icon. If no item matches, no
                                // visibility message is sent and the icon keeps its current state.
                                List<UserItemEntity> userItemEntities = Api.getInstance(NewsHomeActivity.this).getUserItem(NewsHomeActivity.this);
                                for (UserItemEntity userItemEntity :
                                        userItemEntities) {
                                    if (userItemEntity.getType().equals("9")) {
                                        arUserItemEntity = userItemEntity;
                                        dataHandler.sendEmptyMessage(6);
                                        break;
                                    }
                                }
                            } catch (ApiException e) {
                                // Only ApiException is caught here, and it hides the AR icon
                                // before the chain moves on to 24.
                                dataHandler.sendEmptyMessage(7);
                            }
                            dataHandler.sendEmptyMessage(24);
                        }
                    }.start();
                    break;
                case 25:
                    // msg.obj is the Article fetched in xunFeiSay(List, int); code 25 is only sent
                    // when that article is non-null.
                    xunFeiSay((Article) msg.obj);
                    break;
                case 26:
                    // Sent when the article fetch gave null; the player bar is closed so it does
                    // not stay open with nothing to read.
                    Toast.makeText(NewsHomeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    closeXunFeiPlay();
                    break;
            }
        }
    };

    // 底部语音播放布局

    private LinearLayout bottomXunfeiLayout;
    private TextView bottomXunfeiText;
    private ImageView bottomXunfeiLeftImg, bottomXunfeiRightImg, bottomXunfeiCloseImg;
    private CheckBox bottomXunfeiPlayBox;
    /**
     * The list passed in by the last xunFeiSay(List, int) call. The prev/next buttons and
     * onCompleted walk it and cast its items to News, so they assume it has been set.
     */
    private List<DrabetroItem> bottomXunfeiDataList;
    /**
     * Index in bottomXunfeiDataList of the item being read; -1 until the first xunFeiSay(List,
     * int) call.
     */
    private int nowPlayIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newshome_activity);

        SPUtils.getDeviceID(this);// 进来就拿一下deviceID

        titleTv = (TextView) findViewById(R.id.title_tv);
        BgTool.setTitleBg(this);
        columnDown = (TextView) findViewById(R.id.change_column_down);
        columnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectAdapter is only created by a showData run that found a cached column list,
                // so the editor cannot open before the first successful load.
                if (selectAdapter == null) {
                    return;
                }
                // Refreshes both grids from the working copies before the editor panel is shown.
                selectAdapter.setData(gridSelectDatas);
                deleteAdapter.setData(gridDeleteDatas);
                gridView.setVisibility(View.VISIBLE);
            }
        });
        searchLayout = (LinearLayout) findViewById(R.id.cancel_btn);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search needs RECORD_AUDIO. Without it, the permission is requested
                // through the parent activity with request code 666 and search is not opened, so
                // the user has to tap again after granting.
                if (PermissionsUtil.checkPermission1(getApplicationContext(), new String[]{"android.permission.RECORD_AUDIO"})) {
                    Intent intent = new Intent(NewsHomeActivity.this, DrabeTroSearchNews.class);
                    startActivity(intent);
                    ActivityTool.setAcitiityAnimation(NewsHomeActivity.this, 1);
                } else {
                    ActivityCompat.requestPermissions(getParent(), new String[]{"android.permission.RECORD_AUDIO"}, 666);
                }
            }
        });
        xunfeiImg = (ImageView) findViewById(R.id.xunfei_img);
        xunfeiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// 语音搜索进来就先录音权限检查不检查了
                Intent intent = new Intent(NewsHomeActivity.this, DrabeTroSearchNews.class);
                // Same target as the search bar, but with the isXunFei extra set and no permission
                // check before launching.
                intent.putExtra("isXunFei", true);
                startActivity(intent);
                ActivityTool.setAcitiityAnimation(NewsHomeActivity.this, 1);
            }
        });
        dingBaoIV = findViewById(R.id.dingbao_imgview);
        dingBaoIV.setVisibility(View.GONE);
        dingBaoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    JSONObject json = new JSONObject("{\"prepayid\":\"PREPAY_ID\",\"appid\":\"WECHAT_APP_ID\",\"partnerid\":\"PARTNER_ID\",\"package\":\"Sign=WXPay\",\"noncestr\":\"NONCE_STR\",\"timestamp\":1542244537,\"sign\":\"SIGN\"}");
                    PayUtils.WXPay(NewsHomeActivity.this, json.getString("appid"), json.getString("partnerid"), json.getString("prepayid"), json.getString("package"), json.getString("noncestr"), json.getInt("timestamp"), json.getString("sign"), new PayUtils.WXPayUtilsDelagete() {
                        @Override
                        public void wxPayResult(int state) {
                            Toast.makeText(NewsHomeActivity.this, state + "", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
        yaoyiyaoImgview = (ImageView) findViewById(R.id.yaoyiyao_imgview);
        yaoyiyaoImgview.setVisibility(View.GONE);
        yaoyiyaoImgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkUserPhone sends the user to login or phone entry first when needed;
                // otherwise it opens YaoYiYaoActivity.
                checkUserPhone(new Intent(NewsHomeActivity.this, YaoYiYaoActivity.class));
            }
        });
        baomingImgview = (ImageView) findViewById(R.id.baoming_imgview);
        baomingImgview.setVisibility(View.GONE);
        baomingImgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsHomeActivity.this, WebViewActivity.class);
                // The icon only becomes visible after handler code 2 with a true status, so
                // baomingEntity is set whenever this runs.
                intent.putExtra("urlStr", baomingEntity.getUrl());
                startActivity(intent);
            }
        });
        baoliaoCloseImgview = (ImageView) findViewById(R.id.baoliao_close_imgview);
        baoliaoCloseImgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baoliaoImgviewLayout.setVisibility(View.GONE);
            }
        });
        baoliaoImgviewLayout = (RelativeLayout) findViewById(R.id.baoliao_imgview_layout);
        baoliaoImgviewLayout.setVisibility(View.GONE);
        baoliaoImgview = (ImageView) findViewById(R.id.baoliao_imgview);
        baoliaoImgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report page needs storage and camera permissions. If any is missing they are
                // all requested through the parent activity, and the page is not opened on this
                // tap.
                if (PermissionsUtil.checkPermission1(getApplicationContext(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
                    Intent intent = new Intent();
                    intent.setClass(NewsHomeActivity.this, WebViewActivity.class);
                    intent.putExtra("urlStr", "https://portal.example/report/web/index.php?r=report/show");
                    startActivity(intent);
                    ActivityTool.setAcitiityAnimation(NewsHomeActivity.this, 0);
                } else {
                    ActivityCompat.requestPermissions(getParent(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 666);
                }

            }
        });
        arImage = (ImageView) findViewById(R.id.ar_image);
        arImage.setVisibility(View.GONE);
        arImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                User user = Tool.fetchUserInfo(NewsHomeActivity.this);
                intent.setClass(NewsHomeActivity.this, ARActivity.class);
                intent.putExtra("ar_key", "");
                intent.putExtra("ar_type", 7);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // arUserItemEntity is assigned before code 6 makes this icon visible. The intent
                // is retargeted with setClass, so the ar_key and ar_type extras and
                // FLAG_ACTIVITY_NEW_TASK also go to the login or phone screen. Login is checked
                // first: a user with id 0 goes to login even when the phone is also missing.
                if (arUserItemEntity.getIslogin().equals("1") && user.getUserid() == 0) {// 随后到来的登录判断
                    intent.setClass(NewsHomeActivity.this, NewLoginActivity.class);
                    intent.putExtra("isRegistActivity", 0);
                    startActivity(intent);
                } else if (arUserItemEntity.getIsmobile().equals("1") && (user.getUserphone() == null || user.getUserphone().length() == 0)) {
                    intent.setClass(NewsHomeActivity.this, DrabeTroChangPhone.class);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                    ActivityTool.setAcitiityAnimation(NewsHomeActivity.this, 0);
                }
            }
        });
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        // Unselected tabs use a fixed grey and the selected tab uses the configured navigation
        // colour; see createNavColorStateList.
        tabLayout.setDefaultTabTextColor(createNavColorStateList(this));

        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);

        gridView = (LinearLayout) findViewById(R.id.linear_page_above);
        // The editor panel starts hidden and is opened by columnDown.
        gridView.setVisibility(View.GONE);
        gridViewCloseBtn = (Button) findViewById(R.id.above_close_btn);
        gridViewCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridView.setVisibility(View.GONE);
                // The catid "0" column is added by showData only when nothing else is selected. It
                // is stripped before saving so it is never stored, and showData decides again on
                // the next rebuild whether it is needed.
                if (gridSelectDatas.size() > 0 && "0".equals(gridSelectDatas.get(0).getCatid())) {
                    gridSelectDatas.remove(0);
                }
                // Saves the edited order and membership first, because showData rebuilds
                // everything from SPUtils and would otherwise drop the edits.
                SPUtils.setDataList(NewsHomeActivity.this, SPUtils.SelectNewsTagNSArray, gridSelectDatas);
                SPUtils.setDataList(NewsHomeActivity.this, SPUtils.DeleteNewsTagNSArray, gridDeleteDatas);
                showData();
            }
        });

        selectGridView = (DragGrid) findViewById(R.id.gridview_use);
        deleteGridView = (OtherGridView) findViewById(R.id.gridview_unuse);
        // Listens for the "onActivityStarted" action. It is registered here and unregistered in
        // onDestroy, and these two calls must stay paired across the lifecycle.
        activityLifecycleCallbacksBroadcastReceiver = new ActivityLifecycleCallbacksBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("onActivityStarted");
        registerReceiver(activityLifecycleCallbacksBroadcastReceiver, intentFilter);
        // Builds pages from the cached lists at once; loadData then fetches the server list and
        // rebuilds only if the column ids changed.
        showData();
        // Empty strings mean no location or address is sent with the menu request.
        loadData("", "");

        // Starts the chained icon requests handled by dataHandler.
        loadIconStatus();
        locationGo();

        // Must run in onCreate, because onResume, onPause and onDestroy call closeXunFeiPlay,
        // which uses the bar views and mTts set up here.
        initXunFei(); // 语音

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 创建导航栏的字体颜色
     */
    private ColorStateList createNavColorStateList(Context context) {
        String navColorStr;
        // Uses the splash data's navDefault string when present, otherwise a fixed fallback
        // string; BgTool.getColorFromString turns it into the colour for the selected state.
        SplashData splashData = Tool.fetchSplashData(context);
        if (splashData != null && splashData.getNavDefault() != null) {
            navColorStr = splashData.getNavDefault();
        } else {
            navColorStr = "10,120,205";
        }
        int[] colors = new int[]{Color.parseColor("#333333"), BgTool.getColorFromString(navColorStr)};
        // The negated state_selected entry matches every unselected tab and gives #333333; the
        // plain state_selected entry matches the selected tab and gives the configured colour.
        int[][] states = new int[2][];
        states[0] = new int[]{-android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_selected};
        return new ColorStateList(states, colors);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to this screen stops any reading, hides the player bar and releases any
        // playing video, so nothing started elsewhere keeps playing over it.
        closeXunFeiPlay();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        closeXunFeiPlay();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Speech is stopped before mTts.destroy, and the receiver registered in onCreate is
        // removed here.
        closeXunFeiPlay();
        mTts.destroy();
        GSYVideoPlayer.releaseAllVideos();
        unregisterReceiver(activityLifecycleCallbacksBroadcastReceiver);

    }

    private void loadIconStatus() {

        // Only the first request runs here; each later one is started by the handler after the
        // previous result is posted, so the requests never overlap.
        new Thread() {

            public void run() {
                super.run();

                try {
                    yaoYiYaoEntity = DrabeTro.getApi().getYaoYiYaoInfo(NewsHomeActivity.this);
                    dataHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    dataHandler.sendEmptyMessage(1);
                }
                dataHandler.sendEmptyMessage(21);
            }
        }.start();
    }

    private void showData() {
        // Each call replaces the fragment list and re-reads all three cached lists. If the
        // all-columns cache is empty, nothing below runs and the pager, grids and adapters stay as
        // they were.
        viewList = new ArrayList<>();

        allDatas = new ArrayList<>();
        selectDatas = new ArrayList<>();
        deleteDatas = new ArrayList<>();
        allDatas = SPUtils.getNewsTagDataList(this, SPUtils.AllNewsTagNSArray);
        selectDatas = SPUtils.getNewsTagDataList(this, SPUtils.SelectNewsTagNSArray);
        deleteDatas = SPUtils.getNewsTagDataList(this, SPUtils.DeleteNewsTagNSArray);
        if (allDatas == null || allDatas.size() == 0) {

        } else {
            // Drops stored columns the server no longer lists and refreshes the rest from the
            // server copy, then writes the pruned lists back before new columns are merged in.
            selectDatas = deleteServerNoHaveItem(selectDatas, allDatas);
            deleteDatas = deleteServerNoHaveItem(deleteDatas, allDatas);
            SPUtils.setDataList(this, SPUtils.SelectNewsTagNSArray, selectDatas);
            SPUtils.setDataList(this, SPUtils.DeleteNewsTagNSArray, deleteDatas);
            // 服务器新增、本地还没有的栏目
            List<NewsTagEntity> moreDatas = new ArrayList<>();
            for (NewsTagEntity iItemEntity :
                    allDatas) {
                boolean isMore = true;
                for (NewsTagEntity jItemEntity : selectDatas) {
                    if (iItemEntity.getCatid().equals(jItemEntity.getCatid())) {
                        isMore = false;
                        break;
                    }
                }
                for (NewsTagEntity jItemEntity : deleteDatas) {
                    if (iItemEntity.getCatid().equals(jItemEntity.getCatid())) {
                        isMore = false;
                        break;
                    }
                }
                if (isMore) {
                    moreDatas.add(iItemEntity);
                }

            }
            for (NewsTagEntity iItemEntity :
                    moreDatas) {
                // Each new column is inserted at its sort value taken as a position in the
                // selected list, or appended when that position is past the end. For example,
                // selected [2,1] and new column 4 with sort "1" gives [2,4,1]; with sort "5" it
                // gives [2,1,4]. sort must parse as an integer, or Integer.valueOf throws.
                int insterIndex = Integer.valueOf(iItemEntity.getSort());
                if (insterIndex >= selectDatas.size()) {
                    selectDatas.add(iItemEntity);
                } else {
                    selectDatas.add(insterIndex, iItemEntity);
                }

            }
            NewsTagEntity firstTagEntity = new NewsTagEntity();
            firstTagEntity.setCatid("0");
            firstTagEntity.setCatname("头条");
            firstTagEntity.setSort("0");
            firstTagEntity.setOuturl("");
            firstTagEntity.setIsouturl("0");
            firstTagEntity.setCjisopen(false);
            firstTagEntity.setSubList(new ArrayList<NewsTagEntity>());
            // The catid "0" column is only added when nothing is selected, so once the server list
            // is non-empty the pager always has at least one page.
            if (selectDatas.size() == 0) {
                selectDatas.add(0, firstTagEntity);
            }
            // The grids get their own list objects holding the same entities. Editor changes
            // therefore leave selectDatas and the live pager alone until the close button saves
            // and rebuilds.
            gridSelectDatas = new ArrayList<>();
            for (NewsTagEntity itemEntity :
                    selectDatas) {
                gridSelectDatas.add(itemEntity);
            }
            gridDeleteDatas = new ArrayList<>();
            for (NewsTagEntity itemEntity :
                    deleteDatas) {
                gridDeleteDatas.add(itemEntity);
            }

            for (NewsTagEntity iItemEntity :
                    selectDatas) {
                // Picks one fragment per column, tested in this order: a non-empty sub list, then
                // the catname match, then isouturl "1" for an external page. Anything else becomes
                // a news list, and its catid must parse as an integer.
                if (iItemEntity.getSubList() != null && iItemEntity.getSubList().size() > 0) {
                    viewList.add(SubNewsFragment.newInstance(iItemEntity, iItemEntity.getSubList()));
                } else if (iItemEntity.getCatname().equals("活动")) {
                    viewList.add(HuoDongFragment.newInstance());
                } else if (iItemEntity.getIsouturl() != null && iItemEntity.getIsouturl().equals("1")) {// 外链
                    viewList.add(WebViewFragment.newInstance(iItemEntity.getCatname(), iItemEntity.getOuturl()));
                } else {
                    viewList.add(NewsFirstFragment.newInstance(Integer.valueOf(iItemEntity.getCatid()), iItemEntity.getCatname(), false, iItemEntity.isCjisopen(), iItemEntity));
                }
            }

            // The adapter is created once and afterwards only handed the new lists; setViewPager
            // runs again in both branches so the tab strip matches the new titles.
            if (pagerAdapter == null) {
                pagerAdapter = new NewsViewPagerAdapter(getSupportFragmentManager(), selectDatas, viewList);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);
            } else {
                pagerAdapter.setData(selectDatas, viewList);
                tabLayout.setViewPager(viewPager);
            }
            // Keeps every column's fragment alive instead of recreating pages as the user swipes.
            viewPager.setOffscreenPageLimit(selectDatas.size());
            // Swiping is turned off on WebViewFragment pages and on the NewsFirstFragment whose
            // mCatid is 27; every other page can be swiped.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // 关闭侧滑
                    if (viewList.get(position).getClass() == WebViewFragment.class || (viewList.get(position).getClass() == NewsFirstFragment.class && ((NewsFirstFragment) viewList.get(position)).mCatid == 27)) {
                        viewPager.setNoScroll(true);
                    } else {
                        viewPager.setNoScroll(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            if (selectAdapter == null) {
                selectAdapter = new NewsTagSelectAdapter(NewsHomeActivity.this, gridSelectDatas, new NewsTagSelectAdapter.NewsTagSelectAdapterDelete() {
                    @Override
                    public void exchange(int dragPostion, int dropPostion) {
                        System.out.println("==========" + dragPostion + "======" + dropPostion);
                        // Moves the dragged item by removing it and inserting it again. For
                        // example, [A,B,C,D] with drag 1 and drop 3 becomes [A,C,D] and then
                        // [A,C,D,B].
                        NewsTagEntity moveEntity = gridSelectDatas.get(dragPostion);
                        gridSelectDatas.remove(dragPostion);
                        gridSelectDatas.add(dropPostion, moveEntity);
                        selectAdapter.setData(gridSelectDatas);
                    }
                });
                selectGridView.setAdapter(selectAdapter);
                selectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 第一个是头条固定。
                        System.out.println("=====================" + position);
                        // Position 0 is fixed; tapping any other selected column moves it to the
                        // end of the removed list.
                        if (position != 0) {
                            gridDeleteDatas.add(gridSelectDatas.get(position));
                            gridSelectDatas.remove(position);
                            selectAdapter.setData(gridSelectDatas);
                            deleteAdapter.setData(gridDeleteDatas);
                        }
                    }
                });
            } else {
                selectAdapter.setData(gridSelectDatas);
            }
            if (deleteAdapter == null) {
                deleteAdapter = new NewsTagSelectAdapter(NewsHomeActivity.this, gridDeleteDatas, null);
                deleteGridView.setAdapter(deleteAdapter);
                deleteGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        System.out.println("=====================" + position);
                        // Tapping a removed column appends it to the end of the selected list; its
                        // order is saved only when the editor is closed.
                        gridSelectDatas.add(gridDeleteDatas.get(position));
                        gridDeleteDatas.remove(position);
                        selectAdapter.setData(gridSelectDatas);
                        deleteAdapter.setData(gridDeleteDatas);
                    }
                });
            } else {
                deleteAdapter.setData(gridDeleteDatas);
            }
        }
    }

    /**
     * 遍历对比server和local，只保留在server里面有的,local是插入并保持顺序，server是展示新的数据
     */
    private List<NewsTagEntity> deleteServerNoHaveItem(List<NewsTagEntity> tagDatas, List<NewsTagEntity> serverDatas) {
        // Keeps the local order and the local objects, but overwrites their name, link fields,
        // sort, cjisopen and sub list from the server entry with the same catid. For example,
        // local [3,1,9] against server [1,2,3] returns [3,1], both now carrying server values. The
        // passed-in entities are changed in place.
        List<NewsTagEntity> resultDatas = new ArrayList<>();
        for (NewsTagEntity iItemEntity :
                tagDatas) {
            for (NewsTagEntity jItemEntity : serverDatas) {
                if (iItemEntity.getCatid().equals(jItemEntity.getCatid())) {
                    iItemEntity.setCatname(jItemEntity.getCatname());
                    iItemEntity.setIsouturl(jItemEntity.getIsouturl());
                    iItemEntity.setOuturl(jItemEntity.getOuturl());
                    iItemEntity.setSort(jItemEntity.getSort());
                    iItemEntity.setCjisopen(jItemEntity.isCjisopen());
                    iItemEntity.setSubList(jItemEntity.getSubList());
                    resultDatas.add(iItemEntity);
                    break;
                }
            }
        }
        return resultDatas;
    }

    /**
     * 请求首页栏目数据，带上定位和地址（没有则为空串），栏目有变化时刷新
     */
    private void loadData(String location, String address) {

        ApiTool.getMenu(NewsHomeActivity.this, location, address, new VolleyTool.HTTPListener() {

            @Override
            public <T> void onResponse(T response, int requestCode) {
                String resultStr = (String) response;
                System.out.println("========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // A missing or false state leaves the caches untouched. Parse exceptions are
                    // swallowed below and network errors are ignored, so a failed refresh keeps
                    // the cached pages.
                    if (jsonObject.optBoolean("state", false)) {

                        List<NewsTagEntity> serverAllDatas = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("news");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject itemJsonOBJ = jsonArray.optJSONObject(i);
                            NewsTagEntity iItemTagEntity = new NewsTagEntity(itemJsonOBJ);
                            // The top-level cjisopen flag is applied only to the column with catid
                            // "14"; all others keep what their own JSON gave.
                            if (iItemTagEntity.getCatid().equals("14") && jsonObject.optBoolean("cjisopen", false)) {
                                iItemTagEntity.setCjisopen(true);
                            }
                            serverAllDatas.add(iItemTagEntity);
                        }
                        // Saved before the comparison so that showData, which re-reads this key
                        // from SPUtils, builds from the server version.
                        SPUtils.setDataList(NewsHomeActivity.this, SPUtils.AllNewsTagNSArray, serverAllDatas);

                        System.out.println("======allData" + String.valueOf(allDatas));

                        // Counts as changed when there was no cached list, the sizes differ, or
                        // any position holds a different catid. For example, cached [1,2,3]
                        // against server [1,3,2] differs at positions 1 and 2, so pages are
                        // rebuilt; a renamed column with unchanged ids does not trigger a rebuild.
                        boolean isChang = false;
                        if (allDatas == null || allDatas.size() == 0 || allDatas.size() != serverAllDatas.size()) {
                            isChang = true;
                        } else {
                            for (int i = 0; i < allDatas.size(); i++) {
                                NewsTagEntity iItemTagEntity = allDatas.get(i);
                                NewsTagEntity jItemTagEntity = serverAllDatas.get(i);
                                if (!iItemTagEntity.getCatid().equals(jItemTagEntity.getCatid())) {
                                    isChang = true;
                                }
                            }
                        }
                        if (isChang) {
                            showData();
                        }

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onErrorResponse(VolleyError error, int requestCode) {
            }
        });

    }

    @Override
    public void onTabActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards a result from the tab host to the page on screen if that fragment implements
        // the listener. getCurrentItem can index viewList directly because both share positions.
        Fragment fragment = viewList.get(viewPager.getCurrentItem());
        if (fragment instanceof DrabeTroTabActivity.OnTabActivityResultListener) {
            DrabeTroTabActivity.OnTabActivityResultListener listener = (DrabeTroTabActivity.OnTabActivityResultListener) fragment;
            listener.onTabActivityResult(requestCode, resultCode, data);
        }
    }

    ////////////////////////////////////////////定位///////////////////////////////////////////////////////////

    private void locationGo() {
    }

    private void addressGo(final BDLocation location) {
        GeoCoder mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    System.out.println("");
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                String locationStr = "";
                String addressStr = "";
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址获取失败
                } else if (result != null) {
                    if (location == null || location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType() == BDLocation.TypeCriteriaException) {
                        // 定位失败
                    } else {
                        locationStr = result.getLocation().longitude + "," + result.getLocation().latitude;
                        addressStr = result.getAddressDetail().countryName + result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district + result.getAddressDetail().street;
                    }

                }
                loadData(locationStr, addressStr);
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude())));
    }
    //////////////////////////////////////////拿参加摇一摇的权限///////////////////////////////

    private void checkUserPhone(Intent intent) {
        // A userid of 0 means no one is logged in, and the intent is retargeted to
        // NewLoginActivity with isRegistActivity 0. A logged-in user with a null or empty phone is
        // retargeted to DrabeTroChangPhone. setClass keeps the caller's extras, and the toast text
        // is more specific when the target was YaoYiYaoActivity.
        User user = Tool.fetchUserInfo(this);
        if (user.getUserid() == 0) {
            if (intent.getComponent().getShortClassName().equals(YaoYiYaoActivity.class.getName())) {
                Toast.makeText(NewsHomeActivity.this, "使用“摇一摇”请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(NewsHomeActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            }
            intent.setClass(this, NewLoginActivity.class);
            intent.putExtra("isRegistActivity", 0);
            startActivity(intent);
        } else if (user.getUserphone() == null || user.getUserphone().length() == 0) {
            if (intent.getComponent().getShortClassName().equals(YaoYiYaoActivity.class.getName())) {
                Toast.makeText(this, "完善手机号码即可参与“摇一摇”", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "完善手机号码即可参与", Toast.LENGTH_SHORT).show();
            }
            intent.setClass(this, DrabeTroChangPhone.class);
            startActivity(intent);
        } else {
            startActivity(intent);
            ActivityTool.setAcitiityAnimation(this, 0);
        }
    }

    /**
     * Calls locationGo for each broadcast carrying the "onActivityStarted" action it was
     * registered for in onCreate.
     */
    class ActivityLifecycleCallbacksBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            locationGo();
        }
    }

    ///////////////////////////////////////语音播放////////////////////////////////////////////

    public void closeXunFeiPlay() {
        // Hides the bar and stops speech but keeps bottomXunfeiDataList and nowPlayIndex, so the
        // prev/next buttons still know the last position.
        bottomXunfeiLayout.setVisibility(View.GONE);
        mTts.stopSpeaking();
    }

    public void playXunFeiPlay() {
        // The checkbox has already toggled when this click runs: unchecked means the user asked to
        // pause, checked means resume.
        if (!bottomXunfeiPlayBox.isChecked()) {
            mTts.pauseSpeaking();
        } else {
            mTts.resumeSpeaking();
        }
    }

    public void xunFeiSay(List<DrabetroItem> datas, int index) {
        // The list and index are stored before the fetch, so the prev/next buttons and onCompleted
        // step from this item. The item at index must be a News, or the cast fails.
        bottomXunfeiDataList = datas;
        nowPlayIndex = index;
        // Stops the current reading right away, so the old article does not keep playing while the
        // new one loads.
        closeXunFeiPlay();
        final News nowNews = (News) datas.get(index);

        new Thread() {
            public void run() {
                super.run();
                // The article is requested with the user's text size position from the settings.
                // Any of the three caught exceptions leaves articale null, which turns into code
                // 26.
                AppSettingConfig appSettingConfig = Tool.fetchSettingConfig(NewsHomeActivity.this);
                int contentsize = appSettingConfig.getTextSizePositon();
                Article articale = null;
                try {
                    articale = DrabeTro.getApi().requestArticalContent(nowNews.getContentid(), contentsize);
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (VerifyErrorException e) {
                    e.printStackTrace();
                } catch (UpdateException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.obj = articale;
                msg.what = articale == null ? 26 : 25;
                dataHandler.sendMessage(msg);
            }
        }.start();
    }

    public void xunFeiSay(Article articale) {
        // Runs on the handler's thread with the fetched article; the title is shown and the play
        // box checked before speech starts.
        bottomXunfeiText.setText(articale.getTitle());
        bottomXunfeiPlayBox.setChecked(true);
        bottomXunfeiLayout.setVisibility(View.VISIBLE);
        String filterHTML = articale.getContent();
        // 只朗读正文部分
        int contentStart = filterHTML.indexOf("<div id=\"content-show\" class=\"ui-contents\">");
        if (contentStart >= 0) {
            // When the content holds the marker div, everything before it is cut off; otherwise
            // the whole content is used. Tags are then stripped by NSString.delHTMLTag, and the
            // title is spoken before the text.
            filterHTML = filterHTML.substring(contentStart);
        }
        if (filterHTML == null || filterHTML.length() == 0) {

        } else {
            System.out.println("=========");
            System.out.println("=========" + NSString.delHTMLTag(filterHTML));
            System.out.println("=========");
            // Passing this activity as the SynthesizerListener routes onSpeakBegin, onCompleted
            // and the other callbacks below to it for this utterance. A non-success code is only
            // printed, and the bar stays open.
            int code = mTts.startSpeaking(articale.getTitle() + NSString.delHTMLTag(filterHTML), this);
            if (code != ErrorCode.SUCCESS) {
                System.out.println("语音合成失败,错误码: " + code);
            }
        }
    }

    private void initXunFei() {
        // This exposes the activity through DrabeTro, so other screens can start playback here.
        DrabeTro.newsHomeActivity = this;
        bottomXunfeiLayout = (LinearLayout) this.findViewById(R.id.bottom_xunfei_layout);
        bottomXunfeiText = (TextView) this.findViewById(R.id.bottom_xunfei_title_text);
        bottomXunfeiCloseImg = (ImageView) this.findViewById(R.id.bottom_xunfei_close_img);
        bottomXunfeiLeftImg = (ImageView) this.findViewById(R.id.bottom_xunfei_left_img);
        bottomXunfeiRightImg = (ImageView) this.findViewById(R.id.bottom_xunfei_right_img);
        bottomXunfeiPlayBox = (CheckBox) this.findViewById(R.id.bottom_xunfei_play_box);
        bottomXunfeiLayout.setVisibility(View.GONE);
        bottomXunfeiLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back from the current item to the nearest one with modelid 1 and reads it.
                // If no such item exists before it, nothing happens and no toast is shown; the
                // toast appears only when the index is already 0 or -1.
                if (nowPlayIndex > 0) {
                    for (int i = nowPlayIndex - 1; i >= 0; i--) {
                        News itemNews = (News) bottomXunfeiDataList.get(i);
                        if (itemNews.modelid == 1) {
                            xunFeiSay(bottomXunfeiDataList, i);
                            break;
                        }
                    }
                    return;
                }
                Toast.makeText(NewsHomeActivity.this, "没有啦", Toast.LENGTH_SHORT).show();
            }
        });
        bottomXunfeiRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search going forward to the next item with modelid 1; the toast shows only
                // when the current item is the last in the list.
                if (nowPlayIndex < bottomXunfeiDataList.size() - 1) {
                    for (int i = nowPlayIndex + 1; i < bottomXunfeiDataList.size(); i++) {
                        News itemNews = (News) bottomXunfeiDataList.get(i);
                        if (itemNews.modelid == 1) {
                            xunFeiSay(bottomXunfeiDataList, i);
                            break;
                        }
                    }
                    return;
                }
                Toast.makeText(NewsHomeActivity.this, "没有啦", Toast.LENGTH_SHORT).show();
            }
        });
        bottomXunfeiCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeXunFeiPlay();
            }
        });
        bottomXunfeiPlayBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playXunFeiPlay();
            }
        });


        // createSynthesizer reports its own setup result to this InitListener; a failure there is
        // only printed.
        mTts = SpeechSynthesizer.createSynthesizer(NewsHomeActivity.this, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    System.out.println("初始化失败,错误码：" + code);
                }

            }
        });

        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 设置云端
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置发音人
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        // 设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");
        // 设置合成音调
        mTts.setParameter(SpeechConstant.PITCH, "50");
        // 设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "50");

        // The audio stream type is passed as the numeric value of STREAM_MUSIC written as a
        // string.
        mTts.setParameter(SpeechConstant.STREAM_TYPE, AudioManager.STREAM_MUSIC + "");

        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存格式和路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Synthesized audio is also saved as a wav file under the app's private files directory.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getFilesDir() + "/msc/tts.wav");
        System.out.println("==================================================讯飞存储路径" + getFilesDir() + "/msc/tts.wav");
    }

    // TTS Callback///////////////////////
    @Override
    public void onCompleted(SpeechError error) {
        // Called at the end of each article, whether it finished or failed. It then advances like
        // the next button: it reads the next item with modelid 1, or shows a toast when the
        // current item was the last one.
        if (error == null) {
            System.out.println("播放完成");
        } else if (error != null) {
            System.out.println(error.getPlainDescription(true));
        }
        if (nowPlayIndex < bottomXunfeiDataList.size() - 1) {
            for (int i = nowPlayIndex + 1; i < bottomXunfeiDataList.size(); i++) {
                News itemNews = (News) bottomXunfeiDataList.get(i);
                if (itemNews.modelid == 1) {
                    xunFeiSay(bottomXunfeiDataList, i);
                    break;
                }
            }
            return;
        }
        Toast.makeText(NewsHomeActivity.this, "没有啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSpeakBegin() {
        System.out.println("开始播放");
        // The speech state callbacks keep the play box checked while speaking and unchecked while
        // paused, including pauses not started from the box itself.
        bottomXunfeiPlayBox.setChecked(true);
    }

    @Override
    public void onSpeakPaused() {
        System.out.println("暂停播放");
        bottomXunfeiPlayBox.setChecked(false);
    }

    @Override
    public void onSpeakResumed() {
        System.out.println("继续播放");
        bottomXunfeiPlayBox.setChecked(true);
    }

    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
        System.out.println("==================================================合成进度" + progress + "--" + beginPos + "--" + endPos + "--" + info);
    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {
        System.out.println("==================================================播放进度" + progress + "--" + beginPos + "--" + endPos);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }
}
