/*
 * Shows three invitation-code pages (enter a code, own code, invite records) in a ViewPager with a
 * tab strip above it. initViews sets up the title bar and registers with EventBus, and onDestroy
 * unregisters; both steps check isRegistered first so a repeated call does not fail. An
 * InvitationCodeEvent received while the screen exists moves the pager to the own-code page. No
 * presenter is used.
 */
package com.drabetro.zswz.ui.center;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.InvitationCodeAdapter;
import com.drabetro.zswz.adapter.NewCommonNavigatorAdapter;
import com.drabetro.zswz.databinding.ActivityInvitationCodeBinding;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.ui.fragment.InputCodeFragment;
import com.drabetro.zswz.ui.fragment.ListCodeFragment;
import com.drabetro.zswz.ui.fragment.MyCodeFragment;
import com.drabetro.zswz.utils.ColorUtils;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvitationCodeActivity extends BaseActivity {
    private ActivityInvitationCodeBinding mBinding;
    private List<Fragment> listFragment;
    private InvitationCodeAdapter invitationCodeAdapter;

    @Override
    protected void initViews() {
        mBinding = ActivityInvitationCodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        mBinding.titleBar.titleText.setText(getString(R.string.text_invitation_code_title));
        mBinding.titleBar.backBtn.setOnClickListener(v -> finish());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        listFragment = new ArrayList<>();
        // Fragment order fixes page indexes: 0 input, 1 own code, 2 records; the titles below must
        // keep the same order, and the event handler relies on index 1.
        listFragment.add(InputCodeFragment.newInstance());
        listFragment.add(MyCodeFragment.newInstance());
        listFragment.add(ListCodeFragment.newInstance());
        invitationCodeAdapter = new InvitationCodeAdapter(getSupportFragmentManager(), listFragment);
        mBinding.viewPager.setAdapter(invitationCodeAdapter);
        List<String> list = new ArrayList<>();
        list.add("输入邀请码");
        list.add("我的邀请码");
        list.add("邀请记录");
        CommonNavigator mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width.
        mNavigator.setAdjustMode(true);
        mNavigator.setEnablePivotScroll(true);
        NewCommonNavigatorAdapter navigatorAdapter = new NewCommonNavigatorAdapter(this, list);
        // A tab tap jumps straight to its page without smooth scrolling.
        navigatorAdapter.setOnNavigatorAdapterClick((position, isAnimatorChanged) -> {
            if (mBinding.viewPager != null) {
                mBinding.viewPager.setCurrentItem(position, false);
            }
        });
        mNavigator.setAdapter(navigatorAdapter);
        mBinding.magicIndicator.setNavigator(mNavigator);
        // Binding keeps the indicator in step with swipes made on the pager itself.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // A limit of 2 keeps all three pages alive, so leaving a tab does not rebuild it.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onInvitationCodeEvent(DrabeTroEvent.InvitationCodeEvent event) {
        mBinding.viewPager.setCurrentItem(1);
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Returns null, as this screen has no presenter or view interface.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
