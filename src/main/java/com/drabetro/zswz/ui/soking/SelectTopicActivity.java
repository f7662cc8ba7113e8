/*
 * Shows a paged list of topics fetched through the presenter and hands the tapped one back to the
 * screen that launched it. initViews sets up the title bar and the refresh list, then asks for
 * page 1. The presenter answers through setMyTopicEntityList, which replaces or appends rows
 * depending on the shared page counter. Pull-to-refresh resets that counter to 1. Load-more
 * increments it only while isLoadData says the previous page was full. A tap serializes the item
 * to JSON and finishes with result code 1002.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.SelectTopicAdapter;
import com.drabetro.zswz.databinding.ActivitySelectTopicBinding;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.presenter.soking.SelectTopicPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicActivity extends BaseActivity<SelectTopicPresenter, SelectTopicPresenter.View> implements SelectTopicPresenter.View {

    private ActivitySelectTopicBinding mBinding;
    /**
     * 1-based page index shared by refresh, load-more and setMyTopicEntityList. It is raised
     * before a load-more request is sent, so the response handler has to lower it again when that
     * page comes back empty.
     */
    private int page = 1;
    /**
     * True only when the last page held 10 or more items. Load-more sends a request only while
     * this is true.
     */
    private boolean isLoadData;
    private SelectTopicAdapter mSelectTopicAdapter;


    @Override
    protected void initViews() {
        mBinding = ActivitySelectTopicBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.titleBar.titleText.setText("");

        initRefreshView();

        // Initial request for page 1. Its answer arrives in setMyTopicEntityList, which uses the
        // adapter created in initRefreshView.
        mPresenter.getMyTopicList(page);
    }


    /**
     * 刷新框架
     */
    protected void initRefreshView() {
        // 设置刷新的各种参数
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);

        // 设置刷新的回调
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getMyTopicList(page);
        });

        // 设置加载更多事件回调
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // After a short or empty page, load-more closes its footer and turns itself off
            // without calling the presenter, so the page counter does not move.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getMyTopicList(page);
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is added only when none exists, so running this setup again does not stack a
        // second 1dp line under each row.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful mItemDecoration = new ItemDecorationPowerful(LinearLayoutManager.VERTICAL,
                    getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(this, 1));
            mBinding.rvList.addItemDecoration(mItemDecoration);
        }
        mBinding.rvList.setLayoutManager(mLinearLayoutManager);
        mSelectTopicAdapter = new SelectTopicAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mSelectTopicAdapter);

        mSelectTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyTopicEntity myTopicEntity = mSelectTopicAdapter.getItem(position);
            // The launching intent is reused as the result, so any extras the caller passed in
            // come back together with the "myTopicEntity" JSON string.
            Intent mIntent = getIntent();
            mIntent.putExtra("myTopicEntity",GsonUtils.getInstance().toJson(myTopicEntity));
            // The caller receives result code 1002, not RESULT_OK, and must check for that value.
            setResult(1002,mIntent);
            finish();
        });


    }


    @Override
    protected void initStatusBar() {
        // Any exception from the status bar utilities is swallowed, so the screen still opens with
        // the default status bar.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<SelectTopicPresenter> getPresenterClass() {
        return SelectTopicPresenter.class;
    }

    @Override
    protected Class<SelectTopicPresenter.View> getViewClass() {
        return SelectTopicPresenter.View.class;
    }

    @Override
    public void setMyTopicEntityList(List<MyTopicEntity> mMyTopicEntityList) {
        // Both indicators are stopped on every response, whichever action started the request.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A null or empty page 1 clears the list. Beyond page 1 the increment is undone: an empty
        // page 3 leaves page at 2.
        if (mMyTopicEntityList == null || mMyTopicEntityList.isEmpty()) {
            if (page > 1) {
                page--;
            } else {
                mSelectTopicAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
            return;
        }


        // A page with fewer than 10 items counts as the last one. For example, 7 items turns
        // load-more off, while exactly 10 leaves it on.
        if (mMyTopicEntityList.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        // Page 1, whether from the first load or from a refresh, replaces the list. Any later page
        // is appended below the existing rows.
        if (page == 1) {
            mSelectTopicAdapter.setNewData(mMyTopicEntityList);
        } else {
            mSelectTopicAdapter.addData(mMyTopicEntityList);
        }
        mSelectTopicAdapter.notifyDataSetChanged();
    }
}
