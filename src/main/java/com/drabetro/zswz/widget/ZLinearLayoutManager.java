package com.drabetro.zswz.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager that pages like a ViewPager. It reports the selected page when a scroll comes
 * to rest, and a released page when a child detaches.
 */
public class ZLinearLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private int mDrift;//位移，用来判断移动方向

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        view.addOnChildAttachStateChangeListener(this);
        // Both constructors create mPagerSnapHelper, which this method needs.
        mPagerSnapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    public ZLinearLayoutManager(Context context) {
        super(context);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public ZLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {

    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // The snap view is the child nearest the snap point, i.e. the page the scroll
                // settled on.
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                if (viewIdle == null) {
                    break;
                }
                int positionIdle = getPosition(viewIdle);
                if (mOnViewPagerListener != null) {
                    // The second argument is true only on the last item, matching isBottom in
                    // the interface.
                    mOnViewPagerListener.onPageSelected(positionIdle, positionIdle == getItemCount() - 1);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            default:
                break;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A positive dy means the user moved toward later items, so the detached view is
        // released with isNext true. A dy of zero counts as forward too.
        if (mDrift >= 0) {
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageRelease(true, getPosition(view));
            }
        } else {
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageRelease(false, getPosition(view));
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The last dy is kept only so onChildViewDetachedFromWindow can tell the scroll
        // direction.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    public interface OnViewPagerListener {
        /**
         * 初始化完成
         */
        void onInitComplete();

        /**
         * 释放
         *
         * @param isNext   下一个
         * @param position 位置
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * 选中
         *
         * @param position   位置
         * @param isBottom 是否滑动到底部
         */
        void onPageSelected(int position, boolean isBottom);
    }
}
