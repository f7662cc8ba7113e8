/*
 * Stores the signed-in user's profile as Gson maps it from the server keys. Alongside it sit the
 * unannotated fields tag, usericon, name, key and localImagePath, which Gson would match by field
 * name.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 固化登录信息实体类
 */
public class LoginEntity implements Serializable {

    /**
     * Has no SerializedName, so it stays 0 unless the JSON has a "tag" key or code sets it.
     */
    public int tag;
    @SerializedName("userid")
    public String userid;
    @SerializedName("username")
    public String username;
    @SerializedName("useraddress")
    public String useraddress;
    @SerializedName("userbirthday")
    public String userbirthday;
    @SerializedName("userauth")
    public String userauth;

    @SerializedName("avatar")
    public String avatar;
    /**
     * mobileauth and isfull are parsed as ints, while userauth and the other text fields stay
     * Strings.
     */
    @SerializedName("mobileauth")
    public int mobileauth;
    @SerializedName("userphone")
    public String userphone;
    @SerializedName("email")
    public String email;
    @SerializedName("isfull")
    public int isfull;

    @SerializedName("usertruename")
    public String usertruename;

    @SerializedName("usersex")
    public String usersex;

    @SerializedName("userqq")
    public String userqq;



    /**
     * 本地头像或头像url以及昵称
     */
    public String usericon;
    public String name;
    public String key;
    public String localImagePath;



}
