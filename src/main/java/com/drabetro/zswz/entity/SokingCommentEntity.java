/*
 * Gson model for a comment whose reply field is a list of the same type. A comment and its nested
 * replies therefore decode into a tree of any depth. Every field, ids and status included, is kept
 * as a string.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SokingCommentEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("follow_user_id")
    public String followUserId;
    @SerializedName("follow_comment_id")
    public String followCommentId;
    @SerializedName("link_id")
    public String linkId;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("userid")
    public String userid;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("time")
    public String time;
    @SerializedName("status")
    public String status;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("reply")
    public List<SokingCommentEntity> reply;
}
