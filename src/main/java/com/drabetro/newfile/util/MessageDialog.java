/*
 * Builds an AlertDialog once, in the constructor, and passes each button press to the delegate:
 * the negative button to cancelOnClick and the positive button to okOnClick. show and dismiss act
 * on that same dialog, so one instance can be shown again.
 */
package com.drabetro.newfile.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog with a title, a message and two buttons; the delegate hears which one was pressed.
 */
public class MessageDialog {
    private final AlertDialog dialog;

    public MessageDialog(Context context, String title, String message, String cancelText, String okText,
                         final MessageDialogDelegate delegate) {
        // Android closes the dialog after either button is pressed, so the delegate doesn't need
        // to dismiss it.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> delegate.cancelOnClick())
                .setPositiveButton(okText, (d, which) -> delegate.okOnClick())
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface MessageDialogDelegate {
        void okOnClick();

        void cancelOnClick();
    }
}
