package com.drabetro.android;

import android.content.Context;

import com.drabetro.api.Api;
import com.drabetro.model.DrabetroItem;
import com.drabetro.slidemenu.SlidingMenu;
import com.drabetro.zswz.MApplication;

import java.util.List;

/**
 * What the older classes read of their application. The application itself is the current
 * {@link MApplication}; this hands its context (and what else the old code reads) to them.
 */
public class DrabeTro {

    /**
     * A screen that reads a list of the older news aloud from an index: the older search screen
     * and home screen were such, and the news rows hand their list to whichever is open. Neither
     * is in the build, so both stay unset (the rows' read-aloud button stays hidden).
     */
    public interface XunFeiReader {
        void xunFeiSay(List<DrabetroItem> datas, int index);
    }

    public static XunFeiReader drabeTroSearchNews;

    public static XunFeiReader newsHomeActivity;

    public static Context getContext() {
        return MApplication.getAppContext();
    }

    /** The requests of the older classes to the app's server. */
    public static Api getApi() {
        return Api.getInstance(getContext());
    }

    /** The home's side menus; none while no home makes one (the current home has none). */
    public static SlidingMenu mySlidingMenu;

    public static SlidingMenu getMySlidingMenu() {
        return mySlidingMenu;
    }
}
