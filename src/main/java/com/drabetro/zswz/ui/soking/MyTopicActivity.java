/*
 * Shows a paged, pull-to-refresh list of topics fetched through MyTopicPresenter. Each row opens a
 * detail screen, an edit screen or a delete confirmation. The presenter reports back through
 * setMyTopicEntityList with each page and through delMyTopicSuccess after a delete. The fields
 * page and isLoadData are shared between the refresh and load-more listeners and that callback:
 * listeners set page before requesting, and the callback reads page to decide between replacing
 * and appending. onResume reloads from page 1, so it relies on initViews having already created
 * the adapter.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MyTopicAdapter;
import com.drabetro.zswz.databinding.ActivityMyTopicBinding;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.presenter.soking.MyTopicPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :我的话题
 */
public class MyTopicActivity extends BaseActivity<MyTopicPresenter, MyTopicPresenter.View> implements MyTopicPresenter.View {
    private ActivityMyTopicBinding mBinding;
    private MyTopicAdapter mMyTopicAdapter;
    /**
     * One-based index of the page last requested; every full reload resets it to 1.
     */
    private int page = 1;
    /**
     * True when the last page held 10 or more items, meaning another page may exist; load-more
     * checks it before requesting.
     */
    private boolean isLoadData;

    @Override
    protected void initViews() {
        mBinding = ActivityMyTopicBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());

        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view->finish());
        mBinding.titleBar.titleText.setText("我的话题");
        initRefreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        delMyTopicSuccess();
    }

    protected void initRefreshView() {
        // The retry action on the loading view restarts from the first page, like a
        // pull-to-refresh.
        mBinding.loadRender.setOnIReloadData(() -> {
            page = 1;
            mPresenter.getMyTopicList(page);
        });
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);

        //忽略滑动到底部后自动加载更多
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        //关闭越过边界后的弹回动画
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getMyTopicList(page);
        });

        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // After a short page no request is sent; the footer is closed and load-more disabled
            // so the gesture stops appearing.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getMyTopicList(page);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyTopicActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The guard keeps repeated calls from stacking decorations; each divider is a 1 dp line in
        // color_f1f1f1.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful powerful = new ItemDecorationPowerful(
                    LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_f1f1f1),
                    ScreenUtil.dip2px(MyTopicActivity.this, 1f));
            mBinding.rvList.addItemDecoration(powerful);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mMyTopicAdapter = new MyTopicAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mMyTopicAdapter);
        mMyTopicAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // pos indexes the adapter's current data, so the entity matches the row that was
            // tapped.
            MyTopicEntity topicEntity = mMyTopicAdapter.getItem(pos);
            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
            intent.putExtra("topicId",topicEntity.id);
            mContext.startActivity(intent);
        });

        mMyTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyTopicEntity topicEntity = mMyTopicAdapter.getItem(position);
            // Edit and delete icons inside a row are told apart by view id; taps elsewhere go to
            // the item click listener above.
            if (view.getId() == R.id.iv_post_edit) {
                Intent intent = new Intent(mContext, ReleaseTopicActivity.class);
                intent.putExtra("topicId",topicEntity.id);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_post_delete) {
                new CustomDialog.Builder(mContext)
                        .setTitle(getString(R.string.warm_reminder))
                        .setMessage(getString(R.string.text_delete_my_topic_prompt))
                        .setNegativeButton(getString(R.string.text_submit), (dialog, which) -> {
                            // The delete request is sent only from the dialog; the list is
                            // refreshed later, when the presenter calls delMyTopicSuccess.
                            mPresenter.delMyTopic(topicEntity.id);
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
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<MyTopicPresenter> getPresenterClass() {
        return MyTopicPresenter.class;
    }

    @Override
    protected Class<MyTopicPresenter.View> getViewClass() {
        return MyTopicPresenter.View.class;
    }


    @Override
    public void setMyTopicEntityList(List<MyTopicEntity> list) {
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (list != null && !list.isEmpty()) {
            mBinding.loadRender.dismissLoad();
            // A page under 10 items counts as the last one; for example, 7 items set isLoadData
            // false and turn load-more off, while 10 keep it on.
            if (list.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the list, so a refresh drops earlier pages; later pages append.
            if (page == 1) {
                mMyTopicAdapter.setNewData(list);
            } else {
                mMyTopicAdapter.addData(list);
            }
            mMyTopicAdapter.notifyDataSetChanged();
        } else {
            // An empty later page rolls page back, for example from 3 to 2, so page stays on the
            // last page that had data.
            if (page > 1) {
                page -= 1;
            } else {
                // An empty first page clears the list and hands the loading view its after-load
                // state.
                mMyTopicAdapter.setNewData(new ArrayList<>());
                mBinding.loadRender.afterLoading();
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void delMyTopicSuccess() {
        // The list is cleared before page 1 is fetched again, so a deleted topic is not left on
        // screen while the request runs; onResume reuses this to reload.
        mMyTopicAdapter.setNewData(new ArrayList<>());
        mMyTopicAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getMyTopicList(page);
    }
}
