/*
 * Shows one news category as a pull-to-refresh list headed by a slide gallery, a banner and an
 * optional market-index strip. Views are built in getContentView, but the list adapter and the
 * first load wait for the first visible change. Pull gestures run a background task that fetches
 * slides and a page of items. Every result reaches the views as a message to one main-thread
 * handler keyed by integer codes, which changes the shared item list in place. Timers and a
 * scheduled executor drive periodic work: index polling, the category-2 headline ticker and slide
 * rotation. The Timers are cancelled in onDestroyView and the executor is shut down in onDestroy.
 */
package com.drabetro.view.drag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.drabetro.adapter.NewsListAdapterSecond;
import com.drabetro.adapter.NewsPageSlidesAdapter;
import com.drabetro.android.DrabeTro;
import com.drabetro.android.newhome.DrabeTroHome;
import com.drabetro.api.Api;
import com.drabetro.api.ApiTool;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.db.NewsDBHelper;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.News;
import com.drabetro.model.NewslistPublishInfo;
import com.drabetro.model.SlidePic;
import com.drabetro.model.SlidePicArray;
import com.drabetro.model.User;
import com.drabetro.net.volley.VolleyTool;
import com.drabetro.newfile.adapter.StockAdapter;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.entity.HomeScrollNewsEntity;
import com.drabetro.newfile.entity.NewsTagEntity;
import com.drabetro.newfile.entity.StockEntity;
import com.drabetro.newfile.openview.gallery.library.views.BannerViewPager;
import com.drabetro.newfile.ui.WebViewActivity;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.view.GuideGallery;
import com.drabetro.view.PageIndicatorView;
import com.drabetro.view.refresh.PullToRefreshBase;
import com.drabetro.view.refresh.PullToRefreshListView;
import com.drabetro.zswz.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for a single category identified by mCatid and mcatName; the layout comes from
 * getContentView, and data loading is deferred to onFragmentVisibleChange, both overrides of
 * BaseFragment hooks.
 */
public class NewsFirstFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set on first visibility in onFragmentVisibleChange and used after that as the Context for
     * network, database and navigation calls.
     */
    Activity activity;

    /**
     * 信息列表框
     */
    private ListView mnews_listview;
    /**
     * 滑动控件
     */
    private PullToRefreshListView mPullListView;

    /**
     * Header container from the gallery layout; each place that touches its visibility sets it to
     * GONE, and its LayoutParams are shared with the banner.
     */
    private RelativeLayout need_gone_layout;

    /**
     * 顶部广告条
     */
    public GuideGallery guidGallery;

    /**
     * Bundle key under which the single-int newInstance stores its id.
     */
    private static final String IMAGE_DATA_EXTRA = "resId";
    /**
     * Title under the gallery, set to the selected slide's title by onItemSelected and by each
     * auto-rotation step.
     */
    private TextView gallery_title;

    /**
     * 自定义一个NewsListAdapterSecond适配器
     */
    private NewsListAdapterSecond newsAdapter;
    /**
     * Gallery adapter; it is null until the first slide result, and once set it stops
     * slideAdapterDeal from rebuilding the gallery and banner.
     */
    private NewsPageSlidesAdapter imageAdapter;

    private boolean isRecommended;

    NewsDBHelper newsDBhelper;
    private RelativeLayout rl_loadData;
    private ImageView iv_loadData;
    private ProgressBar proBar_loadData;
    private TextView tv_loadData;

    /**
     * Latest slides from the server or the database; requestSlide replaces the reference, and
     * isShowSlide and showBaseNoDataLoad read it for visibility.
     */
    private List<SlidePic> slidePics = new ArrayList<SlidePic>();
    // The list the gallery and banner adapters were built with.
    private List<SlidePic> shownSlidePics = new ArrayList<SlidePic>();
    /**
     * Last raw slide response; its total decides whether slides are stored or cleared.
     */
    private SlidePicArray slidePicArray = new SlidePicArray();
    public boolean timeFlag = true;

    int gallerypisition = 0;// gallery选中的位置
    public int position = 0;
    public Thread timeThread = null;
    public int mCatid = 0;
    private PageIndicatorView pageIndicatorView;

    private long currentTime = 0;

    /**
     * Backing list of the list adapter, passed by reference; it is changed only in place (clear,
     * addAll) so the adapter keeps seeing the same object.
     */
    List<DrabetroItem> news = new ArrayList<DrabetroItem>();
    List<News> localNews = new ArrayList<News>();

    /**
     * True after a pull-down and false after a pull-up; GetDataTask branches on it, and
     * showBaseNoDataLoad shows the overlay only when it is true.
     */
    private boolean mIsStart = true;

    /**
     * Whether another page exists; written on the background thread in GetDataTask and handed to
     * the pull list in onPostExecute.
     */
    private boolean hasMoreItem = true;

    /**
     * 定义一个可自动滚动的gallery
     */
    private ScheduledExecutorService updateService = null;
    /**
     * Gate checked by ScrollTask before each rotation; set true whenever slides arrive.
     */
    private boolean isContinue = true;
    /**
     * Index of the shown gallery slide; user selection and the GUIDGALLERY step both write it, so
     * rotation resumes from the slide the user picked.
     */
    private int currentItem = 0;
    /**
     * Message code above the literal codes 0–8 the handler also uses, so it cannot clash with
     * them.
     */
    private final int GUIDGALLERY = 259;

    private View viewGallery;

    /**
     * When true, getContentView starts a pull-down refresh at once, in addition to the one started
     * on first visibility.
     */
    private boolean nowLoad;

    /**
     * Optional tag data handed to the pull list and the adapter; the special-page gesture reads
     * its URL.
     */
    private NewsTagEntity newsTagEntity;

    /**
     * Enables the index strip and its 5-second polling timer.
     */
    private boolean isShowStock;

    private LinearLayout stockView;
    private TextView stockTimeText;
    private GridView stockGridView;
    private StockAdapter stockAdapter;
    private Timer stockTimer;
    /**
     * Parsed index rows; replaced by a new list on each 4-segment response or on error, then
     * pushed to stockAdapter through setStockList.
     */
    private List<StockEntity> stockList = new ArrayList<>();
    private Timer scrollNewsTimer;
    /**
     * Row the headline ticker shows, cycling from 0 to the entry count minus one.
     */
    private int scrollNewsNewCount = 0;
    private boolean isLoading = false;

    /**
     * Codes for appending a page (256) and for replacing the list with a first page (257).
     */
    private final int UPDATE_DATA = 256;
    private final int UPDATE_DATA_ADD = 257;

    /**
     * Carries the id only in the arguments Bundle; mCatid, mcatName and the flags keep their
     * defaults (0, null, false).
     */
    public static NewsFirstFragment newInstance(int imageResId) {
        final NewsFirstFragment fragment = new NewsFirstFragment();

        final Bundle args = new Bundle();
        args.putInt(IMAGE_DATA_EXTRA, imageResId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sets the category fields directly on the new instance rather than through arguments.
     */
    public static final NewsFirstFragment newInstance(int pageIndex,
            String pageTitle) {

        NewsFirstFragment firstFragment = new NewsFirstFragment();
        firstFragment.mCatid = pageIndex;
        firstFragment.mcatName = pageTitle;

        return firstFragment;

    }

    /**
     * Adds the immediate-load and index-strip flags on top of the two-argument factory.
     */
    public static final NewsFirstFragment newInstance(int pageIndex,
            String pageTitle, boolean nowLoad, boolean isShowStock) {
        NewsFirstFragment firstFragment = newInstance(pageIndex, pageTitle);
        firstFragment.nowLoad = nowLoad;
        firstFragment.isShowStock = isShowStock;
        return firstFragment;

    }

    /**
     * Same as the four-argument factory plus the tag entity, which getContentView and the adapter
     * both receive.
     */
    public static final NewsFirstFragment newInstance(int pageIndex,
            String pageTitle, boolean nowLoad, boolean isShowStock,
            NewsTagEntity newsTagEntity) {
        NewsFirstFragment firstFragment = newInstance(pageIndex, pageTitle);
        firstFragment.nowLoad = nowLoad;
        firstFragment.isShowStock = isShowStock;
        firstFragment.newsTagEntity = newsTagEntity;

        return firstFragment;

    }

    public NewsFirstFragment() {
        super();
    }

    private String mcatName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds and wires the views only; the list adapter and the first data load come later, in
     * onFragmentVisibleChange.
     */
    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        /**
         * xml填充
         */
        View view = inflater.inflate(R.layout.activity_news_fragment, container,
                false);

        // Empty/loading overlay; tapping it retries through onClick. The spinner starts hidden and
        // the text reads loading.
        rl_loadData = (RelativeLayout) view
                .findViewById(R.id.re_content_with_imageView);
        rl_loadData.setOnClickListener(this);

        iv_loadData = (ImageView) view.findViewById(R.id.add_load_image);
        proBar_loadData = (ProgressBar) view.findViewById(R.id.add_load_progress);
        proBar_loadData.setVisibility(View.GONE);
        tv_loadData = (TextView) view.findViewById(R.id.add_load_text);
        tv_loadData.setText("加载中...");

        /**
         * 自定义上拉下拉控件
         */
        mPullListView = (PullToRefreshListView) view
                .findViewById(R.id.lv_item_news);
        mPullListView.setNewsTagEntity(newsTagEntity);
        mPullListView.setPullLoadEnabled(true);

        mPullListView
                .setPullRefreshEnabled(true);
        mnews_listview = mPullListView.getRefreshableView();
        mnews_listview.setDivider(getResources().getDrawable(
                R.drawable.news_list_line));
        mnews_listview.setSelector(R.color.transparent);
        // A transparent cache color hint keeps the list from painting a solid background while it
        // scrolls.
        mnews_listview.setCacheColorHint(0);

        // 新闻头条滚动框加载
        viewGallery = inflater.inflate(R.layout.gallery_content_image, null);
        // Marks the header as ignored by the sliding menu so horizontal swipes on it reach the
        // gallery instead of opening the menu.
        if (Tool.isSlideMenu()) {
            DrabeTro.getMySlidingMenu().addIgnoredView(viewGallery);
        }
        // Added as a list header, so list positions are offset by getHeaderViewsCount, which the
        // scroll listener subtracts.
        mnews_listview.addHeaderView(viewGallery);

        mPullListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        // mIsStart is set before execute because doInBackground reads it to choose
                        // between the first page and the next page.
                        if (Tool.isInternet(activity)) {
                            mIsStart = true;
                            new GetDataTask().execute();

                        } else {

                            // Code 8 reports the network error and ends both refresh indicators,
                            // which would otherwise keep spinning since no task runs.
                            Tool.SendMessage(handler, 8);

                        }

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        if (Tool.isInternet(activity)) {
                            mIsStart = false;
                            new GetDataTask().execute();

                        } else {

                            Tool.SendMessage(handler, 8);

                        }

                    }

                    @Override
                    public void onPullegoRefreshGoTwo() {
                        // Opens the special page at the tag entity's URL in the in-app web view.
                        Intent intent = new Intent(getContext(),
                                WebViewActivity.class);
                        intent.putExtra("urlStr",
                                newsTagEntity.getSpecialurl());
                        startActivity(intent);
                    }
                });
        mnews_listview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    int scrollYY = mnews_listview.getScrollY();
                    break;

                default:
                    break;
                }
                // Returning false leaves every touch event to the list's own handling.
                return false;
            }
        });
        mnews_listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Last scroll state, so onScroll can skip the video check while idle.
            private int scrollState;

            // Height and top of each item seen at the top of the list, keyed by adapter position;
            // getScrollY sums these to estimate the distance scrolled.
            private SparseArray recordSp = new SparseArray(0);
            private int mCurrentFirstVisibleItem = 0;
            private int lastScrollY = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                mCurrentFirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    // Records the current top item on every callback, reusing its existing record
                    // so the latest height and offset overwrite the older ones.
                    ItemRecord itemRecord = (ItemRecord) recordSp
                            .get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecord();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                    int scrollY = getScrollY();
                    // A larger estimate than last time means the list moved toward later items;
                    // the adapter is told the direction on each callback.
                    if (scrollY > lastScrollY) {
                        newsAdapter.listViewScroll(true);
                    } else {
                        newsAdapter.listViewScroll(false);
                    }
                    lastScrollY = scrollY;
                }

                // The video check below runs only while the user drags or a fling is moving.
                if (scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // Converts to adapter positions by removing header rows: with one header,
                // firstVisibleItem 3 and 5 visible rows, items 2 to 6 are on screen.
                int firstVisiblePosition = firstVisibleItem
                        - mnews_listview.getHeaderViewsCount();
                int lastVisibleIndex = firstVisiblePosition + visibleItemCount
                        - 1;
                // 正在播放的视频滑出可见区域时停止播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Only a video whose play tag is NewsListAdapterSecond.TAG is stopped; players
                    // with other tags are left alone.
                    if (GSYVideoManager.instance().getPlayTag()
                            .equals(NewsListAdapterSecond.TAG)) {
                        if ((position < firstVisiblePosition)
                                || (position > lastVisibleIndex)) {
                            // Releasing the player and redrawing the list returns the row to its
                            // non-playing state.
                            GSYVideoPlayer.releaseAllVideos();
                            if (newsAdapter != null) {
                                newsAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                }

            }

            // Estimates pixels scrolled as the recorded heights of all items above the top item
            // minus that item's top. Example: records of 100 and 120 for items 0 and 1, with item
            // 2 at top -30, give 220 - (-30) = 250. Items never recorded count as height 0.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(i);
                    if (null != itemRecord) {
                        height += itemRecord.height;
                    }
                }
                ItemRecord itemRecord = (ItemRecord) recordSp
                        .get(mCurrentFirstVisibleItem);
                if (null == itemRecord) {
                    itemRecord = new ItemRecord();
                }
                return height - itemRecord.top;
            }

            class ItemRecord {
                int height = 0;
                int top = 0;
            }
        });
        // Seeds the pull header's time label so it has a value before the first refresh.
        setLastUpdateTime();
        if (nowLoad) {
            mPullListView.doPullRefreshing(true, 50);
        }

        // initGallery needs viewGallery, inflated above, and runs before any handler message can
        // touch the gallery views.
        initGallery();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the stock timer and the headline timer are cancelled here.
        if (stockTimer != null) {
            stockTimer.cancel();
        }
        if (scrollNewsTimer != null) {
            scrollNewsTimer.cancel();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) { //初始化数据源放在此处
        // isFirst comes from BaseFragment; clearing it makes the setup below happen once per
        // instance, while the video and voice release at the end runs on every visibility change.
        if (isVisible && isFirst) {
            isFirst = false;
            activity = getActivity();
            // 每个NewsFirstFragment都加载一个自定义的适配器，同步各自不同的数据
            newsAdapter = new NewsListAdapterSecond(activity, news, mCatid, "",
                    "", mcatName);
            newsAdapter.newsTagEntity = newsTagEntity;
            mnews_listview.setAdapter(newsAdapter);
            guidGallery.setmPager(DrabeTroHome.getDrabeTroHomeViewPager());
            if (Tool.isInternet(activity)) {

                BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                        proBar_loadData, R.drawable.icon_load_loading,
                        R.string.loading);
                // Shows the loading state and starts a pull-down refresh.
                mPullListView.doPullRefreshing(true, 50);
            } else {
                Tool.SendMessage(handler, 7);
            }

            if (isShowStock) {
                // The Timer thread cannot touch views, so it only sends an empty message; this
                // handler, created on the main thread, starts the fetch and receives its
                // callbacks.
                final Handler stockHandler = new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        ApiTool.getStockList(getActivity(),
                                new VolleyTool.HTTPListener() {
                                    @Override
                                    public <T> void onResponse(T response,
                                            int requestCode) {
                                        // The response is split on ';' and is used only when it
                                        // gives exactly 4 segments. Each segment split on '~'
                                        // counts only with exactly 10 fields, taking field 1 as
                                        // the title, 3 as the index, 4 as the change and 5 as the
                                        // percentage. With any other segment count, stockList
                                        // keeps its previous rows.
                                        String data[] = ((String) response)
                                                .split(";");
                                        if (data != null && data.length == 4) {
                                            stockList = new ArrayList<StockEntity>();
                                            for (String body : data) {
                                                String item[] = body
                                                        .split("~");
                                                boolean isCheck = item != null
                                                        & item.length == 10;
                                                if (isCheck) {
                                                    StockEntity entity = new StockEntity();
                                                    entity.setTitle(item[1]);
                                                    entity.setAllIndex(item[3]);
                                                    entity.setChangeIndex(
                                                            item[4]);
                                                    entity.setChangePercentage(
                                                            item[5]);
                                                    stockList.add(entity);
                                                }
                                            }
                                        }
                                        // The update time is refreshed on every response,
                                        // including one whose parse kept the old rows.
                                        stockTimeText.setText(
                                                "数据采集于腾讯开放平台仅供参考，更新于"
                                                        + DensityUtil.getNowTime(
                                                                "yyyy-MM-dd HH:mm"));
                                        stockAdapter
                                                .setStockList(stockList);
                                        isShowSlide();
                                    }

                                    @Override
                                    public void onErrorResponse(
                                            VolleyError error,
                                            int requestCode) {
                                        // A failed fetch empties stockList so that isShowSlide
                                        // hides the strip.
                                        stockList = new ArrayList<StockEntity>();
                                        isShowSlide();
                                    }

                                });
                    }
                };
                stockTimer = new Timer();
                // The first run is immediate (delay 0), then one every 5000 ms; the timer is
                // cancelled in onDestroyView.
                stockTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        stockHandler.sendEmptyMessage(0);
                    }
                }, 0, 5 * 1000);

            }
            startScrollNewsView();
        }
        // Runs on every visibility change, so entering or leaving the page stops video and voice
        // playback.
        GSYVideoPlayer.releaseAllVideos();
        if (DrabeTro.newsHomeActivity != null) {
            DrabeTro.newsHomeActivity.closeXunFeiPlay();
        }

    }


    /**
     * Fetches the ticker entries for category 2 and sets up a Timer that moves the adapter's
     * ticker list one row per period.
     */
    private void startScrollNewsView(){
        if(mCatid == 2){
            ApiTool.getHomeScrollNews(activity, new VolleyTool.HTTPListener() {
                @Override
                public <T> void onResponse(T response, int requestCode) {

                    try {
                        final JSONObject jsonObject = new JSONObject((String) response);
                        // getJSONArray throws JSONException when the key is missing, so a missing
                        // array ends in the catch below; an empty one returns without starting a
                        // timer.
                        if(jsonObject.getJSONArray("news") == null || jsonObject.getJSONArray("news").length() == 0) {
                            return;
                        }
                        final HomeScrollNewsEntity homeScrollNewsEntity = new HomeScrollNewsEntity();
                        // Each key read here is required; any missing or mistyped key aborts the
                        // rest of the setup through the JSONException catch.
                        homeScrollNewsEntity.setHeightRatio((float) jsonObject.getDouble("height_ratio"));
                        homeScrollNewsEntity.setData(jsonObject.getJSONArray("news"));
                        homeScrollNewsEntity.setIndex(jsonObject.getInt("index"));
                        homeScrollNewsEntity.setLeftImgUrl(jsonObject.getString("left_img_url"));
                        homeScrollNewsEntity.setRightImgUrl(jsonObject.getString("right_img_url"));
                        newsAdapter.setHomeScrollNewsEntity(homeScrollNewsEntity);

                        final Handler scrollHandler = new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                // Ticks do nothing while the adapter's scrollListView is still
                                // null.
                                if(newsAdapter.scrollListView != null){
                                    // Cycles through the entries: with 3 entries the row goes 0,
                                    // 1, 2, then jumps back to 0 without animation through
                                    // setSelection.
                                    if(scrollNewsNewCount == homeScrollNewsEntity.getData().length() - 1){
                                        scrollNewsNewCount = 0;
                                        newsAdapter.scrollListView.setSelection(scrollNewsNewCount);
                                    }else{
                                        scrollNewsNewCount++;
                                        // Scrolls smoothly over 200 ms, then 300 ms later calls
                                        // setSelection so the list ends exactly on that row.
                                        newsAdapter.scrollListView.smoothScrollToPositionFromTop(scrollNewsNewCount, 0,200);
                                        newsAdapter.scrollListView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                newsAdapter.scrollListView.setSelection(scrollNewsNewCount);
                                            }
                                        },300);

                                    }


                                }
                            }
                        };
                        // The period is scroll_time, taken as milliseconds because Timer.schedule
                        // uses milliseconds; the timer is cancelled in onDestroyView.
                        scrollNewsTimer = new Timer();
                        scrollNewsTimer.schedule(new TimerTask(){
                            @Override
                            public void run() {
                                scrollHandler.sendEmptyMessage(0);
                            }
                        }, 0, jsonObject.getLong("scroll_time"));

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error, int requestCode) {

                }
            });
        }
    }



    /**
     * Looks up the header views, sizes them and wires the gallery click; it needs viewGallery to
     * be inflated, and getContentView calls it last.
     */
    public void initGallery() {

        bannerViewPager = (BannerViewPager) viewGallery
                .findViewById(R.id.banner_3d);
        guidGallery = (GuideGallery) viewGallery
                .findViewById(R.id.image_wall_gallery);
        pageIndicatorView = (PageIndicatorView) viewGallery
                .findViewById(R.id.pageIndicatorView);
        need_gone_layout = (RelativeLayout) viewGallery
                .findViewById(R.id.need_gone_layout);

        // Banner height is half of the screen width minus 40 dp: a 1080 px wide screen at 3 px per
        // dp gives (1080 - 120) / 2 = 480 px, with 10 dp margins above and below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (DrabeTro.mDeviceWidth - DensityUtil.dp2px(context, 40)) / 2);
        lp.setMargins(0, DensityUtil.dp2px(context, 10), 0, DensityUtil.dp2px(context, 10));
        need_gone_layout.setLayoutParams(lp);
        need_gone_layout.setVisibility(View.GONE);

        // The same LayoutParams object is given to both views, so they share height and margins.
        bannerViewPager.setLayoutParams(lp);
        gallery_title = (TextView) viewGallery.findViewById(R.id.gallery_title);

        // 为gallery设置点击事件
        guidGallery
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view,
                            final int position, long id) {

                        // Reuses the activity's own launching Intent as the carrier, putting the
                        // slide's content id and the slide itself in as extras before navigation.
                        Intent intent = activity.getIntent();

                        // Indexes shownSlidePics, the list the adapter was built with, so the
                        // position matches the tapped slide even after a later refresh replaces
                        // slidePics.
                        final SlidePic slide = shownSlidePics
                                .get(position);

                        intent.putExtra("offlilne", false);
                        intent.putExtra("contentid",
                                slide.getContentid());
                        intent.putExtra("mDrabeTroItemBase", slide);

                        // Marks the slide as read locally before navigating, whether or not the
                        // device is online.
                        DbUsingHelp.DeleteAndInsertReadNews(activity, slide);

                        if (Tool.isInternet(activity)) {
                            ActivityTool.JumpActivity(activity,
                                    intent, slide.getModelid());
                        } else {
                            Tool.ShowToast(activity, "网络不给力，请稍后重试");
                        }
                        // The history post is a blocking call, so it runs on its own thread; any
                        // exception is discarded, leaving a failed post silent.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {

                                    final User user = Tool.fetchUserInfo(activity);
                                    final Api api = Api.getInstance(activity);
                                    // post 历史记录
                                    api.setUserFootprint(activity, String.valueOf(user.getUserid()),
                                            SPUtils.getDeviceID(activity),
                                            slide.getContentid(), slide.getModelid(),
                                            slide.getTitle(),
                                            slide.getThumb());

                                } catch (Exception e) {
                                }
                            }
                        }.start();

                    }
                });

        // The index strip starts hidden; isShowSlide shows it once rows exist.
        stockView = (LinearLayout) viewGallery.findViewById(R.id.stock_view);
        stockView.setVisibility(View.GONE);
        stockTimeText = (TextView) viewGallery.findViewById(R.id.stock_time_text);
        stockGridView = (GridView) viewGallery.findViewById(R.id.stock_gridview);
        // stockAdapter starts with the initial empty stockList; later rows arrive through
        // setStockList.
        stockAdapter  = new StockAdapter(context, stockList);
        stockGridView.setAdapter(stockAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) { //保存Activity销毁前fragment 的状态或临时数据
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() { //启动fragment执行 即fragment 调用OnStart()方法
        super.onStart();
    }

    @Override
    public void onResume() { //启动或恢复fragment时执行
        super.onResume();
    }

    // 请求头条新闻
    public void requestSlide() {

        // Runs on the GetDataTask background thread, so it reports to the handler by code instead
        // of touching views: 2 when slides arrived, 5 when none did. A non-empty result replaces
        // this category's cached slides in the database, and a zero total clears them. A null
        // response leaves the cache and slidePics as they were. An ApiException is only logged and
        // sends no message.
        try {
            slidePicArray = DrabeTro.getApi().requestSlidePicArray(mCatid,
                    mcatName, "");
            if (!Tool.isObjectDataNull(slidePicArray)) {
                if (slidePicArray.getTotal() != 0) {

                    slidePics = slidePicArray.getSlidePic();
                    // 请求到数据后更新数据库
                    DbUsingHelp.deleteSlideAllByCatid(activity, mCatid,
                            "app:news");
                    DbUsingHelp.insertListSlides(activity, slidePics);
                    Tool.SendMessage(handler, 2);
                } else {
                    Tool.SendMessage(handler, 5);
                    slidePics = new ArrayList<SlidePic>();
                    DbUsingHelp.deleteSlideAllByCatid(activity, mCatid,
                            "app:news");
                }
            } else {

                Tool.SendMessage(handler, 5);
            }

        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /*
     * 获取头条数据后做处理
     */
    private void slideAdapterDeal() { // 获取头条数据后做处理

        // Visibility is updated on every call, but the gallery adapter, indicator, selection
        // listener and banner are built only the first time, from that first result; later
        // refreshes do not rebuild them.
        isShowSlide();

        if (imageAdapter == null) {
            // Holds the list reference the click, selection and rotation code index into, keeping
            // their positions aligned with what the adapters show.
            shownSlidePics = slidePics;
            imageAdapter = new NewsPageSlidesAdapter(activity,
                    activity, slidePics);

            guidGallery.setAdapter(imageAdapter);
            // 如果只有一个轮播则不显示指示器
            if (guidGallery.getAdapter().getCount() <= 1) {
                pageIndicatorView.setVisibility(View.GONE);
            } else {
                pageIndicatorView.setVisibility(View.VISIBLE);
            }
            pageIndicatorView.setTotalPage(guidGallery.getAdapter().getCount());
            guidGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                        int position, long id) {
                    // Keeping currentItem in step with the user's pick makes auto-rotation
                    // continue from that slide.
                    currentItem = position;

                    SlidePic slidePic = shownSlidePics.get(position);

                    pageIndicatorView.setCurrentPage(position);

                    gallery_title.setText(slidePic.getTitle());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Builder chain for the banner: page margin, dot spacing, an auto-play timer value of
            // 8, dot offset and corner radius; finishConfig closes the configuration before the
            // click listener is added.
            bannerViewPager.initBanner(slidePics, true)
                    //设置item样式
                    .addPageMargin(0, 20)
                    //设置小圆点之间的间距
                    .addPointMargin(6)
                    //设置轮播时间
                    .addStartTimer(8)
                    .addPointBottom(7)
                    // 设置圆角大小
                    .addRoundCorners(20)
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onBannerClick(int position) {
                            // Same navigation and history-post steps as the gallery click, indexed
                            // into shownSlidePics.
                            Intent intent = activity.getIntent();

                            final SlidePic slide = shownSlidePics
                                    .get(position);

                            intent.putExtra("offlilne", false);
                            intent.putExtra("contentid",
                                    slide.getContentid());
                            intent.putExtra("mDrabeTroItemBase", slide);

                            DbUsingHelp.DeleteAndInsertReadNews(activity, slide);

                            if (Tool.isInternet(activity)) {
                                ActivityTool.JumpActivity(activity,
                                        intent, slide.getModelid());
                            } else {
                                Tool.ShowToast(activity, "网络不给力，请稍后重试");
                            }
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {

                                        final User user = Tool.fetchUserInfo(activity);
                                        final Api api = Api.getInstance(activity);
                                        // post 历史记录
                                        api.setUserFootprint(activity, String.valueOf(user.getUserid()),
                                                SPUtils.getDeviceID(activity),
                                                slide.getContentid(), slide.getModelid(),
                                                slide.getTitle(),
                                                slide.getThumb());

                                    } catch (Exception e) {
                                    }
                                }
                            }.start();

                        }
                    });

        }

    }

    /**
     * Recomputes header visibility from current data: the banner shows only when slidePics is
     * non-empty, the index strip only when enabled and stockList is non-empty, and
     * need_gone_layout is hidden on every call.
     */
    public void isShowSlide() {
        need_gone_layout.setVisibility(View.GONE);
        if (!Tool.isObjectDataNull(slidePics) && slidePics.size() != 0) {
            bannerViewPager.setVisibility(View.VISIBLE);
        } else {
            bannerViewPager.setVisibility(View.GONE);
        }
        if (isShowStock && stockList != null && stockList.size() > 0) {
            stockView.setVisibility(View.VISIBLE);
        } else {
            stockView.setVisibility(View.GONE);
        }
    }

    // 从数据库获取新闻列表
    public void getNewsSlideAndDataFromDB() {

        // Loads the cached slides and items for this category, sending code 3 when slides were
        // found or 6 when none were. The finally block runs even when the slide read throws and
        // the catch returns, so cached items still fill the list. news is refilled in place to
        // keep the adapter's reference, and code 0 is sent only when items exist.
        try {
            slidePics.clear();
            slidePics = DbUsingHelp.getSlidePicByCatid(activity, mCatid,
                    "app:news");
            // 数据库中没有Slide的问题
            if (slidePics.size() > 0) {
                Tool.SendMessage(handler, 3);
            } else {
                Tool.SendMessage(handler, 6);
            }

        } catch (Exception e) {
            return;
        } finally {
            localNews = DbUsingHelp.getNewsByCatid(activity, mCatid);
            news.clear();
            news.addAll(localNews);
            newsAdapter.notifyDataSetChanged();
            if(!Tool.isObjectDataNull(news)&&news.size()>0){
                Tool.SendMessage(handler, 0);
            }

        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(
            View v) {
        // Only the overlay is handled: online it shows the loading state and starts a pull-down
        // refresh; offline it sends code 4 for the network-error state.
        switch (v.getId()) {
            case R.id.re_content_with_imageView: { // 点击进行数据刷新

                if (Tool.isInternet(activity)) {
                    BgTool.setLoadDataLayout(rl_loadData, tv_loadData,
                            iv_loadData, proBar_loadData,
                            R.drawable.icon_load_loading, R.string.loading);

                    mPullListView.doPullRefreshing(true, 50);

                } else {
                    Tool.SendMessage(handler, 4);
                }

            }
            break;

            default:
                break;

        }

    }

    /**
     * 设置刷新时间
     */
    private void setLastUpdateTime() {
        // Label in the pull header; set at start, after each task and after an offline pull.
        String text = TimeUtil.formatFreshDateTime(System.currentTimeMillis());

        mPullListView.setLastUpdatedLabel(text);
    }

    /**
     * 定义一个巧妙的handler主要是处理一开始进行设置值的时候需要到和刷新新闻
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Bound to the looper of the thread that creates the fragment, so it is where results of
        // background work reach the views and the shared news list. Codes 0–8 come from
        // Tool.SendMessage calls; 256, 257 and 259 are the named constants.
        @Override
        public void handleMessage(Message msg) { // 根据不同的消息栏发生不同消息

            switch (msg.what) {
                case 0: {//很多地方发送过来消息，确保廉价先隐藏掉，然后不行的话再控制间接再显示出来

                    // Code 0 is the common refresh: it recomputes header visibility, redraws the
                    // list and shows or hides the overlay.
                    isShowSlide();

                    newsAdapter.notifyDataSetChanged();
                    showBaseNoDataLoad(false);

                }
                break;
                case 2: {
                    // Code 2 follows requestSlide storing new slides; it builds the gallery on
                    // first use and schedules rotation.
                    slideAdapterDeal();
                    isContinue = true;
                    startUpdate();
                }
                break;
                case 4: { // 点击加载

                    BgTool.setLoadDataLayout(rl_loadData, tv_loadData,
                            iv_loadData, proBar_loadData,
                            R.drawable.icon_load_net_down, R.string.net_error);

                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                }
                break;
                case 5: { // 当前catid没有返回CmsTopSlideItemBase类型数据
                    need_gone_layout.setVisibility(View.GONE);
                }
                break;
                case 6:

                {// 数据库中没有Slide的问题

                    need_gone_layout.setVisibility(View.GONE);
                }
                break;

                case 7: {
                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    showBaseNoDataLoad(true);
                }

                break;

                case 8: {// 网络出错

                    Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    showBaseNoDataLoad(true);
                    mPullListView.onPullDownRefreshComplete();
                    mPullListView.onPullUpRefreshComplete();
                    setLastUpdateTime();
                }

                break;
                // Appends a next page to the end of news.
                case UPDATE_DATA: { // 刷新过后更新listview数据

                    if (msg.obj != null) {

                        List<DrabetroItem> news = (List<DrabetroItem>) msg.obj;
                        // 刷新成功后重新加载进去
                        NewsFirstFragment.this.news.addAll(news);
                        newsAdapter.notifyDataSetChanged();
                    }

                }
                break;
                case UPDATE_DATA_ADD: {// 确保news_listview头部在顶部

                    // Replaces the whole list with the first page; the clear before addAll drops
                    // any pages loaded earlier.
                    if (msg.obj != null) {

                        List<DrabetroItem> news = (List<DrabetroItem>) msg.obj;
                        NewsFirstFragment.this.news.clear();
                        // 刷新成功后重新加载进去
                        NewsFirstFragment.this.news.addAll(0, news);
                        newsAdapter.notifyDataSetChanged();

                        showBaseNoDataLoad(false);
                    }

                }
                break;
                case GUIDGALLERY: {// 需要更换图片和背景文字

                    // currentItem is advanced here on the main thread; the modulo wraps the index:
                    // with 4 slides, 3 becomes 0. It moves the gallery, indicator and title together.
                    if (shownSlidePics.size() == 0) {
                        break;
                    }
                    currentItem = (currentItem + 1) % shownSlidePics.size();
                    guidGallery.setSelection(currentItem);
                    SlidePic slidePic = shownSlidePics.get(currentItem);

                    pageIndicatorView.setCurrentPage(currentItem);
                    gallery_title.setText(slidePic.getTitle());

                }
            }

        }

    };

    @Override
    public void onPause() {
        super.onPause();
        if (DrabeTro.newsHomeActivity != null) {
            DrabeTro.newsHomeActivity.closeXunFeiPlay();
        }
        GSYVideoPlayer.releaseAllVideos();
        // Time the page was left, in whole seconds since the epoch.
        currentTime = (System.currentTimeMillis()) / 1000;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Shuts down the rotation executor; the Timers are cancelled separately in onDestroyView.
        stopUpdate();

    }

    // 启动轮播图的定时切换任务
    private void startUpdate() {

        // Creates the executor on first use and reuses it after that; each call schedules another
        // ScrollTask on it with a 3 s initial delay and a 3 s period.
        if (updateService == null) {
            updateService = Executors.newSingleThreadScheduledExecutor();
        }
        // 每3秒执行一次 即切换一次图片
        updateService.scheduleAtFixedRate(new ScrollTask(), 3, 3,
                TimeUnit.SECONDS);
    }

    /**
     * shutdown stops further periodic runs of ScrollTask, and clearing the field lets startUpdate
     * create a new executor later; exceptions are only logged.
     */
    public void stopUpdate() {

        try {
            if (updateService != null) {
                updateService.shutdown();
                updateService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 头条的轮播图切换
     */

    private class ScrollTask implements Runnable {

        /**
         * Runs on the executor thread, so it only sends GUIDGALLERY and leaves the view changes to
         * the handler.
         */
        @Override
        public void run() {
            if (isContinue) {
                try {
                    Thread.sleep(3 * 1000);
                    // The task sleeps 3 s inside a 3 s fixed-rate period, so runs go back to back
                    // and the first switch lands about 6 s after start, then roughly every 3 s.
                    // 通过Handler切换图片
                    handler.sendEmptyMessage(GUIDGALLERY);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 实现下拉刷新，重载该方法即可
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * mIsStart picks the path: true fetches slides and the first page, false fetches the next
         * page. Because this runs off the main thread, items go to the handler as messages; only
         * hasMoreItem is written directly, and onPostExecute reads it.
         */
        @Override
        protected String[] doInBackground(
                Void... params) {
            if (mIsStart) {
                Api api;

                api = DrabeTro.getApi();

                if (Tool.isObjectDataNull(api)) {

                    DrabeTro applicationContext = (DrabeTro) activity.getApplicationContext();

                }

                requestSlide();

                try {

                    // Any exception in this block is discarded, leaving the list and hasMoreItem
                    // unchanged.
                    List<DrabetroItem> listnews = newsAdapter
                            .refreshHeader(null);
                    NewslistPublishInfo selectNewslistPublishInfo = DbUsingHelp
                            .selectNewslistPublishInfo(activity, mCatid,
                                    "app:news");

                    if (!Tool.isObjectDataNull(listnews) && listnews.size() > 0) {

                        Tool.SendMessage(handler, UPDATE_DATA_ADD, listnews);

                        hasMoreItem = selectNewslistPublishInfo
                                .getFirstPageHasMore();
                        // After a first page the next pull-up asks for page 2.
                        newsAdapter.setPage(2);

                    }

                } catch (Exception e) {
                }

            } else {
                // 加载更多

                try {
                    List<DrabetroItem> oldNews = newsAdapter
                            .refreshFooter(null);
                    // An empty or null next page ends paging by setting hasMoreItem false; an
                    // ApiException is only logged and keeps the previous value.
                    if (!Tool.isObjectDataNull(oldNews) && oldNews.size() > 0) {

                        Tool.SendMessage(handler, UPDATE_DATA, oldNews);

                        NewslistPublishInfo selectNewslistPublishInfo = DbUsingHelp
                                .selectNewslistPublishInfo(activity, mCatid,
                                        "app:news");
                        hasMoreItem = selectNewslistPublishInfo
                                .isMoreNews();

                    } else {

                        hasMoreItem = false;
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        /**
         * Runs on the main thread after either path: it ends both pull indicators, passes
         * hasMoreItem to the footer and refreshes the time label. Code 0 is queued after any data
         * message sent during the task, so the handler applies the data first.
         */
        @Override
        protected void onPostExecute(String[] result) {
            // 停止刷新
            mPullListView.onPullDownRefreshComplete();
            mPullListView.onPullUpRefreshComplete();
            mPullListView.setHasMoreData(hasMoreItem);
            setLastUpdateTime();
            Tool.SendMessage(handler, 0);
            super.onPostExecute(result);
        }

    }


    BannerViewPager bannerViewPager;


    /**
     * 显示圈圈
     *
     * @param netRefre 如果没有网络，设为true
     */
    public void showBaseNoDataLoad(boolean netRefre) {

        // The overlay shows only after a pull-down, and only when both items and slides are empty;
        // netRefre then picks the network-error or the no-data look. In every other case it is
        // hidden, so a failed pull-up never shows it, even on an empty list.
        if (mIsStart && (Tool.isObjectDataNull(news) || news.size() == 0)
                && (Tool.isObjectDataNull(slidePics) || slidePics.size() == 0)) {
            if (netRefre) {
                BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                        proBar_loadData, R.drawable.icon_load_net_down,
                        R.string.net_error);

            } else {
                BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                        proBar_loadData, R.drawable.icon_load_data_none,
                        R.string.collectisnull);
            }
        } else {
            rl_loadData.setVisibility(View.GONE);
        }
    }

    /**
     * 测试rl_loaddata的各种状态
     */
    public void test() {
        // Applies the four overlay states in turn; the last call wins, so the no-data state is the
        // one left visible.
        BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                proBar_loadData, R.drawable.icon_load_loading,
                R.string.loading);
        BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                proBar_loadData, R.drawable.icon_load_refresh,
                R.string.click_to_refresh);
        BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                proBar_loadData, R.drawable.icon_load_net_down,
                R.string.net_error);
        BgTool.setLoadDataLayout(rl_loadData, tv_loadData, iv_loadData,
                proBar_loadData, R.drawable.icon_load_data_none,
                R.string.collectisnull);
    }

}
