/*
 * Holds one bottom tab's settings as plain mutable fields with getters and setters and no logic of
 * its own.
 */
package com.drabetro.zswz.entity;

/**
 * A bottom tab. The server sends title and url (Gson); HomePresenter then sets name, type (which
 * screen) and fontType from the url, and the WenzhouTrain tab's contentid, defaultTitleStr and
 * urlStr.
 */
public class AppMenu {
    private String title;
    private String name;
    private String url;
    private int type;
    private int fontType;
    /**
     * Defaults to false. The constructor also leaves contentid, defaultTitleStr and urlStr at
     * their defaults.
     */
    private boolean tag;
    private int contentid;
    private String defaultTitleStr;
    private String urlStr;

    /**
     * Sets only name, url, type and fontType. title has no setter, so it is null for objects built
     * here and only Gson can fill it.
     */
    public AppMenu(String name, String url, int type, int fontType) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.fontType = fontType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * type is the code that selects which screen the tab opens; the values are assigned outside
     * this class.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public String getDefaultTitleStr() {
        return defaultTitleStr;
    }

    public void setDefaultTitleStr(String defaultTitleStr) {
        this.defaultTitleStr = defaultTitleStr;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
