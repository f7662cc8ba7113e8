/*
 * Always reports that it cannot scroll horizontally, so a parent ViewPager checking its children
 * takes horizontal drags instead of leaving them here.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SubNoScrollViewPage extends ViewPager {
    public SubNoScrollViewPage(Context context) {
        super(context);
    }

    public SubNoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

}
