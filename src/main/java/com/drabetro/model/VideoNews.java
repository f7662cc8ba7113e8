/*
 * Holds one video entry parsed from JSON. title, thumb, description and contentid are inherited
 * fields set through overridden accessors, while sorttime, comments, playtime and content are kept
 * here. Both JSON constructors read the same keys in the same order and swallow JSONException, so
 * the first missing key leaves that field and all later ones at their defaults. The second
 * constructor also records a category id and last refresh time before parsing.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNews extends DrabeTroItemBase implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as it stays 1L.
	 */
	private static final long serialVersionUID = 1L;
	private String content;
	private String sorttime;
	private int comments;
	private int playtime;
	private String localImagePath;
	private String appName;

	public VideoNews() {

	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getThumb() {
		return thumb;
	}

	@Override
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Always false, whatever was parsed.
	 */
	@Override
	public boolean checkValid() {
		return false;
	}

	/**
	 * Goes through getThumb() by dynamic dispatch, so a subclass that overrides getThumb, as
	 * VideoNewsDetail does, supplies its own thumbnail here.
	 */
	@Override
	public String getUserface() {
		return getThumb();
	}

	@Override
	public String getSorttime() {
		return sorttime;
	}

	@Override
	public void setSorttime(String sorttime) {
		this.sorttime = sorttime;
	}

	@Override
	public int getComments() {
		return comments;
	}

	@Override
	public void setComments(int comments) {
		this.comments = comments;
	}

	@Override
	public int getContentid() {
		return contentid;
	}

	@Override
	public void setContentid(int contentid) {
		this.contentid = contentid;
	}

	public int getPlaytime() {
		return playtime;
	}

	public void setPlaytime(int playtime) {
		this.playtime = playtime;
	}

	@Override
	public String getLocalImagePath() {
		return localImagePath;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}

	public VideoNews(JSONObject data) throws DataInvalidException {
		super(data);
		try {
			// appName is set before any lookup, so every JSON-built instance reports "app:video"
			// even when parsing fails; the no-arg constructor leaves it null.
			setAppName("app:video");
			setContentid(data.getInt("contentid"));
			setTitle(data.getString("title"));
			setThumb(data.getString("thumb"));
			setComments(data.getInt("comments"));
			setDescription(data.getString("description"));
			setSorttime(data.getString("sorttime"));
			setPlaytime(data.getInt("playtime"));
			setContent(data.getString("content"));

		} catch (JSONException e) {
		}

	}

	public VideoNews(JSONObject data, String lastRefreshTime, int catid) throws DataInvalidException {

		super(data);
		try {
			setAppName("app:video");
			// catid and lastRefreshTime are stored before any key lookup, so they survive a
			// missing contentid or any later key.
			setCataId(catid);
			setLastRefreshTime(lastRefreshTime);
			setContentid(data.getInt("contentid"));
			setTitle(data.getString("title"));
			setThumb(data.getString("thumb"));
			setComments(data.getInt("comments"));
			setDescription(data.getString("description"));
			setSorttime(data.getString("sorttime"));
			setPlaytime(data.getInt("playtime"));
			setContent(data.getString("content"));

		} catch (JSONException e) {
		}

	}
	
	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
