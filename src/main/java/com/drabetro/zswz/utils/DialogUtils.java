/*
 * Shows a one-button message dialog with the given title and text through CustomDialog.Builder;
 * the single button, labeled with R.string.text_submit, only dismisses it.
 */
package com.drabetro.zswz.utils;

import android.content.Context;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.CustomDialog;

public class DialogUtils {
    public static void showSureDialog(Context context, String title, String content) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(context.getResources().getString(R.string.text_submit),
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .setSingleButton(true);

        // Built and shown in one step, so the caller gets no handle to the dialog.
        customBuilder.create().show();
    }
}
