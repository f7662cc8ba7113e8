/*
 * Pages a fixed list of fragments. FragmentPagerAdapter calls getItem only when no fragment for
 * that position is in the FragmentManager yet, and keeps later fragments attached once made.
 */
package com.drabetro.zswz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 的分页（邀请码、我的圈子、搜索等页面）
 */
public class InvitationCodeAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public InvitationCodeAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the fragment on screen reaches RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
