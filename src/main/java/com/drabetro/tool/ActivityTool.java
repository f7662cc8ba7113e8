package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The older classes' names for the current {@link com.drabetro.zswz.utils.ActivityTool}: opening content by its
 * type and a screen's transition.
 */
public class ActivityTool {

    public static void JumpActivity(Context context, Intent intent, int modelid) {
        com.drabetro.zswz.utils.ActivityTool.jumpActivity(context, intent, modelid);
    }

    public static void setAcitiityAnimation(Activity activity, int type) {
        com.drabetro.zswz.utils.ActivityTool.setActivityAnimation(activity, type);
    }
}
