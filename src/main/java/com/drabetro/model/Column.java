/*
 * Describes one category tab, filled either from stored values through the all-fields constructor
 * or from a server JSON entry. Both JSON constructors copy the category id into id and catid, mark
 * the column visible and movable with 1, and record the classification it belongs to. The
 * three-argument one also takes a local sort position and reads different keys outside the "news"
 * classification. getUserface returns the remote icon URL and checkValid is false.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.Tool;

import org.json.JSONException;
import org.json.JSONObject;

public class Column extends DrabetroItem {
	/**
	 * 序列化 id
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 服务器端取下来的catid
	 */
	private int catid;
	/**
	 * Set equal to catid by both JSON constructors.
	 */
	private int id;
	/** 类目名 */
	private String catname;
	/** 分类上面的图标 从服务器端取的 */
	private String ico;
	/** 本地的图标 */
	private String localico;
	private int sort;
	/**
	 * Local ordering supplied by the caller, kept apart from the server's sort; the two-argument
	 * JSON constructor leaves it 0.
	 */
	private int localsort;
	/** 是否可移动 */
	private int ismovable;
	/** 是否可见 */
	private int isvisiable;

	// 分类标识
	private String classifyid;

	private String isouturl;
	private String outurl;

	public Column() {
		super();
	}

	/**
	 * Copies every argument as given; unlike the JSON constructors it does not force visibility or
	 * movability to 1.
	 */
	public Column(int id, int catid, String catname, String ico,
			String localico, int sort, int localsort, int ismovable,
			int isvisiable, String classifyid, String isouturl, String outurl) {
		super();
		setCatid(catid);
		setCatname(catname);
		setIco(ico);
		setId(id);
		setIsmovable(ismovable);
		setIsvisiable(isvisiable);
		setLocalico(localico);
		setLocalsort(localsort);
		setSort(sort);
		setClassifyid(classifyid);
		setIsouturl(isouturl);
		setOuturl(outurl);
	}

	public Column(JSONObject feed, String classifyid)
			throws DataInvalidException {
		super(feed);
		// A JSONException stops at the failing key: fields set before it stay and later ones keep
		// their defaults, so a missing "isouturl" leaves classifyid set but outurl null.
		try {
			setId(feed.getInt("catid"));
			setCatid(feed.getInt("catid"));
			setSort(feed.getInt("sort"));
			setIco(feed.getString("iconurl"));
			setCatname(feed.getString("catname"));
			setIsvisiable(1);
			setIsmovable(1);
			setClassifyid(classifyid);
			setIsouturl(feed.getString("isouturl"));
			setOuturl(feed.getString("outurl"));

		} catch (JSONException e) {
		}
	}

	public Column(JSONObject feed, int sort, String classifyid)
			throws DataInvalidException {
		super(feed);
		try {
			// classifyid must not be null, since equals would then throw a NullPointerException
			// that the JSONException handler does not catch. "news" entries read catid, iconurl
			// and catname; any other classification reads classifyid and classname and never sets
			// an icon.
			if (classifyid.equals("news")) {
				setId(feed.getInt("catid"));
				setCatid(feed.getInt("catid"));
				String url = feed.getString("iconurl");
				// A URL that Tool.isStringDataNull rejects leaves ico unset instead of storing it.
				if (!Tool.isStringDataNull(url)) {
					setIco(url);
				}
				setCatname(feed.getString("catname"));
			} else {
				setId(feed.getInt("classifyid"));
				setCatid(feed.getInt("classifyid"));
				setCatname(feed.getString("classname"));
			}
			setSort(feed.getInt("sort"));
			setIsvisiable(1);
			setIsmovable(1);
			// localsort comes from the argument while sort still comes from the feed.
			setLocalsort(sort);
			setClassifyid(classifyid);
			setIsouturl(feed.getString("isouturl"));
			setOuturl(feed.getString("outurl"));
		} catch (JSONException e) {
		}
	}

	public String getIsouturl() {
		return isouturl;
	}

	public void setIsouturl(String isouturl) {
		this.isouturl = isouturl;
	}

	public String getOuturl() {
		return outurl;
	}

	public void setOuturl(String outurl) {
		this.outurl = outurl;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public String getIco() {
		return ico;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public String getLocalico() {
		return localico;
	}

	public void setLocalico(String localico) {
		this.localico = localico;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getLocalsort() {
		return localsort;
	}

	public void setLocalsort(int localsort) {
		this.localsort = localsort;
	}

	public int getIsmovable() {
		return ismovable;
	}

	public void setIsmovable(int ismovable) {
		this.ismovable = ismovable;
	}

	public int getIsvisiable() {
		return isvisiable;
	}

	public void setIsvisiable(int isvisiable) {
		this.isvisiable = isvisiable;
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return getIco();
	}

	@Override
	public String getLocalImagePath() {
		return null;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		return;
	}

	public String getClassifyid() {
		return classifyid;
	}

	public void setClassifyid(String classifyid) {
		this.classifyid = classifyid;
	}

}
