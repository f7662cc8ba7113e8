package com.lanlalix.common.widget.bar;

import android.content.Context;

/**
 * dp to px for the status-bar layouts.
 */
public class QMUIDisplayHelper {

    private QMUIDisplayHelper() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
