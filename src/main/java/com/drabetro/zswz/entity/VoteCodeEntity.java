/*
 * Holds a verification challenge parsed from JSON: a session id, an image turned into a data URI,
 * and an optional colortxt.
 */
package com.drabetro.zswz.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态验证码
 */
public class VoteCodeEntity {

	private String sessionid;
	private String image;
	private String colortxt;
	
	
	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
	
	public String getColortxt() {
		return colortxt;
	}

	public void setColortxt(String colortxt) {
		this.colortxt = colortxt;
	}



	/**
	 * sessionid and image are required. A missing key throws JSONException, which ends parsing
	 * silently and leaves the remaining fields null.
	 */
	public VoteCodeEntity(JSONObject json){
		try {
			setSessionid(json.getString("sessionid"));
			String img = json.getString("image");
			// Adds the PNG base64 data-URI header unless the string already contains it, so bare
			// base64 and full data URIs end up in one form.
			if (!img.contains("data:image/png;base64,")) {
				img = "data:image/png;base64," + img;
			}
			setImage(img);
		
			// colortxt gets its own try block, so a missing key leaves it null without discarding
			// sessionid and image.
			try {
				setColortxt(json.getString("colortxt"));
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} catch (JSONException e) {

		}
	}

	public VoteCodeEntity() {
		
	}
}
