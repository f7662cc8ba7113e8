/*
 * Turns a list of columns into pager tabs, all backed by NewsVideoFirstFragment, with each
 * column's id and name packed into its tab's arguments. A position-keyed cache of weak references
 * is filled by instantiateItem and checked first by getItem, which otherwise instantiates a new
 * fragment from the tab info. destroyItem is a no-op and saveState returns null, so pages are
 * never removed and no page state is kept. Page titles are column names by position, defaulting to
 * the first column's name.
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
import com.drabetro.view.drag.NewsVideoFirstFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerViewVideoAdapter extends FragmentStatePagerAdapter {
	private static final String IMAGE_DATA_EXTRA = "resId";
	private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
	/**
	 * A cleared weak reference behaves like a cache miss.
	 */
	private final SparseArray<WeakReference<NewsVideoFirstFragment>> mFragmentArray = new SparseArray<WeakReference<NewsVideoFirstFragment>>();
	private Context conxtext;
	private ArrayList<Column> columns;

	/**
	 * The tag parameter is not retained.
	 */
	final class TabInfo {
		private final Class<?> clss;
		private final Bundle args;

		TabInfo(String _tag, Class<?> _class, Bundle _args) {
			clss = _class;
			args = _args;
		}
	}

	public PagerViewVideoAdapter(FragmentManager fragmentManager, Context activity,
			List<Column> columnList) {
		super(fragmentManager);
		conxtext = activity;
		// The cast fails with ClassCastException unless columnList is an ArrayList.
		columns = (ArrayList<Column>) columnList;
		addAllTab();
	}

	public TabInfo getTabInfo(int position) {
		return mTabs.get(position);
	}

	/**
	 * Titles for these extra tabs fall back to the first column, since no column shares their
	 * position.
	 */
	public void addTab(Class<?> clss, Bundle args, String tag) {
		final TabInfo info = new TabInfo(tag, clss, args);
		mTabs.add(info);
	}

	/**
	 * Each call appends a full set of tabs, because mTabs is not emptied first.
	 */
	public void addAllTab() {
		if (columns != null) {
			int length = columns.size();

			for (int i = 0; i < length; i++) {
				Bundle args = new Bundle();
				args.putInt("catID", columns.get(i).getCatid());
				args.putString("catName", columns.get(i).getCatname());
				final TabInfo info = new TabInfo("" + columns.get(i).getClassifyid(),
						NewsVideoFirstFragment.class, args);
				mTabs.add(info);
			}
		}
	}

	/**
	 * Returns the index of the first tab with exactly this class, or -1. For column-built tabs
	 * that index is 0 if any column exists.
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
		WeakReference<NewsVideoFirstFragment> mWeakFragment = mFragmentArray
				.get(position);
		if (mWeakFragment != null && mWeakFragment.get() != null) {
			fragment = mWeakFragment.get();
		} else {
			TabInfo info = mTabs.get(position);
			// The fragment created here is not added to mFragmentArray.
			fragment = NewsVideoFirstFragment.instantiate(conxtext, info.clss
					.getName(), info.args);
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NewsVideoFirstFragment fragment;
		WeakReference<NewsVideoFirstFragment> mWeakFragment = mFragmentArray
				.get(position);
		if (mWeakFragment != null && mWeakFragment.get() != null) {
			fragment = mWeakFragment.get();
		} else {
			// Relies on every tab's class being NewsVideoFirstFragment.
			fragment = (NewsVideoFirstFragment) super.instantiateItem(container,
					position);
			mFragmentArray.put(position,
					new WeakReference<NewsVideoFirstFragment>(fragment));
		}
		return fragment;
	}

	/**
	 * Pages and their cached references are left in place after scrolling away.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String catname;
		try {
			// Example: position 2 with two columns throws and the first column's name is returned;
			// if the list is empty or null, the fallback throws too.
			catname = columns.get(position).getCatname();
		} catch (Exception e) {
			catname = columns.get(0).getCatname();
		}
		return catname;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
