/*
 * Gson model for a user profile summary. The counts arrive as strings, while is_follow is an int
 * flag that callers test numerically.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SokingUserInfoEntity implements Serializable {

    @SerializedName("userid")
    public String userid;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("fans_num")
    public String fansNum;
    @SerializedName("follow_num")
    public String followNum;
    @SerializedName("is_follow")
    public int isFollow;
}
