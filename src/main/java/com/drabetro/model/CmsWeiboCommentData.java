/*
 * Parses one page of comments on a post: a total count, three paging values copied as given, and
 * one CmsWeiboComment for each entry in the "data" array. The rest is accessors; checkValid is
 * false and the face and image-path methods return null or do nothing.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CmsWeiboCommentData extends DrabetroItem {
	/**
	 * 微博评论总数
	 */
	private int total;

	private String lastid;

	private String lasttime;
	private int more;
	/**
	 * Stays null when "data" is empty or when any earlier key fails to parse.
	 */
	ArrayList<CmsWeiboComment> CmsWeiboCommentArray;

	public CmsWeiboCommentData() {
		super();
	}

	public CmsWeiboCommentData(JSONObject feed) throws DataInvalidException {
		super(feed);
		// One catch covers every key, so the first missing or malformed value stops parsing and
		// leaves later fields at 0 or null; a missing "more", for example, also drops the comment
		// list.
		try {

			setTotal(feed.getInt("total"));
			setLastid(feed.getString("lastid"));
			setLasttime(feed.getString("lasttime"));
			setMore(feed.getInt("more"));
			JSONArray array = feed.getJSONArray("data");
			int length = array.length();
			if (length != 0) {
				ArrayList<CmsWeiboComment> comments = new ArrayList<CmsWeiboComment>();
				for (int i = 0; i < length; i++) {
					comments.add(new CmsWeiboComment(array.getJSONObject(i)));
				}
				setCmsWeiboCommentArray(comments);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return null;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getLastid() {
		return lastid;
	}

	public void setLastid(String lastid) {
		this.lastid = lastid;
	}

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public int getMore() {
		return more;
	}

	public void setMore(int more) {
		this.more = more;
	}

	public ArrayList<CmsWeiboComment> getCmsWeiboCommentArray() {
		return CmsWeiboCommentArray;
	}

	public void setCmsWeiboCommentArray(
			ArrayList<CmsWeiboComment> CmsWeiboCommentArray) {
		this.CmsWeiboCommentArray = CmsWeiboCommentArray;
	}

	@Override
	public String getLocalImagePath() {
		return null;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		return;
	}

}
