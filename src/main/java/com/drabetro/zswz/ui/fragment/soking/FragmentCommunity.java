/*
 * Builds the community tab from CommunityPresenter data in four sections: a horizontal row of
 * recommended circles, a one-image banner, a two-column grid of hot topics and a paged staggered
 * grid of user moments. initView sets up the refresh layout and the three lists. initData asks for
 * hot topics and page 1 of moments, and onResume re-requests the hot-circle data each time the
 * fragment resumes. Presenter callbacks fill the adapters. page and isLoadData are shared by the
 * refresh and load-more listeners and setMomentEntity, which treats a page of at least 10 moments
 * as a sign that more exist. Most taps check UserInfoManager.isLogin and open the login screen
 * instead when it is false.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.AdvertisementBannerAdapter;
import com.drabetro.zswz.adapter.HotQuotationAdapter;
import com.drabetro.zswz.adapter.ReferralCircleAdapter;
import com.drabetro.zswz.adapter.UserContentAdapter;
import com.drabetro.zswz.databinding.FragmentCommunityBinding;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.HotCircleEntity;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.TopicHotEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.soking.CommunityPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.feed.NewsFeedActivity;
import com.drabetro.zswz.ui.soking.CircleDetailsActivity;
import com.drabetro.zswz.ui.soking.CircleMoreActivity;
import com.drabetro.zswz.ui.soking.FollowDetailsActivity;
import com.drabetro.zswz.ui.soking.TopicDetailsActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.common.widget.banner.MZBannerView;
import com.lanlalix.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentCommunity extends BaseFragment<FragmentCommunityBinding, CommunityPresenter,
        CommunityPresenter.View> implements CommunityPresenter.View {

    /**
     * Kept from initView so the listeners and presenter callbacks can reach the views after setup.
     */
    private FragmentCommunityBinding mBinding;

    private ReferralCircleAdapter mReferralCircleAdapter;//推荐圈子
    private HotQuotationAdapter mHotQuotationAdapter;//参与话题
    private UserContentAdapter mUserContentAdapter;//用户内容
    /**
     * One-based page of moments last requested. Refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Set by setMomentEntity; false until a page with at least 10 moments arrives, so load-more
     * sends nothing before the first full page.
     */
    private boolean isLoadData = false;

    public static FragmentCommunity newInstance() {
        return new FragmentCommunity();
    }

    @Override
    protected Class<CommunityPresenter> getPresenterClass() {
        return CommunityPresenter.class;
    }

    @Override
    protected Class<CommunityPresenter.View> getViewClass() {
        return CommunityPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(FragmentCommunityBinding fragmentCommunityBinding) {
        mBinding = fragmentCommunityBinding;
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting page to 1 makes setMomentEntity replace the moment list instead of
            // appending to it.
            page = 1;
            mPresenter.getMomentList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A load-more gesture after a short or empty page only stops the spinner and disables
            // load-more; no request is sent.
            if (!isLoadData) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            page++;
            mPresenter.getMomentList(page);
        });
        initReferralCircle();
        initQuotation();
        initUserContent();
    }

    /**
     * 推荐圈子
     */
    private void initReferralCircle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvReferralCircle.setLayoutManager(linearLayoutManager);

        HImageLoader.loadHeadImage(getContext(), R.mipmap.icon_referral_circle, mBinding.ivCircleLogo);
        HImageLoader.loadHeadImage(getContext(), R.mipmap.icon_menu_more, mBinding.ivCircleMore);
        mBinding.tvCircleTitle.setText("推荐圈子");

        mReferralCircleAdapter = new ReferralCircleAdapter(new ArrayList<>());
        mBinding.rvReferralCircle.setAdapter(mReferralCircleAdapter);


        // The login check runs before the child id is tested, so a logged-out tap on any child
        // view opens login. The follow button sends the position along with the circle id so
        // setUserAddCircle can find the same item afterwards.
        mReferralCircleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            if (view.getId() == R.id.iv_add_follow) {
                HotCircleEntity.ListBean item = mReferralCircleAdapter.getItem(position);
                mPresenter.userAddCircle(position, item.id);
            }
        });
        mReferralCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            HotCircleEntity.ListBean item = mReferralCircleAdapter.getItem(position);
            Intent intent = new Intent(getContext(), CircleDetailsActivity.class);
            // The circle's id is passed under the extra key "topicId".
            intent.putExtra("topicId", item.id);
            startActivity(intent);
        });
        mBinding.tvHotParticipate.setOnClickListener(view -> {
            // Unlike the other taps, this one has no login check; it only posts a ViewPageEvent
            // carrying HOT on the default EventBus.
            EventBus.getDefault().post(new DrabeTroEvent.ViewPageEvent(DrabeTroEvent.ViewPageEvent.HOT));
        });

        mBinding.ivCircleMore.setOnClickListener(view -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            startActivity(new Intent(getContext(), CircleMoreActivity.class));
        });
    }

    /**
     * 内容瀑布列表
     */
    private void initUserContent() {
        // Lays moments out in two columns of varying height; the setOrientation call below keeps
        // it vertical.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Lets the layout move items between columns to close gaps that uneven item heights leave.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mBinding.rvUserContent.setLayoutManager(gridLayoutManager);
        mUserContentAdapter = new UserContentAdapter(new ArrayList<>());
        mBinding.rvUserContent.setAdapter(mUserContentAdapter);
        mBinding.rvUserContent.setHasFixedSize(true);
        mBinding.rvUserContent.setNestedScrollingEnabled(false);

        mUserContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            MyMomentEntity sokingFollowEntity = mUserContentAdapter.getItem(position);
            Intent intent = new Intent(getContext(), FollowDetailsActivity.class);
            intent.putExtra("topicId", sokingFollowEntity.id);
            getContext().startActivity(intent);
        });
    }

    private void initAdvertisementBanner(HotCircleEntity hotCircleEntity) {
        // The banner is shown only when the hot-circle response carries an image; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(hotCircleEntity.img)) {
            MZBannerView mMZBanner = mBinding.mzBannerView;
            // The list always holds exactly one page built from hotCircleEntity.img, so setCanLoop
            // receives false.
            List<HomeDataEntity.ListadBean> data = new ArrayList<>();
            HomeDataEntity.ListadBean adb = new HomeDataEntity.ListadBean();
            adb.thumb = hotCircleEntity.img;
            data.add(adb);
            mMZBanner.setCanLoop(data.size() > 1 ? true : false);
            mMZBanner.setIndicatorVisible(false);
            mMZBanner.setClickable(false);
            mMZBanner.setBackgroundResource(R.color.transparent);
            mMZBanner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_selected);
            // Every banner position opens the same NewsFeedActivity screen once the user is logged
            // in.
            AdvertisementBannerAdapter.OnBannerClickListener onBannerClickListener = position -> {
                if (!UserInfoManager.isLogin()) {
                    ActivityTool.jumpLoginActivity(getContext());
                    return;
                }
                Intent intent = new Intent(getContext(), NewsFeedActivity.class);
                getContext().startActivity(intent);

            };
            // The banner receives a factory, so it creates an AdvertisementBannerAdapter that
            // shares the same click listener.
            mMZBanner.setPages(data, () -> new AdvertisementBannerAdapter(onBannerClickListener));
            mMZBanner.setVisibility(View.VISIBLE);
            mMZBanner.start();
        } else {
            mBinding.mzBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 热门话题
     */
    private void initQuotation() {
        mBinding.tvTitle.setText("大家都在说");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvCardList.setLayoutManager(gridLayoutManager);
        mHotQuotationAdapter = new HotQuotationAdapter(new ArrayList<>());
        mBinding.rvCardList.setAdapter(mHotQuotationAdapter);

        mHotQuotationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            TopicHotEntity topicHotEntity = mHotQuotationAdapter.getItem(position);
            Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
            intent.putExtra("topicId", topicHotEntity.id);
            getContext().startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the circle row and the banner are rebuilt each time the
        // fragment returns to the foreground.
        mPresenter.getHotCircleList();
    }

    @Override
    protected void initData(boolean isFragmentVisible) {
        // Hot topics are requested once per initData call, while the hot-circle data comes from
        // onResume.
        mPresenter.getTopicHotList();
        page = 1;
        mPresenter.getMomentList(page);
    }

    @Override
    public void setTopicHotEntity(List<TopicHotEntity> topicHotEntityList) {
        // Reorders the list for the 2-span grid so the first half fills the left column and the
        // second half fills the right. index keeps each item's original position. Example: 6 items
        // become 0,3,1,4,2,5. With 5 items, index is 3 and the result is 0,3,1,4,2.
        List<TopicHotEntity> ss = new ArrayList<>();
        int index = (topicHotEntityList.size() + 1) / 2;
        for (int i = 0; i < index; i++) {
            TopicHotEntity t = topicHotEntityList.get(i);
            t.index = i;
            ss.add(t);
            if (i + index >= topicHotEntityList.size()) break;
            t = topicHotEntityList.get(i + index);
            t.index = (i + index);
            ss.add(t);
        }
        mHotQuotationAdapter.setNewData(ss);
        mHotQuotationAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHotCircleEntity(HotCircleEntity hotCircleEntity) {
        // The circle row is hidden when the response, its list or the list's contents are missing.
        if (null != hotCircleEntity && null != hotCircleEntity.list && hotCircleEntity.list.size() > 0) {
            mReferralCircleAdapter.setNewData(hotCircleEntity.list);
            mReferralCircleAdapter.notifyDataSetChanged();
            mBinding.llReferralCircle.setVisibility(View.VISIBLE);
        } else {
            mBinding.llReferralCircle.setVisibility(View.GONE);
        }
        // The banner is set up even when the circle list is empty, because its image comes from
        // the entity itself.
        if (null != hotCircleEntity) {
            initAdvertisementBanner(hotCircleEntity);
        }
    }

    @Override
    public void setUserAddCircle(int position) {
        // Flips the tapped circle's follow state locally without reloading. For example, isFollow
        // 1 with count 5 becomes isFollow 0 with count 4, and the reverse adds one.
        HotCircleEntity.ListBean listBean = mReferralCircleAdapter.getItem(position);
        if (listBean.isFollow == 1) {
            listBean.count--;
            listBean.isFollow = 0;
        } else {
            listBean.count++;
            listBean.isFollow = 1;
        }
        mReferralCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMomentEntity(List<MyMomentEntity> list) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (null != list && !list.isEmpty()) {
            // For example, 10 moments enables load-more, while 6 moments disables it because the
            // feed is treated as exhausted.
            isLoadData = list.size() >= 10;
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // page 1, reached by initData or a refresh, replaces the moments; any later page is
            // appended.
            if (page == 1) {
                mUserContentAdapter.setNewData(list);
            } else {
                mUserContentAdapter.addData(list);
            }
            mUserContentAdapter.notifyDataSetChanged();
        } else {
            // An empty later page steps page back so a retry asks for the same page again. An
            // empty first page clears the grid so moments from before a refresh do not stay on
            // screen.
            if (page > 1) {
                page--;
            } else {
                mUserContentAdapter.setNewData(new ArrayList<>());
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
    }


}
