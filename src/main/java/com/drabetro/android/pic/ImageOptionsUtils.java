package com.drabetro.android.pic;

import com.drabetro.zswz.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options of the pictures in the older news rows: 1 a picture of a row of several, 2 and 3
 * a single picture (3 kept in memory only).
 */
public class ImageOptionsUtils {

    public static DisplayImageOptions getListOptions(int type) {
        int loading = type == 1 ? R.drawable.loading_more_default_bg : R.drawable.loading_single_default_bg;
        int fail = type == 1 ? R.drawable.loadfail_more_default_bg : R.drawable.loadfail_single_default_bg;
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loading)
                .showImageForEmptyUri(fail)
                .showImageOnFail(fail)
                .cacheInMemory(true)
                .cacheOnDisk(type != 3)
                .build();
    }
}
