package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The older screens' names for the app's router, {@link com.drabetro.zswz.utils.ActivityTool}.
 */
public class ActivityTool {

    /** Opens the content of the intent's extras on the detail screen of its type (modelid). */
    public static void JumpActivity(Context context, Intent intent, int modelid) {
        com.drabetro.zswz.utils.ActivityTool.jumpActivity(context, intent, modelid);
    }

    /** The transition of the screen just started (0) or just closed. */
    public static void setAcitiityAnimation(Activity activity, int type) {
        com.drabetro.zswz.utils.ActivityTool.setActivityAnimation(activity, type);
    }
}
