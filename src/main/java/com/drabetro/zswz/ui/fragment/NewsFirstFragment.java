/*
 * Shows a paged, pull-to-refresh news list for one news tag, with a loading/error panel over the
 * list and a speech-synthesis panel that reads articles aloud. initView decodes the tag from the
 * fragment arguments, wires up the refresh layout, list adapter and speech panel, and asks the
 * presenter for page 1. The presenter answers through the View callbacks, such as setNewsData,
 * setHomeNewsData, setBannerEntities and showFail. The refresh listeners and those callbacks share
 * the fields page, isLoadMore and isLoadingMore: a failed load-more rolls page back, and a
 * successful reply records whether more pages exist. Pausing the fragment stops speech and
 * releases all video players.
 */
package com.drabetro.zswz.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.databinding.FragmentNewsFirstBinding;
import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.BannerEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.NewsFirstFragmentPresenter;
import com.drabetro.zswz.widget.SpeechSynthesisRelativeLayout;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsFirstFragment extends BaseFragment<FragmentNewsFirstBinding, NewsFirstFragmentPresenter, NewsFirstFragmentPresenter.View> implements NewsFirstFragmentPresenter.View {


    private FragmentNewsFirstBinding mBindView;

    /**
     * Serializes the tag to JSON with GsonUtils and stores it under the key "iItemEntity", which
     * initView reads back. The tag therefore lives in the arguments Bundle only as text.
     */
    public static NewsFirstFragment newInstance(NewsTagEntity.NewsBean iItemEntity) {
        NewsFirstFragment mFragment = new NewsFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("iItemEntity", GsonUtils.getInstance().toJson(iItemEntity));
        mFragment.setArguments(bundle);
        return mFragment;
    }


    public NewsTagEntity.NewsBean iItemEntity;
    private NewsFirstAdapter mNewsFirstAdapter;
    /**
     * Page number sent to the presenter. It starts at 1, is reset to 1 on pull-to-refresh, is
     * raised before a load-more request and is lowered again in showFail if that request fails.
     * Page 1 replies replace the list in setNewsData; later pages are appended.
     */
    private int page = 1;
    private String lastRefreshTime = "";
    /**
     * Whether the last successful reply reported more pages. When false, the load-more listener
     * disables load-more instead of sending a request.
     */
    private boolean isLoadMore = false;
    /**
     * True only while a load-more request is outstanding, so showFail knows whether to undo the
     * page increment.
     */
    private boolean isLoadingMore = false;
    /**
     * Adapter position of the row whose video is playing, or -1 for none. onResume rebinds that
     * row.
     */
    private int playPosition = -1;
    private NewsGSYVideoPlayer gsyVideoPlayer;
    /**
     * Lets setHomeNewsData insert the presenter's quotation item at most once per refresh.
     * Pull-to-refresh sets it back to true.
     */
    private boolean isQuotation = true;

    @Override
    protected void initView(FragmentNewsFirstBinding mBindView) {
        this.mBindView = mBindView;
        // getArguments() is read without a null check, so this relies on the fragment having been
        // built through newInstance.
        iItemEntity = GsonUtils.getInstance().fromJson(getArguments().getString("iItemEntity"), NewsTagEntity.NewsBean.class);
        // Shows the animated loading panel until the first reply or failure arrives.
        setLoadDataLayout(R.drawable.progress_loading_gif, R.string.text_loading);
        // Tapping the loading or error panel retries the request through rlContentClick.
        mBindView.layoutLoadingNew.rlContent.setOnClickListener(this::rlContentClick);
        mBindView.refreshLayout.setEnableRefresh(true);
        mBindView.refreshLayout.setEnableLoadMore(true);
        mBindView.refreshLayout.setEnableAutoLoadMore(false);
        mBindView.refreshLayout.setEnableOverScrollBounce(false);
        mBindView.refreshLayout.setEnableOverScrollDrag(false);
        mBindView.refreshLayout.setEnableAutoLoadMore(false);
        // A refresh restarts from page 1 and clears isLoadingMore, so a failed refresh does not
        // decrement page in showFail.
        mBindView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadingMore = false;
            isQuotation = true;
            mPresenter.getNewsData(iItemEntity, "", "", page);
        });
        mBindView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When the last reply said no further pages exist, load-more is switched off and the
            // footer is closed without any request.
            if (!isLoadMore) {
                mBindView.refreshLayout.setEnableLoadMore(false);
                mBindView.refreshLayout.finishLoadMore();
                return;
            }
            // page is advanced before the request. If the request fails, showFail decrements it
            // again, so a failed load of page 3 leaves page at 2.
            page++;
            isLoadingMore = true;
            mPresenter.getNewsData(iItemEntity, "", "", page);
        });
        mNewsFirstAdapter = new NewsFirstAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBindView.recyclerView.setLayoutManager(layoutManager);
        mBindView.recyclerView.setAdapter(mNewsFirstAdapter);
        // Only the play icon inside a row reacts. It hands the whole data list and the tapped
        // position to the speech layout.
        mNewsFirstAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_play) {
                mBindView.speechSynthesisLayout.xunFeiSay(mNewsFirstAdapter.getData(), position);
            }
        });
        mBindView.speechSynthesisLayout.initTts();
        // The speech layout asks for article text by cmsId. The presenter's answer comes back
        // through setArticleContent, which makes the layout visible.
        mBindView.speechSynthesisLayout.setIRequestArticleContentListener(new SpeechSynthesisRelativeLayout.IRequestArticleContentListener() {
            @Override
            public void requestArticleContent(int cmsId) {
                mPresenter.requestArticleContent(cmsId);
            }

            @Override
            public void closeXunFeiPlay() {
                mBindView.speechSynthesisLayout.setVisibility(View.GONE);
            }
        });

        // First load for this tag; lastRefreshTime is still its initial empty value here.
        mPresenter.getNewsData(iItemEntity, lastRefreshTime, "", page);
    }

    /**
     * Auto-plays the video in the first visible row once scrolling stops. If the first visible
     * position differs from playPosition, the current player is paused and dropped. Then, if that
     * row is a single item with modelid 4 and a non-empty videourl, the same player is resumed, or
     * the row's NewsGSYVideoPlayer is looked up and started. Exceptions thrown in this block are
     * caught and printed so they do not escape the scroll callback.
     */
    private void initSlidePlay() {
        mBindView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            if (playPosition != first && null != gsyVideoPlayer) {
                                gsyVideoPlayer.onVideoPause();
                                gsyVideoPlayer = null;
                            }
                            NewItemEntity item = mNewsFirstAdapter.getItem(first);
                            if (null != item.entity && NewItemEntity.getSingle(item.entity) && item.entity.modelid == 4 && null != item.entity.videourl && item.entity.videourl.length() != 0) {
                                if (playPosition == first && null != gsyVideoPlayer) {
                                    gsyVideoPlayer.onVideoResume();
                                } else {
                                    playPosition = first;
                                    View itemChild = layoutManager.findViewByPosition(first);
                                    gsyVideoPlayer = itemChild.findViewById(R.id.video_item_player);
                                    gsyVideoPlayer.startPlayLogic();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_first;
    }

    @Override
    protected void initData(boolean userVisibleHint) {

    }

    @Override
    protected Class<NewsFirstFragmentPresenter> getPresenterClass() {
        return NewsFirstFragmentPresenter.class;
    }

    @Override
    protected Class<NewsFirstFragmentPresenter.View> getViewClass() {
        return NewsFirstFragmentPresenter.View.class;
    }

    /**
     * Closes both refresh footers and rolls back the page of a failed load-more. The error panel
     * replaces the list only when nothing is shown yet: no network gives the network-error image,
     * anything else gives the empty-data image. If items are already listed, the panel is hidden
     * so the old items stay visible.
     */
    @Override
    public void showFail(int errorCode) {
        mBindView.refreshLayout.finishLoadMore();
        mBindView.refreshLayout.finishRefresh();
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
        if (mNewsFirstAdapter.getData() == null || mNewsFirstAdapter.getData().isEmpty()) {
            if (!GlobalConfig.isNetworkReachable(getContext())) {
                setLoadDataLayout(R.mipmap.icon_load_net_down, R.string.net_error);
            } else {
                setLoadDataLayout(R.mipmap.icon_load_data_none, R.string.collectisnull);
            }
        } else {
            mBindView.layoutLoadingNew.rlContent.setVisibility(View.GONE);
        }
    }

    /**
     * Records whether more pages follow, then wraps each NewsContentEntity in a NewItemEntity. On
     * page 1 it replaces the list; later pages are appended. A null or empty reply shows the
     * empty-data panel, whatever the page.
     */
    @Override
    public void setNewsData(String lastRefreshTime, boolean isLoadMore, List<NewsContentEntity> newsContentEntities) {
        this.isLoadMore = isLoadMore;
        isLoadingMore = false;
        mBindView.refreshLayout.finishLoadMore();
        mBindView.refreshLayout.finishRefresh();
        if (newsContentEntities != null && !newsContentEntities.isEmpty()) {
            mBindView.layoutLoadingNew.rlContent.setVisibility(View.GONE);
            mBindView.refreshLayout.setVisibility(View.VISIBLE);
            if (this.isLoadMore) {
                // Load-more is turned back on here after the load-more listener switched it off
                // for a reply that had no further pages.
                mBindView.refreshLayout.setEnableLoadMore(true);
            }
            List<NewItemEntity> newItemEntities = new ArrayList<>();
            for (int i = 0; i < newsContentEntities.size(); i++) {
                newItemEntities.add(new NewItemEntity(newsContentEntities.get(i)));
            }
            if (page == 1) {
                // Only page 1 asks for slide pictures. Their reply arrives in setBannerEntities,
                // which places it at index 0.
                mPresenter.slidePicsData(iItemEntity);
                mNewsFirstAdapter.setNewData(newItemEntities);
            } else {
                mNewsFirstAdapter.addData(newItemEntities);
            }
            mNewsFirstAdapter.notifyDataSetChanged();
        } else {
            setLoadDataLayout(R.mipmap.icon_load_data_none, R.string.collectisnull);
        }
    }


    /**
     * Rebinds the row that was playing before the pause released all players. The bounds check
     * skips the notify when the list has since become shorter than playPosition.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playPosition != -1 && playPosition < mNewsFirstAdapter.getData().size()) {
            mNewsFirstAdapter.notifyItemChanged(playPosition);
        }
    }

    /**
     * Stops speech and video when the fragment leaves the screen. gsyVideoPlayer is set to null so
     * the scroll listener starts a new player rather than resuming a released one.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBindView.speechSynthesisLayout.closeXunFeiPlay();
        if (null != gsyVideoPlayer) {
            gsyVideoPlayer.onVideoPause();
            gsyVideoPlayer = null;
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBindView.speechSynthesisLayout.closeXunFeiPlay();
    }

    /**
     * Wraps the banners in one BANNER_TYPE item, puts it at the top of the list and scrolls there
     * so it is visible.
     */
    @Override
    public void setBannerEntities(List<BannerEntity> mBannerEntities) {
        NewItemEntity newItemEntity = new NewItemEntity();
        newItemEntity.mBannerEntities = mBannerEntities;
        newItemEntity.itemType = NewItemEntity.BANNER_TYPE;
        mNewsFirstAdapter.addData(0, newItemEntity);
        mNewsFirstAdapter.notifyItemChanged(0);
        mBindView.recyclerView.scrollToPosition(0);
    }

    /**
     * Replaces the whole list with items built by the presenter and shows it. A non-zero topHeight
     * is posted on the default EventBus as a HomeTopHeightEvent.
     */
    @Override
    public void setHomeData(int topHeight, List<NewItemEntity> newItemEntities) {
        mBindView.refreshLayout.finishLoadMore();
        mBindView.refreshLayout.finishRefresh();
        mBindView.layoutLoadingNew.rlContent.setVisibility(View.GONE);
        mBindView.refreshLayout.setVisibility(View.VISIBLE);
        mBindView.refreshLayout.setEnableLoadMore(true);
        mNewsFirstAdapter.setNewData(newItemEntities);
        mNewsFirstAdapter.notifyDataSetChanged();
        if (topHeight != 0)
            EventBus.getDefault().post(new DrabeTroEvent.HomeTopHeightEvent(topHeight));
    }

    @Override
    public void setArticleContent(ArticleEntity articleEntity) {
        mBindView.speechSynthesisLayout.setVisibility(View.VISIBLE);
        mBindView.speechSynthesisLayout.setArticleContent(articleEntity);
    }

    /**
     * Appends one item to the end of the current list.
     */
    @Override
    public void setHomeMoment(NewItemEntity newsContentEntity) {
        mNewsFirstAdapter.addData(newsContentEntity);
        mNewsFirstAdapter.notifyDataSetChanged();
    }

    /**
     * Like setNewsData, but mixes in presenter items and always appends. A quotation and adverts
     * are inserted between articles as the loop below decides.
     */
    @Override
    public void setHomeNewsData(String lastId, boolean isLoadMore, List<NewsContentEntity> newsContentEntities) {
        this.isLoadMore = isLoadMore;
        isLoadingMore = false;
        mBindView.refreshLayout.finishLoadMore();
        mBindView.refreshLayout.finishRefresh();
        if (newsContentEntities != null && !newsContentEntities.isEmpty()) {
            mBindView.layoutLoadingNew.rlContent.setVisibility(View.GONE);
            mBindView.refreshLayout.setVisibility(View.VISIBLE);
            if (this.isLoadMore) {
                mBindView.refreshLayout.setEnableLoadMore(true);
            }
            List<NewItemEntity> newItemEntities = new ArrayList<>();
            for (int i = 0; i < newsContentEntities.size(); i++) {
                // On page 1 the quotation goes before article 4, and only once, because
                // isQuotation turns false. It is added only if the presenter has one.
                if (page == 1 && i != 0 && i % 4 == 0 && isQuotation) {
                    isQuotation = false;
                    if (mPresenter.getQuotationEntity() != null)
                        newItemEntities.add(mPresenter.getQuotationEntity());
                }
                // Adverts fall on every fourth article, counting earlier pages as ten articles
                // each. Page 1 puts one before articles 4 and 8. Page 2 tests (10 + i) % 4, which
                // places them before articles 2 and 6. Page 3 places them before 0, 4 and 8.
                // setAdvPosition runs before each getAdvEntity read.
                if ((page == 1 && i != 0 && i % 4 == 0) || (page != 1 && ((page - 1) * 10 + i) % 4 == 0)) {
                    mPresenter.setAdvPosition();
                    if (mPresenter.getAdvEntity() != null) {
                        newItemEntities.add(mPresenter.getAdvEntity());
                    }
                }
                newItemEntities.add(new NewItemEntity(newsContentEntities.get(i)));
            }
            if (page == 1) {
                mNewsFirstAdapter.addData(newItemEntities);
            } else {
                mNewsFirstAdapter.addData(newItemEntities);
            }
            mNewsFirstAdapter.notifyDataSetChanged();
        } else {
            setLoadDataLayout(R.mipmap.icon_load_data_none, R.string.collectisnull);
        }
    }

    /**
     * Retries only when the network is reachable; otherwise the tap does nothing and the error
     * panel stays. The retry requests the current page number again.
     */
    private void rlContentClick(View v) {
        if (GlobalConfig.isNetworkReachable(getContext())) {
            setLoadDataLayout(R.mipmap.icon_load_loading, R.string.text_loading);
            mPresenter.getNewsData(iItemEntity, lastRefreshTime, "", page);
        }
    }

    /**
     * 设置数据加载布局
     */
    public void setLoadDataLayout(int imageRes, int msg) {
        // Hides both images first, then shows only the one that matches imageRes: the loading
        // drawable is loaded into the animated view with Glide, and any other resource is set as a
        // static image.
        mBindView.layoutLoadingNew.rlContent.setVisibility(View.VISIBLE);
        mBindView.layoutLoadingNew.loadProgressGif.setVisibility(View.GONE);
        mBindView.layoutLoadingNew.loadImage.setVisibility(View.GONE);
        mBindView.layoutLoadingNew.loadText.setText(msg);
        if (imageRes == R.drawable.progress_loading_gif) {
            Glide.with(getContext()).load(R.drawable.progress_loading_gif)
                    .into(mBindView.layoutLoadingNew.loadProgressGif);
            mBindView.layoutLoadingNew.loadProgressGif.setVisibility(View.VISIBLE);
        } else {
            mBindView.layoutLoadingNew.loadImage.setVisibility(View.VISIBLE);
            mBindView.layoutLoadingNew.loadImage.setImageResource(imageRes);
        }
    }

}
