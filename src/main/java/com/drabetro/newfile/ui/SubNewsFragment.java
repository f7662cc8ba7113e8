/*
 * Builds a tabbed, paged view of news categories. newInstance puts an "all" copy of the parent
 * category at the front of the given list: the copy is cloned, renamed, and has no subcategories.
 * initView then makes one page per list entry: a nested SubNewsFragment for entries with
 * subcategories, HuoDongFragment for the "活动" entry, WebViewFragment for entries flagged as
 * external, and NewsFirstFragment for the rest.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.newfile.adapter.NewsViewPagerAdapter;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.entity.NewsTagEntity;
import com.drabetro.newfile.openview.SubNoScrollViewPage;
import com.drabetro.view.drag.NewsFirstFragment;
import com.drabetro.zswz.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SubNewsFragment extends BaseFragment {

    private SmartTabLayout tabLayout;
    private SubNoScrollViewPage viewPager;
    private List<Fragment> viewList = new ArrayList<>();
    public List<NewsTagEntity> dataList;
    private NewsViewPagerAdapter pagerAdapter;

    /**
     * The passed list is changed in place by inserting at index 0; if the clone throws, the
     * fragment keeps the list without the extra entry.
     */
    public static final SubNewsFragment newInstance(NewsTagEntity data,List<NewsTagEntity> dataList) {
        SubNewsFragment fragment = new SubNewsFragment();
        fragment.dataList = dataList;
        try {
            NewsTagEntity sub = (NewsTagEntity) data.clone();
            sub.setCatname("全部");
            // An empty sublist sends the "all" entry to the plain page branches in initView, so it
            // is not nested again as another SubNewsFragment.
            sub.setSubList(new ArrayList<NewsTagEntity>());
            fragment.dataList.add(0,sub);
        }catch (Exception e){

        }
        return fragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subnews_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        viewList = new ArrayList<>();
        tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (SubNoScrollViewPage) view.findViewById(R.id.view_pager);


        // The order of checks matters: an entry with subcategories gets a nested fragment even if
        // its name or external flag would match a later branch.
        for (NewsTagEntity iItemEntity : dataList) {
            if (iItemEntity.getSubList() != null && iItemEntity.getSubList().size() > 0) {
                // A copy of the sublist is passed, so the insertion in newInstance does not change
                // the parent entry's own sublist.
                viewList.add(SubNewsFragment.newInstance(iItemEntity,new ArrayList<NewsTagEntity>(iItemEntity.getSubList())));
                continue;
            }
            if (iItemEntity.getCatname().equals("活动")) {
                viewList.add(HuoDongFragment.newInstance());
                continue;
            }

            if (iItemEntity.getIsouturl() != null && iItemEntity.getIsouturl().equals("1")) {
                viewList.add(WebViewFragment.newInstance(iItemEntity.getCatname(), iItemEntity.getOuturl()));
                continue;
            }

            // catid must parse as an integer; otherwise Integer.valueOf throws a
            // NumberFormatException and the view is not built.
            viewList.add(NewsFirstFragment.newInstance(Integer.valueOf(iItemEntity.getCatid()), iItemEntity.getCatname(), false, iItemEntity.isCjisopen(), iItemEntity));
        }

        // When the view is created again, the existing adapter gets the rebuilt fragment list
        // instead of being replaced.
        if (pagerAdapter == null) {
            pagerAdapter = new NewsViewPagerAdapter(getChildFragmentManager(), dataList, viewList);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        } else {
            pagerAdapter.setData(dataList, viewList);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
        // Setting the limit to the number of pages keeps every page alive once created.
        viewPager.setOffscreenPageLimit(dataList.size());
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            if (isFirst) {
                isFirst = false;
            }
        }
    }
}
