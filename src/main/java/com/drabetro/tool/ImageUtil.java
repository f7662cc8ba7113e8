package com.drabetro.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * Pictures and folders of the older offline reading.
 */
public class ImageUtil {
    /** Longest side of a picture read from the device for a list row. */
    private static final int MAX_SIDE = 480;

    /** The folder the offline zips are downloaded to (created if missing). */
    public static String getZipFileDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "drabetro/offline");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The picture of the file, scaled down by a power of two to at most MAX_SIDE a side. */
    public static Bitmap compressPicToBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
