/*
 * Describes one banner item mapped by Gson; annotated fields take their JSON keys from
 * @SerializedName, while catname and catid have none and match keys by field name. It is
 * Serializable, so items can be written with Java serialization.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    /**
     * 扩展字段
     */
    public String catname;

    public String catid;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * Ids, counts and sorttime are doubles, so an id of 42 reads as 42.0 and needs a cast before
     * use as an int.
     */
    @SerializedName("contentid")
    public double contentid;
    @SerializedName("modelid")
    public double modelid;

    @SerializedName("thumbpic")
    public String thumbpic;
    @SerializedName("title_number")
    public String titleNumber;
    @SerializedName("comments")
    public double comments;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("sorttime")
    public double sorttime;
    @SerializedName("description_number")
    public String descriptionNumber;
    @SerializedName("style")
    public String style;
    @SerializedName("title_size")
    public int titleSize;
    @SerializedName("description_open")
    public double descriptionOpen;
    @SerializedName("description_size")
    public String descriptionSize;

}
