package com.drabetro.tool;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;

/**
 * Colours and icons of the older screens, after the app's configured theme.
 */
public class BgTool {

    /** The title bar (title_layout) takes the configured navigation colour. */
    public static void setTitleBg(Activity activity) {
        View title = activity.findViewById(R.id.title_layout);
        if (title != null) {
            title.setBackgroundColor(ColorUtils.getThemeColor());
        }
    }

    /** The text view shows the icon-font glyph of the string, white on the title bar. */
    public static void setTextBgIcon(Activity activity, TextView tv, int stringId) {
        FontUtils.setTextBgIcon(activity, tv, stringId, R.color.white);
    }

    /** A title already read is grey, one not read yet dark. */
    public static void setTextViewTitle(Activity activity, boolean isRead, TextView tv) {
        tv.setTextColor(activity.getResources().getColor(isRead ? R.color.color_999999 : R.color.color_333333));
    }
}
