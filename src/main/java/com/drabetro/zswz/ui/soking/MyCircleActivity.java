/*
 * Hosts two fragment tabs, joined circles and created circles, in a ViewPager with a
 * magic-indicator tab strip above it. No presenter is used, since both class getters return null.
 */
package com.drabetro.zswz.ui.soking;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drabetro.zswz.adapter.InvitationCodeAdapter;
import com.drabetro.zswz.adapter.NewCommonNavigatorAdapter;
import com.drabetro.zswz.databinding.ActivityMyCircleBinding;
import com.drabetro.zswz.ui.fragment.soking.FragmentMyJoinedCircle;
import com.drabetro.zswz.ui.fragment.soking.FragmentMyManageCircle;
import com.drabetro.zswz.utils.ColorUtils;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCircleActivity extends BaseActivity {
    private ActivityMyCircleBinding mBinding;
    private InvitationCodeAdapter invitationCodeAdapter;
    private List<Fragment> listFragment;
    @Override
    protected void initViews() {
        mBinding = ActivityMyCircleBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view1 -> finish());
        mBinding.titleBar.titleText.setText("我的圈子");
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        // The fragment order must match the title order in mDataList: index 0 is joined circles
        // and index 1 is created circles.
        listFragment = new ArrayList<>();
        listFragment.add(FragmentMyJoinedCircle.newInstance());
        listFragment.add(FragmentMyManageCircle.newInstance());
        invitationCodeAdapter = new InvitationCodeAdapter(getSupportFragmentManager(), listFragment);
        mBinding.viewPager.setAdapter(invitationCodeAdapter);
        //******************标题部分相关**********************
        List<String> mDataList = new ArrayList<>();
        mDataList.add("我加入的");
        mDataList.add("我创建的");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        NewCommonNavigatorAdapter newCommonNavigatorAdapter = new NewCommonNavigatorAdapter(this, mDataList);
        newCommonNavigatorAdapter.setOnNavigatorAdapterClick((position, isSelecting) -> {
            commonNavigator.onPageSelected(position);
        });
        commonNavigator.setAdapter(newCommonNavigatorAdapter);
        //设置导航栏
        mBinding.mMagicIndicator.setNavigator(commonNavigator);
        // This listener moves the ViewPager to the tapped tab without a scroll animation. The
        // adapter and navigator are then attached again.
        newCommonNavigatorAdapter.setOnNavigatorAdapterClick((_resPosition, isSelecting) -> {
            if (mBinding.viewPager != null) {
                mBinding.viewPager.setCurrentItem(_resPosition, false);
            }
        });
        commonNavigator.setAdapter(newCommonNavigatorAdapter);
        //设置导航栏
        mBinding.mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step when the user swipes the pager instead of tapping a tab.
        ViewPagerHelper.bind(mBinding.mMagicIndicator, mBinding.viewPager);
        // With only two pages, a limit of 2 keeps both fragments in memory, so switching tabs does
        // not recreate either one.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(0);
    }
    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }
    @Override
    protected Class getPresenterClass() {
        return null;
    }
    @Override
    protected Class getViewClass() {
        return null;
    }
}
