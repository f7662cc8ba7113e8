package com.drabetro.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the older screens.
 */
public class ToastUtils {

    /** Shows the message whatever the screen's state. */
    public static void showToastMust(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
