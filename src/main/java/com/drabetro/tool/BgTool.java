package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;

/**
 * The older classes' title-bar looks: the app's theme colour and the icon-font glyphs of its buttons.
 */
public class BgTool {

    public static int getTitleBgColor(Context context) {
        return ColorUtils.getThemeColor();
    }

    /** The glyph of stringId in the icon font, white on the title bar. */
    public static void setTextBgIcon(Context context, TextView textView, int stringId) {
        FontUtils.setTextBgIcon(context, textView, stringId, R.color.white);
    }

    /** The screen's title bar (R.id.titleBar) in the theme colour. */
    public static void setTitleBg(Activity activity) {
        View titleBar = activity.findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setBackgroundColor(getTitleBgColor(activity));
        }
    }
}
