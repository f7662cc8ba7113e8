/*
 * Shows the signed-in user's avatar and name above a paged list of their reports, fetched through
 * MyFeedPressPresenter. initViews builds the screen and requests page 1. Pull-to-refresh resets to
 * page 1 and load-more moves to the next page. The presenter answers through setReportingEntity,
 * which replaces or appends rows depending on the shared page counter and sets isLoadData from the
 * size of the reply. Tapping a row opens FeedDetailsActivity with that item serialized as JSON.
 */
package com.drabetro.zswz.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.DataFeedAdapter;
import com.drabetro.zswz.databinding.ActivityMyFeedPressBinding;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.presenter.center.MyFeedPressPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.feed.FeedDetailsActivity;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的报料
 */
public class MyFeedPressActivity
        extends BaseActivity<MyFeedPressPresenter, MyFeedPressPresenter.View>
        implements MyFeedPressPresenter.View {
    /**
     * View binding created in initViews; every view access goes through it, so no other method
     * here may touch views before initViews has run.
     */
    private ActivityMyFeedPressBinding mBinding;
    private DataFeedAdapter dataFeedAdapter;

    /**
     * True only when the last non-empty page held at least ten items; the load-more listener
     * checks it before requesting another page.
     */
    private boolean isLoadData;
    /**
     * Page number of the most recent request. setReportingEntity reads it to choose between
     * replacing and appending, and steps it back when a later page comes back empty.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        mBinding = ActivityMyFeedPressBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(v -> finish());
        mBinding.titleBar.titleText.setText("我的报料");
        initLayout();
        // The user from UserInfoManager is dereferenced directly, so this screen expects a
        // logged-in user; a null username is shown as empty text.
        LoginEntity user = UserInfoManager.getUser();
        HImageLoader.loadCircleCrop(mContext, user.avatar, mBinding.ivHeadImage);
        mBinding.tvBrokeName.setText(user.username == null ? "" : user.username);
        // Reset before the first request so that setReportingEntity treats the reply as page 1 and
        // replaces the list.
        page = 1;
        mPresenter.getReportingList(page);
    }

    private void initLayout() {
        // When the reported status-bar height is 0, the spacer falls back to 25dp (75px at density
        // 3), so the content does not sit under the transparent status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        statusBarHeight = statusBarHeight == 0 ? QMUIDisplayHelper.dp2px(mContext, 25) : statusBarHeight;
        mBinding.fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Refresh restarts from page 1, so the reply replaces the adapter data instead of
        // appending to it.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getReportingList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // If the last page was short or empty, the load-more gesture is ended at once and
            // disabled, and no request is sent.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page = page + 1;
            mPresenter.getReportingList(page);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The 5dp divider is added only when the list has no decoration yet, so running initLayout
        // again does not stack dividers.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecorationPowerful = new ItemDecorationPowerful(
                    LinearLayoutManager.VERTICAL,
                    mContext.getResources().getColor(R.color.color_f1f1f1),
                    ScreenUtil.dip2px(mContext, 5.0F)
            );
            mBinding.rvList.addItemDecoration(itemDecorationPowerful);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        dataFeedAdapter = new DataFeedAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(dataFeedAdapter);
        // The tapped entity is passed to the details screen as a JSON string under the "item"
        // extra, which that screen has to parse back.
        dataFeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportingEntity entity = dataFeedAdapter.getItem(position);
            Intent intent1 = new Intent(mContext, FeedDetailsActivity.class);
            intent1.putExtra("item", GsonUtils.getInstance().toJson(entity));
            mContext.startActivity(intent1);
        });
    }

    @Override
    protected void initStatusBar() {
        // Any failure while styling the status bar is swallowed, so the screen still opens.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            StatusBarUtil.StatusBarLightMode(this,false);
        } catch (Exception e) {}
    }

    @Override
    protected Class<MyFeedPressPresenter> getPresenterClass() {
        return MyFeedPressPresenter.class;
    }

    @Override
    protected Class<MyFeedPressPresenter.View> getViewClass() {
        return MyFeedPressPresenter.View.class;
    }


    /**
     * Handles each page reply. Both the refresh and load-more indicators are stopped first. A null
     * or empty reply on page 1 clears the list. On a later page it undoes the increment (page 3
     * empty gives page 2 again), and in both cases load-more is disabled. Otherwise fewer than 10
     * items marks the end: 7 items sets isLoadData false, while 10 allows one more request. Page 1
     * replaces the rows and later pages append them.
     */
    @Override
    public void setReportingEntity(List<ReportingEntity> entityList) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (entityList == null || entityList.isEmpty()) {
            if (page > 1) {
                page = page - 1;
            } else {
                dataFeedAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
            return;
        }
        if (entityList.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        if (page == 1) {
            dataFeedAdapter.setNewData(entityList);
        } else {
            dataFeedAdapter.addData(entityList);
        }
        dataFeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void setReportingFail(String info) {

    }
}
