/*
 * Wraps a ProgressDialog that the user can't cancel, so only dismiss closes it. With progress set,
 * it shows a horizontal bar out of 100 that setDonutProgress moves. Otherwise it shows a spinner.
 */
package com.drabetro.newfile.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The older screens' waiting dialog: a spinner, or with progress a bar that counts to 100 (compressing, uploading).
 */
public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean progress) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        if (progress) {
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
        }
    }

    public void show() {
        dialog.show();
    }

    public void show(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setDonutProgress(float progress) {
        // The fraction is cut off rather than rounded, so 42.9 shows as 42.
        dialog.setProgress((int) progress);
    }
}
