/*
 * Shows an activities screen: a paged list of HuoDongEntity items below a header that holds a
 * video player for the first item, an HTML preview block and a short sign-up list, plus an overlay
 * web view for the full preview. initData starts three presenter requests the first time a created
 * view becomes visible, and the callbacks setHuoDong, setHuoDongYuGao and setBaoMingList fill the
 * list and the header. pageIndex and isLoadMore are shared by the refresh and load-more listeners
 * and setHuoDong, which decides from each page's size whether another page may be requested. Links
 * followed inside either web view open in WebViewActivity.
 */
package com.drabetro.zswz.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.HuoDongAdapter;
import com.drabetro.zswz.adapter.HuoDongBaoMingAdapter;
import com.drabetro.zswz.databinding.FragmentHuoDongBinding;
import com.drabetro.zswz.entity.BaoMingListEntity;
import com.drabetro.zswz.entity.HuoDongEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.HuoDongFragmentPresenter;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.drabetro.zswz.widget.video.SampleListener;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.ScreenUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class HuoDongFragment extends BaseFragment<FragmentHuoDongBinding,HuoDongFragmentPresenter, HuoDongFragmentPresenter.View>
                                implements HuoDongFragmentPresenter.View {
    private FragmentHuoDongBinding mBindview;
    private boolean isFirst = true;


    public static final HuoDongFragment newInstance(){
        return  new HuoDongFragment();
    }

    private HuoDongAdapter mHuoDongAdapter;

    private View headerView;
    //视频
    private TextView playerText;
    private ImageView playerImage;
    private LinearLayout playerView;
    private NewsGSYVideoPlayer gsyVideoPlayer;
    /**
     * Set by setHuoDong: true only when the last page held at least 10 items; the load-more
     * listener reads it to decide whether to ask for another page.
     */
    private boolean isLoadMore;
    /**
     * 1-based number of the last requested page; pull-to-refresh resets it to 1, and setHuoDong
     * steps it back when a later page comes back empty.
     */
    private int pageIndex = 1;
    //预告
    private LinearLayout yuGaoView;
    private WebView webView;
    /**
     * Item 0 of the adapter's data after each non-empty setHuoDong; its URL, title and thumbnail
     * feed the header player.
     */
    private HuoDongEntity topHuoDongEntity;

    /**
     * Last HTML given to setHuoDongYuGao; the "more" link loads this same string into the overlay
     * web view.
     */
    private String yuGaoHtmlStr;
    private TextView moreText;

    private HuoDongBaoMingAdapter mHuoDongBaoMingAdapter;
    private RecyclerView baoMingListview;
    private LinearLayout baomingLayout;
    private TextView baomingMore;

    @Override
    protected void initView(FragmentHuoDongBinding bindView) {
        this.mBindview = bindView;

        mBindview.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        this.mBindview.titleBar.rlBarView.setVisibility(View.GONE);
        this.mBindview.titleBar.llBack.setVisibility(View.GONE);
        this.mBindview.titleBar.titleText.setText("活动");

        // The overlay starts hidden; the "more" link shows it and its close button hides it again.
        this.mBindview.dialogView.setVisibility(View.GONE);
        setWebSettings(this.mBindview.dialogWebview);
        this.mBindview.dialogCloseBtn.setOnClickListener(view -> {
            this.mBindview.dialogView.setVisibility(View.GONE);
        });

        // Inflated with no parent because addHeaderView attaches it later, so the player, preview
        // and sign-up blocks scroll with the list as its header.
        headerView = View.inflate(getContext(), R.layout.layout_activity_listview_header, null);
        playerText = headerView.findViewById(R.id.player_text);
        playerView = headerView.findViewById(R.id.player_layout);
        yuGaoView = headerView.findViewById(R.id.yugao_layout);
        webView = headerView.findViewById(R.id.webview);
        setWebSettings(webView);

        moreText = headerView.findViewById(R.id.more_text);
        // Opens the full preview: the overlay gets the same HTML as the header web view, which
        // setHuoDongYuGao limits to a third of the screen width in height.
        moreText.setOnClickListener(view -> {
            this.mBindview.dialogWebview.loadDataWithBaseURL(null, yuGaoHtmlStr, "text/html; charset=UTF-8", "UTF-8", "about:blank");
            this.mBindview.dialogView.setVisibility(View.VISIBLE);
        });

        gsyVideoPlayer =  headerView.findViewById(R.id.video_item_player);
        // Thumbnail shown over the player before playback; tapping it opens the first list item,
        // the same item whose video the player holds.
        playerImage = new ImageView(getContext());
        playerImage.setBackgroundColor(Color.parseColor("#eeeeee"));
        playerImage.setOnClickListener(view -> {
            // Checks for loaded data first, since before the first page arrives the adapter has no
            // item 0.
            if (mHuoDongAdapter != null && mHuoDongAdapter.getData() != null && !mHuoDongAdapter.getData().isEmpty()) {
                HuoDongEntity huoDongEntity = mHuoDongAdapter.getData().get(0);
                Intent intent = new Intent();
                intent.putExtra("contentid", huoDongEntity.getContentid());
                ActivityTool.jumpActivity(getContext(), intent, huoDongEntity.getModelid());
            }
        });

        // Player height is 0.5625 (9/16) of the screen width, a 16:9 box; e.g. 1080px wide gives
        // 607.5, cut to 607 by the int cast.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(ScreenUtil.getScreenWidth(getActivity()) * 0.5625));
        gsyVideoPlayer.setLayoutParams(params);
        gsyVideoPlayer.setThumbImageView(playerImage);
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.setRotateViewAuto(true);
        gsyVideoPlayer.setLockLand(true);
        gsyVideoPlayer.setPlayTag(TAG);
        gsyVideoPlayer.setShowFullAnimation(true);
        gsyVideoPlayer.setNeedLockFull(false);
        gsyVideoPlayer.setPlayPosition(0);
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> gsyVideoPlayer.startWindowFullscreen(getContext(), false, true));
        //设置视频回调 sampleListener
        gsyVideoPlayer.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }
        });
        //报名列表
        baomingLayout = headerView.findViewById(R.id.baoming_layout);
        baoMingListview = headerView.findViewById(R.id.baoming_listview);
        //默认的布局方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //默认垂直
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        baoMingListview.setLayoutManager(linearLayoutManager);
        List<BaoMingListEntity> baoMingList = new ArrayList<>();
        mHuoDongBaoMingAdapter = new HuoDongBaoMingAdapter(baoMingList);
        baoMingListview.setAdapter(mHuoDongBaoMingAdapter);

        // Each sign-up row opens its own URL in WebViewActivity.
        mHuoDongBaoMingAdapter.setOnItemClickListener((adapter, view, position) ->{
            BaoMingListEntity baoMingListEntity = mHuoDongBaoMingAdapter.getItem(position);
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("urlStr", baoMingListEntity.getUrl());
            startActivity(intent);
        });

        baomingMore = headerView.findViewById(R.id.baoming_more);
        // The sign-up "more" link opens a fixed list URL from GlobalConfig, not any row's URL;
        // setBaoMingList shows it only when there are more than three rows.
        baomingMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("urlStr", GlobalConfig.getBaoMingListUrl());
            startActivity(intent);
        });

        //默认的布局方式
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        //默认垂直
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        List<HuoDongEntity> huoDongEntities = new ArrayList<>();
        mHuoDongAdapter = new HuoDongAdapter(huoDongEntities);
        this.mBindview.recyclerView.setLayoutManager(linearLayoutManager1);
        this.mBindview.recyclerView.setAdapter(mHuoDongAdapter);
        mHuoDongAdapter.addHeaderView(headerView);
        mHuoDongAdapter.setOnItemClickListener((adapter, view, position) -> {
            HuoDongEntity huoDongEntity = mHuoDongAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("contentid", huoDongEntity.getContentid());
            ActivityTool.jumpActivity(getContext(), intent, huoDongEntity.getModelid());
        });

        // Auto load-more stays off, so a next page is requested only when the user pulls up.
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);//关闭越界回弹功能
        mBinding.refreshLayout.setEnableOverScrollDrag(false);//关闭越界拖动（仿苹果效果）
        //是否在列表滚动到底部时自动加载更多
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        //下拉刷新监听
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1, which makes setHuoDong replace the data instead of
            // appending; the preview and sign-up list are not requested again here.
            pageIndex = 1;
            mPresenter.getHuoDong(pageIndex);
        });

        //上拉加载监听
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // isLoadMore is false after a short or empty page, so pulling up then turns load-more
            // off and ends the gesture instead of requesting another page.
            if(isLoadMore){
                // The page number moves forward before the request; setHuoDong moves it back if
                // that page comes back empty.
                pageIndex =  pageIndex + 1;
                mPresenter.getHuoDong(pageIndex);
            } else{
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Common setup for both the header web view and the overlay web view.
     */
    private void setWebSettings(WebView webView){
        WebSettings webSettings =  webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//设置是否支持变焦
        webSettings.setUseWideViewPort(true);//设置使用宽阔视角
        webSettings.setLoadWithOverviewMode(true);//设置正常加载
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);//设置文本大小
        webSettings.setDomStorageEnabled(true);//设置开启DOM存储
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // about:blank is let through because both web views load their HTML with it as the
                // history URL; any other navigation opens in WebViewActivity, and returning true
                // stops the in-place load.
                if (url.equals("about:blank")) {
                    return false;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("urlStr", url);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * Also passed to the header player as its play tag in initView.
     */
    public static String TAG = "HuoDongFragment";

    @Override
    public void onDestroyView() {
        // A view created again is filled again.
        isFirst = true;
        super.onDestroyView();
    }

    @Override
    protected void initData(boolean isVisibleToUser) {
        // The three requests run once per created view, on first visibility; after that only
        // pull-to-refresh and load-more fetch again.
        if(isVisibleToUser && isFirst){
            isFirst = false;
            pageIndex = 1;
            mPresenter.getHuoDong(pageIndex);
            mPresenter.getHuoDongYuGao();
            mPresenter.getBaoMingList();
        }
    }

    @Override
    protected Class<HuoDongFragmentPresenter> getPresenterClass() {
        return HuoDongFragmentPresenter.class;
    }

    @Override
    protected Class<HuoDongFragmentPresenter.View> getViewClass() {
        return HuoDongFragmentPresenter.View.class;
    }

    @Override
    public void setHuoDong(List<HuoDongEntity> huoDongEntities) {
        // Both indicators stop first, so whichever gesture triggered the request ends even when
        // the page is empty.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Empty page: loading more stops and the page number goes back one, e.g. an empty page 3
        // leaves pageIndex at 2; the list and header keep their previous content.
        if(huoDongEntities == null || huoDongEntities.isEmpty()){
            isLoadMore = false;
            if(pageIndex > 1){
                pageIndex = pageIndex - 1;
            }
            return;
        }

        // The refresh layout is made visible only once a non-empty page has arrived.
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        // A page with fewer than 10 items is treated as the last: e.g. 7 items turn load-more off,
        // while exactly 10 keep it on for another request.
        if(huoDongEntities.size() < 10){
            isLoadMore = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else{
            isLoadMore = true;
            mBinding.refreshLayout.setEnableLoadMore(true);
        }

        // Page 1 replaces the list (first load or refresh); later pages are appended.
        if(pageIndex == 1){
            mHuoDongAdapter.setNewData(huoDongEntities);
        } else{
            mHuoDongAdapter.addData(huoDongEntities);
        }

        mHuoDongAdapter.notifyDataSetChanged();


        // Reads item 0 of all data, so appended pages leave the header on the same first item; the
        // adapter holds at least one item here because a non-empty list was just set or added.
        topHuoDongEntity = mHuoDongAdapter.getData().get(0);
        playerText.setText(topHuoDongEntity.getTitle());
        yuGaoView.setVisibility(View.VISIBLE);
        gsyVideoPlayer.setUp(topHuoDongEntity.getUrl(), true, null, topHuoDongEntity.getTitle());
        HImageLoader.glideLoadImage(getContext(), topHuoDongEntity.getThumb(), playerImage,true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        // With no video URL the start button is hidden, leaving only the thumbnail, whose tap
        // opens the item instead.
        if(topHuoDongEntity.getUrl() == null || topHuoDongEntity.getUrl().length() == 0){
            gsyVideoPlayer.showStart(View.INVISIBLE);
        } else{
            gsyVideoPlayer.showStart(View.VISIBLE);
        }
    }

    @Override
    public void setHuoDongYuGao(String html) {
        yuGaoHtmlStr = html;
        // Only this exact placeholder paragraph gets a wrap-content web view and no "more" link;
        // any other HTML gets a box one third of the screen width tall, e.g. 360px on a 1080px
        // screen, plus the link to the full overlay.
        if(html.equals("<p>暂无</p>")){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            webView.setLayoutParams(params);
            moreText.setVisibility(View.GONE);
        } else{
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(getActivity())/3);
            webView.setLayoutParams(params);
            moreText.setVisibility(View.VISIBLE);
        }
        // Loaded with a null base URL and about:blank as history URL, which the WebViewClient from
        // setWebSettings lets through.
        webView.loadDataWithBaseURL(null, yuGaoHtmlStr, "text/html; charset=UTF-8", "UTF-8", "about:blank");
    }

    @Override
    public void setBaoMingList(List<BaoMingListEntity> list) {
        // Null or empty hides the whole sign-up block; otherwise the adapter gets the full list
        // and the "more" link appears only above three rows, e.g. 4 rows show it and 3 do not.
        if(list != null && list.size() != 0){
            baomingLayout.setVisibility(View.VISIBLE);
            if(list.size() > 3){
                baomingMore.setVisibility(View.VISIBLE);
            }else{
                baomingMore.setVisibility(View.GONE);
            }
            mHuoDongBaoMingAdapter.setNewData(list);
            mHuoDongBaoMingAdapter.notifyDataSetChanged();
        } else{
            baomingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huo_dong;
    }



}
