/*
 * Shows a paged topic list with pull-to-refresh and load-more, fed by TopicPresenter.getTopicList
 * and answered through setTopicEntity. The paging rules match the followed-moments list: page
 * tracks the last page requested, a batch shorter than 10 ends paging, and an empty later page
 * rolls page back. Loading and reloading need no login; only opening a topic's details checks it.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.TopicAdapter;
import com.drabetro.zswz.databinding.FragmentTopicBinding;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.presenter.soking.TopicPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.soking.TopicDetailsActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 * <p>
 */
public class FragmentTopic extends BaseFragment<FragmentTopicBinding, TopicPresenter, TopicPresenter.View> implements TopicPresenter.View {

    public static Fragment newInstance() {
        return new FragmentTopic();
    }

    private TopicAdapter mTopicAdapter;

    /**
     * Shared between the listeners and setTopicEntity, which reads it to decide between replace
     * and append.
     */
    private int page = 1;
    /**
     * Set from the size of the last non-empty batch; load-more reads it before advancing page.
     */
    private boolean isLoadData = false;

    /**
     * 初始化界面控件
     */
    @Override
    protected void initView(FragmentTopicBinding dataBinding) {
        /**
         * 数据加载错误
         */
        mBinding.loadRender.setOnIReloadData(() -> {
            // The reload action always restarts at page 1 and does not check login.
            page = 1;
            mPresenter.getTopicList(page);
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
            mPresenter.getTopicList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Without a full previous batch, the gesture is closed and load-more is disabled
            // instead of requesting a page that would come back empty.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // page is incremented before the request so the response is appended; setTopicEntity
            // undoes the increment if that page is empty.
            page++;
            mPresenter.getTopicList(page);
        });
        /**
         * 列表配置
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A 1dp divider is added only if none exists yet, so repeated setup adds no second one.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful power = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getContext().getResources().getColor(R.color.color_eceef1), ScreenUtil.dip2px(getContext(), 1));
            mBinding.rvList.addItemDecoration(power);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mTopicAdapter = new TopicAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mTopicAdapter);
        /**
         * 加事项条目点击事件的监听
         */
        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Browsing is open to everyone, but opening a topic sends logged-out users to login
            // first.
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            MyTopicEntity topicEntity = mTopicAdapter.getItem(position);
            Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
            intent.putExtra("topicId", topicEntity.id);
            getContext().startActivity(intent);
        });
        // The loading state is shown until the first setTopicEntity call ends it.
        mBinding.loadRender.inLoading();
    }

    /**
     * 请求数据
     */
    @Override
    protected void initData(boolean isVisible) {
        // Page 1 is requested on every call, whatever the value of isVisible.
        page = 1;
        mPresenter.getTopicList(page);
    }

    /**
     * 返回当前使用的Presenter的class类型
     */
    @Override
    protected Class<TopicPresenter> getPresenterClass() {
        return TopicPresenter.class;
    }

    /**
     * 返回当前使用的View接口的class类型
     */
    @Override
    protected Class<TopicPresenter.View> getViewClass() {
        return TopicPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void setTopicEntity(List<MyTopicEntity> topicEntity) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // An empty page above 1 rolls page back. An empty page 1 ends the loading state but leaves
        // any current rows in the adapter. In both cases load-more is switched off.
        if (topicEntity == null || topicEntity.isEmpty()) {
            if (page > 1) {
                page = page - 1;
            } else {
                mBinding.loadRender.afterLoading();
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
            return;
        }
        mBinding.loadRender.dismissLoad();
        // Ten or more items means another page may exist; for example, 4 items disable load-more.
        if (topicEntity.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        // Page 1 replaces the rows and later pages are appended to them.
        if (page == 1) {
            mTopicAdapter.setNewData(topicEntity);
        } else {
            mTopicAdapter.addData(topicEntity);
        }
        mTopicAdapter.notifyDataSetChanged();
    }
}
