package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicHotEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("img")
    public String img;
    @SerializedName("background_img")
    public String backgroundImg;
    @SerializedName("details")
    public String details;
    @SerializedName("num")
    public String num;
    @SerializedName("browse_num")
    public String browseNum;
    @SerializedName("status")
    public String status;
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("label_id")
    public String labelId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("userid")
    public String userid;
    /**
     * Has no annotation, and Gson matches a key named index by the field name; without that key it
     * stays 0 until the caller sets it.
     */
    public int index;
}
