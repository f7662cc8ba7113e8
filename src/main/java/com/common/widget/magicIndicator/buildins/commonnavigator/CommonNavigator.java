/*
 * setAdapter inflates a scrolling or fixed layout by adjust mode, fills it with the adapter's
 * titles and indicator, and reselects the last index. Each layout pass records the title bounds
 * for the indicator and pivot scrolling. Pager events then drive it: onPageScrolled moves the
 * indicator, title effects and scroll, and onPageSelected switches the selected title.
 */
package com.common.widget.magicIndicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.common.widget.R;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator under them, built from a CommonNavigatorAdapter. In adjust
 * mode the titles share the width equally; otherwise they keep their own width and the row
 * scrolls, keeping the current title centred when pivot scroll is on.
 */
public class CommonNavigator extends FrameLayout {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private boolean mAdjustMode;
    private boolean mEnablePivotScroll;
    /**
     * -1 while nothing is selected; setAdapter resets it to -1 before reselecting.
     */
    private int mSelectedIndex = -1;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Position plus offset from the previous scroll event, used to tell the swipe direction.
     */
    private float mLastScrollPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        mEnablePivotScroll = enablePivotScroll;
    }

    /**
     * Builds the titles and the indicator; the selected index is kept across calls.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mTitleBounds.clear();
        // The layout is chosen here, so setAdjustMode must come before setAdapter to take effect.
        View root = LayoutInflater.from(getContext()).inflate(mAdjustMode
                ? R.layout.pager_navigator_layout_no_scroll : R.layout.pager_navigator_layout, this, true);
        mScrollView = root.findViewById(R.id.scroll_view);
        mTitleContainer = root.findViewById(R.id.title_container);
        FrameLayout indicatorContainer = root.findViewById(R.id.indicator_container);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // Width 0 with weight 1 gives each title an equal share in adjust mode.
            mTitleContainer.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the old selection into the new range: 5 with 3 titles gives 2, and -1 gives 0;
        // with no titles nothing is selected.
        int selected = Math.max(0, Math.min(mSelectedIndex, count - 1));
        // With previous at -1, onPageSelected deselects every other newly created title.
        mSelectedIndex = -1;
        if (count > 0) {
            onPageSelected(selected);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mTitleBounds.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            mTitleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitleBounds);
        }
        // Re-applies the selected position with the real bounds, but not mid-swipe, where the
        // pager's own scroll events lead.
        if (mSelectedIndex >= 0 && mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(mSelectedIndex, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mAdapter.getCount();
        float current = position + positionOffset;
        // A positive offset means between position and the next page; the last page has no next.
        if (positionOffset > 0 && position + 1 < count) {
            // From 1.3 to 1.4 is left to right; from 1.4 back to 1.3 is not.
            boolean leftToRight = current >= mLastScrollPosition;
            titleAt(position).onLeave(position, count, positionOffset, leftToRight);
            titleAt(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        mLastScrollPosition = current;
        // Bounds are empty until the first layout, so pivot scroll waits for it.
        if (mScrollView != null && mEnablePivotScroll && position < mTitleBounds.size()) {
            Rect from = mTitleBounds.get(position);
            Rect to = mTitleBounds.get(Math.min(position + 1, mTitleBounds.size() - 1));
            // Interpolates between the two centres: 100 and 300 at offset 0.25 give 150, which is
            // scrolled to the middle of the view.
            float center = from.centerX() + (to.centerX() - from.centerX()) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    /**
     * Selects the title at position and deselects the one before. Outside a page scroll the
     * indicator jumps straight to it.
     */
    public void onPageSelected(int position) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        int count = mAdapter.getCount();
        int previous = mSelectedIndex;
        mSelectedIndex = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titleAt(i).onSelected(i, count);
            } else if (i == previous || previous < 0) {
                titleAt(i).onDeselected(i, count);
            }
        }
        // While the pager scrolls, its own onPageScrolled calls move the indicator, so only an
        // idle pager jumps here.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    private IPagerTitleView titleAt(int index) {
        // Each title view from the adapter must implement IPagerTitleView for this cast.
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }
}
