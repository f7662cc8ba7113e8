/*
 * Draws a horizontal row of page dots, centred in the view. The current page uses one bitmap and
 * every other page uses another. Callers set the page count with setTotalPage, which can also set
 * the dot size and gap, and then move the highlight with setCurrentPage. onDraw reads the three
 * size fields and the two page fields each time it runs. mCurrentPage starts at -1, so no dot is
 * highlighted until a valid page is set.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.drabetro.zswz.R;

public class PageIndicatorView extends View {
    /**
     * -1 means no page is highlighted. setTotalPage clamps this value to the last page when the
     * count shrinks: a current page of 4 with a new total of 3 becomes 2, and a total of 0 sets it
     * back to -1.
     */
    private int mCurrentPage = -1;
    private int mTotalPage = 0;

    /**
     * Dot width, dot height and gap in pixels. Only the four-argument setTotalPage replaces them.
     */
    private int width = 20;
    private int height = 20;
    private int space = 3;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;

        if (mCurrentPage >= mTotalPage)
            mCurrentPage = mTotalPage - 1;
    }

    public void setTotalPage(int totalPage, int width, int height, int space) {
        mTotalPage = totalPage;

        if (mCurrentPage >= mTotalPage)
            mCurrentPage = mTotalPage - 1;
        this.space = space;
        this.height = height;
        this.width = width;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        // Out-of-range pages are ignored, and the view redraws only when the page actually
        // changes.
        if (currentPage < 0 || currentPage >= mTotalPage)
            return;
        if (mCurrentPage != currentPage) {
            mCurrentPage = currentPage;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);

        Rect rect = new Rect();
        getDrawingRect(rect);

        int width = this.width, height = this.height, space = this.space;
        // Left margin that centres the row. For a 200 px wide view with 5 dots of 20 px and a 3 px
        // gap, the row is 5*20 + 4*3 = 112 px. That leaves (200 - 112) / 2 = 44 px on each side,
        // so the dots start at 44, 67, 90, 113 and 136.
        int sidebar = (rect.width() - (width * mTotalPage + (mTotalPage - 1)
                * space));
        sidebar /= 2;

        int top = (rect.height() - height) / 2;

        for (int i = 0; i < mTotalPage; i++) {
            int resId = i == mCurrentPage ? R.mipmap.feature_point_cur
                    : R.mipmap.feature_point;
            Rect myRect = new Rect();
            myRect.left = sidebar;
            myRect.top = top;
            myRect.right = sidebar + width;
            myRect.bottom = top + height;

            Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),
                    resId);
            // A null source rect scales the whole bitmap into myRect, so each dot is drawn at
            // width x height whatever the bitmap's own size.
            canvas.drawBitmap(btmp, null, myRect, fillPaint);

            sidebar += width + space;
        }
    }


    public void DrawImage(Canvas canvas, Bitmap img, int x, int y, int w, int h, int bx,
                          int by) {
        Rect src = new Rect();// 图片 >> 原矩形
        Rect dst = new Rect();// 图片 >> 目标矩形
        src.left = bx;
        src.top = by;
        src.right = bx + w;
        src.bottom = by + h;
        dst.left = x;
        dst.top = y;
        dst.right = x + w;
        dst.bottom = y + h;
    }
}
