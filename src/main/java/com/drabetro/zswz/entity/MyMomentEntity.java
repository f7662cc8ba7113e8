/*
 * Maps one moment post from JSON. It holds author, content and thumbnail strings, counts and
 * per-user flags as ints, media size as width and height, and create_time as a long. checkAll is
 * not annotated and marks selection state in a list.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyMomentEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userid;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("url")
    public String url;
    @SerializedName("time")
    public String time;
    @SerializedName("status")
    public String status;
    @SerializedName("thumb_img")
    public String thumbImg;
    @SerializedName("c_id")
    public String cId;
    @SerializedName("c_name")
    public String cName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Parsed as a long, unlike the String create_time in the circle and topic entities, so the
     * JSON must hold a number under this key.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("collect_count")
    public int collectCount;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("username")
    public String username;
    /**
     * is_follow, is_collect and is_like are ints, and a missing key leaves each of them 0.
     */
    @SerializedName("is_follow")
    public int isFollow;
    @SerializedName("is_collect")
    public int isCollect;
    @SerializedName("is_like")
    public int isLike;
    @SerializedName("type")
    public String type;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    //列表是否是选择状态
    public boolean checkAll;

}
