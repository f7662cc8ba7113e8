/*
 * Gson model with a top-level img and a list of entries, each holding img, id, name and introduce
 * strings; every type is Serializable, so the whole tree can be serialized.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrokeEntity implements Serializable {


    public String img;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        @SerializedName("img")
        public String img;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("introduce")
        public String introduce;
    }

}
