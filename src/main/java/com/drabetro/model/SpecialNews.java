/*
 * Holds a special-topic entry and fills contentid, title, thumb and description from JSON, tagging
 * it with the fixed app name "app:special". The fields are read in that order, so the first
 * missing key leaves the later ones unset. The class is Serializable, and getUserface returns the
 * thumbnail.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题的model
 * */
public class SpecialNews extends DrabeTroItemBase implements Serializable {
	public SpecialNews() {

	}

	public SpecialNews(JSONObject data) throws DataInvalidException {
		super(data);
		try {
			setAppName("app:special");
			setContentid(data.getInt("contentid"));
			setTitle(data.getString("title"));
			setThumb(data.getString("thumb"));
			setDescription(data.getString("description"));
		} catch (JSONException e) {

		}
	}

	public SpecialNews(JSONObject data, String lastRefreshTime, int catid)
			throws DataInvalidException {
		super(data);
		try {
			// The catid, app name and refresh time are set before any JSON read, so they are kept
			// even when every key is missing.
			setCataId(catid);
			setAppName("app:special");
			setLastRefreshTime(lastRefreshTime);
			setContentid(data.getInt("contentid"));
			setTitle(data.getString("title"));
			setThumb(data.getString("thumb"));
			setDescription(data.getString("description"));
		} catch (JSONException e) {

		}
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return getThumb();
	}

	// 图片的本地地址
	private String localImagePath;

	@Override
	public String getLocalImagePath() {
		return localImagePath;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}

	// 应用名
	private String appName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
