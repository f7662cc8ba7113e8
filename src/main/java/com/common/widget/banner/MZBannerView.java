/*
 * Pages come from setPages, which rebuilds the adapter and the dots. When looping, the adapter
 * offers the list 1001 times over, so swipes go 500 rounds of the list either way before an end.
 * mTurn, posted on the main-thread handler, steps one item every 3 s and wraps back to the middle.
 * Touch, attach and detach cancel or re-post mTurn, and the page listener keeps the dots in step.
 */
package com.common.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.widget.R;
import com.common.widget.banner.holder.MZHolderCreator;
import com.common.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of pages made by MZViewHolders, with a row of dots. With canLoop (the
 * default) and more than one page it pages endlessly and start() turns it every few seconds;
 * a touch holds the turning until it ends.
 */
public class MZBannerView<T> extends RelativeLayout {
    private static final int TURN_DELAY_MS = 3000;
    /** Copies of the page list a looping banner offers on each side of its start page. */
    private static final int LOOP_COPIES = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mData = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> mCreator;
    private boolean mCanLoop = true;
    /**
     * mLooping: the current adapter is in loop mode (canLoop and more than one page). mPlaying:
     * auto-turning is on; setPages and start keep it false whenever mLooping is false.
     */
    private boolean mLooping;
    private boolean mPlaying;
    private int mIndicatorNormalRes;
    private int mIndicatorSelectedRes;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (!mPlaying || adapter == null) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // Past the last item it jumps without animation to startItem, which shows the right
            // page because the count is a multiple of the page count: with 3 pages the count is
            // 3003, item 3002 is page 2, and startItem 1500 is page 0.
            if (next >= adapter.getCount()) {
                mViewPager.setCurrentItem(startItem(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            // Re-posts itself; the chain ends only through removeCallbacks or the early return
            // when mPlaying is false.
            mHandler.postDelayed(this, TURN_DELAY_MS);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MZBannerView);
            mCanLoop = a.getBoolean(R.styleable.MZBannerView_canLoop, true);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.mz_banner_normal_layout, this, true);
        mViewPager = findViewById(R.id.mzbanner_vp);
        mIndicatorContainer = findViewById(R.id.banner_indicator_container);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Takes effect at the next setPages.
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorNormalRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        buildIndicator();
    }

    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        mCreator = creator;
        // An empty or one-page list never loops, so start() will not turn it.
        mLooping = mCanLoop && mData.size() > 1;
        // A pending mTurn is not removed here; if the new list cannot loop, that turn sees
        // mPlaying false and stops.
        mPlaying = mPlaying && mLooping;
        mViewPager.setAdapter(new BannerPagerAdapter(mLooping));
        // With 4 looping pages this is item 2000, page 0 of the middle copy.
        mViewPager.setCurrentItem(startItem(), false);
        buildIndicator();
    }

    /**
     * Starts turning the pages; a banner that does not loop stays where the user puts it.
     */
    public void start() {
        // Removing first keeps repeated start() calls from stacking two turn chains.
        mHandler.removeCallbacks(mTurn);
        mPlaying = mLooping;
        if (mPlaying) {
            mHandler.postDelayed(mTurn, TURN_DELAY_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down cancels the pending turn; lifting or cancelling re-posts it a full delay
        // later, and only while playing.
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPlaying) {
            mHandler.removeCallbacks(mTurn);
            mHandler.postDelayed(mTurn, TURN_DELAY_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removes the turn, so coming back resumes the chain if it was playing.
        if (mPlaying) {
            mHandler.removeCallbacks(mTurn);
            mHandler.postDelayed(mTurn, TURN_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private int startItem() {
        return mLooping ? LOOP_COPIES * mData.size() : 0;
    }

    private void buildIndicator() {
        mIndicatorContainer.removeAllViews();
        // There are no dots until setIndicatorRes gives a nonzero normal resource.
        if (mIndicatorNormalRes == 0) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // 3 dp converted to pixels for the horizontal gap.
            int padding = (int) (3 * getResources().getDisplayMetrics().density);
            dot.setPadding(padding, 0, padding, 0);
            mIndicatorContainer.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        // Guards the modulo below against an empty list.
        if (mData.isEmpty()) {
            return;
        }
        // Maps a looping item to its page: item 2001 with 4 pages is dot 1.
        int current = mViewPager.getCurrentItem() % mData.size();
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            ((ImageView) mIndicatorContainer.getChildAt(i))
                    .setImageResource(i == current ? mIndicatorSelectedRes : mIndicatorNormalRes);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private final boolean mLoop;

        BannerPagerAdapter(boolean loop) {
            mLoop = loop;
        }

        @Override
        public int getCount() {
            // The looping count is the list size times 1001; with no data it is 0, so
            // instantiateItem is never asked.
            return mLoop ? mData.size() * (2 * LOOP_COPIES + 1) : mData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = position % mData.size();
            // A new holder and view per page, never reused; destroyItem just removes the view.
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), index, mData.get(index));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key returned by instantiateItem.
            return view == object;
        }
    }
}
