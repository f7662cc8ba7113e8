/*
 * Page container that never handles or intercepts touch events, so pages change only through calls
 * such as setCurrentItem. Touches still reach the child pages.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页底部标签的 ViewPager：不能左右滑动，只随底部栏切换
 */
public class NoSwipeViewPager extends SubNoScrollViewPage {

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
