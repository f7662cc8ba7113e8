/*
 * Shows a bitmap fitted and centered in the view, with a square crop frame the user can drag, and
 * maps that frame back to bitmap pixels. layoutImage computes the display matrix, imageRect (where
 * the bitmap lands on screen) and a centered cropRect. It reruns on a new bitmap, a rotation or a
 * size change, and each run re-centers the frame. Touch moves cropRect within imageRect, onDraw
 * dims everything outside cropRect, and getCropImage scales cropRect by the bitmap width over the
 * displayed width.
 */
package com.drabetro.zswz.widget.photo.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪视图：图片按比例居中显示，上面一个可拖动的正方形裁剪框（边长为图片较短边的 80%），
 * 框外变暗。rotate 旋转图片，getCropImage 取框内的原图像素。
 */
public class CropImageView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    //图片在视图里的位置
    private final RectF imageRect = new RectF();
    //裁剪框在视图里的位置
    private final RectF cropRect = new RectF();
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Partly transparent black for the area outside the frame.
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    /**
     * 旋转图片，degrees 为 90 的倍数（负数为逆时针）
     */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // Rotation creates a new bitmap, with width and height swapped for 90 degrees, and
        // layoutImage then re-centers the frame.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        layoutImage();
    }

    /**
     * 裁剪框内的图片（原图分辨率）
     */
    public Bitmap getCropImage() {
        // Returns null before a bitmap is set or before the view has been laid out.
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        // Fit-center keeps the aspect ratio, so one scale serves both axes: a 1000-pixel-wide
        // bitmap shown 500 wide gives a scale of 2.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        // Clamped so the square stays inside the bitmap after rounding, and kept at least 1 so
        // createBitmap gets a positive size.
        int size = Math.min(Math.round(cropRect.width() * scale),
                Math.min(bitmap.getWidth() - left, bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, size), Math.max(1, size));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Only invalidates until both a bitmap and a non-zero view size exist; onSizeChanged reruns it
     * once the view is measured.
     */
    private void layoutImage() {
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // ScaleToFit.CENTER scales uniformly to fit and centers the result. A 2000×1000 bitmap
            // in a 1000×1000 view maps to imageRect (0,250)-(1000,750), and the frame is 400
            // square, from (300,300) to (700,700).
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(imageRect);
            float size = Math.min(imageRect.width(), imageRect.height()) * 0.8f;
            cropRect.set(imageRect.centerX() - size / 2, imageRect.centerY() - size / 2,
                    imageRect.centerX() + size / 2, imageRect.centerY() + size / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        // Four strips shade the area around the frame: full width above and below it, then the
        // left and right sides beside it.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on ACTION_DOWN is needed to receive the move events that follow.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 裁剪框跟手移动，但不出图片范围
                float dx = Math.max(imageRect.left - cropRect.left, Math.min(event.getX() - lastX, imageRect.right - cropRect.right));
                // Each axis clamps the finger's movement to the room left on each side. With 10px
                // free above and 30px below, a move of 50 becomes 30 and a move of -20 becomes
                // -10.
                float dy = Math.max(imageRect.top - cropRect.top, Math.min(event.getY() - lastY, imageRect.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                // The last position tracks the real finger point even when the move was clamped.
                // So after the frame hits an edge, moving back shifts it at once, without first
                // making up the overshoot.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
