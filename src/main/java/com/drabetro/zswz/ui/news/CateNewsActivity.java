/*
 * Shows the news list for one category in a NewsFirstFragment, titled and keyed by the "title" and
 * "cateId" intent extras, with no presenter of its own.
 */
package com.drabetro.zswz.ui.news;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityCateNewsBinding;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.ui.fragment.NewsFirstFragment;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

public class CateNewsActivity extends BaseActivity {

    private ActivityCateNewsBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityCateNewsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText("");
        String title = getIntent().getStringExtra("title");
        String cateId = getIntent().getStringExtra("cateId");
        // When no title is passed, the title bar stays blank.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.titleText.setText(title);
        }
        // nowLoad is set so the list is requested at once, and isShowStock is turned off for this
        // single-category view.
        NewsTagEntity.NewsBean newsBean = new NewsTagEntity.NewsBean();
        newsBean.catid = cateId;
        newsBean.catname = title;
        newsBean.nowLoad = true;
        newsBean.isShowStock = false;
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, NewsFirstFragment.newInstance(newsBean)).commitAllowingStateLoss();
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
