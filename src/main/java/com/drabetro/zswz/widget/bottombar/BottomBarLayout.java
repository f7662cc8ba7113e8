/*
 * Horizontal bar that gives each added BottomBarItem an equal share of the width and keeps one
 * item selected in step with an optional ViewPager. A click calls setCurrentItem on the pager and
 * then select. Page changes coming from the pager also call select. Because select ignores the
 * position already selected, a click that also fires onPageSelected notifies the listener once.
 */
package com.drabetro.zswz.widget.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部栏：横向等分排列 BottomBarItem。点击一项切换 ViewPager 的页面，翻页时选中对应的项。
 * 属性 R.styleable.BottomBarLayout_smoothScroll：切换页面时是否带滑动动画（默认否）。
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> itemViews = new ArrayList<>();
    private ViewPager viewPager;
    private boolean smoothScroll;
    /**
     * Stays -1 until the first item is added or the pager reports a page.
     */
    private int currentItem = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarLayout);
        smoothScroll = ta.getBoolean(R.styleable.BottomBarLayout_smoothScroll, false);
        ta.recycle();
        setOrientation(HORIZONTAL);
    }

    public void addItem(BottomBarItem item) {
        // The index is captured per item, so each item keeps the position it was added at.
        final int position = itemViews.size();
        itemViews.add(item);
        // Zero width with weight 1 splits the bar evenly among all items.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        item.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position, smoothScroll);
            }
            select(position);
        });
        // The first item added is selected automatically. This first selection does not reach the
        // listener, because previous is -1.
        if (currentItem == -1) {
            select(0);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Brings the bar in line with the pager's current page. If that page has no item yet,
        // select ignores it.
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void select(int position) {
        // Out-of-range positions are ignored, such as a pager page beyond the items added so far.
        if (position == currentItem || position < 0 || position >= itemViews.size()) {
            return;
        }
        int previous = currentItem;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setStatus(i == position);
        }
        currentItem = position;
        // The listener hears only about changes away from an earlier selection.
        if (previous != -1 && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(itemViews.get(position), previous, position);
        }
    }
}
