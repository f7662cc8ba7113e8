/*
 * Holds one sub-column of a special topic: its name and the News items parsed from its "data"
 * array. The items are built either online or with offline image paths taken from an
 * OfflineDataInfoEntity. A missing "catname" stops parsing before the list is read.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.exception.ListAreEmptyException;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpecialColumnNews extends DrabetroItem {
	public SpecialColumnNews() {
		super();
	}

	public SpecialColumnNews(JSONObject data) throws DataInvalidException {
		super(data);
		try {
			setCatname(data.getString("catname"));
		} catch (Exception e) {
			return;
		}

		try {
			// An empty array raises ListAreEmptyException into the catch below, and any failing
			// element also lands there before setNews. The list is therefore all-or-nothing and
			// stays null in either case.
			JSONArray BigArray = new JSONArray(data.getString("data"));
			int length = BigArray.length();
			if (length == 0) {
				throw new ListAreEmptyException();
			} else {
				if (length != 0) {
					ArrayList<News> newss = new ArrayList<News>();
					for (int i = 0; i < length; i++) {
						News news = new News(BigArray.getJSONObject(i));
						newss.add(news);
					}

					setNews(newss);
				}
			}
		} catch (Exception e) {
		}
	}

	// 传入离线地址
	public SpecialColumnNews(JSONObject data, OfflineDataInfoEntity offlineData) throws DataInvalidException {
		super(data);
		try {
			setCatname(data.getString("catname"));
		} catch (Exception e) {
			return;
		}
		try {
			JSONArray BigArray = new JSONArray(data.getString("data"));
			int length = BigArray.length();
			if (length == 0) {
				throw new ListAreEmptyException();
			} else {
				if (length != 0) {
					ArrayList<News> newss = new ArrayList<News>();
					for (int i = 0; i < length; i++) {
						// Each News is built with the offline image folder, catid and catName from
						// offlineData, so its thumbnail is remapped to a local path.
						News news = new News(BigArray.getJSONObject(i), offlineData.getImagePath(), offlineData.getCatid(), offlineData.getCatName());
						newss.add(news);
					}
					setNews(newss);
				}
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
		// Returns null, since no image field is kept at this level.
		return null;
	}

	// 几级分栏目名字
	private String catname;

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	// 具体的内容
	private ArrayList<News> news;

	public ArrayList<News> getNews() {
		return news;
	}

	public void setNews(ArrayList<News> news) {
		this.news = news;
	}

	@Override
	public String getLocalImagePath() {
		return null;
	}

	@Override
	public void setLocalImagePath(String localPath) {

	}

}
