/*
 * Holds the detail of a picture group: topic, comment count, publish time, source, sharing
 * settings and its list of images. One constructor keeps the thumb and image URLs as given. The
 * other takes a local directory and rewrites the thumb and each image into a path under that
 * directory by dropping the part before "//". Both parse "images" into a JSONArray and build one
 * GroupPicSingleEntity per element, passing the item's contentid and the element's index.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.exception.ListAreEmptyException;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.entity.GroupPicSingleEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组图详细信息
 *
 */
public class GroupPicItem extends DrabeTroItemBase {
	private int topicid;
	private int comments;
	private String published;
	private String sorttime;
	private int isReaded;
	private int isFull;
	private String source;
	private int allowcomment;
	private String shareurl;

	private ArrayList<GroupPicSingleEntity> images;

	private String localImagePath;

	public GroupPicItem() {

	}

	public GroupPicItem(JSONObject mJsonObject) throws DataInvalidException {
		super(mJsonObject);
		// A missing or mistyped key among topicid, comments, published, thumb and source ends the
		// outer try, which skips the images as well.
		try {
			setTopicid(mJsonObject.getInt("topicid"));
			setComments(mJsonObject.getInt("comments"));
			setPublished(mJsonObject.getString("published"));

			setSorttime(this.sorttime);
			setThumb(mJsonObject.getString("thumb"));
			setSource(mJsonObject.getString("source"));
			try {
				// Both keys share one try, so a missing "allowcomment" also skips reading
				// "shareurl".
				setAllowcomment(mJsonObject.getInt("allowcomment"));
				setShareurl(mJsonObject.getString("shareurl"));
			} catch (Exception e) {
			}
			JSONArray images;
			try {
				// Parses the string form of the "images" value into an array.
				images = new JSONArray(mJsonObject.getString("images"));

				int length = images.length();

				if (length == 0) {
					// This is thrown and caught just below, so an empty array leaves images null.
					throw new ListAreEmptyException();
				}
				if (length != 0) {
					ArrayList<GroupPicSingleEntity> mImages = new ArrayList<GroupPicSingleEntity>();
					for (int i = 0; i < length; i++) {
						// The list is set only after all elements succeed, so one failing element
						// leaves images null.
						mImages.add(new GroupPicSingleEntity(
								images.getJSONObject(i), contentid, i));
					}

					setImages(mImages);
				}
			} catch (Exception e) {
			}

		} catch (JSONException e) {
		}
	}

	public GroupPicItem(JSONObject mJsonObject, String daDiPath)
			throws DataInvalidException {
		super(mJsonObject);
		try {
			setTopicid(mJsonObject.getInt("topicid"));
			setComments(mJsonObject.getInt("comments"));
			setPublished(mJsonObject.getString("published"));

			setSorttime(this.sorttime);

			setSource(mJsonObject.getString("source"));
			try {
				setAllowcomment(mJsonObject.getInt("allowcomment"));
				setShareurl(mJsonObject.getString("shareurl"));
			} catch (Exception e) {
			}
			try {
				// Here thumb is read in its own try, so a missing thumb does not block the images
				// below.
				String s = mJsonObject.getString("thumb");
				try {
					if (Tool.isStringDataNull(s)) {
						// A null-like thumb becomes the literal "offline", and localImagePath
						// stays unset.
						setThumb("offline");
					} else {
						String[] ss = s.split("\\/\\/");
						// 去掉协议头后拼接到本地目录下

						setThumb(daDiPath + "/" + ss[1]);
						setLocalImagePath(daDiPath + "/" + ss[1]);

					}
				} catch (Exception e) {
					// With no "//", the split has one element and ss[1] throws, so the original
					// thumb string is kept instead.
					if (!Tool.isStringDataNull(s)) {
						setThumb(s);
					}
				}

			} catch (Exception e) {
			}
			JSONArray images;
			try {
				images = new JSONArray(mJsonObject.getString("images"));

				int length = images.length();

				if (length == 0) {
					throw new ListAreEmptyException();
				}
				if (length != 0) {
					ArrayList<GroupPicSingleEntity> mImages = new ArrayList<GroupPicSingleEntity>();
					for (int i = 0; i < length; i++) {
						
						// Passes daDiPath on, so each image is mapped into the same local
						// directory as the thumb.
						mImages.add(new GroupPicSingleEntity(
								images.getJSONObject(i), contentid, i,daDiPath));

					}

					setImages(mImages);
				}
			} catch (Exception e) {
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

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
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

	public ArrayList<GroupPicSingleEntity> getImages() {
		return images;
	}

	public void setImages(ArrayList<GroupPicSingleEntity> images) {
		this.images = images;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public int getAllowcomment() {
		return allowcomment;
	}

	public void setAllowcomment(int allowcomment) {
		this.allowcomment = allowcomment;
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
