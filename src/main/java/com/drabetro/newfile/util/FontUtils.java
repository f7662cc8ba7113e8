/*
 * Loads a font file bundled under the app's assets and applies it to the given TextView; each
 * method handles one font file.
 */
package com.drabetro.newfile.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * @ClassName: FontUtils
 * @Description: 修改字体
 */


public class FontUtils {

    /**
     * @Description 汉仪流行体简
     */

    public static void setHYLXFont(Context context,TextView textView){
        // The path must match the asset file name exactly, including the upper-case .TTF extension
        // used by the second font.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/hylxtj.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * @Description 黑体-简 纤细
     */

    public static void setRZRXNFHJFont(Context context,TextView textView){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rzrxnfhj.TTF");
        textView.setTypeface(typeface);
    }
}
