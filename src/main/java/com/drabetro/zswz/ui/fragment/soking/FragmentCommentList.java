/*
 * Shows a topic's comments in a bottom sheet two thirds of the screen tall, paged through
 * DialogCommentPresenter.getCommentList. initData requests page 1. Each load-more increments page
 * and asks for the next page, and setSokingCommentEntityList replaces or appends the adapter data
 * depending on page. page and isLoadData are shared between the load-more listener and that
 * callback: a page with fewer than 10 items, or an empty one, switches load-more off. The comment
 * button opens FragmentCommentInput for a new comment, and each item's reply button opens it with
 * that comment's id as parentId.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CommentSekingListAdapter;
import com.drabetro.zswz.entity.SokingCommentEntity;
import com.drabetro.zswz.presenter.soking.DialogCommentPresenter;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseDialogFragment;
import com.lanlalix.common.uitls.ScreenUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommentList extends BaseDialogFragment<DialogCommentPresenter, DialogCommentPresenter.View> implements DialogCommentPresenter.View {

    private SmartRefreshLayout refreshLayout;
    private CommentSekingListAdapter commentListAdapter;

    /**
     * One-based page number of the last requested page. It is rolled back by one when a later page
     * comes back empty.
     */
    private int page = 1;
    /**
     * True only while the last page returned at least 10 items; the load-more listener refuses to
     * request more when it is false.
     */
    private boolean isLoadData;
    private String topicId;//话题ID

    public static FragmentCommentList newInstance(String topicId) {
        FragmentCommentList fragment = new FragmentCommentList();
        Bundle args = new Bundle();
        args.putString("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected Class<DialogCommentPresenter> getPresenterClass() {
        return DialogCommentPresenter.class;
    }

    @Override
    protected Class<DialogCommentPresenter.View> getViewClass() {
        return DialogCommentPresenter.View.class;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_comment_btn)).setText(SpannableStringUtils.getBuilder("| ")
                .setBold().append("你来说说").create());
        ((LinearLayout) mRootView.findViewById(R.id.ll_content)).setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeightPix(getContext()) * 2 / 3));
        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        refreshLayout = mRootView.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off, so page only moves forward through load-more and the first
        // request comes from initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Covers a load-more gesture arriving after a short page: it stops the spinner, turns
            // load-more off and sends no request.
            if (!isLoadData) {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            // page is advanced before the request, and setSokingCommentEntityList steps it back if
            // that page comes back empty.
            page++;
            mPresenter.getCommentList(page, topicId);
        });

        RecyclerView mRecyclerView = mRootView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds the 1dp divider only when none is present, so running initView again does not stack
        // a second divider on the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(
                    new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(getContext(), 1)));
        }
        commentListAdapter = new CommentSekingListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(commentListAdapter);

        commentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_reply) {
                // The tapped comment's id becomes parentId, so the input dialog posts a reply
                // under that comment.
                SokingCommentEntity sokingCommentEntity = commentListAdapter.getItem(position);
                FragmentCommentInput.newInstance(topicId, sokingCommentEntity.id).show(getChildFragmentManager(), Gravity.BOTTOM);
            }
        });

        mRootView.findViewById(R.id.tv_comment_btn).setOnClickListener(v -> {
            // An empty parentId marks a new top-level comment on the topic.
            FragmentCommentInput.newInstance(topicId, "").show(getChildFragmentManager(), Gravity.BOTTOM);
        });
    }

    @Override
    protected void initData() {
        topicId = getArguments().getString("topicId", "");
        // Requests page 1 directly, matching page's initial value, so the callback takes the
        // replace branch.
        mPresenter.getCommentList(1, topicId);
    }

    @Override
    public void setSokingCommentEntityList(List<SokingCommentEntity> list) {
        // Both finish calls run whatever triggered the request, so the load-more footer never
        // stays spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null != list && !list.isEmpty()) {
            // A full page suggests more may follow. For example, 10 items gives true and keeps
            // load-more enabled, while 7 items gives false and disables it.
            isLoadData = list.size() >= 10;
            refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the adapter's data; any later page is appended after the items
            // already shown.
            if (page == 1) {
                commentListAdapter.setNewData(list);
            } else {
                commentListAdapter.addData(list);
            }
            commentListAdapter.notifyDataSetChanged();
        } else {
            // For an empty page 3, page returns to 2, so the next attempt asks for page 3 again.
            // An empty first page leaves the adapter data as it was.
            if (page > 1) {
                page--;
            }
            isLoadData = false;
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setUserAddComment() {

    }

}
