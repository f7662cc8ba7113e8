/*
 * Shows the circles of type "2" from MyJoinedCirclePresenter as a paged, refreshable list with an
 * edit action and a delete action on each row. The page and isLoadData fields are shared by the
 * refresh and load-more listeners and the setMyCircleEntityList callback. A listener sets the page
 * and asks the presenter, and the callback moves the page back on empty results, decides whether
 * load-more stays on, and replaces or appends rows. Deleting goes through a confirmation dialog,
 * then delMyCircle, and a successful delete reloads page 1. initView builds the adapter before
 * initData asks for the first page.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MyManageCircleAdapter;
import com.drabetro.zswz.databinding.FragmentMyManageCircleBinding;
import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.presenter.soking.MyJoinedCirclePresenter;
import com.drabetro.zswz.ui.soking.CircleDetailsActivity;
import com.drabetro.zswz.ui.soking.ReleaseCircleActivity;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyManageCircle extends BaseFragment<FragmentMyManageCircleBinding, MyJoinedCirclePresenter, MyJoinedCirclePresenter.View> implements MyJoinedCirclePresenter.View {

    private MyManageCircleAdapter mMyManageCircleAdapter;
    /**
     * One-based page number. It is raised before a load-more request and lowered if that page
     * comes back empty.
     */
    private int page = 1;
    /**
     * True only after a non-empty page of at least 10 items. It decides whether a pull-up sends a
     * request.
     */
    private boolean isLoadData = false;

    public static Fragment newInstance() {
        return new FragmentMyManageCircle();
    }

    @Override
    protected void initView(FragmentMyManageCircleBinding viewDataBingding) {
        // A reload from the load render's state view restarts at page 1 with type "2".
        mBinding.loadRender.setOnIReloadData(() -> {
            page = 1;
            mPresenter.getMyCircleList(page, "2");
        });
        mBinding.refreshLayout.setEnableRefresh(true);//启用刷新
        mBinding.refreshLayout.setEnableLoadMore(true);//启用加载
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        mBinding.refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        mBinding.refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getMyCircleList(page, "2");
        });

        // 上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When no more data is expected, the pull-up ends without a request and load-more is
            // turned off.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // The page is raised before the request, and setMyCircleEntityList lowers it again if
            // that page is empty.
            page++;
            mPresenter.getMyCircleList(page, "2");
        });
        LinearLayoutManager layoutManage = new LinearLayoutManager(getContext());
        layoutManage.setOrientation(RecyclerView.VERTICAL);
        //RecyclerView 的下划线
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful powerful = new ItemDecorationPowerful(
                    ItemDecorationPowerful.VERTICAL_DIV
                    , getContext().getResources().getColor(R.color.color_f1f1f1)
                    , ScreenUtil.dip2px(getContext(), 1));
            mBinding.rvList.addItemDecoration(powerful);
        }
        mBinding.rvList.setLayoutManager(layoutManage);
        mMyManageCircleAdapter = new MyManageCircleAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mMyManageCircleAdapter);
        // Shows the loading state until setMyCircleEntityList replaces it with dismissLoad or
        // afterLoading.
        mBinding.loadRender.inLoading();
        mMyManageCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyCircleEntity myCircleEntity = mMyManageCircleAdapter.getItem(position);
            Intent intent = new Intent(getContext(), CircleDetailsActivity.class);
            // Opens the details screen with the circle id under the key "topicId".
            intent.putExtra("topicId", myCircleEntity.id);
            startActivity(intent);
        });
        mMyManageCircleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCircleEntity myCircleEntity = mMyManageCircleAdapter.getItem(position);
            // Child clicks are told apart by view id. The edit icon opens ReleaseCircleActivity
            // with the id under "circleId", and the delete icon asks for confirmation first.
            if (view.getId() == R.id.iv_post_edit) {
                Intent intent = new Intent(getContext(), ReleaseCircleActivity.class);
                intent.putExtra("circleId", myCircleEntity.id);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_post_delete) {
                //自定义的dialog，当然也可以使用原生的
                new CustomDialog.Builder(getContext())
                        .setTitle(getString(R.string.warm_reminder))
                        .setMessage(getString(R.string.text_delete_circle_prompt))
                        .setNegativeButton(getString(R.string.text_submit), (dialog, which) -> {
                            // The negative button carries the submit label and performs the
                            // delete. The positive button carries the cancel label and only closes
                            // the dialog.
                            mPresenter.delMyCircle(myCircleEntity.id);
                            dialog.dismiss();
                        })
                        .setPositiveButton(getString(R.string.text_cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
        });
    }

    @Override
    protected void initData(boolean isVisibleToUserAndInit) {
        // Loads the current page, which is 1 on first display, with type "2".
        mPresenter.getMyCircleList(page, "2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_manage_circle;
    }

    @Override
    protected Class<MyJoinedCirclePresenter> getPresenterClass() {
        return MyJoinedCirclePresenter.class;
    }

    @Override
    protected Class<MyJoinedCirclePresenter.View> getViewClass() {
        return MyJoinedCirclePresenter.View.class;
    }

    @Override
    public void userDelCircleSuccess() {

    }

    @Override
    public void setMyCircleEntityList(List<MyCircleEntity> data) {
        // Both indicators are ended, because the response may answer a refresh or a load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (data == null || data.isEmpty()) {
            // 无数据：加载更多时回退页码，首页时显示空状态
            if (page > 1) {
                page -= 1;
            } else {
                mBinding.loadRender.afterLoading();
                mMyManageCircleAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            return;
        }
        mBinding.loadRender.dismissLoad();
        // 10 items counts as a full page: exactly 10 leaves load-more on, and 9 or fewer turn it
        // off.
        if (data.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        // Page 1 replaces the adapter's data, while any later page is appended after the existing
        // rows.
        if (page == 1) {
            mMyManageCircleAdapter.setNewData(data);
        } else {
            mMyManageCircleAdapter.addData(data);
        }
        mMyManageCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void delMyCircleSuccess() {
        // Starts again from page 1 without clearing the adapter, so the old rows stay until
        // setMyCircleEntityList replaces them.
        page = 1;
        mPresenter.getMyCircleList(page, "2");
    }
}
