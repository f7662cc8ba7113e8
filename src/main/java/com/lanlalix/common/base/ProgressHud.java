/*
 * Builds the dialog on the first show and reuses it afterwards; show and hide both check
 * isShowing, so repeated or unmatched calls change nothing.
 */
package com.lanlalix.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.lanlalix.common.R;

/**
 * The progress dialog behind showProgress/hideProgress of the base classes: one per screen, shown
 * again if already built.
 */
class ProgressHud {
    private Dialog dialog;

    void show(Context context) {
        if (dialog == null) {
            // The first context passed is kept for the dialog's whole life; contexts passed to
            // later calls are ignored.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.kprogresshud_hud);
            // Back presses and outside taps cannot close the dialog; only hide does.
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
