/*
 * Lists the articles the user has read, page by page, and can read an item aloud. initViews
 * requests page 0 of pageCount items, and the presenter's result returns through setUserFootprint,
 * which replaces the list on page 0 and appends on later pages. The size of each returned page
 * decides whether load-more stays enabled: pull-to-refresh resets to page 0, and load-more
 * advances pageIndex only when the last page was full. Tapping an item's play icon hands the list
 * to SpeechSynthesisRelativeLayout, whose article requests go through the presenter and come back
 * in setArticleContent; speech is closed on pause and destroy.
 */
package com.drabetro.zswz.ui.news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.databinding.ActivityReadNewsBinding;
import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.presenter.center.ReadNewsPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.SpeechSynthesisRelativeLayout;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReadNewsActivity extends BaseActivity<ReadNewsPresenter, ReadNewsPresenter.View> implements ReadNewsPresenter.View {

    /**
     * Zero-based page number, read by setUserFootprint to decide between replacing and appending.
     */
    public int pageIndex = 0;
    /**
     * Page size; a returned page shorter than this ends paging.
     */
    public int pageCount = 10;
    /**
     * True only after a page of exactly pageCount or more items, allowing the next load-more to
     * request another page.
     */
    private boolean isLoadMore;
    private ActivityReadNewsBinding mBinding;
    private NewsFirstAdapter mNewsFirstAdapter;

    @Override
    protected void initViews() {
        mBinding = ActivityReadNewsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getString(R.string.text_my_readed));

        mBinding.titleBar.backBtn.setOnClickListener(view -> finish());
        mBinding.searchFramlayout.setVisibility(View.GONE);
        initRefreshLayout();
        mPresenter.getUserFootprint(pageIndex, pageCount);
    }

    private void initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refresh -> {
            // Refresh resets to page 0 and clears isLoadMore; setUserFootprint sets it again from
            // the new first page.
            pageIndex = 0;
            isLoadMore = false;
            mPresenter.getUserFootprint(pageIndex, pageCount);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A load-more gesture with no further pages disables the footer and finishes it at
            // once, without a request.
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // pageIndex is advanced before the request, so the reply is appended as the next
                // page.
                pageIndex++;
                mPresenter.getUserFootprint(pageIndex, pageCount);
            }
        });
        mNewsFirstAdapter = new NewsFirstAdapter(new ArrayList<>());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mBinding.recyclerView.setAdapter(mNewsFirstAdapter);
        mNewsFirstAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_play) {
                // Speech receives the whole adapter list and the tapped position.
                mBinding.speechSynthesisLayout.xunFeiSay(mNewsFirstAdapter.getData(), position);
            }
        });

        // TTS is initialised before the content listener is attached.
        mBinding.speechSynthesisLayout.initTts();
        mBinding.speechSynthesisLayout.setIRequestArticleContentListener(new SpeechSynthesisRelativeLayout.IRequestArticleContentListener() {
            @Override
            public void requestArticleContent(int supportarticleid) {
                // The presenter's reply arrives in setArticleContent, which shows the speech
                // layout.
                mPresenter.requestArticleContent(supportarticleid);
            }

            @Override
            public void closeXunFeiPlay() {
                mBinding.speechSynthesisLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected Class<ReadNewsPresenter> getPresenterClass() {
        return ReadNewsPresenter.class;
    }

    @Override
    protected Class<ReadNewsPresenter.View> getViewClass() {
        return ReadNewsPresenter.View.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Speech stops whenever the screen leaves the foreground.
        mBinding.speechSynthesisLayout.closeXunFeiPlay();
    }

    @Override
    public void setUserFootprint(List<NewItemEntity> newItemEntityList) {
        // Both indicators are finished, whichever gesture started the request.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // An empty first page shows a toast; later empty pages just stop paging.
        if (pageIndex == 0 && (newItemEntityList == null || newItemEntityList.isEmpty())) {
            toast(getString(R.string.text_had_readed));
        }
        //判断是否需要收起加载更多
        if (newItemEntityList == null || newItemEntityList.isEmpty() || newItemEntityList.size() < pageCount) {
            mBinding.refreshLayout.setEnableLoadMore(false);
            isLoadMore = false;
        } else {
            isLoadMore = true;
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        //第一页替换数据，其余页追加
        if (pageIndex == 0) {
            mNewsFirstAdapter.setNewData(newItemEntityList);
        } else {
            mNewsFirstAdapter.addData(newItemEntityList);
        }
        mNewsFirstAdapter.notifyDataSetChanged();
    }

    //请求文章内容回调
    @Override
    public void setArticleContent(ArticleEntity articleEntity) {
        // Layout made visible before content is set on it.
        mBinding.speechSynthesisLayout.setVisibility(View.VISIBLE);
        mBinding.speechSynthesisLayout.setArticleContent(articleEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Speech is closed again on destroy, after the closeXunFeiPlay call in onPause.
        mBinding.speechSynthesisLayout.closeXunFeiPlay();
    }
}
