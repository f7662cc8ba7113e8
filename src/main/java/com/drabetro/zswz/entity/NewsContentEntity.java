/*
 * Carries one news-list item through list screens, the database and intents as public fields that
 * the getters and setters also reach. The JSON constructor copies the scalar keys one by one, then
 * builds the two picture lists. multithumb is built from an array or a single value. thumbs is
 * built from a thumbs array, or else from thumbpic when that text holds an array. The channel id
 * is taken from the list's tag rather than from the feed object.
 */
package com.drabetro.zswz.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A news-list item. Built from a feed object of the list endpoints (snake_case layout keys), by
 * Gson from the camelCase field names (banner round trip, the slide-video list), or field by
 * field from a database row. It travels in intents, so it is Serializable.
 */
public class NewsContentEntity implements Serializable {
    /**
     * Fixes the stream version so an instance put in an intent still reads back after fields are
     * added. Without it, the computed id would change with the class and deserializing would fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not set by the JSON constructor, so it stays 0 unless setId or another builder fills it.
     */
    public int id;
    public int contentid;
    public int modelid;
    public String title;
    public String thumb;
    public String description;
    public int comments;
    public String sorttime;
    public String source;
    public String playtime;
    public String videourl;
    public String isactivity;
    public String isvr;
    public String isfull;
    public String supports;
    public String picstyle;
    /** Pictures of the big/half/multi layouts. */
    public List<String> multithumb;
    /** Layout: "list" is a text row. */
    public String style;
    /** thumbpic is JSON array text of pictures; thumbs is that array read out. */
    public String thumbpic;
    public List<String> thumbs;
    /**
     * Layout numbers read from title_number, title_size, description_number, description_open and
     * description_size. The camelCase names matter to Gson, while the snake_case keys matter to
     * the JSON constructor.
     */
    public int titleNumber;
    public int titleSize;
    public int descriptionNumber;
    public int descriptionOpen;
    public int descriptionSize;
    /** Channel the item was listed in. */
    public String cataId;
    public String lastRefreshTime;
    public String localImagePath;

    public NewsContentEntity() {
    }

    /**
     * Reads a feed object; missing keys leave their fields at the default (0, "" or an empty
     * list). The channel comes from the list's tag.
     */
    public NewsContentEntity(JSONObject feed, NewsTagEntity.NewsBean tag) {
        // optInt and optString never throw, so the constructor accepts any shape of feed object. A
        // non-numeric contentid becomes 0.
        contentid = feed.optInt("contentid");
        modelid = feed.optInt("modelid");
        title = feed.optString("title");
        thumb = feed.optString("thumb");
        description = feed.optString("description");
        comments = feed.optInt("comments");
        sorttime = feed.optString("sorttime");
        source = feed.optString("source");
        playtime = feed.optString("playtime");
        videourl = feed.optString("videourl");
        isactivity = feed.optString("isactivity");
        isvr = feed.optString("isvr");
        isfull = feed.optString("isfull");
        supports = feed.optString("supports");
        picstyle = feed.optString("picstyle");
        style = feed.optString("style");
        titleNumber = feed.optInt("title_number");
        titleSize = feed.optInt("title_size");
        descriptionNumber = feed.optInt("description_number");
        descriptionOpen = feed.optInt("description_open");
        descriptionSize = feed.optInt("description_size");
        // thumbpic is read before thumbs because the fallback below parses it. optString
        // guarantees it is non-null, so startsWith cannot throw.
        thumbpic = feed.optString("thumbpic");
        // multithumb may be an array or a single value
        multithumb = new ArrayList<>();
        JSONArray pics = feed.optJSONArray("multithumb");
        if (pics != null) {
            for (int i = 0; i < pics.length(); i++) {
                multithumb.add(pics.optString(i));
            }
        } else if (feed.has("multithumb")) {
            multithumb.add(feed.optString("multithumb"));
        }
        thumbs = new ArrayList<>();
        JSONArray thumbArray = feed.optJSONArray("thumbs");
        // The thumbs key takes priority. thumbpic is parsed only when that key is missing or not
        // an array and the text starts with "[". For example, thumbpic ["a.jpg","b.jpg"] makes
        // thumbs [a.jpg, b.jpg].
        if (thumbArray == null && thumbpic.startsWith("[")) {
            try {
                thumbArray = new JSONArray(thumbpic);
            } catch (Exception e) {
                // not array text: no pictures
            }
        }
        // Each element is converted with optString, so numbers become their text and thumbs has
        // the same length as the array.
        if (thumbArray != null) {
            for (int i = 0; i < thumbArray.length(); i++) {
                thumbs.add(thumbArray.optString(i));
            }
        }
        // Without a tag, cataId stays null, not empty, unlike the string fields read above.
        if (tag != null) {
            cataId = tag.catid;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public int getModelid() {
        return modelid;
    }

    public void setModelid(int modelid) {
        this.modelid = modelid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getIsfull() {
        return isfull;
    }

    /**
     * The video address; the one field behind setVideourl and the videourl key.
     */
    public String getVideoUrl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getThumbpic() {
        return thumbpic;
    }

    public void setThumbpic(String thumbpic) {
        this.thumbpic = thumbpic;
    }

    public int getTitleNumber() {
        return titleNumber;
    }

    public void setTitleNumber(int titleNumber) {
        this.titleNumber = titleNumber;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getDescriptionNumber() {
        return descriptionNumber;
    }

    public void setDescriptionNumber(int descriptionNumber) {
        this.descriptionNumber = descriptionNumber;
    }

    public int getDescriptionOpen() {
        return descriptionOpen;
    }

    public void setDescriptionOpen(int descriptionOpen) {
        this.descriptionOpen = descriptionOpen;
    }

    public int getDescriptionSize() {
        return descriptionSize;
    }

    public void setDescriptionSize(int descriptionSize) {
        this.descriptionSize = descriptionSize;
    }

    public String getCataId() {
        return cataId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public String getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * The JSON constructor leaves this null, so only this setter and direct field access fill it,
     * as with localImagePath.
     */
    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }
}
