/*
 * Shows the signed-in user's profile header and a paged list of their own posts, backed by
 * SokingUserDetailsPresenter. initViews requests the profile once, and onResume reloads page 1 of
 * the posts each time the screen resumes. Presenter callbacks fill the header and replace or
 * append post pages according to the shared page counter. They also flip like and collect counts
 * in place by adapter position, and reload the list after a delete. Row taps and child buttons
 * open details, sharing, editing, topic screens or a delete confirmation.
 */
package com.drabetro.zswz.ui.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MyPostAdapter;
import com.drabetro.zswz.databinding.ActivityMyPostBinding;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.SokingUserInfoEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.soking.SokingUserDetailsPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.fragment.soking.FragmentShareDialog;
import com.drabetro.zswz.ui.soking.FollowDetailsActivity;
import com.drabetro.zswz.ui.soking.ReleaseTextActivity;
import com.drabetro.zswz.ui.soking.TopicDetailsActivity;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的帖子
 */
public class MyPostActivity
        extends BaseActivity<SokingUserDetailsPresenter, SokingUserDetailsPresenter.View>
        implements SokingUserDetailsPresenter.View {
    private ActivityMyPostBinding mBinding;
    private MyPostAdapter mMyPostAdapter;

    /**
     * Set from the size of the last non-empty page; true means another page may exist and
     * load-more may request it.
     */
    private boolean isLoadData;
    /**
     * Page of the latest post request. It is reset to 1 by onResume and after a delete, and raised
     * by load-more.
     */
    private int page = 1;
    /**
     * Id of the signed-in user, read once in initViews and used for both the profile request and
     * the post requests.
     */
    private String userid;


    @Override
    protected void initViews() {
        mBinding = ActivityMyPostBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(v -> finish());
        mBinding.titleBar.titleText.setText("我的帖子");
        userid = UserInfoManager.getUser().userid;
        initLayout();

        // Only the profile is requested here; post pages are requested from onResume instead.
        mPresenter.getUserInfo(userid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume replaces the whole list, so changes made in the
        // editor or the detail screen show up on return.
        page = 1;
        mPresenter.getMomentList(page, userid);
    }

    private void initLayout() {
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        statusBarHeight = statusBarHeight == 0 ? QMUIDisplayHelper.dp2px(mContext, 25) : statusBarHeight;
        mBinding.fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        // Pull-to-refresh is disabled, which leaves the refresh listener below empty; reloads come
        // from onResume and from deletes instead.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // If the last page was short or empty, the gesture is ended and load-more is disabled
            // without sending a request.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page = page + 1;
            mPresenter.getMomentList(page, userid);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecorationPowerful = new ItemDecorationPowerful(
                    LinearLayoutManager.VERTICAL,
                    mContext.getResources().getColor(R.color.color_f1f1f1),
                    ScreenUtil.dip2px(mContext, 5.0F)
            );
            mBinding.rvList.addItemDecoration(itemDecorationPowerful);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mMyPostAdapter = new MyPostAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mMyPostAdapter);
        mMyPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            goFollowDetails(position);
        });
        // Looks up the entity by adapter position, then branches on the id of the tapped child
        // view.
        mMyPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMomentEntity entity = mMyPostAdapter.getItem(position);
            if (view.getId() == R.id.iv_more_feature) {
                // The share link is the configured dynamics prefix followed by the post id. The
                // more button and the share row open the same bottom share dialog.
                String url = GlobalConfig.SHARE_TAPE_DYNAMICS + entity.id;
                FragmentShareDialog.newInstance(entity.content, "", url, "")
                        .show(getSupportFragmentManager(), Gravity.BOTTOM);
            } else if (view.getId() == R.id.ll_topic_share) {
                String url = GlobalConfig.SHARE_TAPE_DYNAMICS + entity.id;
                FragmentShareDialog.newInstance(entity.content, "", url, "")
                        .show(getSupportFragmentManager(), Gravity.BOTTOM);
            } else if (view.getId() == R.id.ll_topic_collect) {
                // Collect and like pass the row position, so their success callbacks can update
                // that row locally without reloading the list.
                mPresenter.userAddMoment(position, entity.id);
            } else if (view.getId() == R.id.ll_topic_review) {
                goFollowDetails(position);
            } else if (view.getId() == R.id.topic_give_like) {
                mPresenter.userLikeMoment(position, entity.id);
            } else if (view.getId() == R.id.iv_post_edit) {
                Intent intent = new Intent(mContext, ReleaseTextActivity.class);
                // Posts of type "2" open the editor with type 1 and all other posts with type 0;
                // the editor also receives the post id.
                if (TextUtils.equals(entity.type, "2")) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 0);
                }
                intent.putExtra("postId", entity.id);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_post_delete) {
                // Deleting happens only through this dialog. The negative slot carries the submit
                // label and calls userDelSoKing, while the positive slot carries the cancel label
                // and only closes the dialog.
                new CustomDialog.Builder(mContext)
                        .setTitle(getString(R.string.warm_reminder))
                        .setMessage(getString(R.string.text_delete_topic_prompt))
                        .setNegativeButton(getString(R.string.text_submit), (dialog, which) -> {
                            mPresenter.userDelSoKing(entity.id);
                            dialog.dismiss();
                        })
                        .setPositiveButton(getString(R.string.text_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();
            }
        });
        // A topic name tapped inside a post opens TopicDetailsActivity for that name.
        mMyPostAdapter.setCallbackTopicClick(topicName -> {
            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
            intent.putExtra("topicName", topicName);
            startActivity(intent);
        });
    }

    /**
     * Shared by row taps and the review button; opens the post's detail screen keyed by its id.
     */
    private void goFollowDetails(int position) {
        MyMomentEntity entity = mMyPostAdapter.getItem(position);
        Intent intent = new Intent(mContext, FollowDetailsActivity.class);
        intent.putExtra("topicId", entity.id);
        startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            StatusBarUtil.StatusBarLightMode(this,false);
        } catch (Exception e) {}
    }

    @Override
    protected Class<SokingUserDetailsPresenter> getPresenterClass() {
        return SokingUserDetailsPresenter.class;
    }

    @Override
    protected Class<SokingUserDetailsPresenter.View> getViewClass() {
        return SokingUserDetailsPresenter.View.class;
    }

    /**
     * A null follow count or fan count is shown as "0", and a null name is shown as empty text.
     */
    @Override
    public void setUserInfo(SokingUserInfoEntity entity) {
        HImageLoader.loadCircleCrop(mContext, entity.avatar, mBinding.ivHeadImage);
        mBinding.tvFollowNum.setText(entity.followNum == null ? "0" : entity.followNum);
        mBinding.tvFansNum.setText(entity.fansNum == null ? "0" : entity.fansNum);
        mBinding.tvUserName.setText(entity.username == null ? "" : entity.username);
    }

    /**
     * After a follow action the profile is fetched again, so the header counts come from the
     * server.
     */
    @Override
    public void userFollowSuccess() {
        mPresenter.getUserInfo(userid);
    }

    /**
     * Pages arrive here. A null or empty reply on page 1 clears the list, while on a later page it
     * steps page back by one; either way load-more is disabled. Fewer than 10 items ends paging.
     * Page 1 replaces the rows and later pages append them.
     */
    @Override
    public void setMomentEntity(List<MyMomentEntity> list) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (list == null || list.isEmpty()) {
            if (page > 1) {
                page = page - 1;
            } else {
                mMyPostAdapter.setNewData(new ArrayList<>());
                mMyPostAdapter.notifyDataSetChanged();
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
            return;
        }
        if (list.size() < 10) {
            isLoadData = false;
        } else {
            isLoadData = true;
        }
        mBinding.refreshLayout.setEnableLoadMore(isLoadData);
        if (page == 1) {
            mMyPostAdapter.setNewData(list);
        } else {
            mMyPostAdapter.addData(list);
        }
        mMyPostAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the like state once the server confirms it. If isLike is 1 it becomes 0 and the count
     * drops by one, so a liked post with 4 likes ends at 3 likes, not liked. Otherwise it becomes
     * 1 and the count rises by one.
     */
    @Override
    public void userLikeMomentSuccess(int position) {
        MyMomentEntity entity = mMyPostAdapter.getItem(position);
        if (entity.isLike == 1) {
            entity.likeCount = entity.likeCount - 1;
            entity.isLike = 0;
        } else {
            entity.likeCount = entity.likeCount + 1;
            entity.isLike = 1;
        }
        mMyPostAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the same flip to the collect state and collect count of the row at this position.
     */
    @Override
    public void userAddMomentSuccess(int position) {
        MyMomentEntity entity = mMyPostAdapter.getItem(position);
        if (entity.isCollect == 1) {
            entity.collectCount = entity.collectCount - 1;
            entity.isCollect = 0;
        } else {
            entity.collectCount = entity.collectCount + 1;
            entity.isCollect = 1;
        }
        mMyPostAdapter.notifyDataSetChanged();
    }

    /**
     * After a delete, the list is reloaded from page 1, so the removed post disappears and the
     * stored positions match the rows again.
     */
    @Override
    public void userDelSoKingSuccess() {
        page = 1;
        mPresenter.getMomentList(page, userid);
    }

}
