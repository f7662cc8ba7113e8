/*
 * Copies six string values from a JSON object into package-private fields that have matching
 * getters and setters.
 */
package com.drabetro.zswz.entity;

import org.json.JSONObject;

public class GiveShakeEntity {
	
	String title;//'标题',
	String info;//'中奖讯息',
	/**
	 * Holds whatever text the JSON gives, not a parsed boolean.
	 */
	String is_wechat;//'是否需要微信公众号',
	String displayjpnums;//'摇奖动画机械手的数字',
	String starpicurl;//'详情页面右上角图片',
	String icon;//'弹出框的图片',

	/**
	 * optString returns an empty string for a missing key instead of throwing, so no try block is
	 * needed. A null json argument throws NullPointerException.
	 */
	public GiveShakeEntity(JSONObject json){
		title = json.optString("title");
		info = json.optString("info");
		is_wechat = json.optString("is_wechat");
		displayjpnums = json.optString("displayjpnums");
		starpicurl = json.optString("starpicurl");
		icon = json.optString("icon");
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getIs_wechat() {
		return is_wechat;
	}

	public void setIs_wechat(String is_wechat) {
		this.is_wechat = is_wechat;
	}

	public String getDisplayjpnums() {
		return displayjpnums;
	}

	public void setDisplayjpnums(String displayjpnums) {
		this.displayjpnums = displayjpnums;
	}

	public String getStarpicurl() {
		return starpicurl;
	}

	public void setStarpicurl(String starpicurl) {
		this.starpicurl = starpicurl;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	
}
