/*
 * Hosts three tabbed child pages in a ViewPager with a magic-indicator tab strip, under a
 * status-bar spacer tinted with the theme colour. initView registers the fragment on EventBus,
 * sizes the spacer, builds the tabs and wires up the add button. That button sends logged-out
 * users to login and otherwise opens a bottom menu dialog. A ViewPageEvent of type HOT switches to
 * the third tab, and onDestroy removes the EventBus registration. All GSY video players are
 * released on pause, resume and destroy.
 */
package com.drabetro.zswz.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.InvitationCodeAdapter;
import com.drabetro.zswz.adapter.NewCommonNavigatorAdapter;
import com.drabetro.zswz.databinding.FragmentSokeBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.SokeFragmentPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.fragment.soking.FragmentCommunity;
import com.drabetro.zswz.ui.fragment.soking.FragmentSokingFollow;
import com.drabetro.zswz.ui.fragment.soking.FragmentSokingMenuDialog;
import com.drabetro.zswz.ui.fragment.soking.FragmentTopic;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SokeFragment extends BaseFragment<FragmentSokeBinding, SokeFragmentPresenter, SokeFragmentPresenter.View> implements SokeFragmentPresenter.View {
    private List<Fragment> listFragment;
    private InvitationCodeAdapter invitationCodeAdapter;
    private FragmentSokeBinding mBinding;

    /**
     * The AppMenu argument is not stored; the returned fragment carries an empty Bundle.
     */
    public static BaseFragment newInstance(AppMenu homeTagEntity) {
        SokeFragment mFragment = new SokeFragment();
        Bundle bundle = new Bundle();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_soke;
    }

    @Override
    protected void initView(FragmentSokeBinding mBinding) {
        // The check keeps a repeated call from registering this instance twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mBinding = mBinding;


        //获取状态栏的高度
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        //假如状态栏高度为没获取到 赋值一个固定值，值是被这个方法写死的
        if (statusBarHeight == 0)
            statusBarHeight = QMUIDisplayHelper.dp2px(getContext(), 25);
        //重新为状态栏的布局赋值
        this.mBinding.fragmentStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        // The spacer is painted with the current theme colour, so it matches the theme when the
        // view is built.
        this.mBinding.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        this.mBinding.backBtn.setVisibility(View.GONE);
        initMagicIndicator();


        // Login is checked on each tap, so a user who logs in later reaches the dialog without the
        // fragment being recreated.
        mBinding.ivAddSokeMore.setOnClickListener(v -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(getContext());
                return;
            }
            FragmentSokingMenuDialog dialog = FragmentSokingMenuDialog.newInstance();
            dialog.show(getChildFragmentManager(), Gravity.BOTTOM);
        });

    }

    @Override
    protected void initData(boolean userVisibleHint) {

    }

    @Override
    protected Class<SokeFragmentPresenter> getPresenterClass() {
        return SokeFragmentPresenter.class;
    }

    @Override
    protected Class<SokeFragmentPresenter.View> getViewClass() {
        return SokeFragmentPresenter.View.class;
    }


    /**
     * Titles and child fragments are paired by index: list entry 0 labels FragmentSokingFollow, 1
     * labels FragmentCommunity and 2 labels FragmentTopic. Both lists must be kept in the same
     * order.
     */
    private void initMagicIndicator() {
        listFragment = new ArrayList<>();
        listFragment.add(FragmentSokingFollow.newInstance());
        listFragment.add(FragmentCommunity.newInstance());
        listFragment.add(FragmentTopic.newInstance());

        invitationCodeAdapter = new InvitationCodeAdapter(getChildFragmentManager(), listFragment);
        mBinding.viewPager.setAdapter(invitationCodeAdapter);
        List<String> list = new ArrayList<>();
        list.add("关注");
        list.add("社区");
        list.add("话题");
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NewCommonNavigatorAdapter iconPagerAdapter = new NewCommonNavigatorAdapter(getContext(), list);

        iconPagerAdapter.setOnNavigatorAdapterClick(new NewCommonNavigatorAdapter.OnNavigatorAdapterClick() {
            @Override
            public void navigatorAdapterClick(int index, boolean isDoubleClick) {
                commonNavigator.onPageSelected(index);
            }
        });

        commonNavigator.setAdapter(iconPagerAdapter);
        mBinding.mMagicIndicator.setNavigator(commonNavigator);

        // Tab clicks switch the ViewPager page without a smooth scroll. ViewPagerHelper.bind below
        // keeps the indicator in step when the user swipes pages.
        iconPagerAdapter.setOnNavigatorAdapterClick(new NewCommonNavigatorAdapter.OnNavigatorAdapterClick() {
            @Override
            public void navigatorAdapterClick(int index, boolean isDoubleClick) {
                if (mBinding.viewPager != null) {
                    mBinding.viewPager.setCurrentItem(index, false);
                }
            }
        });
        commonNavigator.setAdapter(iconPagerAdapter);
        mBinding.mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.mMagicIndicator, mBinding.viewPager);

        // A limit of 3 keeps all three child pages alive. The pager opens on index 1, the
        // FragmentCommunity tab.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setCurrentItem(1);
    }

    /**
     * Only the HOT type is handled, selecting index 2, the FragmentTopic tab; any other type is
     * ignored. TextUtils.equals also returns false for a null type instead of throwing.
     */
    @Subscribe
    public void onViewPageEvent(DrabeTroEvent.ViewPageEvent event) {
        if (TextUtils.equals(event.type, DrabeTroEvent.ViewPageEvent.HOT)) {
            mBinding.viewPager.setCurrentItem(2);
        }
    }

    /**
     * Unregisters to match the registration in initView, so EventBus keeps no reference to the
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Releases every GSY player when this fragment leaves the screen, including videos started by
     * its child pages.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Releases players again on return, so no video from before is still playing when the fragment
     * shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.releaseAllVideos();
    }
}
