package com.drabetro.zswz.entity;

/**
 * Answer of link/content (Gson): the page to open (linkto) and what a share shows.
 */
public class LinkToNewsEntity {
    public String linkto;
    private String title;
    private String description;
    private String thumb;
    private String shareurl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShareurl() {
        return shareurl;
    }
}
