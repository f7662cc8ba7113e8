/*
 * Shows the signed-in user's followed moments as a paged list with pull-to-refresh and load-more,
 * fetched through SokingFollowPresenter. initView sets up the reload action, the refresh
 * listeners, the adapter and all tap handlers, then shows the loading state. initData and onResume
 * each request page 1 when the user is logged in. The presenter answers through setMyMomentEntity,
 * which uses the shared page field to choose between replacing and appending rows, and uses the
 * batch size to decide whether more pages remain. Like and collect taps send the row position to
 * the presenter, and the matching success callbacks update that row locally.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.content.Intent;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.SokingFollowAdapter;
import com.drabetro.zswz.databinding.FragmentSokingFollowBinding;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.soking.SokingFollowPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.soking.FollowDetailsActivity;
import com.drabetro.zswz.ui.soking.SokingUserDetailsActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注数据
 * <p>
 */
public class FragmentSokingFollow extends BaseFragment<FragmentSokingFollowBinding, SokingFollowPresenter, SokingFollowPresenter.View> implements SokingFollowPresenter.View {

    public static Fragment newInstance() {
        return new FragmentSokingFollow();
    }

    private SokingFollowAdapter mSokingFollowAdapter;

    /**
     * Number of the page last requested. The listeners write it and setMyMomentEntity reads it, so
     * it must be set before each getMyMomentList call.
     */
    private int page = 1;
    /**
     * True only when the last non-empty batch held at least 10 items. It gates whether a load-more
     * gesture may request the next page.
     */
    private boolean isLoadData = false;

    /**
     * 初始化界面控件
     */
    @Override
    protected void initView(FragmentSokingFollowBinding dataBinding) {
        /**
         * 数据加载错误
         */
        mBinding.loadRender.setOnIReloadData(() -> {
            // The reload action sends logged-out users to login instead of requesting data.
            // Otherwise it returns to the loading state and starts again from page 1.
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            mBinding.loadRender.inLoading();
            page = 1;
            mPresenter.getMyMomentList(page);
        });
        /**
         * 初始化一些配置
         */
        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//是否启用自动加载更多
        mBinding.refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        mBinding.refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//是否启用自动加载更多
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getMyMomentList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When the previous batch was short, the gesture is closed at once and load-more is
            // switched off, so page is never advanced past the last page.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // page is raised before the request so setMyMomentEntity appends rather than replaces.
            // If that page comes back empty, it is lowered again; for example, an empty page 3
            // puts page back to 2.
            page++;
            mPresenter.getMyMomentList(page);
        });
        /**
         * 列表配置
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The 5dp divider is added only when the list has no decoration yet, so running this setup
        // again on the same RecyclerView does not stack dividers.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful power = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getContext().getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(getContext(), 5));
            mBinding.rvList.addItemDecoration(power);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mSokingFollowAdapter = new SokingFollowAdapter(new ArrayList<>(), true);
        mBinding.rvList.setAdapter(mSokingFollowAdapter);
        /**
         * 加事项条目点击事件的监听
         */
        mSokingFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
            goFollowDetails(position);
        });
        mSokingFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
            // Expanding the full text works without login. It only sets checkAll on the item and
            // redraws that one row; the other child taps below need a login.
            if (view.getId() == R.id.tv_all_text) {
                momentEntity.checkAll = true;
                mSokingFollowAdapter.notifyItemChanged(position);
                return;
            }
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            if (view.getId() == R.id.iv_head_image) {
                Intent intent = new Intent(getContext(), SokingUserDetailsActivity.class);
                intent.putExtra("userid", momentEntity.userid);
                getContext().startActivity(intent);
            } else if (view.getId() == R.id.iv_more_feature) {
                // The more-options button opens the same share dialog as the bottom share action,
                // with the moment content and an id appended to GlobalConfig.SHARE_TAPE_DYNAMICS.
                FragmentShareDialog.newInstance(momentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + momentEntity.id, "").show(getChildFragmentManager(), Gravity.BOTTOM);
            }
        });
        mSokingFollowAdapter.setBottomMenuToolListener(new ZBottomMenuToolLayout.IBottomMenuToolListener() {

            @Override
            public void topicGiveLikeListener(int position) {
                if (!UserInfoManager.isLogin()) {
                    ActivityTool.jumpLoginActivity(getContext());
                    return;
                }
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                // The position is passed through the presenter so that userLikeMomentSuccess can
                // find the same row again by index.
                mPresenter.userLikeMoment(position, momentEntity.id);
            }

            @Override
            public void topicCommentListener(int position) {
                if (!UserInfoManager.isLogin()) {
                    ActivityTool.jumpLoginActivity(getContext());
                    return;
                }
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                FragmentCommentInput.newInstance(momentEntity.id, "").show(getChildFragmentManager(), Gravity.BOTTOM);
            }

            @Override
            public void topicCollectListener(int position) {
                if (!UserInfoManager.isLogin()) {
                    ActivityTool.jumpLoginActivity(getContext());
                    return;
                }
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                // Collect follows the same position round trip as like, ending in
                // userAddMomentSuccess.
                mPresenter.userAddMoment(position, momentEntity.id);
            }

            @Override
            public void topicShareListener(int position) {
                if (!UserInfoManager.isLogin()) {
                    ActivityTool.jumpLoginActivity(getContext());
                    return;
                }
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                FragmentShareDialog.newInstance(momentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + momentEntity.id, "").show(getChildFragmentManager(), Gravity.BOTTOM);
            }

            @Override
            public void goTopicDetails(String id) {

            }
        });
        // The loading state stays until setMyMomentEntity or afterLoading replaces it.
        mBinding.loadRender.inLoading();
    }

    /**
     * 进入对应的详情
     */
    private void goFollowDetails(int position) {
        MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
        Intent intent = new Intent(getContext(), FollowDetailsActivity.class);
        intent.putExtra("topicId", momentEntity.id);
        getContext().startActivity(intent);
    }

    /**
     * 请求数据
     */
    @Override
    protected void initData(boolean isVisible) {
        // A request is made only when the user is logged in and the fragment is visible. Otherwise
        // afterLoading ends the loading state that initView started.
        if (UserInfoManager.isLogin() && isVisible) {
            page = 1;
            mPresenter.getMyMomentList(page);
        } else {
            mBinding.loadRender.afterLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume with a logged-in user resets paging and reloads page 1, whether or not the
        // fragment is visible. Returning from login or a detail screen therefore refreshes the
        // list.
        if (UserInfoManager.isLogin()) {
            page = 1;
            mPresenter.getMyMomentList(page);
        } else {
            mBinding.loadRender.afterLoading();
        }
    }

    /**
     * 返回当前使用的Presenter的class类型
     */
    @Override
    protected Class<SokingFollowPresenter> getPresenterClass() {
        return SokingFollowPresenter.class;
    }

    /**
     * 返回当前使用的View接口的class类型
     */
    @Override
    protected Class<SokingFollowPresenter.View> getViewClass() {
        return SokingFollowPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_soking_follow;
    }

    @Override
    public void setMyMomentEntity(List<MyMomentEntity> momentEntities) {
        // Both indicators are stopped first, on every outcome, because either a refresh or a
        // load-more may have triggered this response.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A null or empty batch with page above 1 means load-more ran past the end, so page is
        // rolled back. An empty page 1 clears the rows and ends loading. In both cases further
        // load-more is disabled.
        if (momentEntities == null || momentEntities.isEmpty()) {
            if (page > 1) {
                page = page - 1;
            } else {
                mSokingFollowAdapter.setNewData(new ArrayList<>());
                mBinding.loadRender.afterLoading();
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
            return;
        }
        mBinding.loadRender.dismissLoad();
        // A batch shorter than 10 is treated as the last page. For example, 10 items keep
        // load-more enabled, while 7 items switch it off.
        if (momentEntities.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        // Page 1 comes from an initial load, a reload or a refresh, so it replaces the list; later
        // pages are appended.
        if (page == 1) {
            mSokingFollowAdapter.setNewData(momentEntities);
        } else {
            mSokingFollowAdapter.addData(momentEntities);
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userLikeMomentSuccess(int position) {
        MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
        // Runs after the server accepts the action and flips the local state. For example, isLike
        // 1 with likeCount 5 becomes isLike 0 with likeCount 4; any value other than 1 counts as
        // not liked.
        if (momentEntity.isLike == 1) {
            momentEntity.likeCount = momentEntity.likeCount - 1;
            momentEntity.isLike = 0;
        } else {
            momentEntity.likeCount = momentEntity.likeCount + 1;
            momentEntity.isLike = 1;
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userAddMomentSuccess(int position) {
        MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
        // Same toggle as likes. isCollect 1 decrements collectCount and clears the flag; any other
        // value increments collectCount and sets the flag to 1.
        if (momentEntity.isCollect == 1) {
            momentEntity.collectCount = momentEntity.collectCount - 1;
            momentEntity.isCollect = 0;
        } else {
            momentEntity.collectCount = momentEntity.collectCount + 1;
            momentEntity.isCollect = 1;
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }
}
