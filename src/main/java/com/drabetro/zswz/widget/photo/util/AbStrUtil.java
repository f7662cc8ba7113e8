/*
 * Offers one static check: true for null strings and for strings that are empty after trim().
 */
package com.drabetro.zswz.widget.photo.util;

public class AbStrUtil {

    /**
     * null 或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
