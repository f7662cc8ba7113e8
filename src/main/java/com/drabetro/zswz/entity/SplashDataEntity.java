/*
 * Gson model for the startup payload. It has top-level image and link fields, three integer
 * version counters, and nested beans for app info, configuration, style and the newbaoliao entry.
 * ConfigBean nests further beans for upload limits, a display headline and menu, comment settings,
 * a weibo account and a list of api entries. Only NewbaoliaoBean adds behaviour: its getters
 * substitute fixed URLs when imgurl or link is null. Callers should read those two values through
 * the getters rather than the public fields.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SplashDataEntity implements Serializable {

    @SerializedName("image")
    public String image;
    @SerializedName("adlink")
    public String adlink;
    @SerializedName("mobilecode") //短信服务有无 0、无 1、有
    public int mobilecode;
    @SerializedName("app")
    public AppBean app;
    @SerializedName("config")
    public ConfigBean config;
    @SerializedName("style")
    public StyleBean style;
    @SerializedName("logourl")
    public String logourl;
    /**
     * square_version, weather_version and category_version are ints, so a missing key decodes to 0
     * rather than null; any comparison against stored values sees 0.
     */
    @SerializedName("square_version")
    public int squareVersion;
    @SerializedName("weather_version")
    public int weatherVersion;
    @SerializedName("category_version")
    public int categoryVersion;
    @SerializedName("newbaoliao")
    public NewbaoliaoBean newbaoliao;
    /**
     * screen_duration is a string, so any numeric use needs parsing by the caller, including a
     * null check when the key is absent.
     */
    @SerializedName("screen_duration")
    public String screenDuration;

    /**
     * version and lowestid are strings, so comparing them as numbers is left to the caller.
     */
    public static class AppBean implements Serializable {

        @SerializedName("version")
        public String version;
        @SerializedName("description")
        public String description;
        @SerializedName("url")
        public String url;
        @SerializedName("lowestid")
        public String lowestid;
    }

    public static class ConfigBean implements Serializable {

        @SerializedName("baoliao")
        public BaoliaoBean baoliao;
        @SerializedName("display")
        public DisplayBean display;
        @SerializedName("comment")
        public CommentBean comment;
        @SerializedName("weibo")
        public WeiboBean weibo;
        @SerializedName("api")
        public List<ApiBean> api;

        /**
         * The size and count limits are ints that default to 0 when absent. islogin is an int flag
         * here, unlike the boolean islogin in ApiBean.
         */
        public static class BaoliaoBean implements Serializable {

            @SerializedName("upload")
            public String upload;
            @SerializedName("max_picsize")
            public int maxPicsize;
            @SerializedName("max_picnum")
            public int maxPicnum;
            @SerializedName("max_videosize")
            public int maxVideosize;
            @SerializedName("islogin")
            public int islogin;
        }

        public static class DisplayBean implements Serializable {

            @SerializedName("thumb_align")
            public String thumbAlign;
            @SerializedName("headline")
            public HeadlineBean headline;
            @SerializedName("menu")
            public List<MenuBean> menu;

            public static class HeadlineBean implements Serializable {

                @SerializedName("iconurl")
                public String iconurl;
                @SerializedName("text")
                public String text;
            }

            public static class MenuBean implements Serializable {

                @SerializedName("text")
                public String text;
                @SerializedName("url")
                public String url;
            }
        }

        /**
         * islogin, isopen and the last flag are ints. The other two fields are a string appid and
         * appsecret pair.
         */
        public static class CommentBean implements Serializable {

            @SerializedName("islogin")
            public int islogin;
            @SerializedName("isopen")
            public int isopen;
            @SerializedName("sohu_changyan_appid")
            public String sohuChangyanAppid;
            @SerializedName("sohu_changyan_appsecret")
            public String sohuChangyanAppsecret;
            @SerializedName("sohu_changyan")
            public int sohuChangyan;
        }

        public static class WeiboBean implements Serializable {

            @SerializedName("username")
            public String username;
            @SerializedName("userid")
            public String userid;
            @SerializedName("enabled")
            public int enabled;
            @SerializedName("nickname")
            public String nickname;
            @SerializedName("platform")
            public String platform;
        }


        /**
         * Unlike the other islogin fields, this one is a boolean, so Gson expects JSON true or
         * false for it rather than a number.
         */
        public static class ApiBean implements Serializable {

            @SerializedName("index")
            public int index;
            @SerializedName("text")
            public String text;
            @SerializedName("islogin")
            public boolean islogin;
            @SerializedName("alias")
            public String alias;
            @SerializedName("appid")
            public String appid;
            @SerializedName("appkey")
            public String appkey;
            @SerializedName("appsecret")
            public String appsecret;
            @SerializedName("redirect_uri")
            public String redirectUri;
        }
    }

    /**
     * Style values are mostly strings; description_grey is the only int among them.
     */
    public static class StyleBean implements Serializable {

        @SerializedName("background")
        public String background;
        @SerializedName("button0")
        public String button0;
        @SerializedName("button1")
        public String button1;
        @SerializedName("description_grey")
        public int descriptionGrey;
        @SerializedName("model")
        public String model;
        @SerializedName("nav")
        public String nav;
        @SerializedName("nav_excessive")
        public String navExcessive;
    }

    /**
     * The fields keep whatever the JSON gave, but the getters fall back to built-in URLs when a
     * value is null.
     */
    public static class NewbaoliaoBean implements Serializable {

        @SerializedName("imgurl")
        public String imgurl;
        @SerializedName("link")
        public String link;

        /**
         * Returns imgurl, or a fixed image URL when it is null. An empty string is returned as is,
         * because only null triggers the fallback.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "https://upload.newsportal.example//2023//1213//1702453437781.png";
            }
            return imgurl;
        }

        /**
         * Uses the same null-only fallback as getImgurl, with a fixed page URL for link.
         */
        public String getLink() {
            if (link == null) {
                return "https://points.newsportal.example/report/web/index.php?r=report/show";
            }
            return link;
        }
    }
}
