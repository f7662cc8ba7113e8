/*
 * Shows one circle: a header filled from its detail and a paged list of the moments posted in it.
 * initViews and pull-to-refresh both ask the presenter for the detail and for page 1, and the
 * presenter answers through setTopicDetail and setMomentEntity. The load-more listener and those
 * callbacks share page, isLoadData and mMyTopicEntity. Load-more fetches a page only after the
 * detail has arrived and the last page held at least ten items. Like and collect requests report
 * back by list position, and the item at that position has its flag and count flipped locally.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.SokingFollowAdapter;
import com.drabetro.zswz.databinding.ActivityCircleDetailsBinding;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.soking.TopicDetailsPresenter;
import com.drabetro.zswz.service.UserInfoManager;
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

public class CircleDetailsActivity extends BaseActivity<TopicDetailsPresenter, TopicDetailsPresenter.View> implements TopicDetailsPresenter.View {
    private ActivityCircleDetailsBinding mBinding;
    /**
     * Page number of the latest moment request. Refresh resets it to 1, and setMomentEntity steps
     * it back when a later page comes back empty.
     */
    private int page = 1;
    private SokingFollowAdapter mSokingFollowAdapter;
    private String topicId;
    /**
     * True only when the last non-empty page held ten or more moments, meaning another page may
     * exist.
     */
    private boolean isLoadData = false;
    /**
     * Null until setTopicDetail receives a non-null detail. Posting and load-more both check it.
     */
    private MyTopicEntity mMyTopicEntity;

    @Override
    protected void initViews() {
        mBinding = ActivityCircleDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.titleBar.titleText.setText("");
        initRefreshView();
        // A missing "topicId" value in the extras becomes the empty string, which is passed to the
        // presenter as is.
        topicId = getIntent().getExtras().getString("topicId", "");
        mPresenter.getCircleDetail(topicId);
        page = 1;
        // page is set to 1 before the request, so setMomentEntity replaces the list rather than
        // appending to it.
        mPresenter.getMomentList(page, "", topicId);
    }

    protected void initRefreshView() {
        // 设置是否可以下拉刷新
        mBinding.refreshLayout.setEnableRefresh(true);
        // 设置是否可以上拉加载
        mBinding.refreshLayout.setEnableLoadMore(true);
        // 设置是否在滚动到底部时自动加载更多
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getCircleDetail(topicId);
            // Refresh reloads the header too and resets page to 1, so the first page of the answer
            // replaces the whole list.
            page = 1;
            mPresenter.getMomentList(page, "", topicId);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Until the circle detail has arrived, load-more only closes its footer.
            if (mMyTopicEntity == null) {
                mBinding.refreshLayout.finishLoadMore();
                return;
            }

            // After a short last page, load-more only closes its footer and disables itself.
            // setMomentEntity turns it back on once a full page arrives.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // page is raised before the request, and setMomentEntity undoes the raise if that page
            // comes back empty.
            page++;
            mPresenter.getMomentList(page, "", topicId);
        });

        // 建立列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Adds the 5dp divider only when the list has none, so running initRefreshView again does
        // not stack dividers.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecorationPowerful = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 5.0f));
            mBinding.rvList.addItemDecoration(itemDecorationPowerful);
        }
        mBinding.rvList.setLayoutManager(manager);
        mSokingFollowAdapter = new SokingFollowAdapter(new ArrayList<>(), true);
        mBinding.rvList.setAdapter(mSokingFollowAdapter);

        mBinding.tvLatest.setOnClickListener(view -> {
        });
        mBinding.tvWinnow.setOnClickListener(view -> {
        });
        mBinding.tvRelease.setOnClickListener(view -> {
            // Posting is offered only once the detail has loaded, because the circle name from it
            // is passed to the editor with type 0 and the circle id.
            if (mMyTopicEntity != null) {
                Intent intent = new Intent(mContext, ReleaseTextActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("circleId", topicId);
                intent.putExtra("circleName", mMyTopicEntity.name);
                mContext.startActivity(intent);
            }
        });
        mBinding.tvAddCircle.setOnClickListener(view -> {
            mPresenter.userAddCircle(topicId);
        });
        mSokingFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
            goFollowDetails(position);
        });
        mSokingFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
            // Child clicks are told apart by view id. The avatar opens that user's profile. The
            // more button opens a bottom share dialog whose link is
            // GlobalConfig.SHARE_TAPE_DYNAMICS followed by the moment id.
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
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                // The position travels with the request, so userLikeMomentSuccess can update the
                // same list item; userAddMoment does the same for collecting.
                mPresenter.userLikeMoment(position, momentEntity.id);
            }

            @Override
            public void topicCommentListener(int position) {
                goFollowDetails(position);
            }

            @Override
            public void topicCollectListener(int position) {
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                mPresenter.userAddMoment(position, momentEntity.id);
            }

            @Override
            public void topicShareListener(int position) {
                MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
                FragmentShareDialog.newInstance(momentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + momentEntity.id, "").show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        });
    }

    private void goFollowDetails(int position) {
        MyMomentEntity momentEntity = mSokingFollowAdapter.getItem(position);
        Intent intent = new Intent(mContext, FollowDetailsActivity.class);
        // The moment's id is passed to the details screen under the "topicId" key.
        intent.putExtra("topicId", momentEntity.id);
        startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        try {
            // Any exception while styling the status bar is swallowed, so the screen still opens.
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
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
        // A null detail is ignored, leaving the header and mMyTopicEntity as they were.
        if (myTopicEntity != null) {
            this.mMyTopicEntity = myTopicEntity;
            HImageLoader.loadCircleCrop(mContext, myTopicEntity.img, mBinding.ivHeadImage);
            mBinding.tvName.setText(myTopicEntity.name == null ? "" : myTopicEntity.name);
            mBinding.tvEmcee.setText(myTopicEntity.username == null ? "" : String.format("主持人：%s", myTopicEntity.username));
            mBinding.tvCircleFriend.setText(String.format("%s个圈友", StringUtils.getIntCount(myTopicEntity.count)));
            mBinding.tvNum.setText(StringUtils.getIntCount(myTopicEntity.releaseCount));
            mBinding.tvBrowseNum.setText(StringUtils.getIntCount(myTopicEntity.browseNum));
            mBinding.tvDetails.tag("#", "#");
            mBinding.tvDetails.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
            mBinding.tvDetails.text(myTopicEntity.details != null ? myTopicEntity.details : "");
            // isfollow 1 means the user has joined: the button shows a joined label and stops
            // taking clicks, and the bottom bar appears. Any other value offers joining and hides
            // the bar.
            if (myTopicEntity.isfollow == 1) {
                mBinding.tvAddCircle.setText("已加入");
                mBinding.rlBottom.setVisibility(View.VISIBLE);
                mBinding.tvAddCircle.setClickable(false);
            } else {
                mBinding.tvAddCircle.setText("+加入");
                mBinding.tvAddCircle.setClickable(true);
                mBinding.rlBottom.setVisibility(View.GONE);
            }
            // 如果是自己主持的圈子,就不显示加入按钮
            if (TextUtils.equals(myTopicEntity.userid, UserInfoManager.getUser().userid)) {
                mBinding.tvAddCircle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setMomentEntity(List<MyMomentEntity> momentEntities) {
        // Both the refresh header and the load-more footer are closed, whichever request this
        // answers.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (momentEntities != null && !momentEntities.isEmpty()) {
            // Ten items count as a full page, so 10 items enable load-more and 7 items disable it.
            if (momentEntities.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the list, and later pages are appended after the current items.
            if (page == 1) {
                mSokingFollowAdapter.setNewData(momentEntities);
            } else {
                mSokingFollowAdapter.addData(momentEntities);
            }
            mSokingFollowAdapter.notifyDataSetChanged();
        } else {
            // An empty page rolls back the increment, so an empty page 3 returns page to 2. An
            // empty page 1 empties the list.
            if (page > 1) {
                page--;
            } else {
                mSokingFollowAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        }
    }

    @Override
    public void userLikeMomentSuccess(int position) {
        MyMomentEntity myMomentEntity = mSokingFollowAdapter.getItem(position);
        // Flips the like flag and moves likeCount one step the same way. isLike 1 with 5 likes
        // becomes 0 with 4; isLike 0 with 5 likes becomes 1 with 6.
        if (myMomentEntity.isLike == 1) {
            myMomentEntity.likeCount -= 1;
            myMomentEntity.isLike = 0;
        } else {
            myMomentEntity.likeCount += 1;
            myMomentEntity.isLike = 1;
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userAddMomentSuccess(int position) {
        MyMomentEntity myMomentEntity = mSokingFollowAdapter.getItem(position);
        // Collect is toggled the same way: isCollect 1 with 3 collects becomes 0 with 2, and 0
        // with 3 becomes 1 with 4.
        if (myMomentEntity.isCollect == 1) {
            myMomentEntity.collectCount -= 1;
            myMomentEntity.isCollect = 0;
        } else {
            myMomentEntity.collectCount += 1;
            myMomentEntity.isCollect = 1;
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }
}
