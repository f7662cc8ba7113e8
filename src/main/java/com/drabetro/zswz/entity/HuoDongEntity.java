/*
 * Reads one channel item from a JSON object into final fields exposed by getters. Nothing changes
 * after construction.
 */
package com.drabetro.zswz.entity;

import org.json.JSONObject;

/**
 * An item of the "活动" channel (special/activityindex); url is the top item's video.
 */
public class HuoDongEntity {
    private final int contentid;
    private final int modelid;
    private final String title;
    private final String thumb;
    private final String url;
    private final int comments;
    private final String sorttime;

    /**
     * Missing or mistyped keys do not throw: the int fields become 0 and the strings become empty.
     * As a result, a caller cannot tell an absent comment count from a count of zero.
     */
    public HuoDongEntity(JSONObject json) {
        contentid = json.optInt("contentid");
        modelid = json.optInt("modelid");
        title = json.optString("title");
        thumb = json.optString("thumb");
        url = json.optString("url");
        comments = json.optInt("comments");
        // Kept as the raw string, with no date parsing.
        sorttime = json.optString("sorttime");
    }

    public int getContentid() {
        return contentid;
    }

    public int getModelid() {
        return modelid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public int getComments() {
        return comments;
    }

    public String getSorttime() {
        return sorttime;
    }
}
