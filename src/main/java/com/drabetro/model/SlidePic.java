/*
 * Holds one slide picture (title, description, thumbnail, content and model ids, category and app
 * name) and builds it from a JSON object, either as served online or remapped to an offline image
 * folder. Its overridden accessors read and write fields kept in this class. getUserface returns
 * the thumbnail, which in offline mode is the local path.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片的model
 * 
 * 
 */
public class SlidePic extends DrabeTroItemBase {

	public SlidePic() {

	}

	public SlidePic(JSONObject data, int catid, String catName, String appName)
			throws DataInvalidException {
		super(data);
		// The fields are read in order and the first missing key ends the block, so a missing
		// "thumb", for example, leaves title and modelid unset while appName, category and
		// description are already set.
		try {
			setAppName(appName);
			setCataId(catid);
			setCatName(catName);
			setDescription(data.getString("description"));
			setContentid(data.getInt("contentid"));
			setThumb(data.getString("thumb"));
			setTitle(data.getString("title"));
			setModelid(data.getInt("modelid"));
		} catch (JSONException e) {
		}
	}

	// 图片的离线
	public SlidePic(JSONObject data, String strPath, int catid, String catName)
			throws DataInvalidException {
		super(data);
		try {
			setCataId(catid);
			setCatName(catName);
			setDescription(data.getString("description"));
			setContentid(data.getInt("contentid"));
			String thumbPath = data.getString("thumb");
			try {
				if (Tool.isStringDataNull(thumbPath)) {
					setThumb("offline");
				} else {
					String[] needxx = thumbPath.split("\\/\\/");
					setThumb(strPath + "/" + needxx[1]);
					setLocalImagePath(strPath + "/" + needxx[1]);
				}
			} catch (Exception e) {

			}
			setTitle(data.getString("title"));
			setModelid(data.getInt("modelid"));
		} catch (JSONException e) {
		}
	}

	// 内容ID
	private int contentid;
	// 模型ID
	private int modelid;

	@Override
	public int getModelid() {
		return modelid;
	}

	@Override
	public void setModelid(int modelid) {
		this.modelid = modelid;
	}

	// 新闻标题
	private String title;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	// 缩略图
	private String thumb;

	@Override
	public String getThumb() {
		return thumb;
	}

	@Override
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	// 描述
	private String description;

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return getThumb();
	}

	@Override
	public int getContentid() {
		return contentid;
	}

	@Override
	public void setContentid(int contentid) {
		this.contentid = contentid;
	}

	// 栏目名
	private String catName;

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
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
