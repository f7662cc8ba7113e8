/*
 * Parses a slide-show response. When the "state" flag is true, each element of the "data" array
 * becomes a SlidePic, built either for online use with an app name or for offline use with a local
 * image folder. total and the list are set together and only for a non-empty array, so a false
 * state or an empty array leaves the list null and total at 0.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidePicArray extends DrabetroItem {

	public SlidePicArray() {

	}

	public SlidePicArray(JSONObject data, int catid, String catName, String appName)throws DataInvalidException {
		super(data);
		try {
			// A missing "state" key throws JSONException, and the whole constructor ends with
			// nothing set.
			setState(data.getBoolean("state"));
			setCatid(catid);
			setCatName(catName);
			if (data.getBoolean("state")) {
				JSONArray BigArray = new JSONArray(data.getString("data"));
				int length = BigArray.length();
				if (length != 0) {
					setTotal(length);
					ArrayList<SlidePic> slidePics = new ArrayList<SlidePic>();
					for (int i = 0; i < length; i++) {
						// A DataInvalidException from a SlidePic is not caught here and escapes
						// this constructor. A JSONException from getJSONObject drops the whole
						// list.
						SlidePic slidePic = new SlidePic(
								BigArray.getJSONObject(i), catid, catName, appName);
						slidePics.add(slidePic);
					}

					setSlidePic(slidePics);
				}
			}
		} catch (JSONException e) {
		}
	}

	public SlidePicArray(JSONObject data, String strPath, int catid,
			String catName) throws DataInvalidException {
		super(data);
		try {
			// The offline form passes catid and catName only to the SlidePic elements, so this
			// object's own catid and catName stay unset.
			setState(data.getBoolean("state"));
			if (data.getBoolean("state")) {
				JSONArray BigArray = new JSONArray(data.getString("data"));
				int length = BigArray.length();
				if (length != 0) {
					setTotal(length);
					ArrayList<SlidePic> slidePics = new ArrayList<SlidePic>();
					for (int i = 0; i < length; i++) {
						SlidePic slidePic = new SlidePic(
								BigArray.getJSONObject(i), strPath, catid,
								catName);
						slidePics.add(slidePic);
					}

					setSlidePic(slidePics);
				}
			}
		} catch (JSONException e) {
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

	// 是否有数据
	private boolean state;

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	// 总共多少个
	private int total;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	// 图片对象
	private ArrayList<SlidePic> slidePic;

	public ArrayList<SlidePic> getSlidePic() {
		return slidePic;
	}

	public void setSlidePic(ArrayList<SlidePic> slidePic) {
		this.slidePic = slidePic;
	}

	private int catid;

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	private String catName;

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	// 本地地址
	@Override
	public String getLocalImagePath() {
		return null;
	}

	@Override
	public void setLocalImagePath(String localPath) {

	}

}
