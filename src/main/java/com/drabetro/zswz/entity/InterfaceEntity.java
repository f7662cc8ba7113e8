/*
 * Gathers app-wide settings into one flat object. setSplashDataEntity copies values out of the
 * nested SplashDataEntity groups (app, newbaoliao, config.comment, config.baoliao, config.api,
 * config.display, config.weibo, style) into top-level fields. Each group is checked for null, and
 * a missing group leaves its fields as they were. The getters then cover some still-null fields
 * with fixed fallback strings. Fields that setSplashDataEntity does not copy keep whatever other
 * code assigns to them directly.
 */
package com.drabetro.zswz.entity;

import java.util.List;

public class InterfaceEntity{
    public String advertisementurl;

    public String thumb_align;

    /**
     * setSplashDataEntity leaves this flag and the two push ids alone, so they are only changed by
     * direct assignment.
     */
    public boolean isFromPush;
    /** The content the push start opens (Tool.storeIsFromPush). */
    public int pushContentid;
    public int pushModelid;
    /**
     * Assigned by reference from the display group, so edits made through either object are seen
     * by both.
     */
    public SplashDataEntity. ConfigBean.DisplayBean.HeadlineBean headline;
    public List<SplashDataEntity.ConfigBean.DisplayBean.MenuBean> menuArray;
    /**
     * Holds the same list object as config.api, not a copy.
     */
    public List<SplashDataEntity.ConfigBean.ApiBean> shareApi;
    public String baseImageUrl;

    public String lowestid;
    public String app_version;
    public String app_version_des;
    public String app_version_url;
    public long imgTime;
    public String imgUrl;
    public String logourl;
    public String imgurl;
    public String link;
    public int mobilecode;


    public int isCommentLogin;
    public int isOpen;
    public int sohu_changyan;
    public String sohu_changyan_appid;
    public String sohu_changyan_appsecret;

    public int isBaoliaoLogin;
    public int baoliaomax_videosize;
    public int baoliaomax_picnum;
    public int baoliaomax_picsize;
    public String baoliaoUploadUrl;
    /**
     * setSplashDataEntity writes only square_version, so this field stays 0 unless something
     * assigns it directly.
     */
    public int squareVersion;
    public int square_version;
    public int category_version;
    public List<AppMenu> appMenus;

    public String image;

    public String screen_durationDefault;
    public String navDefault;
    public String navExcessive;
    public String backgroundDefault;
    public String button0Default;
    public String button1Default;
    public int descriptionGrey;
    public String model;
    public int screenWidth;

    public int weather_version;
    /**
     * setSplashDataEntity fills weather_version, not this field.
     */
    public int weatherVersion;
    public int weiboEnabled;
    public String weiboNickname;
    public String weiboPlatform;
    public String weiboUsername;
    public String weiboUserid;
    /**
     * A null argument skips every copy block but still resets the nav, background and button
     * strings, because those assignments sit outside any null check. If called twice, a group
     * missing from the second entity keeps the values copied from the first call.
     */
    public void setSplashDataEntity(SplashDataEntity splashDataEntity){
        if (splashDataEntity != null) {
            logourl = splashDataEntity.logourl;
            advertisementurl = splashDataEntity.adlink;
            category_version = splashDataEntity.categoryVersion;
            square_version = splashDataEntity.squareVersion;
            mobilecode = splashDataEntity.mobilecode;
            weather_version = splashDataEntity.weatherVersion;
            image = splashDataEntity.image;
            screen_durationDefault = splashDataEntity.screenDuration;
        }

        // newbaoliao is optional. If it is absent, imgurl and link keep their earlier values, and
        // getImgurl and getLink fall back when those values are null.
        if (splashDataEntity != null && splashDataEntity.newbaoliao != null) {
            imgurl = splashDataEntity.newbaoliao.imgurl;
            link = splashDataEntity.newbaoliao.link;
        }

        if (splashDataEntity != null && splashDataEntity.app != null) {
            app_version = splashDataEntity.app.version;
            app_version_des = splashDataEntity.app.description;
            app_version_url = splashDataEntity.app.url;
            lowestid = splashDataEntity.app.lowestid;
        }

        if (splashDataEntity != null && splashDataEntity.config != null
                && splashDataEntity.config.comment != null) {
            isCommentLogin = splashDataEntity.config.comment.islogin;
            isOpen = splashDataEntity.config.comment.isopen;
            sohu_changyan = splashDataEntity.config.comment.sohuChangyan;
            sohu_changyan_appid = splashDataEntity.config.comment.sohuChangyanAppid;
            sohu_changyan_appsecret = splashDataEntity.config.comment.sohuChangyanAppsecret;
        }

        if (splashDataEntity != null && splashDataEntity.config != null
                && splashDataEntity.config.baoliao != null) {
            isBaoliaoLogin = splashDataEntity.config.baoliao.islogin;
            baoliaomax_videosize = splashDataEntity.config.baoliao.maxVideosize;
            baoliaomax_picnum = splashDataEntity.config.baoliao.maxPicnum;
            baoliaomax_picsize = splashDataEntity.config.baoliao.maxPicsize;
            baoliaoUploadUrl = splashDataEntity.config.baoliao.upload;
        }

        if (splashDataEntity != null && splashDataEntity.config != null
                && splashDataEntity.config.api != null) {
            shareApi = splashDataEntity.config.api;
        }

        // The menu needs both display and menu to be non-null, while the next block needs only
        // display. So a display group without a menu still updates thumb_align and headline.
        if (splashDataEntity != null && splashDataEntity.config != null
                && splashDataEntity.config.display != null && splashDataEntity.config.display.menu != null) {
            menuArray = splashDataEntity.config.display.menu;
        }

        if (splashDataEntity != null && splashDataEntity.config != null
                && splashDataEntity.config.display != null) {
            // NewItemEntity reads thumb_align, and only the exact value "right" puts images on the
            // right; null or any other value keeps them on the left.
            thumb_align = splashDataEntity.config.display.thumbAlign;
            headline = splashDataEntity.config.display.headline;
        }

        if (splashDataEntity != null && splashDataEntity.config != null
                && splashDataEntity.config.weibo != null) {
            weiboEnabled = splashDataEntity.config.weibo.enabled;
            weiboNickname = splashDataEntity.config.weibo.nickname;
            weiboPlatform = splashDataEntity.config.weibo.platform;
            weiboUsername = splashDataEntity.config.weibo.username;
            weiboUserid = splashDataEntity.config.weibo.userid;
        }

        // These defaults are written before the style block, so a response without style still
        // ends up with these strings.
        navDefault = "10,120,255";//导航默认颜色
        navExcessive = "27,95,231";//导航过渡颜色
        backgroundDefault = "";
        button0Default = "10,120,255";
        button1Default = "10,120,255";

        // When style is present, every field here is overwritten, even with null. For example, a
        // null style.nav makes navDefault null, and getNavDefault then returns its own fixed
        // string instead of the value assigned above.
        if (splashDataEntity != null && splashDataEntity.style != null) {
            model = splashDataEntity.style.model;
            navDefault = splashDataEntity.style.nav;
            navExcessive = splashDataEntity.style.navExcessive;
            backgroundDefault = splashDataEntity.style.background;
            descriptionGrey = splashDataEntity.style.descriptionGrey;
            button0Default = splashDataEntity.style.button0;
            button1Default = splashDataEntity.style.button1;
        }
    }

    public String getNavDefault() {
        if(navDefault == null){
            return "1,28,170";
        }
        return navDefault;
    }

    public String getNavExcessive() {
        if(navExcessive == null){
            return "27,95,231";
        }
        return navExcessive;
    }

    /**
     * Returns a fixed image address when no splash data has set logourl.
     */
    public String getLogourl() {
        if(logourl == null){
            return "https://upload.media.example//2023//1213//1702453220802.png";
        }
        return logourl;
    }

    /**
     * Falls back to a fixed image address when newbaoliao never supplied imgurl.
     */
    public String getImgurl() {
        if (imgurl == null){
            return "https://upload.media.example//2023//1213//1702453437781.png";
        }
        return imgurl;
    }

    /**
     * Falls back to a fixed page address when newbaoliao never supplied link.
     */
    public String getLink() {
        if(link == null){
            return "https://points.media.example/report/web/index.php?r=report/show";
        }
        return link;
    }
}
