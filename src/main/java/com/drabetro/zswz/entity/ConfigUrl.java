/*
 * Holds string constants of the form 'app:name' used as menu keys; matching against them is exact,
 * so case and spelling must equal the incoming value.
 */
package com.drabetro.zswz.entity;

public class ConfigUrl {
    public static final String MENU_APP_ZhiBo = "app:zhibo";
    public static final String MENU_APP_Find = "app:find";
    public static final String MENU_APP_ACTIVITY = "app:activity";
    public static final String MENU_APP_WenZhouHao = "app:wenzhouhao";
    public static final String MENU_APP_WEIBO = "app:weibo";
    public static final String MENU_APP_SPECIAL = "app:special";
    public static final String MENU_APP_LIVE = "app:live";
    public static final String MENU_APP_SOKING = "app:soking";
    public static final String MENU_APP_Me = "app:me";
    public static final String MENU_APP_NEWS = "app:news";
    //调查征集
    public static final String MENU_APP_SURVEY = "app:survey";
    //视频
    public static final String MENU_APP_VIDEO = "app:video";
    public static final String MENU_APP_VOTE = "app:vote";
    public static final String MENU_APP_BAOLIAO = "app:baoliao";
    public static final String MENU_APP_PICTURE = "app:picture";//组图
    /**
     * This value differs from MENU_APP_VIDEO's 'app:video', so each of the two strings matches
     * only its own constant.
     */
    public static final String MENU_APP_ShiPin = "app:shipin";//视频
    public static final String MENU_APP_YouYong = "app:youyong";
}
