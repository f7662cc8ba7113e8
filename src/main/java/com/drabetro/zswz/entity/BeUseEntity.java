/*
 * Gson model with two lists, father and son, whose elements carry the same eight string fields.
 * The list fields have no @SerializedName and match the JSON keys 'father' and 'son' by name.
 * Every value, including sort and is_show, is a string, so numeric ordering or flag checks need
 * parsing by the caller.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeUseEntity implements Serializable {


    public List<FatherBean> father;
    public List<SonBean> son;

    public static class FatherBean implements Serializable  {
        @SerializedName("id")
        public String id;
        @SerializedName("pid")
        public String pid;
        @SerializedName("title")
        public String title;
        @SerializedName("pic")
        public String pic;
        @SerializedName("url")
        public String url;
        @SerializedName("isbig")
        public String isbig;
        @SerializedName("sort")
        public String sort;
        @SerializedName("is_show")
        public String isShow;
    }

    public static class SonBean implements Serializable  {
        @SerializedName("id")
        public String id;
        @SerializedName("pid")
        public String pid;
        @SerializedName("title")
        public String title;
        @SerializedName("pic")
        public String pic;
        @SerializedName("url")
        public String url;
        @SerializedName("isbig")
        public String isbig;
        @SerializedName("sort")
        public String sort;
        @SerializedName("is_show")
        public String isShow;
    }

}
