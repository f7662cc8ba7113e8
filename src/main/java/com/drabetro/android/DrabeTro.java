package com.drabetro.android;

import android.content.Context;

import com.drabetro.api.Api;
import com.drabetro.slidemenu.SlidingMenu;
import com.drabetro.zswz.MApplication;

/**
 * What the older classes read of their application. The application itself is the current
 * {@link MApplication}; this hands its context (and what else the old code reads) to them.
 */
public class DrabeTro {

    public static Context getContext() {
        return MApplication.getAppContext();
    }

    public static Api getApi() {
        return Api.getInstance(getContext());
    }

    /** The home's side menus; none while no home makes one (the current home has none). */
    public static SlidingMenu mySlidingMenu;

    public static SlidingMenu getMySlidingMenu() {
        return mySlidingMenu;
    }
}
