/*
 * Maps a tree of news categories from JSON. Each NewsBean can hold child NewsBeanItem entries, and
 * each item can nest further items of its own type. All levels are Serializable.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsTagEntity implements Serializable {

    @SerializedName("news")
    public List<NewsBean> news;

    public static class NewsBean implements Serializable,Cloneable{
        @SerializedName("catid")
        public String catid;
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
        @SerializedName("sort")
        public String sort;
        @SerializedName("isouturl")
        public String isouturl;
        @SerializedName("outurl")
        public String outurl;
        @SerializedName("iconurl")
        public String iconurl;
        @SerializedName("specialurl")
        public String specialurl;
        /**
         * Children are read from the JSON key "0", not from "subList".
         */
        @SerializedName("0")
        public List<NewsBeanItem> subList;
        @SerializedName("catname")
        public String catname;
        @SerializedName("specialpic")
        public String specialpic;
        /**
         * These three flags have no annotations, so Gson fills them only when the JSON has keys
         * with the same names; otherwise they stay false.
         */
        public boolean cjisopen;
        public boolean nowLoad;
        public boolean isShowStock;

        /**
         * Object.clone makes a shallow copy, so the clone shares subList and every string with the
         * original. Changing a child item changes it in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public static class NewsBeanItem implements Serializable{
            @SerializedName("catid")
            public String catid;
            @SerializedName("name")
            public String name;
            @SerializedName("url")
            public String url;
            @SerializedName("sort")
            public String sort;
            @SerializedName("isouturl")
            public String isouturl;
            @SerializedName("outurl")
            public String outurl;
            @SerializedName("iconurl")
            public String iconurl;
            @SerializedName("catname")
            public String catname;
            /**
             * Unlike NewsBean.subList, this field has no SerializedName, so nested children are
             * read from a "subList" key rather than "0".
             */
            public List<NewsBeanItem> subList;

        }
    }

}
