/*
 * Gson-bound record for one history live item, each public field filled from the JSON key named in
 * its SerializedName annotation. It implements Serializable, so instances can go through Java
 * serialization.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryLiveEntity implements Serializable {


    /**
     * contentid : 99750
     * title : 杀青了，韩庚团队刷屏了！韩庚晒与角色《皆大欢喜小E》告别照，刘畅的加油打气相当给力！
     * notice : null
     * multithumb : null
     * playtime : 0
     * pv : 534363
     * status : 100
     * specialid : 0
     * sort : 0
     * introduction :
     * zan : 0
     * bgimg :
     * isvr : 0
     * id : 0
     */

    @SerializedName("contentid")
    public int contentid;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("thumb")
    public String thumb;
    /**
     * Typed Object, so Gson stores whatever arrives: null, a string, a number, or a map or list
     * for nested JSON.
     */
    @SerializedName("notice")
    public Object notice;
    @SerializedName("multithumb")
    public Object multithumb;
    /**
     * playtime is a String although the sample shows 0; Gson reads a JSON number into a String
     * field as its text.
     */
    @SerializedName("playtime")
    public String playtime;
    /**
     * pv is an int, so a non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("pv")
    public int pv;
    @SerializedName("status")
    public String status;
    @SerializedName("specialid")
    public String specialid;
    @SerializedName("sort")
    public String sort;
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("zan")
    public String zan;
    @SerializedName("bgimg")
    public String bgimg;
    @SerializedName("isvr")
    public String isvr;
    @SerializedName("id")
    public String id;
}
