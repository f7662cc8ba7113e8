/*
 * Shows a vertical list of the user's codes. The list is requested from the presenter once in
 * initData and again on each pull-to-refresh. The presenter answers through setUserCodeList, which
 * ends the refresh animation and replaces the adapter's contents wholesale. Page and load-more
 * state are kept in fields, but the load-more gesture starts disabled, so refresh is the path data
 * takes into the list.
 */
package com.drabetro.zswz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ListCodeAdapter;
import com.drabetro.zswz.databinding.FragmentListCodeBinding;
import com.drabetro.zswz.entity.UserCodeListEntity;
import com.drabetro.zswz.presenter.center.FragmentListCodePresenter;
import com.lanlalix.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ListCodeFragment extends BaseFragment<FragmentListCodeBinding, FragmentListCodePresenter, FragmentListCodePresenter.View> implements FragmentListCodePresenter.View {
    private FragmentListCodeBinding mBindView;
    /**
     * Reset to 1 on refresh and incremented on load more; userCodeList is called without it.
     */
    private int page = 1;
    /**
     * While false, a load-more gesture switches load-more off and closes the footer instead of
     * requesting data.
     */
    private boolean isLoadMore = false;
    private ListCodeAdapter mListCodeAdapter;

    public static final ListCodeFragment newInstance() {
        return new ListCodeFragment();
    }

    @Override
    protected void initView(FragmentListCodeBinding binding) {
        mBindView = binding;
        mBindView.refreshLayout.setEnableRefresh(true);
        mBindView.refreshLayout.setEnableLoadMore(false);
        mBindView.refreshLayout.setEnableAutoLoadMore(false);
        mBindView.refreshLayout.setEnableOverScrollBounce(false);
        mBindView.refreshLayout.setEnableOverScrollDrag(false);
        mBindView.refreshLayout.setEnableAutoLoadMore(false);
        // Refresh resets the page to the first one and asks the presenter for the list again; the
        // spinner is closed in setUserCodeList.
        mBindView.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.userCodeList();
        });

        mBindView.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!this.isLoadMore) {
                mBindView.refreshLayout.setEnableLoadMore(false);
                mBindView.refreshLayout.finishLoadMore();
                return;
            }
            page++;
            mPresenter.userCodeList();
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBindView.recyclerView.setLayoutManager(manager);
        // Starts empty so the list view can be attached before any data arrives; setUserCodeList
        // fills it.
        mListCodeAdapter = new ListCodeAdapter(new ArrayList<>());
        mBindView.recyclerView.setAdapter(mListCodeAdapter);
    }

    @Override
    protected void initData(boolean onVisible) {
        mPresenter.userCodeList();
    }

    @Override
    protected Class<FragmentListCodePresenter> getPresenterClass() {
        return FragmentListCodePresenter.class;
    }

    @Override
    protected Class<FragmentListCodePresenter.View> getViewClass() {
        return FragmentListCodePresenter.View.class;
    }

    @Override
    public void setUserCodeList(List<UserCodeListEntity.DataBean> dataList) {
        // Ends the pull-to-refresh animation before the data is swapped in.
        mBindView.refreshLayout.finishRefresh();
        // Replaces rather than appends, so each response shows exactly the list it returned.
        mListCodeAdapter.setNewData(dataList);
        mListCodeAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_code;
    }
}
