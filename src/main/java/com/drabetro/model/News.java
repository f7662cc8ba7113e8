/*
 * Holds one news article entry and fills it from a server JSON object, with one constructor per
 * source: a headline list, a column list with a refresh time, a column list with a category id,
 * and an offline headline whose thumbnail is remapped to a local path. Each JSON constructor first
 * lets the base class read the object, then sets the comment count and thumbnail. A missing
 * comment count or thumbnail stops the rest of that constructor, while a missing allowcomment is
 * skipped silently. getUserface hands back the thumbnail, so in offline mode callers get the local
 * path.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章 包括 图文列表 与文章内容
 * 
 */
public class News extends DrabeTroItemBase {
	private int isFull;
	// saveID
	private int id;
	// 是否允许评论
	private int allowcomment;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public int getAllowcomment() {
		return allowcomment;
	}

	public void setAllowcomment(int allowcomment) {
		this.allowcomment = allowcomment;
	}

	// 分类名称
	private String cateName;

	/**
	 * Builds an entry from ids alone, without JSON; contentid and modelid are fields of the base
	 * class and are written directly here.
	 */
	public News(int contentid, int modelid, boolean isFromPush) {
		super();
		this.contentid = contentid;
		this.modelid = modelid;
		this.isFromPush = isFromPush;
	}

	public News() {
		super();
	}

	// 新闻首页头条有送评论数
	public News(JSONObject data) throws DataInvalidException {
		super(data);
		// A missing or non-integer "comments" key throws JSONException, which the outer handler
		// catches, so thumbnail, sorttime and allowcomment all stay unset.
		try {
			setComments(data.getInt("comments"));
			String thumbPath = null;
			// If thumb or sorttime is missing, the constructor returns inside this catch, so
			// allowcomment is never read.
			try {
				thumbPath = data.getString("thumb");
				setThumb(thumbPath);
				setSorttime(data.getString("sorttime"));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			try {
				setAllowcomment(data.getInt("allowcomment"));
			} catch (Exception e) {
			}
		} catch (JSONException e) {
		}
	}

	// 栏目列表 传入一个最后更新时间
	public News(JSONObject data, String lastFreshTime)
			throws DataInvalidException {
		super(data);
		try {
			// The refresh time is stored before any JSON read, so it is kept even when the object
			// lacks every field.
			setLastRefreshTime(lastFreshTime);
			setComments(data.getInt("comments"));
			String thumbPath = null;
			try {
				thumbPath = data.getString("thumb");
				setThumb(thumbPath);
				setSorttime(data.getString("sorttime"));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			try {
				setAllowcomment(data.getInt("allowcomment"));
			} catch (Exception e) {
			}
		} catch (JSONException e) {
		}
	}

	// 栏目列表 传入栏目ID与最后更新时间
	public News(JSONObject data, int catid, String lastFreshTime)
			throws DataInvalidException {
		super(data);
		try {
			setLastRefreshTime(lastFreshTime);
			setCataId(catid);
			setComments(data.getInt("comments"));

			// Unlike the other column-list constructor, this one does not read sorttime.
			String thumbPath = null;
			try {
				thumbPath = data.getString("thumb");
				setThumb(thumbPath);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			try {
				setAllowcomment(data.getInt("allowcomment"));
			} catch (Exception e) {
			}
		} catch (JSONException e) {
		}
	}

	// 离线首页 头条新闻
	public News(JSONObject data, String strPath, int catid, String catName)
			throws DataInvalidException {
		super(data);

		// Here allowcomment, catid and catName are set before the comment count, so they survive a
		// missing "comments" key.
		try {
			setAllowcomment(data.getInt("allowcomment"));
		} catch (Exception e) {
		}

		try {
			setCataId(catid);
			setCateName(catName);
		} catch (Exception e) {
		}

		try {
			setComments(data.getInt("comments"));
			String thumbPath = null;
			try {
				thumbPath = data.getString("thumb");
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			try {
				if (Tool.isStringDataNull(thumbPath)) {
					setThumb("offline");
				} else {
					String[] needxx = thumbPath.split("\\/\\/");
					setThumb(strPath + "/" + needxx[1]);
					setLocalImagePath(strPath + "/" + needxx[1]);
				}
			} catch (Exception e) {
				// A path with no "//" splits into one element, so needxx[1] throws and the
				// thumbnail falls back to the untouched server path, while localImagePath stays
				// unset.
				try {
					if (Tool.isStringDataNull(thumbPath)) {
					} else {
						// 如果原始地址不为空的时候，那么设置为原始地址
						setThumb(thumbPath);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} catch (JSONException e) {
			return;
		}
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return getThumb();
	}

	public String getCateName() {
		return cateName;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	// 是否阅读过该内容
	private int isReaded;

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

	private boolean isFromPush;

	public boolean isFromPush() {
		return isFromPush;
	}

	public void setFromPush(boolean isFromPush) {
		this.isFromPush = isFromPush;
	}

}
