/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves a strip dividerSize
 * pixels wide to the right of each item, below it, or both, depending on orientation. onDraw then
 * paints rectangles in the paint color into those same strips. The two methods must agree on which
 * sides get space, because onDraw draws just past each child's margin-adjusted edge.
 */
package com.drabetro.zswz.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 0 = 横向列表（每项右边一条竖线），1 = 竖向列表（每项下边一条横线），
 * 2 = 网格（右边和下边都有）。颜色为 color，粗细为 dividerSize 像素。
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_DIV = 0;
    public static final int VERTICAL_DIV = 1;
    public static final int GRID_DIV = 2;

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemDecorationPowerful(int orientation, int color, int dividerSize) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the right and bottom offsets are ever set. VERTICAL_DIV gets no right strip and
        // HORIZONTAL_DIV gets no bottom strip. GRID_DIV, or any other value, gets both.
        outRect.set(0, 0, orientation == VERTICAL_DIV ? 0 : dividerSize, orientation == HORIZONTAL_DIV ? 0 : dividerSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds include the item's layout margins, so each divider starts just outside
            // the margins rather than on top of them.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (orientation != VERTICAL_DIV) {
                c.drawRect(right, top, right + dividerSize, bottom, paint);
            }
            if (orientation != HORIZONTAL_DIV) {
                // In grid mode the bottom line is extended by dividerSize so it also fills the
                // corner under the right line. For a child ending at right=100 and bottom=50 with
                // dividerSize 2, the rectangle runs from (left,50) to (102,52).
                c.drawRect(left, bottom, orientation == GRID_DIV ? right + dividerSize : right, bottom + dividerSize, paint);
            }
        }
    }
}
