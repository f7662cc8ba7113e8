package com.drabetro.newfile.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the older screens.
 */
public class DensityUtil {

    /** The width of the activity's window in pixels. */
    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
