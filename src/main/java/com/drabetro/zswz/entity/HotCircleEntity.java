/*
 * Holds a Gson-mapped response made of one top-level image string and a list of circle entries.
 * Each entry's fields take their JSON keys from the SerializedName annotations. Both levels are
 * Serializable, so the whole object graph can be passed as one object.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotCircleEntity implements Serializable {

    @SerializedName("img")
    public String img;
    @SerializedName("list")
    public List<ListBean> list;

    public static class ListBean implements Serializable{
        @SerializedName("address")
        public String address;
        /**
         * Kept as a String exactly as the JSON gives it. By contrast, count and isFollow are
         * parsed as ints, so a non-numeric value under either of those keys fails to map.
         */
        @SerializedName("browse_num")
        public String browseNum;
        @SerializedName("count")
        public int count;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("details")
        public String details;
        @SerializedName("grade")
        public String grade;
        @SerializedName("id")
        public String id;
        @SerializedName("img")
        public String img;
        @SerializedName("is_privacy")
        public String isPrivacy;
        @SerializedName("is_recommend")
        public String isRecommend;
        @SerializedName("label_id")
        public String labelId;
        @SerializedName("name")
        public String name;
        @SerializedName("notice")
        public String notice;
        @SerializedName("status")
        public String status;
        @SerializedName("type_id")
        public String typeId;
        @SerializedName("userid")
        public String userid;
        @SerializedName("is_follow")
        public int isFollow;
    }
}
