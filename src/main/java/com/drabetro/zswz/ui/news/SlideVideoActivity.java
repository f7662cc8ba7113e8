/*
 * Plays a list of news videos one full-screen page at a time, starting at the page whose index
 * arrives in the intent along with the list as JSON. Each bound page gets its own player, and
 * binding starts playback only for the current index. The layout manager's page callbacks then
 * pause the page scrolled away from and start the newly selected one. Taps on like, comment, share
 * and info go to the presenter, whose results come back through setSupportArticle and
 * setVideoNewsDetail. Liked content ids are kept in shared preferences as one comma-separated
 * string, written after a like and read during binding to pick the like icon.
 */
package com.drabetro.zswz.ui.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivitySlideVideoBinding;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.VideoNewsDetailEntity;
import com.drabetro.zswz.entity.ZanNewsEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.presenter.news.SlideVideoPresenter;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.ZLinearLayoutManager;
import com.drabetro.zswz.widget.openview.SlideGSYVideoPlayer;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

public class SlideVideoActivity extends BaseActivity<SlideVideoPresenter, SlideVideoPresenter.View> implements SlideVideoPresenter.View {


    /**
     * Parsed from the "new_list" extra, or empty when that extra is empty. It is read by index in
     * releaseVideo and playVideo and updated in place by setSupportArticle.
     */
    List<NewsContentEntity> listData;
    private BaseQuickAdapter<NewsContentEntity, BaseViewHolder> mBaseQuickAdapter;
    /**
     * The page that should be playing; it starts from the "new_list_play_index" extra (0 when
     * absent, as Bundle.getInt defaults) and then follows onPageSelected.
     */
    private int slidListPlayIndex;
    private ActivitySlideVideoBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivitySlideVideoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initStatusBar();

        slidListPlayIndex = getIntent().getExtras().getInt("new_list_play_index");
        String listDataStr = getIntent().getExtras().getString("new_list");
        if (!TextUtils.isEmpty(listDataStr)) {
            listData = GsonUtils.getInstance().fromJson(listDataStr, new TypeToken<List<NewsContentEntity>>() {
            }.getType());
        } else {
            listData = new ArrayList<>();
        }

        initLayoutViews();

        mBinding.backIv.setOnClickListener(v -> finish());
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ignored) {

        }
    }

    private void initLayoutViews() {

        ZLinearLayoutManager layoutManager = new ZLinearLayoutManager(this, ZLinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOnViewPagerListener(new ZLinearLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releasing a page shows its cover image again and pauses it. Selecting records
                // the index first, so a later bind of that position also starts playback.
                releaseVideo(position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                slidListPlayIndex = position;
                playVideo(position);
            }
        });
        mBaseQuickAdapter = new BaseQuickAdapter<NewsContentEntity, BaseViewHolder>(R.layout.item_slide_video) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, NewsContentEntity item) {

                GSYVideoType.setShowType(0);
                final SlideGSYVideoPlayer otherPlayer = baseViewHolder.getView(R.id.video_item_player);
                baseViewHolder.setText(R.id.title_tv, String.valueOf(item.title));//标题
                otherPlayer.showSlideBigIV(item.thumb);//默认大图
                otherPlayer.setPlayPosition(baseViewHolder.getLayoutPosition());//播放器播放位置
                otherPlayer.setUp(item.getVideoUrl(), true, "");//设置播放内容
                // Binding the current page's item starts its player. playVideo and releaseVideo then
                // start and pause players as pages change.
                if (baseViewHolder.getLayoutPosition() == slidListPlayIndex) {
                    otherPlayer.startPlayLogic();//开始播放
                }
                // A supports value of null or the text "null" shows the like label instead of a
                // count, and zero comments likewise shows the comment label.
                baseViewHolder.setText(R.id.zan_tv, (item.supports == null || item.supports.equals("null")) ? "点赞" : String.valueOf(item.supports));
                baseViewHolder.setText(R.id.comment_tv, item.comments > 0 ? String.valueOf(item.comments) : "评论");
                // Reset to the unliked icon first because item views are recycled; the loop below
                // only switches to the selected icon. With stored ids "12,40", an item with
                // contentid 40 matches on the second entry and gets the selected icon.
                baseViewHolder.setImageResource(R.id.zan_iv, R.mipmap.slide_zan_ic);
                String contentIds = SharedPreferencesHelper.getInstance().getString(ConstantValues.ZanContentids);
                if (!TextUtils.isEmpty(contentIds)) {
                    String[] ids = contentIds.split(",");
                    if (ids != null && ids.length > 0) {
                        for (int j = 0; j < ids.length; j++) {
                            String id = ids[j];
                            if (id != null && id.length() > 0 && Integer.valueOf(id) == item.contentid) {
                                baseViewHolder.setImageResource(R.id.zan_iv, R.mipmap.slide_zan_select_ic);
                                break;
                            }
                        }
                    }
                }

                // Registers the four child views so their clicks reach the item child listener
                // below, along with the adapter position.
                baseViewHolder.addOnClickListener(R.id.zan_layout, R.id.comment_layout, R.id.share_layout, R.id.info_btn);
            }
        };

        mBinding.recyclerView.setAdapter(mBaseQuickAdapter);
        mBaseQuickAdapter.setNewData(listData);
        mBaseQuickAdapter.notifyDataSetChanged();
        // Like asks the presenter to support the article at this position. Comment and share both
        // fetch the video detail, with type 1 leading to the comment screen and type 2 to the
        // share panel, and share also raises the share count. Info opens the screen that
        // ActivityTool picks from the item's modelid.
        mBaseQuickAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position1) -> {
            NewsContentEntity item = mBaseQuickAdapter.getItem(position1);
            if (view.getId() == R.id.zan_layout) {
                mPresenter.requestSupportArticle(position1, item.contentid, 1, true);
            } else if (view.getId() == R.id.comment_layout) {
                mPresenter.requestVideoNewsDetail(item.contentid, 1);
            } else if (view.getId() == R.id.share_layout) {
                mPresenter.shareAddCount(String.valueOf(item.contentid));
                mPresenter.requestVideoNewsDetail(item.contentid, 2);
            } else if (view.getId() == R.id.info_btn) {
                Intent intent = new Intent();
                intent.putExtra("contentid", item.contentid);
                intent.putExtra("newsContentEntity", item);
                ActivityTool.jumpActivity(this, intent, item.modelid);
            }
        });

        // Scrolls to the starting page so that its bind, matching slidListPlayIndex, begins
        // playback.
        mBinding.recyclerView.scrollToPosition(slidListPlayIndex);
    }

    /**
     * Looks up the page's item view through the layout manager and works on the player inside it;
     * the list entry supplies the cover image shown while paused.
     */
    private void releaseVideo(int index) {
        NewsContentEntity entity = listData.get(index);
        View itemView = mBinding.recyclerView.getLayoutManager().findViewByPosition(index);
        final SlideGSYVideoPlayer otherPlayer = itemView.findViewById(R.id.video_item_player);
        otherPlayer.showSlideBigIV(entity.thumb);
        otherPlayer.onVideoPause();
    }

    private void playVideo(int index) {
        System.out.println("=========播放" + index);
        NewsContentEntity entity = listData.get(index);
        View itemView = mBinding.recyclerView.getLayoutManager().findViewByPosition(index);
        final SlideGSYVideoPlayer otherPlayer = itemView.findViewById(R.id.video_item_player);
        otherPlayer.showSlideBigIV(entity.thumb);
        otherPlayer.startPlayLogic();
        otherPlayer.setMTouchingProgressBar(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases every player through the shared video manager on resume, pause and destroy, so
        // playback does not carry across these lifecycle steps.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected Class<SlideVideoPresenter> getPresenterClass() {
        return SlideVideoPresenter.class;
    }

    @Override
    protected Class<SlideVideoPresenter.View> getViewClass() {
        return SlideVideoPresenter.View.class;
    }

    @Override
    public void setSupportArticle(int position, ZanNewsEntity zanNewsEntity, int liked, boolean isShowToast) {
        if (zanNewsEntity == null) {
            return;
        }
        // Stores the new like count on the first list entry with the same contentid, so a later
        // rebind shows it.
        for (int i = 0; i < listData.size(); i++) {
            NewsContentEntity entity = listData.get(i);
            if (entity.contentid == zanNewsEntity.contentid) {
                entity.supports = String.valueOf(zanNewsEntity.zans);
                break;
            }
        }

        // The page's view exists only while it is laid out. If it is not, only the data and the
        // stored ids change, and the icon and count appear on the next bind.
        View itemView = mBinding.recyclerView.getLayoutManager().findViewByPosition(position);
        TextView zanTv = itemView != null ? itemView.findViewById(R.id.zan_tv) : null;
        ImageView zanIv = itemView != null ? itemView.findViewById(R.id.zan_iv) : null;
        String contentIds = SharedPreferencesHelper.getInstance().getString(ConstantValues.ZanContentids, "");
        String ids = "";
        if (contentIds != null && contentIds.length() != 0) {
            // Appends the id to the stored comma-separated list, so "12,40" plus 57 gives
            // "12,40,57". An id already present is appended again, and the bind loop still works
            // because it stops at the first match.
            ids = contentIds + "," + zanNewsEntity.contentid;
        } else {
            ids = "" + zanNewsEntity.contentid;
        }
        SharedPreferencesHelper.getInstance().put(ConstantValues.ZanContentids, ids);
        if (zanIv != null && zanTv != null) {
            zanIv.setImageResource(R.mipmap.slide_zan_select_ic);
            zanTv.setText(String.valueOf(zanNewsEntity.zans));
        }
    }

    @Override
    public void setVideoNewsDetail(VideoNewsDetailEntity videoNewsDetailEntity, int requestType) {
        // Type 1 reuses the launching intent, so its extras travel along; it is retargeted to
        // CommentActivity with the title and topic id added. Any other type opens the bottom share
        // panel with the detail's title, share url and thumbnail.
        if (requestType == 1) {
            Intent intentComment = getIntent();
            intentComment.setClass(this, CommentActivity.class);
            intentComment.putExtra("title", videoNewsDetailEntity.title);
            intentComment.putExtra("topicid", videoNewsDetailEntity.topicid);
            startActivity(intentComment);
        } else {
            mBinding.bottomShareView.show(this, videoNewsDetailEntity.title, "", videoNewsDetailEntity.shareurl, videoNewsDetailEntity.thumb);
        }
    }
}
