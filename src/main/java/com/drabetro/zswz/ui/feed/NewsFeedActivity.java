/*
 * Main helper-group feed. At start it sends three independent requests through NewsFeedPresenter:
 * page 1 of reports, the group list and the notices. Each answer arrives through its own View
 * callback. Groups fill a horizontal strip and a one-image banner, notices fill an auto-flipping
 * ticker, and reports fill a vertical list with pull-to-refresh and manual load-more paging. The
 * page counter and the isLoadData flag are shared between the refresh listeners and
 * setReportingEntity, which picks replace or append from page.
 */
package com.drabetro.zswz.ui.feed;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.AdvertisementBannerAdapter;
import com.drabetro.zswz.adapter.DataFeedAdapter;
import com.drabetro.zswz.adapter.TopFeedAdapter;
import com.drabetro.zswz.databinding.ActivityNewsFeedBinding;
import com.drabetro.zswz.entity.BrokeEntity;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.NoticeEntity;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.presenter.feed.NewsFeedPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.common.widget.banner.MZBannerView;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedActivity extends BaseActivity<NewsFeedPresenter, NewsFeedPresenter.View>
        implements NewsFeedPresenter.View {
    private ActivityNewsFeedBinding mBinding;
    private TopFeedAdapter mTopFeedAdapter;
    private DataFeedAdapter mDataFeedAdapter;

    /**
     * Page of the most recent report request; it is moved before each request and rolled back when
     * a later page comes back empty.
     */
    private int page = 1;
    /**
     * True only while the last non-empty report page held 10 or more items; it gates load-more
     * requests.
     */
    private boolean isLoadData = false;

    @Override
    protected void initViews() {
        mBinding = ActivityNewsFeedBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText(getString(R.string.text_help_group));
        mBinding.titleBar.rightBtn.setText(getString(R.string.text_my_feed));
        mBinding.titleBar.rightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        // The title bar's right button opens the posting screen with no group extras.
        mBinding.titleBar.rightBtn.setOnClickListener(view -> startActivity(new Intent(mContext, ReleaseFeedActivity.class)));
        // Both adapters are created before the three requests below, so the callbacks find them in
        // place.
        initTopFeed();
        initDataFeed();
        page = 1;
        mPresenter.getReportingList(page);
        mPresenter.getBrokeList();
        mPresenter.getNoticeList();
    }

    private void initTopFeed() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTopFeed.setLayoutManager(linearLayoutManager);
        mTopFeedAdapter = new TopFeedAdapter(new ArrayList<>());
        mBinding.rvTopFeed.setAdapter(mTopFeedAdapter);
        // The strip starts hidden and is shown only once setBrokeEntity receives a non-empty group
        // list.
        mBinding.rlTopFeed.setVisibility(View.GONE);
        // A click on a child view inside a group item goes straight to posting for that group,
        // passing its id, name and position in the strip.
        mTopFeedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BrokeEntity.ListBean item = mTopFeedAdapter.getItem(position);
            Intent intent = new Intent(NewsFeedActivity.this, ReleaseFeedActivity.class);
            intent.putExtra("brokeId", item.id);
            intent.putExtra("brokeName", item.name);
            intent.putExtra("brokePosition", position);
            startActivity(intent);
        });
        // A click on the item itself opens the group detail screen with the five extras that
        // screen reads. brokeId is always put, so that screen's containsKey check passes even when
        // the id is null.
        mTopFeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrokeEntity.ListBean item = mTopFeedAdapter.getItem(position);
            Intent intent = new Intent(NewsFeedActivity.this, FeedPressDetailsActivity.class);
            intent.putExtra("brokeId", item.id);
            intent.putExtra("brokeName", item.name);
            intent.putExtra("brokeIntroduce", item.introduce);
            intent.putExtra("brokeImg", item.img);
            intent.putExtra("brokePosition", position);
            startActivity(intent);
        });
    }

    private void initDataFeed() {
        mBinding.refreshLayout.setEnableRefresh(true);// 是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        mBinding.refreshLayout.setEnableOverScrollBounce(false);//越界回弹
        mBinding.refreshLayout.setEnableOverScrollDrag(false);//禁止越界拖动
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//列表滚动到底部自动加载更多
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getReportingList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // After a short or empty page, a load-more gesture ends the animation and disables
            // load-more instead of sending a request.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getReportingList(page);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvDataFeed.setLayoutManager(linearLayoutManager);
        // The divider is added only when the list has no decoration yet, so it is never stacked
        // twice.
        if (mBinding.rvDataFeed.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecoration = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 5));
            mBinding.rvDataFeed.addItemDecoration(itemDecoration);
        }
        mDataFeedAdapter = new DataFeedAdapter(new ArrayList<>());
        mBinding.rvDataFeed.setAdapter(mDataFeedAdapter);
        // The tapped report is serialized to JSON under "item", which FeedDetailsActivity decodes.
        mDataFeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportingEntity entity = mDataFeedAdapter.getItem(position);
            Intent intent = new Intent(mContext, FeedDetailsActivity.class);
            intent.putExtra("item", GsonUtils.getInstance().toJson(entity));
            mContext.startActivity(intent);
        });
    }


    /**
     * Builds the banner from the group response's own img field, not from its list. Exactly one
     * page is created, so setCanLoop receives false and the banner does not loop. A null entity or
     * an empty img hides the banner area.
     */
    private void initAdvertisementBanner(BrokeEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.img)) {
            mBinding.rlBannerView.setVisibility(View.VISIBLE);
            MZBannerView mzBannerView = mBinding.mzBannerView;
            List<HomeDataEntity.ListadBean> list = new ArrayList<>();
            HomeDataEntity.ListadBean banner = new HomeDataEntity.ListadBean();
            banner.thumb = entity.img;
            list.add(banner);
            mzBannerView.setCanLoop(list.size() > 1);
            mzBannerView.setIndicatorVisible(false);//指示器
            mzBannerView.setClickable(false);
            mzBannerView.setBackgroundResource(R.color.transparent);
            mzBannerView.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_selected);
            mzBannerView.setPages(list, AdvertisementBannerAdapter::new);
            mzBannerView.start();
        } else {
            mBinding.rlBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this,
                    ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected Class<NewsFeedPresenter> getPresenterClass() {
        return NewsFeedPresenter.class;
    }

    @Override
    protected Class<NewsFeedPresenter.View> getViewClass() {
        return NewsFeedPresenter.View.class;
    }

    @Override
    public void setReportingEntity(List<ReportingEntity> list) {
        // The callback serves both refresh and load-more, so both animations are stopped first.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (list != null && !list.isEmpty()) {
            // 10 is the full-page threshold. For example, 10 items on page 1 enable load-more, and
            // 3 items on page 2 are appended and then disable it.
            if (list.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the list, as on first load or refresh. Any later page is appended.
            if (page == 1) {
                mDataFeedAdapter.setNewData(list);
            } else {
                mDataFeedAdapter.addData(list);
            }
            mDataFeedAdapter.notifyDataSetChanged();
        } else {
            // On an empty or null result, a later page is rolled back, for example from 2 to 1, so
            // page names the last page that had data. An empty page 1 clears the list. Load-more
            // is turned off in either case.
            if (page > 1) {
                page--;
            } else {
                mDataFeedAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setReportingFail(String message) {
        if (mDataFeedAdapter.getData() == null || mDataFeedAdapter.getData().isEmpty()) {
        }
    }

    @Override
    public void setBrokeEntity(BrokeEntity entity) {
        // A null entity, a null list or an empty list all hide the strip. The banner is evaluated
        // afterwards in every case, because initAdvertisementBanner handles a null entity itself.
        if (entity != null && entity.list != null && !entity.list.isEmpty()) {
            mBinding.rlTopFeed.setVisibility(View.VISIBLE);
            mTopFeedAdapter.setNewData(entity.list);
            mTopFeedAdapter.notifyDataSetChanged();
        } else {
            mBinding.rlTopFeed.setVisibility(View.GONE);
        }
        initAdvertisementBanner(entity);
    }

    @Override
    public void setNoticeEntity(List<NoticeEntity> list) {
        if (list != null && !list.isEmpty()) {
            String foreTell = "获奖";
            String content = "公告";
            // The heading joins two fixed strings and applies color_0942ff through
            // SpannableStringUtils.
            SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.getBuilder(foreTell).append(content).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_0942ff)).create();
            mBinding.tvForetellTitle.setText(spannableStringBuilder);
            mBinding.cvForetell.setVisibility(View.VISIBLE);
            // Auto-start and flipping are enabled only for more than one notice, switching every
            // 3000 ms. A single notice stays still.
            mBinding.viewFlipper.setAutoStart(list.size() > 1);
            mBinding.viewFlipper.setFlipInterval(3000);
            if (list.size() > 1) {
                mBinding.viewFlipper.startFlipping();
            } else {
                mBinding.viewFlipper.stopFlipping();
            }
            // Old rows are removed first, so a repeated callback does not add a second copy of
            // every notice.
            mBinding.viewFlipper.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // Each notice inflates its own row, its content is parsed as HTML before display,
                // and the row is tagged with its index in the list.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_award_announcement, null);
                ((TextView) (linearLayout.findViewById(R.id.tv_content))).setText(Html.fromHtml(list.get(i).content));
                linearLayout.setTag(i);
                mBinding.viewFlipper.addView(linearLayout);
            }
        } else {
            // A null or empty notice list hides the whole notice card.
            mBinding.cvForetell.setVisibility(View.GONE);
        }
    }

}
