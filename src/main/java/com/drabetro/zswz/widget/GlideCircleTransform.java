package com.drabetro.zswz.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：radius 为圆角半径（像素），0 时原图不变；borderWidth 为四周留白（像素）。
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.drabetro.zswz.widget.GlideCircleTransform";
    private final int radius;
    private final int borderWidth;

    public GlideCircleTransform(int radius, int borderWidth) {
        this.radius = radius;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = toTransform;
        if (borderWidth > 0 && bitmap.getWidth() > 2 * borderWidth && bitmap.getHeight() > 2 * borderWidth) {
            bitmap = Bitmap.createBitmap(bitmap, borderWidth, borderWidth,
                    bitmap.getWidth() - 2 * borderWidth, bitmap.getHeight() - 2 * borderWidth);
        }
        return radius > 0 ? TransformationUtils.roundedCorners(pool, bitmap, radius) : bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).radius == radius
                && ((GlideCircleTransform) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + borderWidth).getBytes(StandardCharsets.UTF_8));
    }
}
