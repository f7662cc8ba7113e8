/*
 * A Gson-mapped pair: an image string and a boolean key flag, bound by @SerializedName.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuotationEntity implements Serializable {
    @SerializedName("image")
    public String image;
    @SerializedName("key")
    public boolean key;
}
