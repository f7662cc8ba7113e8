/*
 * Gson-bound record for one moments channel, with its posts held as MomentBean items. Every scalar
 * is a String, including ids, counts and status codes. Gson stores numeric JSON values as text and
 * JSON nulls as null, so a value such as num needs parsing before any arithmetic. A missing key
 * leaves its field null.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeMomentEntity implements Serializable {


    /**
     * id : 1
     * name : 南风窗
     * img : data/image/20190124/20190124152433_32793.jpg
     * num : 60
     * status : 100
     * type_id : 0
     * userid : 3
     * label_id : 0
     * details : null
     * create_time : 0
     * browse_num : null
     */

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("img")
    public String img;
    /**
     * background_img does not appear in the sample above and stays null when absent.
     */
    @SerializedName("background_img")
    public String backgroundImg;
    @SerializedName("num")
    public String num;
    @SerializedName("status")
    public String status;
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("userid")
    public String userid;
    @SerializedName("label_id")
    public String labelId;
    @SerializedName("details")
    public String details;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("browse_num")
    public String browseNum;
    /**
     * An absent "moment" key leaves this null, not an empty list.
     */
    @SerializedName("moment")
    public List<MomentBean> moment;

    /**
     * One post in the channel; like the outer class, it keeps every value as a String.
     */
    public static class MomentBean implements Serializable {
        /**
         * id : 2
         * title : 南风窗
         * thumb_img : uploads/image/20190124/20190124153656_16441.jpg
         * create_time : 2019/02/12 18:43
         * content : 教你开个广告公司，实现你创新梦
         * username : 测试
         * status : 3
         * is_top : 1
         * userid : 3
         * c_id : 1
         * time : 几分钟前
         * type : 1
         * avatar : 默认图
         */

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("thumb_img")
        public String thumbImg;
        /**
         * createTime holds preformatted date text rather than a timestamp, and time holds a
         * relative label; neither is parsed here.
         */
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("content")
        public String content;
        @SerializedName("username")
        public String username;
        @SerializedName("status")
        public String status;
        /**
         * isTop is text, "1" in the sample, not a boolean or int.
         */
        @SerializedName("is_top")
        public String isTop;
        @SerializedName("userid")
        public String userid;
        @SerializedName("c_id")
        public String cId;
        @SerializedName("time")
        public String time;
        @SerializedName("type")
        public String type;
        @SerializedName("avatar")
        public String avatar;
    }
}
