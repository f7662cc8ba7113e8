/*
 * Extends a special-topic entry with the topic's detail page: share URL, header image, thumbnail
 * height and the list of sub-columns, each parsed by SpecialColumnNews. The superclass constructor
 * runs first and sets contentid, title, thumb and description, and this class then adds its own
 * fields. The offline constructor also rewrites image and thumb to paths under the
 * OfflineDataInfoEntity image folder, using "offline" as the value when the server gave none.
 * getUserface returns the header image, not the thumbnail.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.exception.ListAreEmptyException;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.tool.Tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpecialNewsDetail extends SpecialNews {
	// 分享url
	private String shareurl;
	// 专题缩略图
	private String image;
	// 评论数量
	private String comments;
	// "data": [ 几级分栏目
	private ArrayList<SpecialColumnNews> specialColumnNews;
	private int thumbheight;

	public int getThumbheight() {
		return thumbheight;
	}

	public void setThumbheight(int thumbheight) {
		this.thumbheight = thumbheight;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public ArrayList<SpecialColumnNews> getSpecialColumnNews() {
		return specialColumnNews;
	}

	public void setSpecialColumnNews(
			ArrayList<SpecialColumnNews> specialColumnNews) {
		this.specialColumnNews = specialColumnNews;
	}

	public SpecialNewsDetail() {
	}

	public SpecialNewsDetail(JSONObject data) throws DataInvalidException {
		super(data);
		String imagePath = null;
		try {
			// shareurl and thumbheight share one try, so a missing "shareurl" also skips
			// thumbheight. optInt itself yields 0 for a missing key.
			setShareurl(data.getString("shareurl"));
			setThumbheight(data.optInt("thumbheight"));
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
			}
		}

		try {
			imagePath = data.optString("image");
			// image is set only when Tool.isStringDataNull does not flag the value, so getUserface
			// can return null.
			if (Tool.isStringDataNull(imagePath)) {

			} else {
				setImage(imagePath);
			}

			// "data" must be a real JSON array here. An empty one throws ListAreEmptyException,
			// which is caught below and leaves the column list null. A column that fails to parse
			// is skipped on its own.
			JSONArray BigArray = data.getJSONArray("data");
			int length = BigArray.length();
			if (length == 0) {
				throw new ListAreEmptyException();
			} else {
				if (length != 0) {
					ArrayList<SpecialColumnNews> specialColumnNewss = new ArrayList<SpecialColumnNews>();
					for (int i = 0; i < length; i++) {
						try {
							SpecialColumnNews specialColumnNews = new SpecialColumnNews(
									BigArray.getJSONObject(i));
							specialColumnNewss.add(specialColumnNews);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					setSpecialColumnNews(specialColumnNewss);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 离线传递进来本地地址
	public SpecialNewsDetail(JSONObject data, OfflineDataInfoEntity offlineData)
			throws DataInvalidException {
		super(data);

		try {
			// Unlike the online constructor, this one does not read thumbheight, so it stays 0.
			setShareurl(data.getString("shareurl"));
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
			}
		}

		try {
			// A missing "image" or "thumb" key is read as an empty string.
			String localImage = data.optString("image");
			try {
				if (Tool.isStringDataNull(localImage)) {
					setImage("offline");
				} else {
					String[] needImage = localImage.split("\\/\\/");
					setImage(offlineData.getImagePath() + "/" + needImage[1]);
				}
			} catch (Exception e) {
				try {
					if (Tool.isStringDataNull(localImage)) {
					} else {
						setImage(localImage);
					}
				} catch (Exception e1) {

				}

			}

			// This replaces the thumb set by the superclass with the local path and also records
			// it as localImagePath, which image does not get.
			String thumbPath = data.optString("thumb");
			try {
				if (Tool.isStringDataNull(thumbPath)) {
					setThumb("offline");
				} else {
					String[] needxx = thumbPath.split("\\/\\/");
					setThumb(offlineData.getImagePath() + "/" + needxx[1]);
					setLocalImagePath(offlineData.getImagePath() + "/"
							+ needxx[1]);
				}
			} catch (Exception e) {
				try {
					if (Tool.isStringDataNull(thumbPath)) {
					} else {
						setThumb(thumbPath);
					}
				} catch (Exception e1) {

				}
			}

			JSONArray BigArray = data.getJSONArray("data");
			int length = BigArray.length();
			if (length == 0) {
				throw new ListAreEmptyException();
			} else {
				if (length != 0) {
					ArrayList<SpecialColumnNews> specialColumnNewss = new ArrayList<SpecialColumnNews>();
					for (int i = 0; i < length; i++) {
						try {
							SpecialColumnNews specialColumnNews = new SpecialColumnNews(
									BigArray.getJSONObject(i), offlineData);
							specialColumnNewss.add(specialColumnNews);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					setSpecialColumnNews(specialColumnNewss);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		// Returns the header image, which may be "offline", a local path, a server URL or null,
		// depending on the constructor and the data.
		return getImage();
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
