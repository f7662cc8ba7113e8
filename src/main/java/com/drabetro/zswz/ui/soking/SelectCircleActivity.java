/*
 * Shows the user's circles in pages of up to 10, with pull-to-refresh and load-more. Tapping a
 * circle returns it as a JSON "myCircleEntity" extra with result code 1003 and closes the screen.
 * The page and isLoadData fields are shared between the refresh listeners and
 * setMyCircleEntityList, which decides whether more pages may exist.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MyManageCircleAdapter;
import com.drabetro.zswz.databinding.ActivitySelectCircleBinding;
import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.presenter.soking.SelectCirclePresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleActivity extends BaseActivity<SelectCirclePresenter, SelectCirclePresenter.View> implements SelectCirclePresenter.View {
    private ActivitySelectCircleBinding mBinding;
    private MyManageCircleAdapter mMyManageCircleAdapter;
    /**
     * True while the last page was full, which means another page may exist; the load-more
     * listener checks it.
     */
    private boolean isLoadData;
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        mBinding = ActivitySelectCircleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();

        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText("圈子");
        initRefreshView();
        mPresenter.getCircleList(1);
    }

    @Override
    protected Class<SelectCirclePresenter> getPresenterClass() {
        return SelectCirclePresenter.class;
    }

    @Override
    protected Class<SelectCirclePresenter.View> getViewClass() {
        return SelectCirclePresenter.View.class;
    }

    @Override
    public void setMyCircleEntityList(List<MyCircleEntity> myCircleEntities) {
        // Both indicators are stopped because the result may answer either a refresh or a
        // load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (myCircleEntities == null || myCircleEntities.isEmpty()) {
            // An empty later page rolls page back so the next request reuses the same number; an
            // empty first page clears the list.
            if (page > 1) {
                page = page - 1;
            } else {
                mMyManageCircleAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            // A page with fewer than 10 items counts as the last one. For example, 7 items disable
            // load-more, while 10 items keep it on.
            if (myCircleEntities.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the list and later pages are appended.
            if (page == 1) {
                mMyManageCircleAdapter.setNewData(myCircleEntities);
            } else {
                mMyManageCircleAdapter.addData(myCircleEntities);
            }
            mMyManageCircleAdapter.notifyDataSetChanged();
        }
    }

    protected void initRefreshView() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getCircleList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // No further page is expected, so the load indicator stops without a request.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getCircleList(page);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectCircleActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is added only once, so repeated setup does not stack dividers.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            //设置分割线
            ItemDecorationPowerful itemDecorationPowerful = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(SelectCircleActivity.this, 1.0F));
            mBinding.rvList.addItemDecoration(itemDecorationPowerful);
        }
        mBinding.rvList.setLayoutManager(layoutManager);
        mMyManageCircleAdapter = new MyManageCircleAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mMyManageCircleAdapter);
        mMyManageCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyCircleEntity mMyCircleEntity = mMyManageCircleAdapter.getItem(position);
            // Reuses the launching intent to carry the chosen circle back to the caller.
            Intent intent = getIntent();
            intent.putExtra("myCircleEntity", GsonUtils.getInstance().toJson(mMyCircleEntity));
            setResult(1003, intent);
            finish();
        });
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(SelectCircleActivity.this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(SelectCircleActivity.this, false);
        } catch (Exception e) {
        }
    }
}
