/*
 * Shows the first-run guide, a pager of full-screen images with a page indicator and a go button.
 * Pressing the button records that the first visit is done and moves to the home screen. With a
 * single image, the first page is also the last, so the button is visible from the start.
 */
package com.drabetro.zswz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.BasePagerAdapter;
import com.drabetro.zswz.databinding.ActivityGuideBinding;
import com.drabetro.zswz.model.ConstantValues;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.lanlalix.common.widget.bar.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：引导页 <br/>
 */

public class GuideActivity extends BaseActivity {
    private ActivityGuideBinding binding;


    @Override
    protected void initViews() {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Adding drawables here adds guide pages; the indicator count and the last-page check both
        // follow views.size().
        final int[] bgRes = {R.mipmap.welcome4};
        final List<View> views = new ArrayList<View>();
        ImageView view1 = new ImageView(mContext);
        view1.setBackgroundResource(bgRes[0]);
        views.add(view1);
        binding.viewpage.setOffscreenPageLimit(1);
        binding.pageIndicatorView.setTotalPage(views.size(), 50, 50, 5);
        binding.pageIndicatorView.setCurrentPage(0);
        BasePagerAdapter vpAdapter = new BasePagerAdapter(views);
        binding.viewpage.setAdapter(vpAdapter);
        // Shown here because the listener attached below reports only page changes, and with one
        // page no change ever happens.
        binding.goBtn.setVisibility(View.VISIBLE);
        binding.viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // With three images, for example, the button appears only at position 2 and hides
                // again when the user swipes back to 0 or 1.
                if (pos == views.size()-1) {
                    binding.goBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.goBtn.setVisibility(View.GONE);
                }
                binding.pageIndicatorView.setCurrentPage(pos);
            }
        });
        binding.goBtn.setOnClickListener(v -> {
            // The flag is stored before leaving, and finish removes the guide so Back from the
            // home screen does not return here.
            SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Any exception from the dark status-bar call is swallowed so the screen still opens.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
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
