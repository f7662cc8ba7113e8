/*
 * Pages a ViewPager through a list of fragments, while a parallel list of NewsBean entries
 * supplies the page count and the titles. setData removes the old fragments from the
 * FragmentManager before swapping both lists. getItemPosition forces every page to be rebuilt on
 * each refresh.
 */
package com.drabetro.zswz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.zswz.entity.NewsTagEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {

    private List<NewsTagEntity.NewsBean> tabList;
    private List<Fragment> viewList;
    private FragmentManager fragmentManager;

    public NewsViewPagerAdapter(FragmentManager fm, List<NewsTagEntity.NewsBean> tabList, List<Fragment> viewList) {
        super(fm);
        this.tabList = tabList;
        this.viewList = viewList;
        this.fragmentManager = fm;
    }

    public void setData(List<NewsTagEntity.NewsBean> tabList, List<Fragment> viewList) {
        // The old fragments are removed and the transaction is run synchronously before the swap.
        // FragmentPagerAdapter finds existing fragments by position-based tags, so any left behind
        // would be reattached in place of the new ones.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : this.viewList) {
            ft.remove(fragment);
        }
        ft.commit();
        fragmentManager.executePendingTransactions();

        this.tabList = tabList;
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return viewList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from tabList, so viewList must hold at least as many fragments as there
        // are tabs.
        return tabList == null ? 0 : tabList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).catname;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public List<NewsTagEntity.NewsBean> getTabList() {
        return tabList==null?new ArrayList<NewsTagEntity.NewsBean>():tabList;
    }
}
