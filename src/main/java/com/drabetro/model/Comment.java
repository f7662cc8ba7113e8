/*
 * Holds one comment on a topic, filled from a JSON object, together with the comment it follows
 * and the replies under it. The single-argument constructor reads the scalar fields, then an
 * optional photo, then "follow" by calling itself again. It reads "followdata" with the
 * two-argument constructor, which reads only scalar fields and photo, so nesting under the replies
 * stops there. The rest are plain getters and setters; isSup is never read from JSON and changes
 * only through setSup.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论的信息类
 * 
 *
 */
public class Comment extends DrabetroItem {
	private int topicid;
	private int commentid;
	private String content;
	private int followid;
	private String created;
	private int createdby;
	private int status;
	private int supports;
	private int reports;
	private int sensitive;
	private int istop;
	private int anonymous;
	private String location;
	private String ip;
	private String date;
	private String nickname;
	private String sorttime;
	
	/**
	 * The comment this one follows, built from the "follow" key; null when the key is absent or
	 * parsing it threw.
	 */
	private Comment follow;
	private String  photo;
	/**
	 * Replies from "followdata"; stays null, not an empty list, when the key is missing, the array
	 * is empty or any element throws.
	 */
	private ArrayList<Comment> followComment;
	private boolean isSup;

	public Comment(){
		
	}
	
	public Comment(JSONObject mJsonObject)throws DataInvalidException{
		super(mJsonObject);
		// Keys are read in this order, and the first missing or mistyped one raises a
		// JSONException that the outer catch swallows, so every later field keeps its default. For
		// example, a missing "status" leaves istop, reports, supports, the strings and anonymous
		// at 0 or null, and also skips photo, follow and followdata.
		try {

			
			setContent(mJsonObject.getString("content"));
			setCommentid(mJsonObject.getInt("commentid"));
			setTopicid(mJsonObject.getInt("topicid"));
			setFollowid(mJsonObject.getInt("followid"));
			setCreatedby(mJsonObject.getInt("createdby"));
			setStatus(mJsonObject.getInt("status"));
			setIstop(mJsonObject.getInt("istop"));
			setReports(mJsonObject.getInt("reports"));
			setSensitive(mJsonObject.getInt("sensitive"));
			setSupports(mJsonObject.getInt("supports"));
			setIp(mJsonObject.getString("ip"));
			setCreated(mJsonObject.getString("created"));
			setDate(mJsonObject.getString("date"));
			setLocation(mJsonObject.getString("location"));
			setNickname(mJsonObject.getString("nickname"));
			setSorttime(mJsonObject.getString("sorttime"));
			setAnonymous(mJsonObject.getInt("anonymous"));

			// Photo is optional: a failure here is only printed, and the follow data below is
			// still read.
			try {
				setPhoto(mJsonObject.getString("photo"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (mJsonObject.has("follow")) {
					// Uses this same constructor, so a followed comment can carry its own follow
					// chain and replies.
					setFollow(new Comment(mJsonObject.getJSONObject("follow")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if (mJsonObject.has("followdata")) {
					JSONArray followdata = mJsonObject.getJSONArray("followdata");
					int length = followdata.length();
					// An empty array leaves followComment null.
					if (length != 0) {
						ArrayList<Comment> fc = new ArrayList<Comment>();
						for (int i = 0; i < length; i++) {
							// Replies use the two-argument constructor, which does not read follow
							// or followdata. The list is set only after every element is built, so
							// an exception from any one element discards all replies.
							fc.add(new Comment(followdata.getJSONObject(i),true));
						}
						setFollowComment(fc);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (JSONException e) {
		}
	}
	
	public Comment(JSONObject mJsonObject,boolean type)throws DataInvalidException{
		super(mJsonObject);
		// Reads the same scalar keys as the single-argument constructor, but after "created" the
		// order differs, so a missing key leaves a different set of fields at defaults. For
		// example, with no "date" the other constructor also leaves location, nickname, sorttime
		// and anonymous unset, while this one leaves only location unset.
		try {

			setContent(mJsonObject.getString("content"));
			setCommentid(mJsonObject.getInt("commentid"));
			setTopicid(mJsonObject.getInt("topicid"));
			setFollowid(mJsonObject.getInt("followid"));
			setCreatedby(mJsonObject.getInt("createdby"));
			setStatus(mJsonObject.getInt("status"));
			setIstop(mJsonObject.getInt("istop"));
			setReports(mJsonObject.getInt("reports"));
			setSensitive(mJsonObject.getInt("sensitive"));
			setSupports(mJsonObject.getInt("supports"));
			setIp(mJsonObject.getString("ip"));
			setCreated(mJsonObject.getString("created"));
			setNickname(mJsonObject.getString("nickname"));
			setAnonymous(mJsonObject.getInt("anonymous"));
			setSorttime(mJsonObject.getString("sorttime"));
			setDate(mJsonObject.getString("date"));
			setLocation(mJsonObject.getString("location"));
			try {
				setPhoto(mJsonObject.getString("photo"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (JSONException e) {
		}
	}
	
	public int getTopicid() {
		return topicid;
	}
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	@Override
	public boolean checkValid() {
		// Reports false for every instance, whatever fields were parsed.
		return false;
	}
	@Override
	public String getUserface() {
		return null;
	}
	public int getCommentid() {
		return commentid;
	}
	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}
	public int getFollowid() {
		return followid;
	}
	public void setFollowid(int followid) {
		this.followid = followid;
	}
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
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
	/**
	 * Returns the field that setLocation writes; the getter's name differs from the setter's.
	 */
	public String getLocation1() {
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
	public Comment getFollow() {
		return follow;
	}
	public void setFollow(Comment follow) {
		this.follow = follow;
	}
	@Override
	public String getLocalImagePath() {
		return null;
	}
	@Override
	public void setLocalImagePath(String localPath) {
		
	}
	public ArrayList<Comment> getFollowComment() {
		return followComment;
	}
	public void setFollowComment(ArrayList<Comment> followComment) {
		this.followComment = followComment;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public boolean isSup() {
		return isSup;
	}
	public void setSup(boolean isSup) {
		this.isSup = isSup;
	}
	
}
