/*
 * Shows one topic: a header with its name, counts, description and images, and below it a
 * refreshable, paged list of its posts with like, collect, comment and share actions. initViews
 * sets up the views and asks the presenter for the topic. setTopicDetail stores the topic, takes
 * the server's id and name, resets page to 1 and requests posts, and setMomentEntity then replaces
 * or appends them. page, isLoadData and mMyTopicEntity are shared between these callbacks and the
 * refresh listeners. Like and collect changes are applied to the loaded items only after the
 * presenter reports success.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.SokingFollowAdapter;
import com.drabetro.zswz.databinding.ActivityTopicDetailsBinding;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.soking.TopicDetailsPresenter;
import com.drabetro.zswz.ui.fragment.soking.FragmentShareDialog;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.StringUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic detail screen, opened with the extra "topicId" or "topicName". The header comes from
 * getTopicDetail; the topic's posts are paged from 1 once the topic (and so its name) is known.
 */
public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter, TopicDetailsPresenter.View> implements TopicDetailsPresenter.View {
    private ActivityTopicDetailsBinding mBinding;
    /**
     * Page last requested; raised before a load-more request and lowered again when that page
     * comes back empty.
     */
    private int page = 1;
    private SokingFollowAdapter mSokingFollowAdapter;
    private String topicId;
    private String topicName;
    /**
     * True when the last non-empty page held 10 or more posts, which is taken to mean more may
     * follow.
     */
    private boolean isLoadData = false;
    /**
     * Null until the first non-null topic arrives; load-more and posting both wait for it.
     */
    private MyTopicEntity mMyTopicEntity;

    @Override
    protected void initViews() {
        mBinding = ActivityTopicDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText("");
        initRefreshView();
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        // Missing extras become empty strings, so the presenter always gets non-null strings; a
        // screen opened with only topicName sends an empty id.
        mPresenter.getTopicDetail(topicId == null ? "" : topicId, topicName == null ? "" : topicName);
    }

    protected void initRefreshView() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Refresh reloads the topic rather than the list: setTopicDetail then resets page to 1 and
        // requests the posts, and a null topic only ends the refresh.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getTopicDetail(topicId == null ? "" : topicId, topicName == null ? "" : topicName);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A load-more before the topic is known, or after a short or empty page, just ends and
            // disables loading.
            if (mMyTopicEntity == null || !isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // Example: on page 1 a load-more asks for page 2; if that comes back empty,
            // setMomentEntity lowers page to 1 again.
            page++;
            mPresenter.getMomentList(page, topicName, "");
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Checked so that a second call of this method does not stack another 5dp divider on the
        // list.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            mBinding.rvList.addItemDecoration(new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 5.0f)));
        }
        mBinding.rvList.setLayoutManager(manager);
        mSokingFollowAdapter = new SokingFollowAdapter(new ArrayList<>(), true);
        mBinding.rvList.setAdapter(mSokingFollowAdapter);

        // Posting preselects this topic, so it waits until setTopicDetail has stored it.
        mBinding.tvRelease.setOnClickListener(view -> {
            if (mMyTopicEntity != null) {
                Intent intent = new Intent(mContext, ReleaseTextActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("topicId", mMyTopicEntity.id);
                intent.putExtra("topicName", mMyTopicEntity.name);
                mContext.startActivity(intent);
            }
        });
        mSokingFollowAdapter.setOnItemClickListener((adapter, view, position) -> goFollowDetails(position));
        // Child clicks: the avatar opens the author's profile, and the more button opens the share
        // dialog with the post's content and a link made of SHARE_TAPE_DYNAMICS plus the post's
        // id.
        mSokingFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
            if (view.getId() == R.id.iv_head_image) {
                Intent userIntent = new Intent(mContext, SokingUserDetailsActivity.class);
                userIntent.putExtra("userid", momentEntity.userid);
                mContext.startActivity(userIntent);
            } else if (view.getId() == R.id.iv_more_feature) {
                FragmentShareDialog.newInstance(momentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + momentEntity.id, "").show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        });
        mSokingFollowAdapter.setBottomMenuToolListener(new ZBottomMenuToolLayout.IBottomMenuToolListener() {
            @Override
            public void goTopicDetails(String s) {

            }

            @Override
            public void topicGiveLikeListener(int position) {
                // The position goes to the presenter and comes back in userLikeMomentSuccess,
                // which flips that item.
                mPresenter.userLikeMoment(position, mSokingFollowAdapter.getItem(position).id);
            }

            @Override
            public void topicCommentListener(int position) {
                goFollowDetails(position);
            }

            @Override
            public void topicCollectListener(int position) {
                mPresenter.userAddMoment(position, mSokingFollowAdapter.getItem(position).id);
            }

            @Override
            public void topicShareListener(int position) {
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                FragmentShareDialog.newInstance(momentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + momentEntity.id, "").show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        });
    }

    /**
     * Shared by item clicks and the comment button; the post's id travels under the extra name
     * topicId.
     */
    private void goFollowDetails(int position) {
        Intent intent = new Intent(mContext, FollowDetailsActivity.class);
        intent.putExtra("topicId", mSokingFollowAdapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        // Any exception from styling the status bar is ignored, so the screen still opens.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception over) {
        }
    }

    @Override
    protected Class<TopicDetailsPresenter> getPresenterClass() {
        return TopicDetailsPresenter.class;
    }

    @Override
    protected Class<TopicDetailsPresenter.View> getViewClass() {
        return TopicDetailsPresenter.View.class;
    }

    @Override
    public void setTopicDetail(MyTopicEntity myTopicEntity) {
        // A null topic only ends the refresh: the header keeps what it showed and the list is not
        // reloaded.
        if (myTopicEntity == null) {
            mBinding.refreshLayout.finishRefresh();
            return;
        }
        mMyTopicEntity = myTopicEntity;
        // The server's id and name replace the ones from the intent, so later refreshes and post
        // pages use them.
        topicId = myTopicEntity.id;
        topicName = myTopicEntity.name;
        String name = String.format("#%s#", myTopicEntity.name == null ? "" : myTopicEntity.name);
        String count = String.format("%s条动态 %s次浏览", StringUtils.getIntCount(myTopicEntity.releaseCount), StringUtils.getIntCount(myTopicEntity.browseNum));
        // Name and counts are written both to the header views and to the top bar views.
        mBinding.titleBar.titleText.setText(name);
        mBinding.tvName.setText(name);
        mBinding.tvTopName.setText(name);
        mBinding.tvCountText.setText(count);
        mBinding.tvTopCountText.setText(count);
        mBinding.tvDetails.setText(myTopicEntity.details == null ? "" : myTopicEntity.details);
        HImageLoader.loadCircleCrop(mContext, myTopicEntity.img, mBinding.ivTopicImage);
        if (!TextUtils.isEmpty(myTopicEntity.backgroundImg)) {
            HImageLoader.loadImage(mContext, myTopicEntity.backgroundImg, mBinding.ivBackground, 0);
        }
        // Every new topic reply starts the list over from page 1, and setMomentEntity reads that
        // page to replace the list instead of appending.
        page = 1;
        mPresenter.getMomentList(page, topicName, "");
    }

    @Override
    public void setMomentEntity(List<MyMomentEntity> momentEntities) {
        // Both are finished because the same callback answers a refresh and a load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (momentEntities != null && !momentEntities.isEmpty()) {
            // Example: 10 posts keep load-more on, while 7 turn it off, because a short page is
            // taken as the last.
            isLoadData = momentEntities.size() >= 10;
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            if (page == 1) {
                mSokingFollowAdapter.setNewData(momentEntities);
            } else {
                mSokingFollowAdapter.addData(momentEntities);
            }
            mSokingFollowAdapter.notifyDataSetChanged();
        } else {
            // An empty reply after page 1 rolls page back, so the next load-more asks for the same
            // page; on page 1 it clears the list.
            if (page > 1) {
                page--;
            } else {
                mSokingFollowAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void userLikeMomentSuccess(int position) {
        MyMomentEntity myMomentEntity = mSokingFollowAdapter.getItem(position);
        // The count is adjusted from the old flag before the flag flips. For example, likeCount 3
        // with isLike 0 becomes 4 with isLike 1, and a second success brings it back.
        myMomentEntity.likeCount += myMomentEntity.isLike == 1 ? -1 : 1;
        myMomentEntity.isLike = myMomentEntity.isLike == 1 ? 0 : 1;
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userAddMomentSuccess(int position) {
        MyMomentEntity myMomentEntity = mSokingFollowAdapter.getItem(position);
        // Same toggle as for likes, on collectCount and isCollect.
        myMomentEntity.collectCount += myMomentEntity.isCollect == 1 ? -1 : 1;
        myMomentEntity.isCollect = myMomentEntity.isCollect == 1 ? 0 : 1;
        mSokingFollowAdapter.notifyDataSetChanged();
    }
}
