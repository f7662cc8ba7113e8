/*
 * Shows one moment chosen by the "topicId" extra, along with a list of other moments and the
 * moment's paged comments. initViews builds the views and asks the presenter for the moment detail
 * and the top-moment list. The presenter answers through the View callbacks below. setMomentDetail
 * stores the moment in mMyMomentEntity, and every click handler that needs it returns early while
 * it is still null. The like, collect and follow success callbacks change that stored moment
 * locally instead of fetching it again. Comments are requested only after the detail arrives with
 * a positive commentCount; later pages come through load-more.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.BannerShowImageAdapter;
import com.drabetro.zswz.adapter.CommentSekingListAdapter;
import com.drabetro.zswz.adapter.FollowDetailsAdapter;
import com.drabetro.zswz.databinding.ActivityFollowDetailsBinding;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.SokingCommentEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.soking.FollowDetailsPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.common.PreviewVideoAndPicturesActivity;
import com.drabetro.zswz.ui.fragment.soking.FragmentCommentInput;
import com.drabetro.zswz.ui.fragment.soking.FragmentShareDialog;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowDetailsActivity extends BaseActivity<FollowDetailsPresenter, FollowDetailsPresenter.View> implements FollowDetailsPresenter.View {
    private ActivityFollowDetailsBinding mBinding;
    private CommentSekingListAdapter commentListAdapter;
    /**
     * Current comment page, starting at 1. The load-more listener raises it before each request,
     * and setSokingCommentEntityList lowers it again when that page comes back empty.
     */
    private int page = 1;
    /**
     * True only when the last comment page returned 10 or more items. The load-more listener reads
     * it to decide whether another page is worth asking for.
     */
    private boolean isLoadData;
    /**
     * Stays null until setMomentDetail receives non-null data. The like, collect, comment, share,
     * follow and avatar handlers all check it first.
     */
    private MyMomentEntity mMyMomentEntity;
    private FollowDetailsAdapter mFollowDetailsAdapter;
    /**
     * Moment id taken from the intent. It is used for the detail request, every comment page
     * request and both comment-input dialogs.
     */
    private String topicId;

    @Override
    protected void initViews() {
        mBinding = ActivityFollowDetailsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view1 -> finish());
        //初始化布局
        initLayout();
        // 初始化评论列表
        initCommentList();

        // A missing "topicId" becomes an empty string. Comments are not requested here, because
        // setMomentDetail requests them only once it knows the moment has any.
        Bundle bundle = getIntent().getExtras();
        topicId = bundle.getString("topicId", "");
        mPresenter.getMomentDetail(topicId);
        mPresenter.getTopMomentList();

    }

    private void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds the 1dp divider only when none is attached yet, so running this again does not
        // stack a second divider onto the list.
        if (mBinding.rvList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecoration = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 1.0F));
            mBinding.rvList.addItemDecoration(itemDecoration);
        }
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mFollowDetailsAdapter = new FollowDetailsAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mFollowDetailsAdapter);
        mFollowDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMomentEntity momentEntity = mFollowDetailsAdapter.getItem(position);
            if (view.getId() == R.id.tv_check_all) {
                // Flips the expanded state of that row's entity and redraws only that row.
                momentEntity.checkAll = !momentEntity.checkAll;
                mFollowDetailsAdapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.iv_head_image) {
                //用户主页
                Intent intent = new Intent(mContext, SokingUserDetailsActivity.class);
                intent.putExtra("userid", momentEntity.userid);
                mContext.startActivity(intent);
            } else if (view.getId() == R.id.iv_more_feature) {
                // Builds the share link by appending the moment id to the SHARE_TAPE_DYNAMICS
                // prefix. The shared text is the moment content.
                FragmentShareDialog.newInstance(momentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS + momentEntity.id, "").show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        });

        mBinding.toolLayout.setBottomMenuToolListener(new ZBottomMenuToolLayout.IBottomMenuToolListener() {
            @Override
            public void goTopicDetails(String topicId) {

            }

            @Override
            public void topicGiveLikeListener(int type) {
                if (mMyMomentEntity == null) {
                    return;
                }
              // The like count and icon change only later, in userLikeMomentSuccess, once the
              // presenter reports success.
              mPresenter.userLikeMoment(mMyMomentEntity.id);
            }

            @Override
            public void topicCommentListener(int type) {
                if (mMyMomentEntity == null) {
                    return;
                }
                // Opens the comment input with an empty second argument. A tapped comment at the
                // comment list passes that comment's id in this position instead.
                FragmentCommentInput.newInstance(topicId, "").show(getSupportFragmentManager(), Gravity.BOTTOM);

            }

            @Override
            public void topicCollectListener(int type) {
                if (mMyMomentEntity == null) {
                    return;
                }
                mPresenter.userAddMoment(mMyMomentEntity.id);

            }

            @Override
            public void topicShareListener(int type) {
                if (mMyMomentEntity == null) {
                    return;
                }
                FragmentShareDialog.newInstance(mMyMomentEntity.content, "", GlobalConfig.SHARE_TAPE_DYNAMICS+mMyMomentEntity.id, "").show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        });
        mBinding.tvFollow.setOnClickListener(view -> {
            if (mMyMomentEntity == null) {
                return;
            }
            // Once userFollowSuccess runs, tvFollow becomes unclickable, so a second follow
            // request cannot be sent from it.
            mPresenter.userFollow(mMyMomentEntity.userid);
        });
        mBinding.llAddCircle.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ReleaseCircleActivity.class));
        });
        mBinding.ivHeadImage.setOnClickListener(view -> {
            if (mMyMomentEntity == null) {
                return;
            }
            Intent intent = new Intent(mContext, SokingUserDetailsActivity.class);
            intent.putExtra("userid", mMyMomentEntity.userid);
            startActivity(intent);
        });
        // The callback receives the text of the tapped "#...#" tag set up in setMomentDetail and
        // opens the topic page for that name.
        mBinding.tvContent.setCallback(topName -> {
            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
            intent.putExtra("topicName", topName);
            startActivity(intent);
        });
    }

    private void initCommentList() {
        // Pull-to-refresh is turned off and automatic loading is off, so new comment pages load
        // only when the user drags up to load more.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The last page was short or empty, so the listener ends the spinner and disables
            // load-more instead of sending a request.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            // The page number is raised before the request. If the page comes back empty,
            // setSokingCommentEntityList steps it back.
            page++;
            mPresenter.getCommentList(page, topicId);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvCommentList.setLayoutManager(linearLayoutManager);
        if (mBinding.rvCommentList.getItemDecorationCount() == 0) {
            ItemDecorationPowerful itemDecoration = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, getResources().getColor(R.color.color_f1f1f1), ScreenUtil.dip2px(mContext, 1.0F));
            mBinding.rvCommentList.addItemDecoration(itemDecoration);
        }
        commentListAdapter = new CommentSekingListAdapter(new ArrayList<>());
        mBinding.rvCommentList.setAdapter(commentListAdapter);
        commentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_comment_content) {
                SokingCommentEntity mSokingCommentEntity = commentListAdapter.getItem(position);
                // Only taps on a comment's text open the input, passing that comment's id along
                // with the moment id.
                FragmentCommentInput.newInstance(topicId, mSokingCommentEntity.id).show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Any exception from the status-bar utility is swallowed so that view setup carries on.
        try {
            StatusBarUtil.setColorForSwipeBack(FollowDetailsActivity.this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(FollowDetailsActivity.this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<FollowDetailsPresenter> getPresenterClass() {
        return FollowDetailsPresenter.class;
    }

    @Override
    protected Class<FollowDetailsPresenter.View> getViewClass() {
        return FollowDetailsPresenter.View.class;
    }

    @Override
    public void userAddMomentSuccess() {
        // Reached after topicCollectListener has passed its null check and the presenter has
        // reported success. The collect state toggles, so isCollect 1 with collectCount 5 becomes
        // 0 and 4, and the reverse gives 1 and 6.
        if (mMyMomentEntity.isCollect == 1) {
            mMyMomentEntity.collectCount = mMyMomentEntity.collectCount - 1;
            mMyMomentEntity.isCollect = 0;
        } else {
            mMyMomentEntity.collectCount = mMyMomentEntity.collectCount + 1;
            mMyMomentEntity.isCollect = 1;
        }
        mBinding.toolLayout.setCollectCount(mMyMomentEntity.collectCount, mMyMomentEntity.isCollect);

    }

    @Override
    public void userLikeMomentSuccess() {
        // Toggles the like state the same way as collecting: isLike 0 with likeCount 9 becomes 1
        // and 10.
        if (mMyMomentEntity.isLike == 1) {
            mMyMomentEntity.likeCount = mMyMomentEntity.likeCount - 1;
            mMyMomentEntity.isLike = 0;
        } else {
            mMyMomentEntity.likeCount = mMyMomentEntity.likeCount + 1;
            mMyMomentEntity.isLike = 1;
        }
        mBinding.toolLayout.setGiveLike(mMyMomentEntity.likeCount, mMyMomentEntity.isLike);

    }

    @Override
    public void setMomentDetail(MyMomentEntity data) {
        if (data == null) {
            return;
        }
        mMyMomentEntity = data;
        //标签内容
        mBinding.tvContent.tag("#","#");
        mBinding.tvContent.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
        mBinding.tvContent.text(String.valueOf(data.content));
        HImageLoader.loadCircleCrop(mContext,data.avatar,mBinding.ivHeadImage);
        mBinding.tvUserName.setText(data.username == null ? "" : data.username);
        try {
            // A formatting failure is rethrown unchecked rather than leaving the time field blank.
            mBinding.tvCreateTime.setText(TimeUtil.friendlyTimelong(data.createTime));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A moment that is already followed gets the followed label, and its button stops taking
        // clicks.
        if (data.isFollow == 1) {
            mBinding.tvFollow.setText("已关注");
            mBinding.tvFollow.setClickable(false);
        }
        // The follow button is hidden when the moment belongs to the signed-in user, comparing
        // userid values.
        if (TextUtils.equals(data.userid, UserInfoManager.getUser().userid)) {
            mBinding.tvFollow.setVisibility(View.GONE);
        } else {
            mBinding.tvFollow.setVisibility(View.VISIBLE);
        }
        mBinding.toolLayout.setCommentCount(data.commentCount, 0);
        //判断评论总数，展示评论小标题
        if (data.commentCount > 0) {
            // page is still 1 on the first call, so this loads the first comment page. The list
            // and its heading show only when the count is above zero.
            mPresenter.getCommentList(page, topicId);
            mBinding.llCommentsText.setVisibility(View.VISIBLE);
            mBinding.rvCommentList.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCommentsText.setVisibility(View.GONE);
            mBinding.rvCommentList.setVisibility(View.GONE);
        }
        mBinding.toolLayout.setGiveLike(data.likeCount, data.isLike);
        mBinding.toolLayout.setCollectCount(data.collectCount, data.isCollect);
        mBinding.llGridImage.setMomentEntity(data);
        //视频或者图片文件
        intMsBannerView(data);
    }

    private void intMsBannerView(MyMomentEntity data) {
        List<ImageEntity> listImage = new ArrayList<>();
        // Type "2" yields a single video entry (itemType 2) from url and thumbImg. Any other type
        // treats url as comma-separated image paths, so "a.jpg,b.jpg" yields two itemType 1
        // entries, and an empty url yields an empty list.
        if (TextUtils.equals(data.type, "2")) {
            //视频
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.itemType = 2;
            imageEntity.path = data.url;
            imageEntity.thumbImg = data.thumbImg;
            listImage.add(imageEntity);
        } else {
            //图片
            if (!TextUtils.isEmpty(data.url)) {
                String[] img = data.url.split(",");
                for (int i = 0; i < img.length; i++) {
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.itemType = 1;
                    imageEntity.path = img[i];
                    listImage.add(imageEntity);
                }
            }
        }
        // The banner is two thirds of the screen height: on a 1920 px tall screen that is 1280 px.
        mBinding.msBannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeightPix(mContext) * 2 / 3));
        mBinding.msBannerView.setCanLoop(false);
        // Page dots appear only when there are at least two entries to swipe between.
        mBinding.msBannerView.setIndicatorVisible(listImage.size() > 1);
        mBinding.msBannerView.setClickable(false);
        mBinding.msBannerView.setBackgroundResource(R.color.transparent);
        mBinding.msBannerView.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_normal_ffffff_5);
        BannerShowImageAdapter.OnBannerClickListener onBannerClickListener = position -> {
            Intent intent = new Intent(mContext, PreviewVideoAndPicturesActivity.class);
            intent.putExtra("position", position);
            // The whole list is sent as JSON together with the tapped position, so the preview
            // opens at that same item.
            intent.putExtra("data", GsonUtils.getInstance().toJson(listImage));
            mContext.startActivity(intent);
        };
        mBinding.msBannerView.setPages(listImage, () -> new BannerShowImageAdapter(onBannerClickListener));
    }

    @Override
    public void userFollowSuccess() {
        // Marks the stored moment as followed and locks the button, matching the state
        // setMomentDetail shows for an already-followed moment.
        if (mMyMomentEntity != null) {
            mMyMomentEntity.isFollow = 1;
            mBinding.tvFollow.setText("已关注");
            mBinding.tvFollow.setClickable(false);
        }
    }

    @Override
    public void setMomentEntity(List<MyMomentEntity> _list) {
        // A null or empty list hides the whole other-moments section instead of showing an empty
        // list.
        if (_list == null || _list.isEmpty()) {
            mBinding.llAllContent.setVisibility(View.GONE);
        } else {
            mBinding.llAllContent.setVisibility(View.VISIBLE);
            mFollowDetailsAdapter.setNewData(_list);
            mFollowDetailsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setSokingCommentEntityList(List<SokingCommentEntity> data) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // An empty page moves page back one, so page 3 coming back empty returns to 2. It then
        // turns load-more off.
        if (data == null || data.isEmpty()) {
            if (page > 1) {
                page--;
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            // A page of fewer than 10 items is taken as the last one: 7 items turns load-more off,
            // and 10 items leaves it on.
            if (data.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces whatever list is showing, and any later page is appended below it.
            if (page == 1) {
                commentListAdapter.setNewData(data);
            } else {
                commentListAdapter.addData(data);
            }
            commentListAdapter.notifyDataSetChanged();
        }
    }
}
