/*
 * Turns one comment JSON object into public fields, with reply comments and attachments nested
 * under it. The JSONObject constructor reads the plain values through JSonUtils with defaults. It
 * then passes the "comments" and "attachments" text to getBackComments and getBackAttachment,
 * which build one entity per array element. getBackComments calls this constructor again, so
 * replies nest as deep as the JSON does. ToFloor reads the parsed comments list, so it must run
 * after comments is set.
 */
package com.drabetro.zswz.entity;

import android.text.TextUtils;

import com.drabetro.zswz.utils.JSonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 畅言评论
 */
public class CyCommentEntity {
	
	private static final long serialVersionUID = -1761479568486768761L;
	
	/**
	 * Next link in the chain that ToFloor builds; it stays null until ToFloor runs or
	 * setChildComment is called.
	 */
	public CyCommentEntity childComment;	//楼中楼内容
	/**
	 * 	发表评论的用户登录RAW信息 , 请参考RAW编码格式
	 */
	public PassportEntity passport;
	/**
	 * 	评论内容
	 */
	public String content;
	/**
	 * 	评论发表的时间戳，精度为 秒
	 */
	public long create_time;
	/**
	 * 	评论关键词（保留字段）
	 */
	public String metadata;
	/**
	 * 	评论id
	 */
	public long comment_id;
	/**
	 * 	评论赞同数
	 */
	public int support_count;
	/**
	 * 	评论反对数
	 */
	public int oppose_count;
	/**
	 * 	评论的引用数，该评论有多少此被各个主题的评论引用，是一个非负整数
	 */
	public int reply_count;
	/**
	 * 	评论植顶状态
	 */
	public boolean top;
	/**
	 * 	用户发表评论时所用的IP
	 */
	public String ip;
	/**
	 * 	ip_location	IP所在地区（保留）
	 */
	public String ip_location;	
	/**
	 * 	评论追加来源
	 */
	public String from;
	/**
	 * 	评论得分
	 */
	public float score;
	/**
	 * 	评论的子评论
	 */
	public ArrayList<CyCommentEntity> comments;
	/**
	 * 	评论中的附件信息
	 */
	public ArrayList<AttachmentEntity> attachments;

	/**
	 * 	把评论列表变成楼层
	 */
	public void ToFloor()
	{
		// With comments [a, b, c], the loop sets this.childComment = a, a.childComment = b and
		// b.childComment = c, and leaves c's own link as it was. A null or empty list leaves
		// childComment untouched.
		if(this.comments!=null && this.comments.size()>0){
			CyCommentEntity commentEntity=this;
			for (int i = 0; i < comments.size(); i++) {
				commentEntity.childComment=comments.get(i);
				commentEntity=commentEntity.childComment;
			}
		}
	}
	
	public CyCommentEntity()
	{
		
	}
	
	/**
	 * Everything sits in one try, so the first JSONException skips the setters after it.
	 * "passport" is read with getJSONObject, which throws when the key is absent or not an object.
	 * Score, metadata, comments and attachments then keep their defaults, and the two lists stay
	 * null.
	 */
	public CyCommentEntity(JSONObject jsonObject)
	{
		try {
			setContent(JSonUtils.getString(jsonObject, "content", ""));
			try {
				// 毫秒时间戳去掉末三位转为秒
				String timeLong=JSonUtils.getString(jsonObject, "create_time", "0");
				// A string of three characters or fewer leaves create_time at 0. For
				// "1500000000123", dropping the last three characters gives "1500000000". A
				// non-numeric value is caught below, so parsing carries on with 0.
				if(timeLong.length()>3)
					setCreate_time(Long.valueOf(timeLong.substring(0, timeLong.length()-3)));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			setComment_id(JSonUtils.getLong(jsonObject, "comment_id", 0L));
			setSupport_count(JSonUtils.getInt(jsonObject, "support_count", 0));
			setOppose_count(JSonUtils.getInt(jsonObject, "oppose_count", 0));
			setReply_count(JSonUtils.getInt(jsonObject, "reply_count", 0));
			setTop(JSonUtils.getBoolean(jsonObject, "top", false));
			setIp(JSonUtils.getString(jsonObject, "ip", ""));
			setIp_location(JSonUtils.getString(jsonObject, "ip_location", ""));
			setFrom(JSonUtils.getString(jsonObject, "from", ""));
			setPassport(new PassportEntity(jsonObject.getJSONObject("passport")));
			// The score is read as an integer and widened to float, so this constructor stores
			// whole numbers only.
			setScore(JSonUtils.getInt(jsonObject, "score", 0).intValue());
			setMetadata(JSonUtils.getString(jsonObject, "metadata", ""));
			setComments(getBackComments(JSonUtils.getString(jsonObject, "comments", "")));
			// If the text is not a JSON array, or an element is not an object, the JSONException
			// reaches the catch below and attachments stays unset.
			setAttachments(getBackAttachment(JSonUtils.getString(jsonObject, "attachments", "")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 	得到评论的附件
	 */
	public static ArrayList<AttachmentEntity> getBackAttachment(String str) throws JSONException
	{
		// Null or empty text gives an empty list, so the method never returns null; text that is
		// not a JSON array throws to the caller.
		ArrayList<AttachmentEntity> attachments=new ArrayList<>();
		if(TextUtils.isEmpty(str))
			return attachments;
		JSONArray jsonArray=new JSONArray(str);
		int getCycount=jsonArray.length();
		if(getCycount==0)
			return attachments;
		for (int i = 0; i < getCycount; i++) {
			attachments.add(new AttachmentEntity(jsonArray.getJSONObject(i)));
		}
		return attachments;
	}
	
	/**
	 * 	得到评论回复的内容
	 */
	public static ArrayList<CyCommentEntity> getBackComments(String str) throws JSONException
	{
		// Each element goes through the JSONObject constructor, so replies of replies are parsed
		// recursively.
		ArrayList<CyCommentEntity> comments=new ArrayList<>();
		if(TextUtils.isEmpty(str))
			return comments;
		JSONArray jsonArray=new JSONArray(str);
		int getCycount=jsonArray.length();
		if(getCycount==0)
			return comments;
		for (int i = 0; i < getCycount; i++) {
			comments.add(new CyCommentEntity(jsonArray.getJSONObject(i)));
		}
		return comments;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public long getComment_id() {
		return comment_id;
	}

	public void setComment_id(long comment_id) {
		this.comment_id = comment_id;
	}


	public int getSupport_count() {
		return support_count;
	}


	public void setSupport_count(int support_count) {
		this.support_count = support_count;
	}


	public int getOppose_count() {
		return oppose_count;
	}


	public void setOppose_count(int oppose_count) {
		this.oppose_count = oppose_count;
	}


	public int getReply_count() {
		return reply_count;
	}


	public void setReply_count(int reply_count) {
		this.reply_count = reply_count;
	}


	public boolean isTop() {
		return top;
	}


	public void setTop(boolean top) {
		this.top = top;
	}


	public String getIp() {
		return ip;
	}


	public void setIp(String ip) {
		this.ip = ip;
	}


	public String getIp_location() {
		return ip_location;
	}


	public void setIp_location(String ip_location) {
		this.ip_location = ip_location;
	}


	public String getFrom() {
		return from;
	}


	public void setFrom(String from) {
		this.from = from;
	}


	public PassportEntity getPassport() {
		return passport;
	}


	public void setPassport(PassportEntity passport) {
		this.passport = passport;
	}


	public float getScore() {
		return score;
	}


	public void setScore(float score) {
		this.score = score;
	}


	public String getMetadata() {
		return metadata;
	}


	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}


	public CyCommentEntity getChildComment() {
		return childComment;
	}


	public void setChildComment(CyCommentEntity childComment) {
		this.childComment = childComment;
	}


	public ArrayList<CyCommentEntity> getComments() {
		return comments;
	}


	public void setComments(ArrayList<CyCommentEntity> comments) {
		this.comments = comments;
	}


	public ArrayList<AttachmentEntity> getAttachments() {
		return attachments;
	}


	public void setAttachments(ArrayList<AttachmentEntity> attachments) {
		this.attachments = attachments;
	}
	 

}
