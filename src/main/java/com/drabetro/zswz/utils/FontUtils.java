/*
 * Loads typefaces from the app assets, puts icon-font glyphs into TextViews and maps app: route
 * strings and links to icon string resources. Each call creates a new Typeface from its asset file
 * and nothing is cached.
 */
package com.drabetro.zswz.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.model.GlobalConfig;

public class FontUtils {
    public static Typeface getHYLXFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(),"fonts/hylxtj.ttf");
    }

    public static Typeface getRZRXNFHJFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/rzrxnfhj.TTF") ;
    }

    /**
     * An index of 1 picks iconfont.ttf; every other value, 0 and negatives included, picks
     * icomoon.ttf.
     */
    public static Typeface getTypeface(Context context,int index) {
        Typeface typeface = null;
        if(index == 1){
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "iconfont/iconfont.ttf");
        }else{
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "iconfont/icomoon.ttf");
        }
        return typeface;
    }

    /**
     * Sets the text color from a color state list resource, the glyph from a string resource, and
     * the icomoon.ttf typeface.
     */
    public static void setTextBgIcon(Context context,TextView tv,int stringId,int colorId) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"iconfont/icomoon.ttf");
        tv.setTextColor(context.getResources().getColorStateList(colorId));
        tv.setText(context.getString(stringId));
        tv.setTypeface(typeface);
    }

    /**
     * Same steps as setTextBgIcon, but with iconfont.ttf.
     */
    public static void setTextBgIconTb(Context context,TextView tv,int stringId,int colorId) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"iconfont/iconfont.ttf");
        tv.setTextColor(context.getResources().getColorStateList(colorId));
        tv.setText(context.getString(stringId));
        tv.setTypeface(typeface);
    }

    /**
     * Same effect as setTextBgIcon: icomoon.ttf with the given string and color.
     */
    public static void setTextBgIconColor(Context context,TextView tv,int stringId,int colorId) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"iconfont/icomoon.ttf");
        tv.setTextColor(context.getResources().getColorStateList(colorId));
        tv.setText(context.getString(stringId));
        tv.setTypeface(typeface);
    }

    /**
     * Checks url against fixed keys in order, and the first match wins; "app:shipin" and
     * "app:video" share one icon. A null url gets past the "app:" comparisons but throws at
     * url.equals(GlobalConfig.WEIBO_URL).
     */
    public static int getIdFromUrl(String url){
        int stringId=0;
        int defaultId = R.string.txicon_default_app;
        if("app:soking".equals(url)){
            stringId = R.string.txicon_search;
        }else if("app:find".equals(url)){
            stringId = R.string.txicon_app_discover;
        }else if("app:me".equals(url)){
            stringId = R.string.txicon_photo_defaullt;
        }else if("app:shipin".equals(url)||"app:video".equals(url)){
            stringId = R.string.txicon_video_app;
        }else if("app:youyong".equals(url)){
            stringId = R.string.txicon_bm_defaullt;
        }else if(url.equals(GlobalConfig.WEIBO_URL)){
            stringId = R.string.txicon_wdm_defaullt;
        }else if("app:wenzhouhao".equals(url)){
            stringId = R.string.txicon_tab_wenzhouhao;
        }else if("app:zhibo".equals(url)){
            stringId = R.string.txicon_tab_huodong;
        }else if("app:baoliao".equals(url)){
            stringId = R.string.txicon_baoliao_app;
        }else if("app:news".equals(url)){
            stringId = R.string.txicon_news_app;
        }else if("app:picture".equals(url)){
            stringId = R.string.txicon_pics_app;
        }else if("app:special".equals(url)){
            stringId = R.string.txicon_special_app;
        }else if("app:live".equals(url)){
            stringId = R.string.txicon_live_app;
        }else if("app:vote".equals(url)){
            stringId = R.string.txicon_vote_app;
        }else if("app:activity".equals(url)){
            stringId = R.string.txicon_activities_app;
        }else if("app:survey".equals(url)){
            stringId = R.string.txicon_survery_app;
        }else if("app:weibo".equals(url)){
            stringId = R.string.txicon_weibo_app;
        }else if("app:more".equals(url)){
            stringId = defaultId;
        }else if(url.contains("http://")||url.contains("https://")){
            stringId = R.string.txicon_link_app;
        }
        // 0 here means no branch matched, so any unknown key, like "app:more", ends with
        // txicon_default_app.
        stringId = stringId==0?defaultId:stringId;
        return stringId;
    }
}
