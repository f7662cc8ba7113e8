/*
 * Turns a list of columns into pager tabs, all backed by NewsActionFirstFragment. Each tab's
 * arguments carry the column id and name, plus an appName chosen from the column's classifyid.
 * Fragments are cached by position through weak references: instantiateItem fills the cache, and
 * getItem reuses a live entry before it creates a new fragment. destroyItem does nothing and
 * saveState returns null, so the base class neither removes pages nor keeps their saved state.
 * Page titles are read from the column list by position, falling back to the first column.
 */
package com.drabetro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.drabetro.model.Column;
import com.drabetro.view.drag.NewsActionFirstFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerViewActionAdapter extends FragmentStatePagerAdapter {
    private static final String IMAGE_DATA_EXTRA = "resId";
    /**
     * The order of mTabs sets the page order, and its size is the page count.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
    /**
     * A cache entry whose fragment has been garbage-collected is treated the same as a missing
     * one.
     */
    private final SparseArray<WeakReference<NewsActionFirstFragment>> mFragmentArray = new SparseArray<WeakReference<NewsActionFirstFragment>>();
    private Context conxtext;
    private ArrayList<Column> columns;
	private String appName;

   
	/**
	 * The tag is accepted but not stored; only the class and arguments are kept.
	 */
	final class TabInfo {
        private final Class<?> clss;
        private final Bundle args;

        TabInfo(String _tag, Class<?> _class, Bundle _args) {
            clss = _class;
            args = _args;
        }
    }

    public PagerViewActionAdapter(FragmentManager fragmentManager, Context activity, List<Column> columnList,String appName) {
        super(fragmentManager);
        conxtext = activity;
        // The cast requires columnList to be an ArrayList; any other List type throws
        // ClassCastException.
        columns = (ArrayList<Column>) columnList;
        this.appName=appName;
        // Tabs are built only here, so later changes to columns do not reach mTabs.
        addAllTab();
    }
    public TabInfo getTabInfo(int position) {
        return mTabs.get(position);
    }
    /**
     * A tab added here has no column at its position, so getPageTitle gives it the first column's
     * name.
     */
    public void addTab(Class<?> clss, Bundle args, String tag) {
        final TabInfo info = new TabInfo(tag, clss, args);
        mTabs.add(info);
    }



    /**
     * mTabs is not cleared first, so calling this again appends a second set of tabs.
     */
    public void addAllTab() {
        if (columns != null) {
            int length = columns.size();

            for (int i = 0; i < length; i++) {
               Column mColumn = columns.get(i);
                Bundle args=new Bundle();
                args.putInt("catID", mColumn.getCatid());
                args.putString("catName", mColumn.getCatname());
              // 按栏目类型（活动、调研、投票）设置 appName
                
                String classifyid = mColumn.getClassifyid();
              
                // Any classifyid other than these three leaves appName out of the tab's arguments.
                if(classifyid.equals("activity"))
                	args.putString("appName", "app:activity");
                else if(classifyid.equals("survey"))
                	args.putString("appName", "app:survey");
                else if(classifyid.equals("vote"))
                	args.putString("appName", "app:vote");
				final TabInfo info = new TabInfo("" + classifyid,
						NewsActionFirstFragment.class, args);
                mTabs.add(info);
            }
        }
    }

    /**
     * Matches by class identity and returns the first hit, or -1 if none matches. With only column
     * tabs, every tab uses NewsActionFirstFragment, so the result is 0, or -1 when there are no
     * columns.
     */
    public int getFragmentItem(Class<?> clazz) {
        int index = -1;
        for (int i = 0; i < mTabs.size(); i++) {
            TabInfo tabInfo = mTabs.get(i);
            if (tabInfo.clss == clazz) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;
        WeakReference<NewsActionFirstFragment> mWeakFragment = mFragmentArray.get(position);
        if (mWeakFragment != null && mWeakFragment.get() != null) {
            fragment = mWeakFragment.get();
        } else {
            TabInfo info = mTabs.get(position);
            // A fragment created here is not put into the cache; only instantiateItem caches
            // fragments.
            fragment = NewsActionFirstFragment.instantiate(conxtext, info.clss.getName(), info.args);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NewsActionFirstFragment fragment;
        WeakReference<NewsActionFirstFragment> mWeakFragment = mFragmentArray.get(position);
        if (mWeakFragment != null && mWeakFragment.get() != null) {
            fragment = mWeakFragment.get();
        } else {
            // The cast requires every tab class to be NewsActionFirstFragment, which holds for
            // tabs built by addAllTab.
            fragment = (NewsActionFirstFragment) super.instantiateItem(container, position);
            mFragmentArray.put(position, new WeakReference<NewsActionFirstFragment>(fragment));
        }
        return fragment;
    }

    /**
     * The empty body keeps pages attached after they scroll away, and their cache entries stay in
     * place.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String catname;
        try {
            // Example: with three columns, position 5 throws IndexOutOfBoundsException and column
            // 0's name is returned. With an empty or null list, the fallback throws as well.
            catname = columns.get(position).getCatname();
        } catch (Exception e) {
            catname = columns.get(0).getCatname();
        }
        return catname;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no per-page fragment state is handed back for restoration.
        return null;
    }
}
