/*
 * Draws the result text on white and lays a grey bitmap over it, from which each finger stroke is
 * cleared. onSizeChanged makes the cover at the view's size. onTouchEvent extends the finger's
 * path and marks the cells of a COLUMNS by ROWS grid near each touch point. onDraw clears the path
 * out of the cover and draws what is left. When a touch ends with a REVEAL share of cells or more
 * marked, revealed stops the cover from being drawn and stops further touches.
 */
package com.drabetro.newfile.openview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A scratch card: the result text lies under a grey cover that the finger scratches away. Once most of the card
 * is scratched (REVEAL of its cells), the cover goes and the delegate hears it, once.
 */
public class GuaGuaKa extends View {
    /**
     * Coverage is measured on this grid of 100 cells, not on the bitmap's pixels, so REVEAL 0.6
     * needs 60 marked cells.
     */
    static final int COLUMNS = 20, ROWS = 5;
    static final float REVEAL = 0.6f;

    private final String result;
    private final GuaGuaKaDelegate delegate;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scratchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Cells are stored row by row at row * COLUMNS + col.
     */
    private final boolean[] scratched = new boolean[COLUMNS * ROWS];
    private Bitmap cover;
    private Canvas coverCanvas;
    private boolean revealed;

    public GuaGuaKa(Context context, ViewGroup.LayoutParams params, String result, GuaGuaKaDelegate delegate) {
        super(context);
        setLayoutParams(params);
        this.result = result;
        this.delegate = delegate;
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes each stroke erase the cover's pixels to transparent, so the text beneath
        // shows through.
        scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size makes a fresh grey cover, which drops the scratched pixels but keeps the
        // marked cells.
        textPaint.setTextSize(h / 2f);
        scratchPaint.setStrokeWidth(h / 3f);
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        coverCanvas.drawColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // Since ascent is negative, (height - ascent - descent) / 2 puts the baseline where the
        // text sits centred vertically.
        canvas.drawText(result, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
        if (!revealed && cover != null) {
            // The whole path is redrawn into the cover on each draw. The path only grows, so
            // clearing the same pixels again changes nothing.
            coverCanvas.drawPath(path, scratchPaint);
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout there is neither a cover nor a cell size, so touches are refused until the
        // view has a size.
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
        scratch(x, y);
        // Only lifting the finger checks the share. revealed then refuses every later touch, so
        // the delegate is called at most once.
        if (event.getAction() == MotionEvent.ACTION_UP && scratchedShare() >= REVEAL) {
            revealed = true;
            delegate.resultShow();
        }
        invalidate();
        return true;
    }

    /** Marks the cells that the finger's stroke (a third of the card's height wide) covers around x, y. */
    private void scratch(float x, float y) {
        // r is half the stroke width, so a cell is marked when its centre lies in a square of side
        // height/3 around the point. For example, on a 400 by 100 card the cells are 20 by 20 and
        // r is about 16.7, so one touch marks one or two columns in one or two rows.
        float cellW = getWidth() / (float) COLUMNS, cellH = getHeight() / (float) ROWS, r = getHeight() / 6f;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                float cx = (col + 0.5f) * cellW, cy = (row + 0.5f) * cellH;
                if (Math.abs(cx - x) <= r && Math.abs(cy - y) <= r) {
                    scratched[row * COLUMNS + col] = true;
                }
            }
        }
    }

    private float scratchedShare() {
        int n = 0;
        for (boolean s : scratched) {
            if (s) {
                n++;
            }
        }
        // Gives a share from 0 to 1; for example, 60 marked cells out of 100 give 0.6, which is
        // enough to reveal.
        return n / (float) scratched.length;
    }

    public interface GuaGuaKaDelegate {
        void resultShow();
    }
}
