/*
 * A Gson-mapped label with an id and a name, plus a select flag; select has no annotation, so Gson
 * matches it by its field name.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    public boolean select;
}
