/*
 * Shows one user's profile header and a paged list of that user's moments; the user is identified
 * by the "userid" intent extra. initViews reads the id, then initLayout builds the list and asks
 * for page 1 of moments, and the profile is requested. The presenter answers through setUserInfo,
 * setMomentEntity and the success callbacks. Follow, like and collect go through the presenter,
 * and the screen changes only when it reports success. After a follow, the profile is fetched
 * again. After a like or collect, the row's flag and counter are flipped locally. Row and comment
 * taps open the moment's detail screen; share and the more button open a share dialog.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.SokingUserDetailsAdapter;
import com.drabetro.zswz.databinding.ActivitySokingUserDetailsBinding;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.SokingUserInfoEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.soking.SokingUserDetailsPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.fragment.soking.FragmentShareDialog;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SokingUserDetailsActivity extends BaseActivity<SokingUserDetailsPresenter, SokingUserDetailsPresenter.View> implements SokingUserDetailsPresenter.View {

    private ActivitySokingUserDetailsBinding mBinding;
    /**
     * Id of the profile being shown, read once from the launching intent with an empty-string
     * default. Every presenter request on this screen uses it.
     */
    private String userid;
    private SokingUserDetailsAdapter mSokingFollowAdapter;
    /**
     * True only when the last moments page held 10 or more items. Load-more sends a request only
     * while this is true.
     */
    private boolean isLoadData;
    /**
     * 1-based moments page, raised before each load-more request and lowered again in
     * setMomentEntity when that page comes back empty.
     */
    private int page = 1;


    @Override
    protected void initViews() {
        mBinding = ActivitySokingUserDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        // The title bar is made transparent so the profile header shows through behind the back
        // button.
        mBinding.titleBar.rlBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(v -> {
            finish();
        });
        userid = getIntent().getExtras().getString("userid", "");
        initLayout();
        mPresenter.getUserInfo(userid);
    }

    private void initLayout() {
        int mStatusBarHeight = ScreenUtil.getStatusBarHeight();
        // If the status bar height reads as 0, a 25dp fallback is used so the spacer above the
        // header still reserves room.
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = QMUIDisplayHelper.dp2px(mContext, 25);
        }
        mBinding.fragmentStatusBar.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mStatusBarHeight));

        mBinding.tvFollow.setOnClickListener(v -> {
            mPresenter.userFollow(userid);
        });

        // Pull-to-refresh is turned off, so moments load only through the initial request and
        // load-more. The empty refresh listener below has no effect.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        // 设置刷新的回调
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
        });

        // 设置加载更多事件回调
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // After a short or empty page, load-more closes its footer and turns itself off
            // without calling the presenter.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getMomentList(page, userid);
        });

        page = 1;
        mPresenter.getMomentList(page, userid);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The 5dp divider is added only once, so running this setup again does not stack dividers.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful mItemDecoration = new ItemDecorationPowerful(LinearLayoutManager.VERTICAL,
                    mContext.getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 5));
            mBinding.rvList.addItemDecoration(mItemDecoration);
        }
        mBinding.rvList.setLayoutManager(mLinearLayoutManager);
        mSokingFollowAdapter = new SokingUserDetailsAdapter(new ArrayList<>(), false);
        mBinding.rvList.setAdapter(mSokingFollowAdapter);

        mSokingFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
            goFollowDetails(position);
        });
        // The more button opens a share dialog. The full-text button sets checkAll and rebinds
        // only that row, so the moment expands in place.
        mSokingFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMomentEntity mMomentEntity = mSokingFollowAdapter.getItem(position);
            if (view.getId() == R.id.iv_more_feature) {
                // The shared link is the SHARE_TAPE_DYNAMICS prefix with the moment id appended to
                // it.
                FragmentShareDialog.newInstance(mMomentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + mMomentEntity.id, "").
                        show(getSupportFragmentManager(), Gravity.BOTTOM);
            } else if (view.getId() == R.id.tv_all_text) {
                mMomentEntity.checkAll = true;
                mSokingFollowAdapter.notifyItemChanged(position);
            }
        });

        mSokingFollowAdapter.setBottomMenuToolListener(new ZBottomMenuToolLayout.IBottomMenuToolListener() {
            @Override
            public void topicGiveLikeListener(int pos) {
                MyMomentEntity mMyMomentEntity = mSokingFollowAdapter.getItem(pos);
                // The position is passed along so userLikeMomentSuccess can find the same row when
                // the presenter reports back.
                mPresenter.userLikeMoment(pos, mMyMomentEntity.id);
            }

            @Override
            public void topicCommentListener(int pos) {
                goFollowDetails(pos);
            }

            @Override
            public void topicCollectListener(int pos) {
                MyMomentEntity mMyMomentEntity = mSokingFollowAdapter.getItem(pos);
                mPresenter.userAddMoment(pos, mMyMomentEntity.id);
            }

            @Override
            public void topicShareListener(int pos) {
                MyMomentEntity mMyMomentEntity = mSokingFollowAdapter.getItem(pos);
                FragmentShareDialog.newInstance(mMyMomentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + mMyMomentEntity.id, "").
                        show(getSupportFragmentManager(), Gravity.BOTTOM);
            }

            @Override
            public void goTopicDetails(String topicName) {
                // Opens the topic screen, passing the tapped topic name in the "topicName" extra.
                Intent mIntent = new Intent(mContext, TopicDetailsActivity.class);
                mIntent.putExtra("topicName", topicName);
                SokingUserDetailsActivity.this.startActivity(mIntent);
            }
        });
    }


    /**
     * Used by both the row tap and the comment button. It opens the detail screen and passes the
     * moment id as the "topicId" extra.
     */
    private void goFollowDetails(int pos) {
        MyMomentEntity mMomentEntity = mSokingFollowAdapter.getItem(pos);
        Intent mIntent = new Intent(mContext, FollowDetailsActivity.class);
        mIntent.putExtra("topicId", mMomentEntity.id);
        this.startActivity(mIntent);
    }

    @Override
    protected void initStatusBar() {
        try {
            // Any exception from the status bar utilities is swallowed, so the screen still opens.
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<SokingUserDetailsPresenter> getPresenterClass() {
        return SokingUserDetailsPresenter.class;
    }

    @Override
    protected Class<SokingUserDetailsPresenter.View> getViewClass() {
        return SokingUserDetailsPresenter.View.class;
    }

    @Override
    public void setUserInfo(SokingUserInfoEntity mSokingUserInfoEntity) {
        HImageLoader.loadCircleCrop(mContext, mSokingUserInfoEntity.avatar, mBinding.ivHeadImage);
        // A null count is shown as "0" and a null name as empty text.
        mBinding.tvFollowNum.setText(mSokingUserInfoEntity.followNum == null ? "0" : mSokingUserInfoEntity.followNum);
        mBinding.tvFansNum.setText(mSokingUserInfoEntity.fansNum == null ? "0" : mSokingUserInfoEntity.fansNum);
        mBinding.tvUserName.setText(mSokingUserInfoEntity.username == null ? "" : mSokingUserInfoEntity.username);
        // isFollow equal to 1 means the user is already followed. The button then shows the
        // followed label and is made unclickable, so no second follow request can be sent.
        if (mSokingUserInfoEntity.isFollow == 1) {
            mBinding.tvFollow.setText("已关注");
            mBinding.tvFollow.setClickable(false);
        } else {
            mBinding.tvFollow.setText("+关注");
            mBinding.tvFollow.setClickable(true);
        }
        // The follow button is hidden when the profile belongs to the logged-in user.
        if (TextUtils.equals(mSokingUserInfoEntity.userid, UserInfoManager.getUser().userid)) {
            mBinding.tvFollow.setVisibility(View.GONE);
        } else {
            mBinding.tvFollow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void userFollowSuccess() {
        // The profile is fetched again instead of being edited locally, so the button state and
        // the counts come from the server.
        mPresenter.getUserInfo(userid);
    }

    @Override
    public void setMomentEntity(List<MyMomentEntity> mMomentEntity) {
        // Both indicators are stopped on every response.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A null or empty page stops paging. Beyond page 1 the increment is undone, so page 3
        // empty leaves page at 2; an empty page 1 empties the list.
        if (mMomentEntity == null || mMomentEntity.isEmpty()) {
            if (page > 1) {
                page--;
            } else {
                mSokingFollowAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
            return;
        }


        // A page with fewer than 10 items is treated as the last one. For example, 4 items turns
        // load-more off, while 10 keeps it on.
        if (mMomentEntity.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        // Page 1 replaces the list; any later page is appended below the existing rows.
        if (page == 1) {
            mSokingFollowAdapter.setNewData(mMomentEntity);
        } else {
            mSokingFollowAdapter.addData(mMomentEntity);
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userLikeMomentSuccess(int pos) {
        MyMomentEntity mMyMomentEntity = mSokingFollowAdapter.getItem(pos);
        // The flag and count are flipped from their current state. For example, isLike 1 with
        // likeCount 5 becomes 0 and 4, while isLike 0 with 5 becomes 1 and 6.
        if (mMyMomentEntity.isLike == 1) {
            mMyMomentEntity.likeCount--;
            mMyMomentEntity.isLike = 0;
        } else {
            mMyMomentEntity.likeCount++;
            mMyMomentEntity.isLike = 1;
        }
        // The whole list is redrawn, not just the changed row at pos.
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userAddMomentSuccess(int pos) {
        MyMomentEntity mMyMomentEntity = mSokingFollowAdapter.getItem(pos);
        // The same flip as for likes: isCollect 1 with collectCount 3 becomes 0 and 2, otherwise
        // it becomes 1 and 4.
        if (mMyMomentEntity.isCollect == 1) {
            mMyMomentEntity.collectCount--;
            mMyMomentEntity.isCollect = 0;
        } else {
            mMyMomentEntity.collectCount++;
            mMyMomentEntity.isCollect = 1;
        }
        mSokingFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void userDelSoKingSuccess() {

    }
}
