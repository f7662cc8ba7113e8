/*
 * Shows a paged activity feed: the first entry plays in a video player at the top, and the other
 * entries fill a pull-to-refresh list below a preview HTML block and up to three sign-up entries.
 * Loading starts the first time the fragment becomes visible. loadData fetches a page, the preview
 * HTML and the sign-up list on a worker thread, then posts the result to handler, which merges the
 * page into dataList and calls showData to fill the header and both adapters. pageIndex is shared
 * by the pull listeners, loadData and loadError: pull-down resets it to 1, pull-up advances it,
 * and a failed later page steps it back. Taps on the player thumbnail or a list row go through
 * itemOnClick, and web links open in WebViewActivity.
 */
package com.drabetro.newfile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.adapter.NewsListAdapterSecond;
import com.drabetro.android.DrabeTro;
import com.drabetro.api.Api;
import com.drabetro.exception.ApiException;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.entity.BaoMingListEntity;
import com.drabetro.newfile.entity.HuoDongEntity;
import com.drabetro.newfile.openview.NewsGSYVideoPlayer;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.newfile.util.LoadingDialog;
import com.drabetro.newfile.util.SampleListener;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.view.refresh.PullToRefreshBase;
import com.drabetro.view.refresh.PullToRefreshListView;
import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class HuoDongFragment extends BaseFragment {

    private RelativeLayout titleBar;
    private TextView cancel_btn;
    private TextView title_tv;
    private PullToRefreshListView pullListview;
    /**
     * Entry 0 feeds the header player and entries from 1 on are the list rows, so the list shows
     * one row fewer than this list holds.
     */
    private List<HuoDongEntity> dataList;
    private LoadingDialog loadingDialog;
    /**
     * 1-based number of the page being requested; handler compares it with 1 to choose between
     * replacing and appending.
     */
    private int pageIndex;
    private ListView listview;
    private View headerView;
    private TextView playerText;
    private LinearLayout playerView;
    private TextView moreText;
    private LinearLayout yuGaoView;
    private WebView webView;//webview
    /**
     * Written by the worker thread in loadData before its message is sent, then read on the
     * handler side by showData and by the more button's dialog.
     */
    private String yuGaoHtmlStr;
    private HuoDongAdapter huoDongAdapter;
    private HuoDongEntity huoDongEntity;
    private LinearLayout baomingLayout;
    private ListView baoMingListview;
    private TextView baomingMore;
    /**
     * loadData replaces this with a new list on every load, so showData must hand the current list
     * to an existing adapter again.
     */
    private List<BaoMingListEntity> baoMingListEntities;
    private HuoDongBaoMingAdapter huoDongBaoMingAdapter;
    private LinearLayout dialogView;
    private ImageView dialogCloseBtn;
    private WebView dialogWebView;
    private NewsGSYVideoPlayer gsyVideoPlayer;


    /**
     * Built with no looper argument, so it is bound to the thread that creates the fragment, and
     * all view updates here wait for the worker's message. what 0 carries a page in obj; what 1
     * means the request threw ApiException.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    List<HuoDongEntity> pageDataList;
                    loadEnd();
                    pageDataList = (List<HuoDongEntity>) msg.obj;
                    // A null page counts as a failure, the same as what 1 when rows are already on
                    // screen.
                    if (pageDataList == null) {
                        loadError();
                    } else {
                        // Fewer than 10 entries marks the last page: a page of 7 turns pull-up
                        // loading off, while a full page of 10 turns it back on.
                        if (pageDataList.size() < 10) {
                            pullListview.setPullLoadEnabled(false);
                        } else {
                            pullListview.setPullLoadEnabled(true);
                        }
                        // Page 1, whether from the first load or a pull-down, replaces the list
                        // unless it is empty: the rows on screen stay, and so do their entries.
                        // Later pages are appended.
                        if (pageIndex == 1 && pageDataList.size() > 0) {
                            dataList = pageDataList;
                        } else {
                            dataList.addAll(pageDataList);
                        }
                        showData();
                    }
                    break;
                case 1:
                    loadEnd();
                    // With nothing shown yet, a failure only says there is no data; with rows on
                    // screen it goes through loadError, so a failed pull-up page is rolled back.
                    if (dataList == null || dataList.size() == 0) {
                        Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        loadError();
                    }
                    break;
            }
        }
    };


    public static final HuoDongFragment newInstance() {
        return new HuoDongFragment();
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huodong_activity, container, false);
        initView(view);
        return view;
    }

    /**
     * Builds the fixed parts once: the hidden title bar, the overlay for the full preview HTML,
     * the pull list, and its header with the player, preview and sign-up blocks. No data is
     * requested here; that waits for onFragmentVisibleChange.
     */
    private void initView(View view) {
        this.loadingDialog = new LoadingDialog(context);
        pageIndex = 1;
        this.dataList = new ArrayList<>();

        this.titleBar = view.findViewById(R.id.titleBar);
        this.titleBar.setBackgroundColor(BgTool.getTitleBgColor(context));
        this.titleBar.setVisibility(View.GONE);
        this.cancel_btn = view.findViewById(R.id.cancel_btn);
        this.cancel_btn.setVisibility(View.GONE);
        BgTool.setTextBgIcon(this.context, this.cancel_btn, R.string.txicon_goback_btn);
        this.title_tv = view.findViewById(R.id.title_tv);
        this.title_tv.setText("活动");
        // Overlay that stays hidden until the more button fills its web view; the close button
        // only hides it again.
        this.dialogView = view.findViewById(R.id.dialog_view);
        this.dialogView.setVisibility(View.GONE);
        this.dialogCloseBtn = view.findViewById(R.id.dialog_close_btn);
        this.dialogWebView = view.findViewById(R.id.dialog_webview);
        setWebSettings(this.dialogWebView);
        this.dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.setVisibility(View.GONE);
            }
        });

        this.pullListview = view.findViewById(R.id.pull_list_view);
        this.pullListview.setPullLoadEnabled(true);
        this.pullListview.setPullRefreshEnabled(true);
        this.dataList = new ArrayList<>();
        this.listview = this.pullListview.getRefreshableView();
        this.listview.setCacheColorHint(Color.TRANSPARENT);
        this.listview.setVerticalScrollBarEnabled(false);

        this.pullListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from page 1, which makes handler replace dataList
                // instead of appending to it.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request so loadData asks for the next page; loadError undoes
                // the step if that page fails.
                pageIndex = pageIndex + 1;
                loadData();
            }

            @Override
            public void onPullegoRefreshGoTwo() {

            }
        });

        // Inflated with no parent and added to the list only after all its views are wired.
        this.headerView = View.inflate(context, R.layout.huodong_listview_header, null);
        this.playerText = this.headerView.findViewById(R.id.player_text);
        this.playerView = this.headerView.findViewById(R.id.player_layout);
        this.yuGaoView = this.headerView.findViewById(R.id.yugao_layout);
        this.webView = this.headerView.findViewById(R.id.webview);
        setWebSettings(this.webView);
        this.moreText = this.headerView.findViewById(R.id.more_text);
        this.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the whole preview HTML in the overlay, while the header web view shows it
                // cut to a fixed height when there is real content.
                dialogWebView.loadDataWithBaseURL(null, yuGaoHtmlStr, "text/html; charset=UTF-8", "UTF-8", "about:blank");
                dialogView.setVisibility(View.VISIBLE);
            }
        });

        this.gsyVideoPlayer = this.headerView.findViewById(R.id.video_item_player);
        // Serves as the player's thumbnail; its click listener opens dataList entry 0, the same
        // entry showData sets the player up with.
        this.playerImage = new ImageView(context);
        this.playerImage.setBackgroundColor(Color.parseColor("#eeeeee"));
        this.playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick(0);
            }
        });
        // 0.5625 is 9/16, giving a 16:9 box: a 1080-pixel-wide window gives 607 pixels, because
        // the int cast drops the .5.
        this.gsyVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getWindowsWidth(context) * 0.5625)));
        this.gsyVideoPlayer.setThumbImageView(this.playerImage);
        this.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏虚拟标题框
        this.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);//隐藏虚拟退出按钮
        this.gsyVideoPlayer.setRotateViewAuto(true);
        this.gsyVideoPlayer.setLockLand(true);
        // Shares the play tag used by NewsListAdapterSecond and uses position 0 for this single
        // header player.
        this.gsyVideoPlayer.setPlayTag(NewsListAdapterSecond.TAG);
        this.gsyVideoPlayer.setShowFullAnimation(true);
        this.gsyVideoPlayer.setNeedLockFull(false);
        this.gsyVideoPlayer.setPlayPosition(0);
        // Broadcasts PLAYER_FULL with isfull true before going full screen; onQuitFullscreen below
        // sends the matching false, so listeners see each enter and exit.
        this.gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("PLAYER_FULL");
                intent.putExtra("isfull", true);
                context.sendBroadcast(intent);

                gsyVideoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        this.gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);

                Intent intent = new Intent();
                intent.setAction("PLAYER_FULL");
                intent.putExtra("isfull", false);
                context.sendBroadcast(intent);

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }
        });

        this.baomingLayout = this.headerView.findViewById(R.id.baoming_layout);
        this.baoMingListview = this.headerView.findViewById(R.id.baoming_listview);
        this.baoMingListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header, so position indexes the adapter's list directly.
                BaoMingListEntity itemEntity = huoDongBaoMingAdapter.dataList.get(position);
                // Opens the entry's url in WebViewActivity; context is cast to Activity for the
                // transition, so it must be an Activity or the cast throws.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("urlStr", itemEntity.getUrl());
                context.startActivity(intent);
                ActivityTool.setAcitiityAnimation((Activity) context, 0);
            }
        });
        this.baomingMore = this.headerView.findViewById(R.id.baoming_more);
        this.baomingMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // Opens the full sign-up list from the URL the API builds, since the header shows
                // at most three entries.
                intent.putExtra("urlStr", DrabeTro.getApi().getBaoMingListUrl(context));
                context.startActivity(intent);
                ActivityTool.setAcitiityAnimation((Activity) context, 0);
            }
        });

        // Added here, before showData first calls setAdapter, so the header sits in front of every
        // row and the click listener below must allow for it.
        this.listview.addHeaderView(this.headerView);
        this.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter seen here wraps HuoDongAdapter with the header, so getItem already
                // returns the row index without the header, as an Integer, and null for the header
                // itself. Adding 1 skips the header entry: the first row under the header opens
                // dataList entry 1.
                Object row = parent.getAdapter().getItem(position);
                if (row != null) {
                    itemOnClick((int) row + 1);
                }
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // isFirst comes from BaseFragment; clearing it means only the first visible change loads
        // data, and later loads come from pulls.
        if (isVisible) {
            if (isFirst) {
                isFirst = false;
                loadData();
            }
        }
    }

    /**
     * Applied to both the header preview and the overlay, so each runs scripts, keeps DOM storage
     * and fits pages to the view width without zoom.
     */
    private void setWebSettings(WebView webView) {
        WebSettings webViewWS = webView.getSettings();
        webViewWS.setJavaScriptEnabled(true);
        webViewWS.setSupportZoom(false);
        webViewWS.setUseWideViewPort(true);
        webViewWS.setLoadWithOverviewMode(true);
        webViewWS.setTextSize(WebSettings.TextSize.NORMAL);
        webViewWS.setDomStorageEnabled(true);//DOM Storage
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String webviewUrl) {
                // The HTML is loaded with about:blank as its history URL, so that URL stays in
                // this view; any other URL goes to WebViewActivity, and returning true stops this
                // view from navigating.
                if (webviewUrl.equals("about:blank")) {
                    return false;
                } else {
                    // 链接在新的页面中打开
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("urlStr", webviewUrl);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    /**
     * Runs the three API calls in order on a new thread. An ApiException from any of them fails
     * the whole load, so a failing sign-up request also drops the page.
     */
    private void loadData() {
        // The blocking dialog appears only when nothing is shown yet; with rows on screen, the
        // pull indicator is the only sign of progress.
        if (dataList.size() == 0) {
            loadingDialog.show();
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                Message msg = new Message();
                try {
                    List<HuoDongEntity> pageDataList = Api.getInstance(context).getHuoDong(pageIndex);
                    yuGaoHtmlStr = Api.getInstance(context).getHuoDongYuGao();
                    baoMingListEntities = new ArrayList<>();
                    baoMingListEntities = Api.getInstance(context).getBaoMingList(context);
                    msg.what = 0;
                    msg.obj = pageDataList;
                    handler.sendMessage(msg);
                } catch (ApiException e) {
                    e.printStackTrace();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Example: a pull-up to page 3 that fails sets pageIndex back to 2, so the next pull-up asks
     * for page 3 again; page 1 is never stepped below 1.
     */
    private void loadError() {
        if (this.pageIndex > 1) {
            this.pageIndex--;
        }
        Toast.makeText(this.context, "加载失败", Toast.LENGTH_SHORT).show();
        loadEnd();
    }

    /**
     * Closes both pull indicators because the same path ends pull-downs and pull-ups, and stamps
     * the refresh label with the current time.
     */
    private void loadEnd() {
        this.loadingDialog.dismiss();
        String label = TimeUtil.formatFreshDateTime(System.currentTimeMillis());
        pullListview.setLastUpdatedLabel(label);
        pullListview.onPullDownRefreshComplete();
        pullListview.onPullUpRefreshComplete();
    }

    private ImageView playerImage;
    /**
     * Redraws everything from dataList and the fields loadData filled: the header from entry 0,
     * the preview block, the rows, the start button and the sign-up block.
     */
    private void showData() {
        if (dataList.size() == 0) {
            Toast.makeText(this.context, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            huoDongEntity = dataList.get(0);
            this.playerText.setText(huoDongEntity.getTitle());
            this.yuGaoView.setVisibility(View.VISIBLE);
            gsyVideoPlayer.setUp(huoDongEntity.getUrl(), true, null, huoDongEntity.getTitle());
            Tool.glideLoadImage(context, huoDongEntity.getThumb(), playerImage, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);

            // The placeholder paragraph for no preview gets a wrap-content view and no more
            // button. Real content is held to a third of the window width, for example 360 pixels
            // on a 1080-wide window, and more opens the full text.
            if (this.yuGaoHtmlStr.equals("<p>暂无</p>")) {
                this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                this.moreText.setVisibility(View.GONE);
            } else {
                this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DensityUtil.getWindowsWidth(context) / 3)));
                this.moreText.setVisibility(View.VISIBLE);
            }
            this.webView.loadDataWithBaseURL(null, this.yuGaoHtmlStr, "text/html; charset=UTF-8", "UTF-8", "about:blank");

            // setDataList is needed because page 1 replaces dataList with a new list, which an
            // adapter created earlier would not see.
            if (this.huoDongAdapter == null) {
                this.huoDongAdapter = new HuoDongAdapter(this.context, this.dataList);
                this.listview.setAdapter(this.huoDongAdapter);
            } else {
                this.huoDongAdapter.setDataList(this.dataList);
                this.huoDongAdapter.notifyDataSetChanged();
            }
            // With no video URL the start button is hidden, leaving only the thumbnail, whose tap
            // opens the entry.
            if (huoDongEntity.getUrl() == null || huoDongEntity.getUrl().length() == 0) {
                this.gsyVideoPlayer.showStart(View.INVISIBLE);
            } else {
                this.gsyVideoPlayer.showStart(View.VISIBLE);
            }

            //添加报名
            if (this.baoMingListEntities == null || this.baoMingListEntities.size() == 0) {
                this.baomingLayout.setVisibility(View.GONE);
            } else {
                this.baomingLayout.setVisibility(View.VISIBLE);
                // The inner list gets a fixed height of 70 dp per shown row: 5 entries show 3 rows
                // and the more button, while 2 entries give 140 dp and no button.
                if (this.baoMingListEntities.size() > 3) {
                    this.baoMingListview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DensityUtil.dp2px(context, 70) * 3)));
                    this.baomingMore.setVisibility(View.VISIBLE);
                } else {
                    this.baoMingListview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DensityUtil.dp2px(context, 70) * this.baoMingListEntities.size())));
                    this.baomingMore.setVisibility(View.GONE);
                }
                if (this.huoDongBaoMingAdapter == null) {
                    this.huoDongBaoMingAdapter = new HuoDongBaoMingAdapter(this.context, this.baoMingListEntities);
                    this.baoMingListview.setAdapter(this.huoDongBaoMingAdapter);
                } else {
                    this.huoDongBaoMingAdapter.setDataList(this.baoMingListEntities);
                }
                this.huoDongBaoMingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Index is into dataList: 0 for the header player, and row position plus 1 for list rows.
     * Passes contentid as an extra and leaves the choice of screen to ActivityTool.JumpActivity,
     * based on the entry's modelid.
     */
    private void itemOnClick(int position) {
        HuoDongEntity entity = this.dataList.get(position);
        Intent intent = new Intent();
        intent.putExtra("contentid", entity.getContentid());
        ActivityTool.JumpActivity(this.context, intent, entity.getModelid());
        ActivityTool.setAcitiityAnimation((Activity) this.context, 0);
    }

    /**
     * Uses the same row layout as HuoDongAdapter but fills only the picture, title and intro; it
     * blanks the info text and hides the type icon.
     */
    class HuoDongBaoMingAdapter extends BaseAdapter {

        private Context context;
        private List<BaoMingListEntity> dataList;

        public HuoDongBaoMingAdapter(Context context, List<BaoMingListEntity> dataList) {
            this.dataList = dataList;
            this.context = context;
        }

        /**
         * Only swaps the reference; showData calls notifyDataSetChanged right after.
         */
        public void setDataList(List<BaoMingListEntity> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            // Shows at most 3 rows, matching the height set in showData.
            return dataList.size() <= 3 ? dataList.size() : 3;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the entity; the click listener reads the adapter's
            // dataList itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ItemViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.huodong_listview_item, null);
                viewHolder.iconImage = convertView.findViewById(R.id.icon_image);
                viewHolder.typeImg = convertView.findViewById(R.id.type_img);
                viewHolder.titleText = convertView.findViewById(R.id.title_text);
                viewHolder.timeText = convertView.findViewById(R.id.time_text);
                viewHolder.infoText = convertView.findViewById(R.id.info_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }
            // Positions stay below 3 because getCount caps them, so later entries are reachable
            // only through the more button.
            BaoMingListEntity entity = dataList.get(position);
            Tool.glideLoadImage(this.context, entity.getTop_pic(), viewHolder.iconImage, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
            viewHolder.titleText.setText(entity.getTitle());
            // The time field carries the entry's intro here, not a time.
            viewHolder.timeText.setText(entity.getIntro());
            viewHolder.infoText.setText("");
            viewHolder.typeImg.setVisibility(View.GONE);
            return convertView;
        }

        class ItemViewHolder {
            private ImageView iconImage;//图标

            private TextView titleText;

            private TextView timeText;
            private TextView infoText;
            private ImageView typeImg;
        }
    }

    /**
     * Shows dataList from entry 1 onward because entry 0 is in the header: 11 entries give 10
     * rows, and row 0 draws entry 1.
     */
    class HuoDongAdapter extends BaseAdapter {

        private Context context;
        private List<HuoDongEntity> dataList;

        public HuoDongAdapter(Context context, List<HuoDongEntity> dataList) {
            this.dataList = dataList;
            this.context = context;
        }

        public void setDataList(List<HuoDongEntity> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the row position as an Integer; the list click listener in initView relies
            // on this and adds 1 to reach the entity.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ItemViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.huodong_listview_item, null);
                viewHolder.iconImage = convertView.findViewById(R.id.icon_image);
                viewHolder.typeImg = convertView.findViewById(R.id.type_img);
                viewHolder.titleText = convertView.findViewById(R.id.title_text);
                viewHolder.timeText = convertView.findViewById(R.id.time_text);
                viewHolder.infoText = convertView.findViewById(R.id.info_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }
            // 第一条数据显示在头部，列表从第二条开始
            HuoDongEntity entity = dataList.get(position + 1);
            Tool.glideLoadImage(this.context, entity.getThumb(), viewHolder.iconImage, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
            viewHolder.titleText.setText(entity.getTitle());
            try {
                // sorttime is turned into a string for TimeUtil.getTime; a failure is only logged,
                // so the row still gets its title and comment count.
                viewHolder.timeText.setText(com.drabetro.zswz.utils.TimeUtil.getTime(String.valueOf(entity.getSorttime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Comment count follows a fixed label, and the type icon is shown for every row of
            // this list.
            viewHolder.infoText.setText("评论" + entity.getComments());
            viewHolder.typeImg.setVisibility(View.VISIBLE);
            return convertView;
        }

        class ItemViewHolder {
            private ImageView iconImage;//图标

            private TextView titleText;

            private TextView timeText;
            private TextView infoText;
            private ImageView typeImg;
        }
    }
}
