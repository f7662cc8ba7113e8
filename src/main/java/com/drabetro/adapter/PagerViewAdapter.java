/*
 * Builds one fragment per column up front and serves them by position to a FragmentPagerAdapter,
 * with each column's name as its page title. The fragment type is chosen from the column's name
 * and outside-URL flag.
 */
package com.drabetro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabetro.model.Column;
import com.drabetro.newfile.ui.HuoDongFragment;
import com.drabetro.newfile.ui.WebViewFragment;
import com.drabetro.view.drag.NewsFirstFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerViewAdapter extends FragmentPagerAdapter {
	private Context context;
	private List<Fragment> viewList;
	private List<Column> datas;

	public PagerViewAdapter(FragmentManager fm, Context context,
			List<Column> datas) {
		super(fm);
		this.context = context;
		setData(datas);

	}

	/**
	 * Both lists are rebuilt from scratch so that positions in datas and viewList line up. Calling
	 * this alone does not notify the pager.
	 */
	public void setData(List<Column> datas) {
		this.datas = new ArrayList<Column>();
		viewList = new ArrayList<Fragment>();

		for (Column item : datas)
			this.datas.add(item);

		for (Column item : datas) {
			// The name check comes first, so a column with this fixed name gets HuoDongFragment
			// even when isouturl is "1". getCatname must not return null.
			if (item.getCatname().equals("活动")) {
				viewList.add(HuoDongFragment.newInstance());
			} else {
				// Only an isouturl of exactly "1" loads outurl in a WebViewFragment; null or any
				// other value gives a NewsFirstFragment.
				if (item.getIsouturl() != null && item.getIsouturl().equals("1"))
					viewList.add(WebViewFragment.newInstance(item.getCatname(),
							item.getOuturl()));
				else
					viewList.add(NewsFirstFragment.newInstance(
							item.getCatid(), item.getCatname(), false, false));
			}
		}
	}

	@Override
	public Fragment getItem(int position) {
		return viewList.get(position);
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return datas.get(position).getCatname();
	}

}
