/*
 * Holds six string values read by key from one JSON object. The constructor is the only place that
 * parses JSON; the getters and setters then read and replace the stored values.
 */
package com.drabetro.newfile.entity;

import org.json.JSONObject;

public class YaoYiYaoEntity {
    String title;
    String info;
    String is_wechat;
    String displayjpnums;
    String starpicurl;
    String icon;

    /**
     * Because optString returns an empty string for a missing key, every field is non-null after
     * construction. Values such as is_wechat and displayjpnums are kept as strings without
     * conversion, so callers compare or parse them as text.
     */
    public YaoYiYaoEntity(JSONObject jsonObject) {

        title = jsonObject.optString("title");
        info = jsonObject.optString("info");
        is_wechat = jsonObject.optString("is_wechat");
        displayjpnums = jsonObject.optString("displayjpnums");
        starpicurl = jsonObject.optString("starpicurl");
        icon = jsonObject.optString("icon");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIs_wechat() {
        return is_wechat;
    }

    public void setIs_wechat(String is_wechat) {
        this.is_wechat = is_wechat;
    }

    public String getDisplayjpnums() {
        return displayjpnums;
    }

    public void setDisplayjpnums(String displayjpnums) {
        this.displayjpnums = displayjpnums;
    }

    public String getStarpicurl() {
        return starpicurl;
    }

    public void setStarpicurl(String starpicurl) {
        this.starpicurl = starpicurl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
