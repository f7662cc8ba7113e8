/*
 * Holds one picture group entry built from JSON plus a refresh time passed in by the caller, and
 * optionally a category id. The superclass reads the shared fields. The constructors add thumb,
 * comment count and image size, and fall back to 80 by 80 when the size keys cannot be read.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.Tool;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组图信息
 * 
 */
public class GroupPic extends DrabeTroItemBase implements Serializable {
	private static final long serialVersionUID = 7295220704224814457L;

	private int width;
	private int height;
	private int isReaded;
	private int isFull;
	private String sorttime;

	private int comments;
	private String localImagePath;

	public GroupPic() {
	}

	public GroupPic(JSONObject mJsonObject, String date)
			throws DataInvalidException {
		// The refresh time is set before any JSON read. A JSONException from "thumb" or "comments"
		// is swallowed and also skips the width and height reads, leaving both at 0 rather than
		// 80.
		super(mJsonObject);
		try {
			this.setLastRefreshTime(date);
			String s = mJsonObject.getString("thumb");
			// A null-like thumb, as judged by Tool.isStringDataNull, leaves thumb unchanged.
			if (!Tool.isStringDataNull(s)) {

				setThumb(s);
			}

			setSorttime(this.sorttime);
			setComments(mJsonObject.getInt("comments"));
			try {
				setWidth(mJsonObject.getInt("width"));
				setHeight(mJsonObject.getInt("height"));
			} catch (Exception e) {
				// If either key fails, both are reset to 80, so a width that parsed is overwritten
				// when only height is missing.
				setWidth(80);
				setHeight(80);
			}
		} catch (JSONException e) {
		}
	}

	public GroupPic(JSONObject mJsonObject, String date, int cateId)
			throws DataInvalidException {
		super(mJsonObject);
		try {
			// Set before any JSON read, so the category id survives a missing key.
			this.setCataId(cateId);
			this.setLastRefreshTime(date);
			String s = mJsonObject.getString("thumb");
			if (!Tool.isStringDataNull(s)) {

				setThumb(s);
			}

			setSorttime(this.sorttime);
			setComments(mJsonObject.getInt("comments"));
			try {
				setWidth(mJsonObject.getInt("width"));
				setHeight(mJsonObject.getInt("height"));
			} catch (Exception e) {
				setWidth(80);
				setHeight(80);
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public String getSorttime() {
		return sorttime;
	}

	@Override
	public void setSorttime(String sorttime) {
		this.sorttime = sorttime;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return this.getThumb();
	}

	@Override
	public int getComments() {
		return comments;
	}

	@Override
	public void setComments(int comments) {
		this.comments = comments;
	}

	public int getIsReaded() {
		return isReaded;
	}

	public void setIsReaded(int isReaded) {
		this.isReaded = isReaded;
	}

	public int getIsFull() {
		return isFull;
	}

	public void setIsFull(int isFull) {
		this.isFull = isFull;
	}

	@Override
	public String getLocalImagePath() {
		return localImagePath;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}

}
