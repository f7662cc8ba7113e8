package com.lanlalix.common.uitls;

import android.view.Gravity;
import android.widget.Toast;

/**
 * One Toast for the whole app, shown in the middle of the screen; a new message replaces the one
 * on screen.
 */
public class SingleToast {
    private static final SingleToast INSTANCE = new SingleToast();
    private Toast toast;

    private SingleToast() {
    }

    public static SingleToast getSingleInstance() {
        return INSTANCE;
    }

    public void showMiddleToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(SharedPreferencesHelper.appContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
