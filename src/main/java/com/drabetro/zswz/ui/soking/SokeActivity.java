/*
 * Hosts three tab fragments in a ViewPager with a MagicIndicator tab strip, and opens on the
 * middle tab. It registers with EventBus in initViews and unregisters in onDestroy. While
 * registered, a ViewPageEvent of type HOT switches to the third tab. Two buttons open the same
 * bottom menu dialog; one of them first requires a logged-in user. GSY video playback is released
 * on pause, on resume and on destroy.
 */
package com.drabetro.zswz.ui.soking;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.drabetro.zswz.adapter.InvitationCodeAdapter;
import com.drabetro.zswz.adapter.NewCommonNavigatorAdapter;
import com.drabetro.zswz.databinding.ActivitySokeBinding;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.SokePresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.fragment.soking.FragmentCommunity;
import com.drabetro.zswz.ui.fragment.soking.FragmentSokingFollow;
import com.drabetro.zswz.ui.fragment.soking.FragmentSokingMenuDialog;
import com.drabetro.zswz.ui.fragment.soking.FragmentTopic;
import com.drabetro.zswz.utils.ActivityTool;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.lanlalix.common.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SokeActivity extends BaseActivity<SokePresenter, SokePresenter.View> implements SokePresenter.View {

    ActivitySokeBinding mBinding;
    private InvitationCodeAdapter invitationCodeAdapter;
    private List<Fragment> listFragment;

    @Override
    protected void initViews() {
        // The isRegistered check keeps a repeated initViews from registering this activity twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding = ActivitySokeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.backBtn.setOnClickListener(v -> {
            finish();
        });

        initMagicIndicator();

        mBinding.ivMore.setOnClickListener(v -> {
            FragmentSokingMenuDialog.newInstance().show(
                    getSupportFragmentManager(), Gravity.BOTTOM);
        });

        // Unlike the ivMore button, this one sends a logged-out user to the login screen instead
        // of opening the menu.
        mBinding.ivAddSokeMore.setOnClickListener(v -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(this);
                return;
            }
            FragmentSokingMenuDialog.newInstance().show(
                    getSupportFragmentManager(), Gravity.BOTTOM);
        });

    }

    private void initMagicIndicator() {
        // listFragment and mTitleArray must stay in the same order: entry i of each belongs to tab
        // i.
        listFragment = new ArrayList<>();
        listFragment.add(FragmentSokingFollow.newInstance());
        listFragment.add(FragmentCommunity.newInstance());
        listFragment.add(FragmentTopic.newInstance());
        invitationCodeAdapter = new InvitationCodeAdapter(getSupportFragmentManager(), listFragment);
        mBinding.viewPager.setAdapter(invitationCodeAdapter);
        List<String> mTitleArray = new ArrayList<>();
        mTitleArray.add("关注");
        mTitleArray.add("社区");
        mTitleArray.add("话题");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        final NewCommonNavigatorAdapter navigatorAdapter = new NewCommonNavigatorAdapter(this,
                mTitleArray);
        navigatorAdapter.setOnNavigatorAdapterClick((pos, isSelect) -> {
            commonNavigator.onPageSelected(pos);
        });
        commonNavigator.setAdapter(navigatorAdapter);
        mBinding.mMagicIndicator.setNavigator(commonNavigator);
        // Tapping a tab jumps the ViewPager straight to that page, without the smooth-scroll
        // animation.
        navigatorAdapter.setOnNavigatorAdapterClick((pos, isSelect) -> {
            if (mBinding.viewPager != null) {
                mBinding.viewPager.setCurrentItem(pos, false);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        mBinding.mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step when the user swipes between pages instead of
        // tapping tabs.
        ViewPagerHelper.bind(mBinding.mMagicIndicator, mBinding.viewPager);
        // A limit of 3 with only three pages keeps every fragment alive, so switching tabs never
        // rebuilds one.
        mBinding.viewPager.setOffscreenPageLimit(3);
        // Starts on index 1, the community tab.
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    protected Class<SokePresenter> getPresenterClass() {
        return SokePresenter.class;
    }

    @Override
    protected Class<SokePresenter.View> getViewClass() {
        return SokePresenter.View.class;
    }

    @Subscribe
    public void onViewPageEvent(DrabeTroEvent.ViewPageEvent event) {
        // Index 2 is the topic tab. Events of any other type are ignored.
        if (TextUtils.equals(event.type, DrabeTroEvent.ViewPageEvent.HOT)) {
            mBinding.viewPager.setCurrentItem(2);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Release also runs in onPause and onResume, so no video keeps playing after the screen
        // leaves or returns to the foreground.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.releaseAllVideos();
    }
}
