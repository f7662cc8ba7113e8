/*
 * Builds a tabbed pager of news categories from a list that travels through the fragment arguments
 * as JSON. newInstance puts a copy of the parent category at the front of that list, with an empty
 * sub-list, and serializes the result. initView parses the list back and picks one child fragment
 * per entry. An entry with sub-categories recurses into another SubNewsFragment. The pager, the
 * scrolling tab strip and video release on tab change or pause are then wired together.
 */
package com.drabetro.zswz.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.NewsViewPagerAdapter;
import com.drabetro.zswz.adapter.SubNewsNavigatorAdapter;
import com.drabetro.zswz.databinding.FragmentSubnewsBinding;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.presenter.SubNewsFragmentPresenter;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class SubNewsFragment extends BaseFragment<FragmentSubnewsBinding, SubNewsFragmentPresenter, SubNewsFragmentPresenter.View> implements
        SubNewsFragmentPresenter.View {

    private NewsViewPagerAdapter pagerAdapter;
    /**
     * Holds one page fragment per entry of dataList, in the same order, so that position i of the
     * pager shows category i.
     */
    private List<Fragment> viewList = new ArrayList<>();
    public List<NewsTagEntity.NewsBean> dataList;
    public boolean isFirst = true;

    /**
     * Prepending the copy is what gives every nested level its leading "全部" tab. For example, a
     * parent with sub-categories [A, B] yields the list [全部, A, B] and three tabs. If data is null
     * or clone fails, the exception is swallowed and resultList is serialized unchanged.
     */
    public static SubNewsFragment newInstance(NewsTagEntity.NewsBean data, List<NewsTagEntity.NewsBean> resultList) {
        SubNewsFragment fragment = new SubNewsFragment();
        try {
            NewsTagEntity.NewsBean rest = (NewsTagEntity.NewsBean) data.clone();
            rest.catname = "全部";
            // The empty sub-list makes the prepended entry a leaf in initView, so it gets a plain
            // page instead of recursing into another pager forever.
            rest.subList = new ArrayList<>();
            resultList.add(0, rest);
        } catch (Exception e) {

        }
        Bundle args = new Bundle();
        args.putString("dataList", GsonUtils.getInstance().toJson(resultList));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(FragmentSubnewsBinding mBinding) {

        viewList = new ArrayList<>();
        // Arguments are read again here rather than kept in fields, so a fragment the framework
        // restores from saved state rebuilds the same tabs.
        dataList = GsonUtils.getInstance().fromJson(getArguments().getString("dataList"), new TypeToken<List<NewsTagEntity.NewsBean>>() {
        }.getType());
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        for (NewsTagEntity.NewsBean sublist : dataList) {
            if (sublist.subList != null && sublist.subList.size() > 0) {
                // The sub-list is round-tripped through JSON to get a fresh list. newInstance
                // inserts into the list it is given, and a shared list would also gain the "全部"
                // entry inside sublist.subList.
                String data = GsonUtils.getInstance().toJson(sublist.subList);
                List<NewsTagEntity.NewsBean> menu = GsonUtils.getInstance()
                        .fromJson(data, new TypeToken<List<NewsTagEntity.NewsBean>>() {
                }.getType());
                viewList.add(SubNewsFragment.newInstance(sublist, menu));
            } else {
                // Leaf entries are checked in priority order: the activity label, then an external
                // URL flagged with "1", then the default news list.
                if (sublist.catname.equals(getResources().getString(R.string.activity_text))) {
                    viewList.add(HuoDongFragment.newInstance());
                } else if ((sublist.isouturl != null) && (sublist.isouturl.equals("1"))) {
                    viewList.add(WebViewFragment.newInstance(sublist.catname, sublist.outurl));
                } else {
                    viewList.add(NewsFirstFragment.newInstance(sublist));
                }
            }

        }
        // The adapter survives view recreation while the fragment instance lives, so later calls
        // only swap in the new lists and reattach it.
        if (pagerAdapter == null) {
            pagerAdapter = new NewsViewPagerAdapter(getChildFragmentManager(), dataList, viewList);
            mBinding.viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(dataList, viewList);
            mBinding.viewPager.setAdapter(pagerAdapter);
        }
        // Setting the limit to the tab count keeps every page alive once created, so switching
        // tabs never recreates a child.
        mBinding.viewPager.setOffscreenPageLimit(dataList.size());
        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setEnablePivotScroll(true);
        SubNewsNavigatorAdapter adapter = new SubNewsNavigatorAdapter(getContext(), dataList);
        adapter.setOnNavigatorAdapterClick((index, type) -> mCommonNavigator.onPageSelected(index));
        mCommonNavigator.setAdapter(adapter);
        mBinding.mMagicIndicator.setNavigator(mCommonNavigator);
        // This second listener replaces the one set above. A tab click stops any playing video
        // before jumping to the page, and it jumps without the smooth scroll animation.
        adapter.setOnNavigatorAdapterClick((index, type) -> {
            if (mBinding.viewPager != null) {
                GSYVideoManager.releaseAllVideos();
                mBinding.viewPager.setCurrentItem(index, false);
            }
        });
        mCommonNavigator.setAdapter(adapter);
        mBinding.mMagicIndicator.setNavigator(mCommonNavigator);
        // Binding keeps the indicator in step when the user swipes the pager instead of tapping a
        // tab.
        ViewPagerHelper.bind(mBinding.mMagicIndicator, mBinding.viewPager);


    }

    @Override
    protected void initData(boolean isFirstLoad) {
        Log.e("json--sub", "initData--" + isFirstLoad);
    }


    @Override
    protected Class<SubNewsFragmentPresenter> getPresenterClass() {
        return SubNewsFragmentPresenter.class;
    }

    @Override
    protected Class<SubNewsFragmentPresenter.View> getViewClass() {
        return SubNewsFragmentPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subnews;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.releaseAllVideos();
    }
}
