package com.drabetro.wdt.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the wdt module.
 */
public class ToastTool {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
