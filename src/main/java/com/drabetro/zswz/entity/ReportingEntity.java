/*
 * Gson model for one report entry, with top-level string and int fields and two nested lists of
 * ReplyBean and NewsBean items. Every type here implements Serializable, so the whole tree, lists
 * included, can go through Java serialization.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportingEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("address")
    public String address;
    @SerializedName("phone")
    public String phone;
    @SerializedName("content")
    public String content;
    /**
     * time and create_time are separate keys, both kept as strings, so no date parsing happens
     * here.
     */
    @SerializedName("time")
    public String time;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;//0 视频 1 图片
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("create_time")
    public String createTime;
    /**
     * is_schedule and is_anonymous arrive as strings, not booleans or ints, so callers compare
     * them as text.
     */
    @SerializedName("is_schedule")
    public String isSchedule;
    @SerializedName("is_anonymous")
    public String isAnonymous;
    /**
     * userid is an int here, while the other models in this package keep userid as a string.
     */
    @SerializedName("userid")
    public int userid;
    @SerializedName("username")
    public String username;
    @SerializedName("video")
    public String video;
    @SerializedName("thumb_img")
    public String thumbImg;
    @SerializedName("img")
    public String img;
    /**
     * Gson leaves reply and news null when their keys are absent, so callers should check for null
     * before iterating.
     */
    @SerializedName("reply")
    public List<ReplyBean> reply;
    @SerializedName("news")
    public List<NewsBean> news;

    /**
     * ReplyBean and NewsBean declare the same eight string fields with identical JSON keys.
     * Nothing in the code ties the two together, so editing one leaves the other unchanged.
     */
    public static class ReplyBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("r_id")
        public String rId;
        @SerializedName("content")
        public String content;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
        @SerializedName("news_name")
        public String newsName;
        @SerializedName("news_url")
        public String newsUrl;
    }

    public static class NewsBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("r_id")
        public String rId;
        @SerializedName("content")
        public String content;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
        @SerializedName("news_name")
        public String newsName;
        @SerializedName("news_url")
        public String newsUrl;
    }
}
