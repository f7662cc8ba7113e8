/*
 * Shows one helper group's header (avatar, name, introduction) from intent extras, with a
 * paginated list of that group's reports below it, loaded through FeedPressDetailsPresenter.
 * initViews builds the list and the refresh handlers before sending the request for page 1.
 * Pull-to-refresh resets page to 1, and load-more advances it. The presenter answers through
 * setReportingEntity, which reads the current page field to decide between replacing and
 * appending, so page must be changed before each request is sent. Tapping a report opens
 * FeedDetailsActivity with the report serialized to JSON, and the header button opens
 * ReleaseFeedActivity for this group.
 */
package com.drabetro.zswz.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.DataFeedAdapter;
import com.drabetro.zswz.databinding.ActivityFeedPressDetailsBinding;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.presenter.feed.FeedPressDetailsPresenter;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedPressDetailsActivity extends BaseActivity<FeedPressDetailsPresenter, FeedPressDetailsPresenter.View>
        implements FeedPressDetailsPresenter.View {
    private ActivityFeedPressDetailsBinding mBinding;
    private DataFeedAdapter dataFeedAdapter;
    /**
     * Page of the most recent request. It is set before every request and read by
     * setReportingEntity when the answer arrives, and it is stepped back when a later page comes
     * back empty.
     */
    private int page = 1;
    /**
     * True only while the last non-empty page held 10 or more items. No load-more request is sent
     * while it is false.
     */
    private boolean isLoadData;
    private String brokeId;
    private String brokeName;
    /**
     * Position of the group in the caller's list, passed unchanged to ReleaseFeedActivity. It is 0
     * when the extra is absent.
     */
    private int brokePosition = 0;

    @Override
    protected void initViews() {
        mBinding = ActivityFeedPressDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText("温州帮帮团");
        // initLayout creates dataFeedAdapter, so it has to run before the first request whose
        // answer fills that adapter.
        initLayout();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The header and the release button are set up only when a brokeId key is present. A
            // caller that put a null id still creates the key. Without the key, brokeId stays null
            // and the request below is sent with a null id.
            if (bundle.containsKey("brokeId")) {
                brokeName = bundle.getString("brokeName", "");
                String brokeIntroduce = bundle.getString("brokeIntroduce", "");
                String brokeImg = bundle.getString("brokeImg");
                brokeId = bundle.getString("brokeId");
                brokePosition = bundle.getInt("brokePosition", 0);
                HImageLoader.loadCircleCrop(mContext, brokeImg, mBinding.ivHeadImage);
                mBinding.tvBrokeName.setText(brokeName);
                mBinding.tvBrokeIntroduce.setText(brokeIntroduce);
                // The lambda reads brokeId, brokeName and brokePosition from the fields at click
                // time.
                mBinding.feedHimInformation.setOnClickListener(view -> {
                    Intent intent = new Intent(FeedPressDetailsActivity.this, ReleaseFeedActivity.class);
                    intent.putExtra("brokeId", brokeId);
                    intent.putExtra("brokeName", brokeName);
                    intent.putExtra("brokePosition", brokePosition);
                    startActivity(intent);
                });
            }
        }
        page = 1;
        mPresenter.getReportingList(page, brokeId);
    }

    private void initLayout() {
        int statusHeight = ScreenUtil.getStatusBarHeight();
        // A reported status bar height of 0 is replaced by 25dp converted to pixels, so the top
        // spacer that sits under the transparent status bar keeps a height.
        statusHeight = statusHeight == 0 ? QMUIDisplayHelper.dp2px(mContext, 25) : statusHeight;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        mBinding.fragmentStatusBar.setLayoutParams(params);

        mBinding.refreshLayout.setEnableRefresh(true);// 是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        mBinding.refreshLayout.setEnableOverScrollBounce(false);//越界回弹
        mBinding.refreshLayout.setEnableOverScrollDrag(false);//禁止越界拖动
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//列表滚动到底部自动加载更多
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getReportingList(page, brokeId);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Once a short or empty page has been seen, a load-more gesture only ends the loading
            // animation and disables load-more, without sending a request.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getReportingList(page, brokeId);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The 5dp divider in color_f1f1f1 is added only when the list has no decoration yet, so
        // dividers are not stacked twice.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecoration = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, mContext.getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 5));
            mBinding.rvList.addItemDecoration(itemDecoration);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        dataFeedAdapter = new DataFeedAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(dataFeedAdapter);
        dataFeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportingEntity entity = dataFeedAdapter.getItem(position);
            Intent intent = new Intent(mContext, FeedDetailsActivity.class);
            intent.putExtra("item", GsonUtils.getInstance().toJson(entity));
            mContext.startActivity(intent);
        });
    }

    @Override
    protected Class<FeedPressDetailsPresenter> getPresenterClass() {
        return FeedPressDetailsPresenter.class;
    }

    @Override
    protected Class<FeedPressDetailsPresenter.View> getViewClass() {
        return FeedPressDetailsPresenter.View.class;
    }

    @Override
    public void setReportingEntity(List<ReportingEntity> list) {
        // This callback can answer either a refresh or a load-more, so both animations are stopped
        // before the result is inspected.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (list != null && !list.isEmpty()) {
            // 10 is the full-page threshold. For example, page 1 with 10 items enables load-more,
            // and page 2 with 4 items appends those 4 and then disables it.
            if (list.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the list, as on first load or refresh. Any later page is appended to
            // what is already shown.
            if (page == 1) {
                dataFeedAdapter.setNewData(list);
            } else {
                dataFeedAdapter.addData(list);
            }
            dataFeedAdapter.notifyDataSetChanged();

        } else {
            // On an empty or null result, a later page is rolled back, for example from 3 to 2, so
            // page again names the last page that had data. An empty page 1 clears the list.
            // Load-more is disabled in both cases.
            if (page > 1) {
                page--;
            } else {
                dataFeedAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setReportingFail(String message) {

    }

    @Override
    protected void initStatusBar() {
        try {
            // Makes the status bar transparent over the header image. Exceptions are swallowed, as
            // in the other feed screens.
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {

        }
    }
}
