package com.drabetro.tool;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The older screens that are open, so that they can be closed together.
 */
public class CloseMe {
    private static final List<Activity> activities = new LinkedList<Activity>();

    public static synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
