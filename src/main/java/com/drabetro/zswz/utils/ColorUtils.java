/*
 * Turns "r,g,b" strings from the interface configuration into opaque Android color ints.
 * getThemeColor and getNavExcessiveColor read their values from InterfaceManagement and pass them
 * to getColorFromString, which falls back to DEFAULT_BG_COLOR when the string is null or empty.
 */
package com.drabetro.zswz.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.drabetro.zswz.service.InterfaceManagement;

public class ColorUtils {
    /**
     * Fallback used for every empty color string; it is public and not final, so assigning it
     * changes every later fallback.
     */
    public static String DEFAULT_BG_COLOR = "10,120,255";

    public static int getThemeColor() {
        if (InterfaceManagement.getInterfaceEntity().getNavDefault()!=null){
            return getColorFromString(InterfaceManagement.getInterfaceEntity().getNavDefault());
        }else{
            return getColorFromString("");
        }
    }

    /**
     * Splits on commas into at most three parts and forces alpha to 255, e.g. "10,120,255" gives
     * Color.argb(255, 10, 120, 255); fewer than three parts or a non-numeric part makes it throw.
     */
    public static int getColorFromString(String C_RGB) {
        int color = 0;
        if (TextUtils.isEmpty(C_RGB)) {
            String[] rgb = DEFAULT_BG_COLOR.split(",", 3);
            color = Color.argb(255, Integer.valueOf(rgb[0]).intValue(), Integer.valueOf(rgb[1]).intValue(), Integer.valueOf(rgb[2]).intValue());
        } else {
            String[] rgb = C_RGB.split(",", 3);
            color = Color.argb(255, Integer.valueOf(rgb[0]).intValue(), Integer.valueOf(rgb[1]).intValue(), Integer.valueOf(rgb[2]).intValue());
        }
        return color;
    }

    public static int getNavExcessiveColor() {
        if (InterfaceManagement.getInterfaceEntity().getNavExcessive()!=null){
            return getColorFromString(InterfaceManagement.getInterfaceEntity().getNavExcessive());
        }else{
            return getColorFromString("");
        }

    }

}
