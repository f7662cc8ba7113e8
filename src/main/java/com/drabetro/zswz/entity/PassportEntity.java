/*
 * Holds one passport record in public fields with getter and setter pairs. A record is filled
 * either field by field after the no-argument constructor, or all at once from a JSONObject. The
 * JSON constructor reads every key through JSonUtils and passes a default for each: an empty
 * string, false, 0 or 0L.
 */
package com.drabetro.zswz.entity;

import com.drabetro.zswz.utils.JSonUtils;

import org.json.JSONObject;

public class PassportEntity {
	private static final long serialVersionUID = -8568507685464473517L;
	public String passport_id; // Passport的ID
	public String from; // 源
	public boolean expired; // 是否过期
	public long user_id; // 用户ID
	public int platform_id; // 平台ID
	public int followers_count; // 粉丝数
	public boolean grant; // 是否已授权
	public String nickname; // 昵称
	public String img_url; // 头像
	public String profile_url;
	public boolean is_shared;
	
	/**
	 * Leaves every field at its Java default: null strings, false flags and 0 numbers. Callers
	 * fill it through the setters.
	 */
	public PassportEntity() {
		
	}

	/**
	 * Copies eleven keys, one per field, through the setters. Because each read carries its own
	 * default, a record built from JSON gets "" where the no-argument constructor leaves null.
	 */
	public PassportEntity(JSONObject json) {
		setExpired(JSonUtils.getBoolean(json, "expired", false));
		setFollowers_count(JSonUtils.getInt(json, "followers_count", 0));
		setFrom(JSonUtils.getString(json, "from", ""));
		setGrant(JSonUtils.getBoolean(json, "grant", false));
		setImg_url(JSonUtils.getString(json, "img_url", ""));
		setIs_shared(JSonUtils.getBoolean(json, "is_shared", false));
		setNickname(JSonUtils.getString(json, "nickname", ""));
		setPlatform_id(JSonUtils.getInt(json, "platform_id", 0));
		setProfile_url(JSonUtils.getString(json, "profile_url", ""));
		// user_id is read as a long with default 0L to match its long field. platform_id and
		// followers_count use int reads.
		setUser_id(JSonUtils.getLong(json, "user_id", 0L));
		setPassport_id(JSonUtils.getString(json, "passport_id", ""));
	}
	
	

	public String getPassport_id() {
		return passport_id;
	}

	public void setPassport_id(String passport_id) {
		this.passport_id = passport_id;
	}

	public String getFrom() {
		return from;
	}



	public void setFrom(String from) {
		this.from = from;
	}



	public boolean isExpired() {
		return expired;
	}



	public void setExpired(boolean expired) {
		this.expired = expired;
	}



	public long getUser_id() {
		return user_id;
	}



	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}



	public int getPlatform_id() {
		return platform_id;
	}



	public void setPlatform_id(int platform_id) {
		this.platform_id = platform_id;
	}



	public int getFollowers_count() {
		return followers_count;
	}



	public void setFollowers_count(int followers_count) {
		this.followers_count = followers_count;
	}



	public boolean isGrant() {
		return grant;
	}



	public void setGrant(boolean grant) {
		this.grant = grant;
	}



	public String getNickname() {
		return nickname;
	}



	public void setNickname(String nickname) {
		this.nickname = nickname;
	}



	public String getImg_url() {
		return img_url;
	}



	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}



	public String getProfile_url() {
		return profile_url;
	}



	public void setProfile_url(String profile_url) {
		this.profile_url = profile_url;
	}



	public boolean isIs_shared() {
		return is_shared;
	}



	public void setIs_shared(boolean is_shared) {
		this.is_shared = is_shared;
	}



	/**
	 * Static accessor that returns the fixed serialVersionUID constant and reads no instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
