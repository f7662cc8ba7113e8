/*
 * Shows the signed-in user's circles of type "1" from MyJoinedCirclePresenter as a paged list with
 * pull-to-refresh and pull-up loading, and opens a circle's details on tap. The listeners in
 * initView, initData and the presenter callbacks share the page and isLoadData fields: a listener
 * sets the page and asks the presenter, and setMyCircleEntityList later moves the page back, sets
 * whether load-more is allowed, and fills the adapter. initView must run before initData so the
 * adapter exists when the first result arrives. A child-view tap calls userDelCircle, and
 * userDelCircleSuccess clears the list and reloads from page 1.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MyJoinedCircleAdapter;
import com.drabetro.zswz.databinding.FragmentMyJoinedCircleBinding;
import com.drabetro.zswz.entity.MyCircleEntity;
import com.drabetro.zswz.presenter.soking.MyJoinedCirclePresenter;
import com.drabetro.zswz.ui.soking.CircleDetailsActivity;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyJoinedCircle extends BaseFragment<FragmentMyJoinedCircleBinding, MyJoinedCirclePresenter, MyJoinedCirclePresenter.View> implements MyJoinedCirclePresenter.View {

    private MyJoinedCircleAdapter mMyJoinedCircleAdapter;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * page comes back empty.
     */
    private int page = 1;
    /**
     * True only when the last non-empty response held 10 or more items, which lets the next
     * pull-up send a request.
     */
    private boolean isLoadData = false;


    public static Fragment newInstance() {
        return new FragmentMyJoinedCircle();
    }

    @Override
    protected void initView(FragmentMyJoinedCircleBinding viewDataBingding) {
        // A reload from the load render's own state view always starts again at page 1.
        mBinding.loadRender.setOnIReloadData(() -> {
            page = 1;
            mPresenter.getMyCircleList(page, "1");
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
            mPresenter.getMyCircleList(page, "1");
        });

        // 上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // After a short or empty page there is nothing more to fetch, so the pull-up ends at
            // once without a request and load-more is switched off.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // The page is raised before the result is known, and setMyCircleEntityList lowers it
            // if the result is empty.
            page++;
            mPresenter.getMyCircleList(page, "1");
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
        mMyJoinedCircleAdapter = new MyJoinedCircleAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mMyJoinedCircleAdapter);
        mMyJoinedCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyCircleEntity myCircleEntity = mMyJoinedCircleAdapter.getItem(position);
            Intent intent = new Intent(getContext(), CircleDetailsActivity.class);
            // The detail screen receives the circle id under the key "topicId".
            intent.putExtra("topicId", myCircleEntity.id);
            startActivity(intent);
        });
        mMyJoinedCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCircleEntity myCircleEntity = mMyJoinedCircleAdapter.getItem(position);
                // Any child-view tap in a row sends that row's id to userDelCircle. The list is
                // rebuilt only when userDelCircleSuccess is called back.
                mPresenter.userDelCircle(myCircleEntity.id);
            }
        });
        // Shows the loading state until the first response, which replaces it with dismissLoad or
        // afterLoading.
        mBinding.loadRender.inLoading();
    }

    @Override
    protected void initData(boolean isVisibleToUserAndInit) {
        // Uses the current page, which is 1 on the first load.
        mPresenter.getMyCircleList(page, "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_joined_circle;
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
    public void setMyCircleEntityList(List<MyCircleEntity> data) {
        // Ends both indicators, because a response can come from a refresh or from a load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (data == null || data.isEmpty()) {
            // 无数据：加载更多时回退页码，首页时显示空状态
            if (page > 1) {
                page -= 1;
            } else {
                mMyJoinedCircleAdapter.setNewData(new ArrayList<>());
                mBinding.loadRender.afterLoading();
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            return;
        }
        mBinding.loadRender.dismissLoad();
        // Treats 10 items as a full page. With 10 items more may exist, while 7 items mark the
        // last page.
        if (data.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        // Page 1 replaces the list and later pages are appended.
        if (page == 1) {
            mMyJoinedCircleAdapter.setNewData(data);
        } else {
            mMyJoinedCircleAdapter.addData(data);
        }
        mMyJoinedCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void userDelCircleSuccess() {
        // Clears the rows and shows the loading state first, so the removed circle disappears
        // before page 1 is fetched again.
        mMyJoinedCircleAdapter.setNewData(new ArrayList<>());
        mMyJoinedCircleAdapter.notifyDataSetChanged();
        mBinding.loadRender.inLoading();
        page = 1;
        mPresenter.getMyCircleList(page, "1");
    }

    @Override
    public void delMyCircleSuccess() {

    }
}
