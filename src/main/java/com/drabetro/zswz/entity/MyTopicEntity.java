/*
 * Maps one topic record from JSON, including counts as ints, text fields, the author and follow
 * state. Its labels reuse MyCircleEntity.LabelNameBean, so both entities share one label type.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyTopicEntity implements Serializable {

    @SerializedName("background_img")
    public String backgroundImg;
    @SerializedName("browse_num")
    public int browseNum;
    @SerializedName("count")
    public int count;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("details")
    public String details;
    @SerializedName("id")
    public String id;
    @SerializedName("img")
    public String img;
    @SerializedName("label_id")
    public String labelId;
    @SerializedName("name")
    public String name;
    @SerializedName("num")
    public int num;
    @SerializedName("status")
    public String status;
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("userid")
    public String userid;
    /**
     * The element type is MyCircleEntity.LabelNameBean, not the LabelNameBean nested in this
     * class.
     */
    @SerializedName("label_name")
    public List<MyCircleEntity.LabelNameBean> labelName;

    @SerializedName("release_count")
    public int releaseCount;

    @SerializedName("type_name")
    public String typeName;

    @SerializedName("username")
    public String username;

    /**
     * The Java name isfollow differs in case from isFollow in the other entities, but the JSON key
     * is still is_follow.
     */
    @SerializedName("is_follow")
    public int isfollow;

    public static class LabelNameBean {
        public String id;
        public String name;
    }
}
