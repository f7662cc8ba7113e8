/*
 * Holds one content's offline-download record: its content and category ids, plus the paths of its
 * content file, images, list and slide JSON, and zip. Fields are public and most are set directly,
 * with getters or setters for only a few.
 */
package com.drabetro.zswz.entity;

/**
 * An offline-download row of OfflineDBHelper: where a content's unpacked files lie.
 */
public class OfflineDataInfoEntity {
    public int contentid;
    public int catid;
    public String catName;
    public String contentFileId;
    public String contentFilePath;
    public String imagePath;
    public String jsonListPath;
    public String jsonSlidePath;
    public String zipName;
    public String zipPath;

    public String getContentFilePath() {
        return contentFilePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * zipPath has a setter but no getter. The other paths are written through the public fields.
     */
    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }
}
