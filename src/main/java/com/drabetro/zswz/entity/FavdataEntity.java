package com.drabetro.zswz.entity;

/**
 * A favourite (bookmark) row of FavDBHelper's favList table; field names are its columns.
 */
public class FavdataEntity {
    public int id;
    public int contentid;
    public int modelid;
    public String title;
    public String time;
    public String thumb;
    public String description;
    public int comments;
    public String localImagePath;
    public String thumbpic;
    public String style;
    public int title_number;
    public int title_size;
    public int description_number;
    public int description_open;
    public int description_size;

    public FavdataEntity() {
    }

    /**
     * Copies the display fields of a news item (the screens may have none: then nothing is
     * copied); the screen sets contentid, modelid and time itself.
     */
    public FavdataEntity(NewsContentEntity item) {
        if (item == null) {
            return;
        }
        contentid = item.contentid;
        title = item.title;
        description = item.description;
        thumb = item.thumb;
        thumbpic = item.thumbpic;
        style = item.style;
        title_number = item.titleNumber;
        title_size = item.titleSize;
        description_number = item.descriptionNumber;
        description_open = item.descriptionOpen;
        description_size = item.descriptionSize;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public void setModelid(int modelid) {
        this.modelid = modelid;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
