/*
 * Holds one picture within a group, built from JSON, with its image, note, position and the id of
 * its group. The three-argument form keeps the image URL as given. The four-argument form maps the
 * URL to a file under a local directory, using the same "//" split as the group detail.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组图中的单张图片
 * 
 */
public class GroupPicSingle extends DrabetroItem {

	private String image;
	private String note;
	private int sort; // 在组图中的序号

	private int fatherId;// 所属组图的Id

	private String localImagePath;

	public int getFatherId() {
		return fatherId;
	}

	public void setFatherId(int fatherId) {
		this.fatherId = fatherId;
	}

	public GroupPicSingle() {

	}

	public GroupPicSingle(JSONObject mJsonObject) throws DataInvalidException {
		super(mJsonObject);
		// A missing "image" skips the note read as well.
		try {
			setImage(mJsonObject.getString("image"));
			setNote(mJsonObject.getString("note"));

		} catch (JSONException e) {
		}
	}

	public GroupPicSingle(JSONObject mJsonObject, int fatherId, int sort)
			throws DataInvalidException {
		super(mJsonObject);
		// The caller's fatherId and sort are set before any JSON read, so they survive missing keys.
		setFatherId(fatherId);
		setSort(sort);
		try {
			String s = mJsonObject.getString("image");
			// A null-like image leaves image null.
			if (!Tool.isStringDataNull(s)) {
				setImage(s);
			}

			setNote(mJsonObject.getString("note"));
		} catch (JSONException e) {
		}
	}

	public GroupPicSingle(JSONObject mJsonObject, int fatherId, int sort,
			String daDiPath) throws DataInvalidException {
		super(mJsonObject);
		setFatherId(fatherId);
		setSort(sort);
		try {
			String s = mJsonObject.getString("image");
			try {
				if (Tool.isStringDataNull(s)) {
					// Stores the literal "offline" when the image is null-like; localImagePath
					// stays null.
					setImage("offline");
				} else {
					// 去掉协议头后拼接到本地目录下
					String[] ss = s.split("\\/\\/");
					setImage(daDiPath + "/" + ss[1]);
					setLocalImagePath(daDiPath + "/" + ss[1]);

				}
			} catch (Exception e) {
				// Reached when the value has no "//", so ss[1] is out of bounds; the raw URL is
				// kept.
				if (!Tool.isStringDataNull(s)) {
					setImage(s);
				}
			}

			// Read after the image, so a missing note still leaves the image set.
			setNote(mJsonObject.getString("note"));
		} catch (JSONException e) {
		}
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		// Returns whatever image holds, including a local path or "offline".
		return this.getImage();
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	@Override
	public String getLocalImagePath() {
		return localImagePath;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

}
