package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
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
}
