/*
 * Draws a bar along the bottom edge of the view whose ends follow the title bounds handed in by
 * onPositionDataProvide, recomputed on every onPageScrolled call. onDraw only paints the rectangle
 * that call last computed, so until bounds and a first scroll have arrived the rectangle is empty
 * and nothing shows.
 */
package com.common.widget.magicIndicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A line along the bottom edge, as wide as the title under which it stands, sliding from one
 * title to the next as the pages scroll. A line height of 0 draws nothing.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mTitleBounds;
    private float mLineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        // The default height is 3dp, turned into pixels by the screen density.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.BLACK);
    }

    public void setLineHeight(float lineHeight) {
        // The drawn rectangle keeps its old top until the next onPageScrolled recomputes it with
        // this height.
        mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        // Kept by reference, not copied.
        mTitleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds == null || mTitleBounds.isEmpty()) {
            return;
        }
        // Both indexes are capped at the last title, so on the final page from and to are the same
        // rect and the line stays put.
        int last = mTitleBounds.size() - 1;
        Rect from = mTitleBounds.get(Math.min(position, last));
        Rect to = mTitleBounds.get(Math.min(position + 1, last));
        // A linear blend of the two titles' edges: from 0..100 and to 100..250 at offset 0.4 give
        // left 40 and right 160.
        float left = from.left + (to.left - from.left) * positionOffset;
        float right = from.right + (to.right - from.right) * positionOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineHeight > 0) {
            canvas.drawRect(mLineRect, mPaint);
        }
    }
}
