/*
 * Adds an on/off switch to SubNoScrollViewPage. While noScroll is true, both touch handlers return
 * false without calling the parent, so swipes neither change pages nor get intercepted. With it
 * false, events pass to the parent unchanged.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SubNoScrollViewPage 加一个开关：setNoScroll(true) 时不响应滑动
 */
public class NoScrollViewPager extends SubNoScrollViewPage {
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation skips super entirely while scrolling is disabled.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
