/*
 * Parses a topic's comment page: the total count, the topic id, and the top-level comments minus
 * any flagged as top. Each comment is built by CyCommentEntity's JSONObject constructor, so its
 * replies and attachments parse with it.
 */
package com.drabetro.zswz.entity;

import com.drabetro.zswz.utils.JSonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 畅言评论列表
 */
public class CyCommentListEntity {

	/**
	 * 	文章id
	 */
	public long topic_id;
	/**
	 * 评论列表
	 */
    public List<CyCommentEntity> comments;
    /**
     * 	评论总数
     */
    public int cmt_sum;
	
	public CyCommentListEntity() {
		
	}
	
	public CyCommentListEntity(JSONObject jsonObject) {
		try {
			// cmt_sum is kept as sent, so it can exceed comments.size() once top comments are
			// dropped.
			setCmt_sum(JSonUtils.getInt(jsonObject, "cmt_sum", 0));
			setTopic_id(JSonUtils.getLong(jsonObject, "topic_id", 0L));
			setComments(getBackComments(JSonUtils.getString(jsonObject, "comments", "")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 	得到评论回复的内容，跳过置顶评论
	 */
	public static List<CyCommentEntity> getBackComments(String str) throws JSONException
	{
		List<CyCommentEntity> comments=new ArrayList<>();
		// There is no empty-text check: empty or non-array text makes the JSONArray constructor
		// throw. The constructor's catch then leaves comments null, not an empty list.
		JSONArray jsonArray=new JSONArray(str);
		int getCycount=jsonArray.length();
		if(getCycount!=0)
		{
			for (int i = 0; i < getCycount; i++) {
				CyCommentEntity commentEntity=new CyCommentEntity(jsonArray.getJSONObject(i));
				if(!commentEntity.isTop())
					comments.add(commentEntity);
			}
		}
		return comments;
	}

	public long getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(long topic_id) {
		this.topic_id = topic_id;
	}

	public List<CyCommentEntity> getComments() {
		return comments;
	}

	public void setComments(List<CyCommentEntity> comments) {
		this.comments = comments;
	}

	public int getCmt_sum() {
		return cmt_sum;
	}

	public void setCmt_sum(int cmt_sum) {
		this.cmt_sum = cmt_sum;
	}
	
	
	
}
