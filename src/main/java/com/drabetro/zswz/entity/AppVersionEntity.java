/*
 * Gson model of an app version response. SerializedName maps each JSON key to a field, for example
 * version_code to versionCode, and Serializable lets the object be passed whole.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionEntity implements Serializable {

    @SerializedName("status")
    public int status;

    @SerializedName("android")
    public String android;

    @SerializedName("vcon")
    public String vcon;

    @SerializedName("versions")
    public String versions;

    @SerializedName("version_code")
    public int versionCode;
}
