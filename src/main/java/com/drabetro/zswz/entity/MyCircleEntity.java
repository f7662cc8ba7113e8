/*
 * Maps one circle record from JSON, including location parts, type, privacy and recommend flags,
 * and a list of label id and name pairs. label_name is parsed into the nested LabelNameBean, which
 * MyTopicEntity reuses for its own labels.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyCircleEntity implements Serializable {

    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("details")
    public String details;
    @SerializedName("district")
    public String district;
    @SerializedName("grade")
    public String grade;
    @SerializedName("id")
    public String id;
    @SerializedName("img")
    public String img;
    @SerializedName("is_privacy")
    public String isPrivacy;
    @SerializedName("is_recommend")
    public String isRecommend;
    @SerializedName("label_id")
    public String labelId;
    @SerializedName("name")
    public String name;
    @SerializedName("notice")
    public String notice;
    @SerializedName("province")
    public String province;
    @SerializedName("status")
    public String status;
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("type_name")
    public String typeName;
    @SerializedName("userid")
    public String userid;
    /**
     * If the key is absent, the list stays null rather than empty.
     */
    @SerializedName("label_name")
    public List<LabelNameBean> labelName;

    public static class LabelNameBean {
        /**
         * These fields have no annotation, so Gson maps the keys id and name by field name.
         */
        public String id;
        public String name;
    }
}
