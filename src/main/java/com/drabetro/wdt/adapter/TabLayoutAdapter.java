/*
 * Feeds a ViewPager from two parallel lists, kept as the references passed in: fragment i is page
 * i and title i is its tab label. The page count follows the fragment list alone, so the title
 * list needs at least as many entries, or getPageTitle fails for the extra pages.
 */
package com.drabetro.wdt.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a wdt screen's ViewPager: one fragment per tab, titled by the list beside it.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_title;

    public TabLayoutAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}
