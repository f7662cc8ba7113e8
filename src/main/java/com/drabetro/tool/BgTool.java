package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;

/**
 * Colours and icons of the older screens, after the app's configured theme: the title bar's colour and the
 * icon-font glyphs of its buttons.
 */
public class BgTool {

    public static int getTitleBgColor(Context context) {
        return ColorUtils.getThemeColor();
    }

    /** The title bar (title_layout, or titleBar in the older screens' own layouts) takes the theme colour. */
    public static void setTitleBg(Activity activity) {
        View title = activity.findViewById(R.id.title_layout);
        if (title == null) {
            title = activity.findViewById(R.id.titleBar);
        }
        if (title != null) {
            title.setBackgroundColor(getTitleBgColor(activity));
        }
    }

    /** The text view shows the icon-font glyph of the string, white on the title bar. */
    public static void setTextBgIcon(Context context, TextView tv, int stringId) {
        FontUtils.setTextBgIcon(context, tv, stringId, R.color.white);
    }

    /** A title already read is grey, one not read yet dark. */
    public static void setTextViewTitle(Activity activity, boolean isRead, TextView tv) {
        tv.setTextColor(activity.getResources().getColor(isRead ? R.color.color_999999 : R.color.color_333333));
    }

    /** The text view shows the icon-font glyph of the string (icomoon.ttf) in the given colour. */
    public static void setTextBgIcon(Context context, TextView tv, int stringId, int colorId) {
        FontUtils.setTextBgIcon(context, tv, stringId, colorId);
    }

    /** The text view shows the icon-font glyph of the string (iconfont.ttf) in the given colour. */
    public static void setTextBgIconTb(Context context, TextView tv, int stringId, int colorId) {
        FontUtils.setTextBgIconTb(context, tv, stringId, colorId);
    }

    /** The icon-font string of a menu URL. */
    public static int getIdFromUrl(String url) {
        return FontUtils.getIdFromUrl(url);
    }

    /** The load-state layout shows the image and the text of the state, its progress bar hidden. */
    public static void setLoadDataLayout(View layout, TextView tv, ImageView iv, ProgressBar bar, int drawableId,
                                         int stringId) {
        layout.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(drawableId);
        tv.setText(stringId);
    }
}
