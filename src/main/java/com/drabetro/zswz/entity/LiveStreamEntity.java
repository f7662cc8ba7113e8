/*
 * Carries two Gson-mapped lists of live items, one under "list" and one under "liveList". Their
 * bean types share the same keys, except that liveList entries also map pv. Both levels are
 * Serializable, so the whole response can travel as one object. A key missing from the JSON leaves
 * its list null, not empty.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveStreamEntity implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;
    @SerializedName("liveList")
    public List<LiveListBean> liveList;

    public static class LiveListBean implements Serializable{
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("bgimg")
        public String bgimg;
        @SerializedName("introduction")
        public String introduction;
        @SerializedName("notice")
        public String notice;
        @SerializedName("playtime")
        public String playtime;
        @SerializedName("sort")
        public String sort;
        @SerializedName("specialid")
        public String specialid;
        /**
         * contentid is an int while id is a String, so the JSON must hold a number under this key.
         */
        @SerializedName("contentid")
        public int contentid;
        @SerializedName("status")
        public String status;
        /**
         * Only LiveListBean maps pv. ListBean has no such field, so Gson ignores that key for
         * entries in "list".
         */
        @SerializedName("pv")
        public int pv;
        @SerializedName("zan")
        public String zan;
        @SerializedName("isvr")
        public String isvr;


    }

    public static class ListBean implements Serializable{
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("bgimg")
        public String bgimg;
        @SerializedName("introduction")
        public String introduction;
        @SerializedName("notice")
        public String notice;
        @SerializedName("playtime")
        public String playtime;
        @SerializedName("sort")
        public String sort;
        @SerializedName("specialid")
        public String specialid;
        /**
         * Parsed as an int here too, matching LiveListBean.contentid.
         */
        @SerializedName("contentid")
        public int contentid;
        @SerializedName("status")
        public String status;
        @SerializedName("zan")
        public String zan;
        @SerializedName("isvr")
        public String isvr;
    }
}
