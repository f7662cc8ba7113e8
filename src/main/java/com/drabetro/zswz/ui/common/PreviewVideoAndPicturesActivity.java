/*
 * Pages through a list of images and videos passed in as JSON, with a title showing the current
 * position. initViews parses the "data" extra into ImageEntity items. It builds a
 * LoadVideoFragment or LoadImageFragment for each item, plus a matching empty-named title entry
 * for NewsViewPagerAdapter, and opens the pager at the "position" extra. Changing page stops every
 * playing video and updates the counter.
 */
package com.drabetro.zswz.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.adapter.NewsViewPagerAdapter;
import com.drabetro.zswz.databinding.ActivityPreviewVideoAndPicturesBinding;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.ui.fragment.LoadImageFragment;
import com.drabetro.zswz.ui.fragment.LoadVideoFragment;
import com.drabetro.zswz.utils.ColorUtils;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class PreviewVideoAndPicturesActivity extends BaseActivity {
    private List<ImageEntity> mData;
    private int position;
    private ActivityPreviewVideoAndPicturesBinding mBinding;
    private NewsViewPagerAdapter pagerAdapter;


    @Override
    protected void initViews() {
        mBinding = ActivityPreviewVideoAndPicturesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.llBack.setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                String data = bundle.getString("data");
                mData = GsonUtils.getInstance().fromJson(
                        data, new TypeToken<List<ImageEntity>>() {
                        }.getType());
                position = bundle.getInt("position");
                // Position is zero-based but shown one-based: position 2 of 5 items shows "3/5".
                mBinding.titleBar.titleText.setText(String.format("%s/%s", position + 1, mData.size()));
            }
        }
        List<NewsTagEntity.NewsBean> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (ImageEntity imageEntity : mData) {
            // itemType 2 marks a video; every other value is shown as an image.
            if (imageEntity.itemType == 2) {
                LoadVideoFragment videoFragment = LoadVideoFragment.newInstance(imageEntity);
                fragmentList.add(videoFragment);
            } else {
                LoadImageFragment imageFragment = LoadImageFragment.newInstance(imageEntity);
                fragmentList.add(imageFragment);
            }
            NewsTagEntity.NewsBean newsBean = new NewsTagEntity.NewsBean();
            // The adapter takes titles alongside fragments, so each page gets an empty-named entry
            // that keeps both lists the same length.
            newsBean.catname = "";
            titleList.add(newsBean);
        }
        if (pagerAdapter == null) {
            pagerAdapter = new NewsViewPagerAdapter(getSupportFragmentManager(),
                    titleList, fragmentList);
            mBinding.viewpage.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(titleList, fragmentList);
        }
        // Keeps every page alive so fragments are not recreated while swiping.
        mBinding.viewpage.setOffscreenPageLimit(titleList.size());
        mBinding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video started on the previous page before the counter changes.
                GSYVideoManager.releaseAllVideos();
                mBinding.titleBar.titleText.setText(String.format("%s/%s", position + 1, mData.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the pager at the page the caller picked.
        mBinding.viewpage.setCurrentItem(position);

    }


    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception exception) {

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
