/*
 * Shows the signed-in user's reading footprint as a pull-to-refresh list that loads one page at a
 * time. onCreate sets up the title bar and list, then starts the first load. Pulling down starts
 * again from page 0 with an emptied list, and pulling up asks for the next page. loadData fetches
 * a page on a worker thread and hands the rows and the outcome back through handler. The handler
 * refreshes the adapter, shows a toast when a page comes back short, and then ends the refresh
 * indicators. pageIndex and listData are shared between the refresh listener, the worker and the
 * handler.
 */
package com.drabetro.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetro.adapter.NewsReadListAdapter;
import com.drabetro.api.Api;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.User;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.view.refresh.PullToRefreshBase;
import com.drabetro.view.refresh.PullToRefreshListView;
import com.drabetro.zswz.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DrabeTroReadNews extends DrabeTroAbscractActivity implements View.OnClickListener {

    private ListView mnews_listview;
    private Activity activity;
    private PullToRefreshListView mPullListView;
    private NewsReadListAdapter newsFavAdapter;
    private TextView title_tv;
    private List<DrabetroItem> listData;

    /**
     * Page number sent with each request; it starts at 0, pull-down resets it and pull-up advances
     * it, while pageCount is the number of rows asked for per page.
     */
    public int pageIndex = 0;
    public int pageCount = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added to the window, so this
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        CloseMe.add(this);

        activity = this;
        BgTool.setTitleBg(activity);
        MyRelativeLayout myRelativeLayout = (MyRelativeLayout) findViewById(R.id.all_layout);
        myRelativeLayout.setActivity(activity);
        // The layout is shared with a search screen, so its search box and send button are hidden
        // here.
        findViewById(R.id.search_framlayout).setVisibility(View.GONE);
        TextView send_btn = (TextView) findViewById(R.id.send_btn);
        TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
        send_btn.setVisibility(View.GONE);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getString(R.string.myReaded));
        BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
        cancel_btn.setOnClickListener(this);
        send_btn.setOnClickListener(this);
        mPullListView = (PullToRefreshListView) findViewById(R.id.lv_item_news);
        mPullListView.setScrollLoadEnabled(true);
        mnews_listview = (ListView) mPullListView.getRefreshableView();
        mnews_listview.setDivider(getResources().getDrawable(R.drawable.news_list_line));
        mnews_listview.setSelector(R.color.transparent);
        // A cache color hint of 0 is transparent, so no solid color is drawn behind the rows while
        // scrolling.
        mnews_listview.setCacheColorHint(0);

        listData = new ArrayList<DrabetroItem>();

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(com.drabetro.view.refresh.PullToRefreshBase<ListView> refreshView) {
                // The adapter is only given this new list when message 0 arrives through
                // setFavdataList.
                listData = new ArrayList<DrabetroItem>();
                pageIndex = 0;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(com.drabetro.view.refresh.PullToRefreshBase<ListView> refreshView) {
                // Moves on to the next page before loading, so its rows are appended after those
                // already in listData.
                pageIndex++;
                loadData();
            }

            @Override
            public void onPullegoRefreshGoTwo() {

            }
        });
        // The label is set once, to the time this screen was created.
        setLastUpdateTime();
        newsFavAdapter = new NewsReadListAdapter(activity, activity, listData);
        mnews_listview.setAdapter(newsFavAdapter);

        // First page, with pageIndex still 0.
        loadData();

    }

    /**
     * Runs the request off the main thread and reports back only through handler: message 0 once
     * the rows are queued, 2 when the page holds fewer than pageCount rows, and 3 at the end
     * whether or not the request threw.
     */
    public void loadData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The user id is sent as a string, together with the stored device ID and the
                    // current paging values.
                    User user = Tool.fetchUserInfo(activity);
                    List<DrabeTroItemBase> pageList = Api.getInstance(activity).getUserFootprint(activity, String.valueOf(user.getUserid()), SPUtils.getDeviceID(activity), pageIndex, pageCount);
                    // The rows are added on the main thread, where the adapter reads the list, and
                    // before message 0 is handled.
                    handler.post(() -> listData.addAll(pageList));
                    Tool.SendMessage(handler, 0);
                    // A short page means there is nothing more to load
                    if (pageList.size() != pageCount) {
                        Tool.SendMessage(handler, 2);
                    }
                } catch (Exception e) {

                }

                // Sent after the try block, so the pull indicators are reset even when the fetch
                // throws; in that case no rows are added.
                Tool.SendMessage(handler, 3);
            }
        }.start();
    }

    private void setLastUpdateTime() {
        mPullListView.setLastUpdatedLabel(TimeUtil.formatFreshDateTime(System.currentTimeMillis()));
    }


    /**
     * Created without a looper argument while the activity is being built, so its messages are
     * handled on the main thread, where the adapter and list view may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // Passes the current listData, which after a pull-down is a different list
                    // object from the one the adapter was built with.
                    newsFavAdapter.setFavdataList(listData);
                    newsFavAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    Tool.ShowToast(activity, activity.getString(R.string.HadReaded));
                    break;
                case 3:
                    // Both ends are completed because the same message finishes both pull-down and
                    // pull-up loads.
                    mPullListView.onPullDownRefreshComplete();
                    mPullListView.onPullUpRefreshComplete();
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is handled; send_btn is hidden and falls through to default.
            case R.id.cancel_btn:
                activity.finish();
                ActivityTool.setAcitiityAnimation(activity, 1);
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_search;
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with CloseMe.add in onCreate.
        CloseMe.remove(this);
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as cancel_btn, with the same close animation; returning true
        // stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityTool.setAcitiityAnimation(activity, 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
