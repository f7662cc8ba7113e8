/*
 * Shows a fixed list of ready-made views as ViewPager pages. instantiateItem adds a page's view to
 * the container when the pager needs it, and destroyItem takes it out again. The view itself
 * serves as the key the pager holds for each page.
 */
package com.drabetro.zswz.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以一组现成的 View 为页面的 PagerAdapter
 */
public class BasePagerAdapter extends PagerAdapter {
    private final List<View> views;

    public BasePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so the two are compared by
        // identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so destroyItem must have removed this view before the
        // pager asks for the same position again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
