/*
 * A tab screen for live broadcasts, titled from an AppMenu passed as JSON in the arguments. It
 * shows a two-column grid of past broadcasts that pages through getHistoryLiveList, plus a
 * flipping banner of upcoming items and a vertical list of current streams, both filled from one
 * getLiveList response. initData and pull-to-refresh request both sources, while load-more
 * requests only the next history page. The presenter answers through setHistoryLiveEntity and
 * setLiveStreamEntity, which share the page and isLoadMore fields with the refresh listeners to
 * decide whether to replace, append or stop paging. A tap on an item in any of the three places
 * records it through DbUsingHelp and opens the same detail screen.
 */
package com.drabetro.zswz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.LiveStreamVideoAdapter;
import com.drabetro.zswz.adapter.LivestreamAdapter;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.databinding.FragmentLivestreamBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.HistoryLiveEntity;
import com.drabetro.zswz.entity.LiveStreamEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.presenter.LivestreamFragmentPresenter;
import com.drabetro.zswz.ui.news.ArticleLinkToDetailActivity;
import com.drabetro.zswz.ui.news.CateNewsActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class LivestreamFragment extends BaseFragment<FragmentLivestreamBinding, LivestreamFragmentPresenter, LivestreamFragmentPresenter.View> implements LivestreamFragmentPresenter.View {


    private FragmentLivestreamBinding mBindView;
    /**
     * Menu entry this tab was created for; read back from the arguments in initView and used for
     * the title.
     */
    private AppMenu appMenu;
    /**
     * Set by setHistoryLiveEntity after each history response: true only when the last page held
     * 10 or more items.
     */
    private boolean isLoadMore = false;
    private LivestreamAdapter mLivestreamAdapter;
    private LiveStreamVideoAdapter mLiveStreamVideoAdapter;
    /**
     * History page last requested; 1 means the grid is replaced, higher values mean the response
     * is appended.
     */
    private int page = 1;


    /**
     * The menu is serialized with Gson into the "appMenu" argument, so it travels in the
     * fragment's arguments Bundle.
     */
    public static BaseFragment newInstance(AppMenu appMenu) {
        LivestreamFragment fragment = new LivestreamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appMenu", GsonUtils.getInstance().toJson(appMenu));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(FragmentLivestreamBinding binding) {
        // Precondition: the fragment was created through newInstance, which puts the "appMenu"
        // argument this line reads back.
        appMenu = GsonUtils.getInstance().fromJson(getArguments().getString("appMenu"), AppMenu.class);

        mBindView = binding;
        int statusHeight = ScreenUtil.getStatusBarHeight();
        // Falls back to 25dp when the status bar height comes back as 0, so the spacer view still
        // takes up space.
        statusHeight = statusHeight == 0 ? QMUIDisplayHelper.dp2px(getContext(), 25) : statusHeight;
        // Sizes the spacer view to the status bar height and paints it in the theme colour,
        // matching the title bar below it.
        mBindView.fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        mBindView.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        mBindView.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());

        mBindView.titleBar.llBack.setVisibility(View.GONE);
        mBindView.titleBar.titleText.setText(String.valueOf(appMenu.getName()));

        initLayout();

        intLayoutLiveList();
    }

    public void initLayout() {
        mBindView.refreshLayout.setEnableRefresh(true);
        mBindView.refreshLayout.setEnableLoadMore(true);
        mBindView.refreshLayout.setEnableAutoLoadMore(false);
        mBindView.refreshLayout.setEnableOverScrollBounce(false);
        mBindView.refreshLayout.setEnableOverScrollDrag(false);
        mBindView.refreshLayout.setEnableAutoLoadMore(false);
        // Refresh restarts paging at page 1 and reloads both the history grid and the live and
        // upcoming data.
        mBindView.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.getHistoryLiveList(page);
            mPresenter.getLiveList();
        });

        // Once a short or empty page has set isLoadMore to false, a further load-more only turns
        // the footer off. Otherwise the next page is requested and setHistoryLiveEntity appends
        // it.
        mBindView.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!this.isLoadMore) {
                mBindView.refreshLayout.setEnableLoadMore(false);
                mBindView.refreshLayout.finishLoadMore();
                return;
            }
            page++;
            mPresenter.getHistoryLiveList(page);
        });

        mLivestreamAdapter = new LivestreamAdapter(new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mBindView.recyclerView.setLayoutManager(manager);
        mBindView.recyclerView.setAdapter(mLivestreamAdapter);
        // Copies the history item's id, title, introduction and thumbnail into a NewsContentEntity
        // and passes it to DbUsingHelp.deleteAndInsertReadNews. Only then does it start
        // ArticleLinkToDetailActivity with that entity and the contentid as extras.
        mLivestreamAdapter.setOnItemClickListener((adapter, view, position) -> {

            HistoryLiveEntity liveEntity = mLivestreamAdapter.getItem(position);
            NewsContentEntity newsContentEntity = new NewsContentEntity();
            newsContentEntity.contentid = liveEntity.contentid;
            newsContentEntity.title = liveEntity.title;
            newsContentEntity.description = liveEntity.introduction;
            newsContentEntity.thumb = liveEntity.thumb;
            Intent intent = new Intent();
            intent.putExtra("offlilne", false);
            intent.putExtra("contentid", liveEntity.contentid);
            intent.putExtra("newsContentEntity", newsContentEntity);
            DbUsingHelp.deleteAndInsertReadNews(getContext(), newsContentEntity);
            intent.setClass(getContext(), ArticleLinkToDetailActivity.class);
            getContext().startActivity(intent);


        });

        // Opens the category news screen for the fixed category id "59" with an empty title.
        mBindView.ivMenuMore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CateNewsActivity.class);
            intent.putExtra("cateId", "59");
            intent.putExtra("title", "");
            getContext().startActivity(intent);

        });
    }

    /**
     * Sets up the vertical list of current streams; it is filled only by setLiveStreamEntity.
     */
    private void intLayoutLiveList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBindView.rvLiveList.setLayoutManager(manager);
        mLiveStreamVideoAdapter = new LiveStreamVideoAdapter(new ArrayList<>());
        mBindView.rvLiveList.setAdapter(mLiveStreamVideoAdapter);
        // Same record-and-open hand-off as the history grid, built from a LiveListBean.
        mLiveStreamVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveStreamEntity.LiveListBean liveEntity = mLiveStreamVideoAdapter.getItem(position);
            NewsContentEntity newsContentEntity = new NewsContentEntity();
            newsContentEntity.contentid = liveEntity.contentid;
            newsContentEntity.title = liveEntity.title;
            newsContentEntity.description = liveEntity.introduction;
            newsContentEntity.thumb = liveEntity.thumb;
            Intent intent = new Intent();
            intent.putExtra("offlilne", false);
            intent.putExtra("contentid", liveEntity.contentid);
            intent.putExtra("newsContentEntity", newsContentEntity);
            DbUsingHelp.deleteAndInsertReadNews(getContext(), newsContentEntity);
            intent.setClass(getContext(), ArticleLinkToDetailActivity.class);
            getContext().startActivity(intent);
        });


    }

    @Override
    protected void initData(boolean onVisible) {
        // Loads history page 1 together with the live data; the page field is not changed here.
        mPresenter.getHistoryLiveList(1);
        mPresenter.getLiveList();
    }

    @Override
    protected Class<LivestreamFragmentPresenter> getPresenterClass() {
        return LivestreamFragmentPresenter.class;
    }

    @Override
    protected Class<LivestreamFragmentPresenter.View> getViewClass() {
        return LivestreamFragmentPresenter.View.class;
    }

    @Override
    public void setHistoryLiveEntity(List<HistoryLiveEntity> historyLiveEntities) {
        // Both finish calls run before any check, so the refresh or load-more footer stops even
        // when the page comes back empty.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A null or empty page means there is no more data. The page number steps back to the last
        // page that had data, so an empty page 3 leaves page at 2, while page 1 stays 1. Paging is
        // then turned off.
        if (historyLiveEntities == null || historyLiveEntities.isEmpty()) {
            page = page > 1 ? page - 1 : page;
            isLoadMore = false;
            mBinding.refreshLayout.setEnableLoadMore(isLoadMore);
            return;
        }
        // A page of fewer than 10 items is taken as the last one: 7 items turn load-more off,
        // while 10 leave it on.
        isLoadMore = historyLiveEntities.size() < 10 ? false : true;
        mBinding.refreshLayout.setEnableLoadMore(isLoadMore);

        // Page 1 (the first load or a refresh) replaces the grid; later pages are appended to it.
        if (page == 1) {
            mLivestreamAdapter.setNewData(historyLiveEntities);
        } else {
            mLivestreamAdapter.addData(historyLiveEntities);
        }
        mLivestreamAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLiveStreamEntity(LiveStreamEntity liveStreamEntity) {
        // The upcoming card is hidden when there is no upcoming list. Otherwise its flipper is
        // rebuilt with one view per item.
        if (liveStreamEntity == null || liveStreamEntity.list == null || liveStreamEntity.list.isEmpty()) {
            mBindView.cvForetell.setVisibility(View.GONE);
        } else {
            // Builds the card title from two text pieces, with the second one coloured
            // color_0942ff.
            mBindView.tvForetellTitle.setText(SpannableStringUtils.getBuilder("直播")
                    .append("预告")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_0942ff))
                    .create());
            mBindView.cvForetell.setVisibility(View.VISIBLE);
            // Flipping runs only with two or more items, every 3000 ms; a single item stays still.
            mBindView.viewFlipper.setAutoStart(liveStreamEntity.list.size() > 1 ? true : false);
            mBindView.viewFlipper.setFlipInterval(3000);
            if (liveStreamEntity.list.size() > 1) {
                mBindView.viewFlipper.startFlipping();
            } else {
                mBindView.viewFlipper.stopFlipping();
            }
            // Old views are removed before new ones are added, so each response shows only its own
            // items and repeated refreshes don't pile views up.
            mBindView.viewFlipper.removeAllViews();
            // Puts the number of upcoming items into the count label.
            mBindView.tvForetellNum.setText(String.format("%s场即将开始", liveStreamEntity.list.size()));
            for (int i = 0; i < liveStreamEntity.list.size(); i++) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_live_foretell, null);
                TextView tvTitle = layout.findViewById(R.id.tv_content);
                tvTitle.setText(liveStreamEntity.list.get(i).title);
                TextView tvTime = layout.findViewById(R.id.tv_live_time);
                tvTime.setText(liveStreamEntity.list.get(i).playtime);
                // The index is stored as the view's tag and read back in the click listener to
                // find the matching item in the same list.
                layout.setTag(i);
                // Tapping an upcoming item follows the same record-and-open path as the lists,
                // using the ListBean at the tagged index.
                layout.setOnClickListener(v -> {
                    int position = (Integer) v.getTag();
                    LiveStreamEntity.ListBean liveStreamEntity_ = liveStreamEntity.list.get(position);
                    NewsContentEntity newsContentEntity = new NewsContentEntity();
                    newsContentEntity.contentid = liveStreamEntity_.contentid;
                    newsContentEntity.title = liveStreamEntity_.title;
                    newsContentEntity.description = liveStreamEntity_.introduction;
                    newsContentEntity.thumb = liveStreamEntity_.thumb;
                    Intent intent = new Intent();
                    intent.putExtra("offlilne", false);
                    intent.putExtra("contentid", liveStreamEntity_.contentid);
                    intent.putExtra("newsContentEntity", newsContentEntity);
                    DbUsingHelp.deleteAndInsertReadNews(getContext(), newsContentEntity);
                    intent.setClass(getContext(), ArticleLinkToDetailActivity.class);
                    getContext().startActivity(intent);
                });
                mBindView.viewFlipper.addView(layout);
            }
        }


        // The current-streams section is hidden when liveList is null or empty, independently of
        // the upcoming card. Otherwise its adapter contents are replaced with the new list.
        if (liveStreamEntity == null || liveStreamEntity.liveList == null || liveStreamEntity.liveList.isEmpty()) {
            mBindView.rlLive.setVisibility(View.GONE);
        } else {
            mBindView.rlLive.setVisibility(View.VISIBLE);
            mLiveStreamVideoAdapter.setNewData(liveStreamEntity.liveList);
            mLiveStreamVideoAdapter.notifyDataSetChanged();

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livestream;
    }
}
