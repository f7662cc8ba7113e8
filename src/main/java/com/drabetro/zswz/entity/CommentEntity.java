/*
 * Parses one comment and its replies from JSON. The one-argument constructor reads the comment's
 * own keys, parses an optional follow object recursively with the same constructor, and turns an
 * optional followdata array into a list built with the two-argument constructor, which reads only
 * flat keys and never descends further. Keys read with get* are required: a missing one throws a
 * JSONException that is swallowed, leaving that field and all later ones at their defaults. isSup
 * is never set from JSON and changes only through setSup.
 */
package com.drabetro.zswz.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentEntity {
	public int commentid;
	public int topicid;
	public int followid;
	public int createdby;
	public int status;
	public int supports;
	public int reports;
	public int sensitive;
	public int istop;
	public int anonymous;
	public String content;
	public String created;
	public String ip;
	public String location;
	
	public String date;
	public String nickname;
	public String sorttime;
	public String photo;
	/**
	 * Parsed with the full constructor, so a follow that has its own follow or followdata is
	 * expanded too, as deep as the JSON nests.
	 */
	public CommentEntity follow;
	public boolean isSup;
	/**
	 * Stays null when followdata is absent or empty, so callers must check for null before
	 * iterating.
	 */
	public ArrayList<CommentEntity> followComment;
	
	public CommentEntity(JSONObject commentJSONObj) {
		try {
			// Fields are read in this order: if, for example, ip is missing, then created, date,
			// location, nickname, sorttime and anonymous stay at their defaults, and photo, follow
			// and followdata are skipped as well.
			setContent(commentJSONObj.getString("content"));
			setCommentid(commentJSONObj.getInt("commentid"));
			setTopicid(commentJSONObj.getInt("topicid"));
			setFollowid(commentJSONObj.getInt("followid"));
			setCreatedby(commentJSONObj.getInt("createdby"));
			setStatus(commentJSONObj.getInt("status"));
			setIstop(commentJSONObj.getInt("istop"));
			setReports(commentJSONObj.getInt("reports"));
			setSensitive(commentJSONObj.getInt("sensitive"));
			setSupports(commentJSONObj.getInt("supports"));
			setIp(commentJSONObj.getString("ip"));
			setCreated(commentJSONObj.getString("created"));
			setDate(commentJSONObj.getString("date"));
			setLocation(commentJSONObj.getString("location"));
			setNickname(commentJSONObj.getString("nickname"));
			setSorttime(commentJSONObj.getString("sorttime"));
			setAnonymous(commentJSONObj.getInt("anonymous"));
			try{
			// photo is optional; a missing key is logged and the other fields still parse.
			setPhoto(commentJSONObj.getString("photo"));}catch (Exception e)
			{
				e.printStackTrace();
			}
			try{
			if(commentJSONObj.has("follow"))
				setFollow(new CommentEntity(commentJSONObj.getJSONObject("follow")));
			}catch (Exception e)
			{
				e.printStackTrace();
			}
			
			try {
				if (commentJSONObj.has("followdata")) {
					JSONArray followRepliesArray = commentJSONObj.getJSONArray("followdata");
					int count = followRepliesArray.length();
					// A zero-length array is treated like a missing key and leaves followComment
					// null.
					if (count != 0) {
						ArrayList<CommentEntity> followDataArrayList = new ArrayList<CommentEntity>();

						for (int i = 0; i < count; i++) {
							// If an element is not an object, getJSONObject throws, the loop ends
							// and the partly built list is dropped, because setFollowComment runs
							// only after the loop. A reply with missing keys is still added,
							// because the two-argument constructor swallows its own errors.
							JSONObject itemObj = followRepliesArray.getJSONObject(i);
							CommentEntity reply = new CommentEntity(itemObj, true);
							followDataArrayList.add(reply);
						}

						setFollowComment(followDataArrayList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * The style flag is not read; it only selects this flat overload, which skips follow and
	 * followdata. Keys are read in a slightly different order from the other constructor
	 * (anonymous before sorttime, date and location), so a missing key leaves a different set of
	 * fields at their defaults.
	 */
	public CommentEntity(JSONObject commentJSONObj, boolean style) {
		try {
			setContent(commentJSONObj.getString("content"));
			setCommentid(commentJSONObj.getInt("commentid"));
			setTopicid(commentJSONObj.getInt("topicid"));
			setFollowid(commentJSONObj.getInt("followid"));
			setCreatedby(commentJSONObj.getInt("createdby"));
			setStatus(commentJSONObj.getInt("status"));
			setIstop(commentJSONObj.getInt("istop"));
			setReports(commentJSONObj.getInt("reports"));
			setSensitive(commentJSONObj.getInt("sensitive"));
			setSupports(commentJSONObj.getInt("supports"));
			setIp(commentJSONObj.getString("ip"));
			setCreated(commentJSONObj.getString("created"));
			setNickname(commentJSONObj.getString("nickname"));
			setAnonymous(commentJSONObj.getInt("anonymous"));
			setSorttime(commentJSONObj.getString("sorttime"));
			setDate(commentJSONObj.getString("date"));
			setLocation(commentJSONObj.getString("location"));
			try{
			setPhoto(commentJSONObj.getString("photo"));}catch (Exception e)
			{
				e.printStackTrace();
			}
			
		} catch (JSONException e) {
		}
	}
	/**
	 * Leaves every field at its default, to be filled through the setters.
	 */
	public CommentEntity() {
	}
	public int getCommentid() {
		return commentid;
	}

	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

	public int getFollowid() {
		return followid;
	}

	public void setFollowid(int followid) {
		this.followid = followid;
	}

	public int getCreatedby() {
		return createdby;
	}

	public void setCreatedby(int createdby) {
		this.createdby = createdby;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getSupports() {
		return supports;
	}

	public void setSupports(int supports) {
		this.supports = supports;
	}

	public int getReports() {
		return reports;
	}

	public void setReports(int reports) {
		this.reports = reports;
	}

	public int getSensitive() {
		return sensitive;
	}

	public void setSensitive(int sensitive) {
		this.sensitive = sensitive;
	}

	public int getIstop() {
		return istop;
	}

	public void setIstop(int istop) {
		this.istop = istop;
	}

	public int getAnonymous() {
		return anonymous;
	}

	public void setAnonymous(int anonymous) {
		this.anonymous = anonymous;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSorttime() {
		return sorttime;
	}

	public void setSorttime(String sorttime) {
		this.sorttime = sorttime;
	}

	public CommentEntity getFollow() {
		return follow;
	}

	public void setFollow(CommentEntity follow) {
		this.follow = follow;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public ArrayList<CommentEntity> getFollowComment() {
		return followComment;
	}

	public void setFollowComment(ArrayList<CommentEntity> followComment) {
		this.followComment = followComment;
	}

	/**
	 * Client-side state only: neither parsing constructor sets it, so it starts false.
	 */
	public boolean isSup()
	{
		return isSup;
	}
	public void setSup(boolean isSup)
	{
		this.isSup=isSup;
	}

}
