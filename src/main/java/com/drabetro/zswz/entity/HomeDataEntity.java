/*
 * Gson-bound payload for the home data. It holds banners, two menu rows, ads, grouped news, video
 * and city lists, five numbered top lists, and categories that each carry their own news list.
 * Nested static classes hold the menu, ad and category items, and any key missing from the JSON
 * leaves its field null.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeDataEntity implements Serializable {

    @SerializedName("carousel")
    public List<BannerEntity> carousel;
    @SerializedName("listmenu")
    public List<ListmenuBean> listmenu;
    @SerializedName("listmenutwo")
    public List<ListmenuBean> listmenutwo;
    @SerializedName("listad")
    public List<ListadBean> listad;
    /**
     * A list of lists: each inner list is a separate group of news items.
     */
    @SerializedName("listnews")
    public List<List<NewsContentEntity>> listnews;
    @SerializedName("listvideo")
    public List<NewsContentEntity> listvideo;
    @SerializedName("listcity")
    public List<NewsContentEntity> listcity;

    /**
     * Five separate keys rather than one array, so each top list is read on its own.
     */
    @SerializedName("listtop1")
    public List<NewsContentEntity> listtop1;
    @SerializedName("listtop2")
    public List<NewsContentEntity> listtop2;
    @SerializedName("listtop3")
    public List<NewsContentEntity> listtop3;
    @SerializedName("listtop4")
    public List<NewsContentEntity> listtop4;
    @SerializedName("listtop5")
    public List<NewsContentEntity> listtop5;

    @SerializedName("categorys")
    public List<CategorysBean> categorys;

    public static class ListadBean implements Serializable {
        /**
         * type : 1
         */

        @SerializedName("type")
        public int type;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("url")
        public String url;
    }

    /**
     * One class serves both listmenu and listmenutwo.
     */
    public static class ListmenuBean implements Serializable {
        /**
         * title : 头条
         * url :
         * catid : 220
         */

        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        /**
         * catid is an int here but a String in CategorysBean, so matching the two needs a
         * conversion.
         */
        @SerializedName("catid")
        public int catid;
        @SerializedName("iconurl")
        public String iconurl;
    }

    /**
     * catid : 235
     * name : 【移动中心-新区】
     */

    public static class CategorysBean implements Serializable {
        @SerializedName("catid")
        public String catid;
        @SerializedName("name")
        public String name;
        @SerializedName("list")
        public List<NewsContentEntity> list;
        /**
         * This field has no annotation, so under Gson's default naming it is filled from a "type"
         * key if present and otherwise stays 0.
         */
        public int type;
    }

}
