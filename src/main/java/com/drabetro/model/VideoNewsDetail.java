/*
 * Extends a video entry with its detail fields: video address, topic, publish time, share URL,
 * source, comment permission and a page-view string. Each constructor first runs the VideoNews
 * parsing, then reads its own keys and swallows JSONException, so a missing key leaves the later
 * fields unset. The constructor that takes strPath rewrites the thumbnail into a path under
 * strPath.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNewsDetail extends VideoNews {
	public VideoNewsDetail() {

	}

	private String video;
	/**
	 * Its own thumb field, reached through the overridden getThumb and setThumb. The setThumb call
	 * inside super(data) already writes here, and the field has no initializer that would reset
	 * it.
	 */
	private String thumb;
	private String published;
	private String shareurl;
	private String source;
	private int allowcomment;
	private int topicid;
	private String pv;

	public VideoNewsDetail(JSONObject data) throws DataInvalidException {
		super(data);
		try {
			setVideo(data.getString("video"));
			setTopicid(data.getInt("topicid"));
			setThumb(data.getString("thumb"));
			setPublished(data.getString("published"));
			setShareurl(data.getString("shareurl"));
			setSource(data.getString("source"));
			setAllowcomment(data.getInt("allowcomment"));
			// optString gives "" for a missing pv, but this line is skipped when an earlier key is
			// missing, leaving pv null.
			setPv(data.optString("pv"));
		} catch (JSONException e) {
		}
	}

	public VideoNewsDetail(JSONObject data, String strPath) throws DataInvalidException {

		super(data);
		try {
			setVideo(data.getString("video"));
			setTopicid(data.getInt("topicid"));
			try {
				String[] needxx = data.getString("thumb").split("\\/\\/");
				setThumb(strPath + "/" + needxx[1]);
			} catch (Exception e) {
				setThumb(data.getString("thumb"));
			}
			setPublished(data.getString("published"));
			setShareurl(data.getString("shareurl"));
			setSource(data.getString("source"));
			setAllowcomment(data.getInt("allowcomment"));
		} catch (JSONException e) {
		}
		// Outside the try, so pv is always set: "" when absent, even if an earlier key was
		// missing.
		setPv(data.optString("pv"));

	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	@Override
	public String getThumb() {
		return thumb;
	}

	@Override
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * Always false, whatever was parsed.
	 */
	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return getThumb();
	}

	public int getAllowcomment() {
		return allowcomment;
	}

	public void setAllowcomment(int allowcomment) {
		this.allowcomment = allowcomment;
	}

	public String getPublished() {
		return published;
	}

	public void setPublished(String published) {
		this.published = published;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
}
