/*
 * Extends ArticleEntity with vote data parsed from one JSONObject. The article part goes through
 * setArticle first; then the vote fields are read, and the option array becomes VoteOption
 * objects. All reads except isend share one try block. The first missing or mistyped key therefore
 * stops parsing silently, leaving that field and every later one at its default.
 */
package com.drabetro.zswz.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteContentEntity extends ArticleEntity {
	
	private int topicid;
	private String shareurl; // 分享地址
	/**
	 * starttime and endtime are stored as received, with no unit conversion.
	 */
	private long starttime; // 开始时间
	private long endtime; // 结束时间
	private String display; // 显示图
	private String type; // 投票类型 radio single
	private int allowcomment; // 允许评论
	private String published;
	private int total; // 投票总数
	private int maxoptions; // 最大投票数
	private ArrayList<VoteOption> options; // 选项
	private boolean isend;

	public VoteContentEntity(JSONObject json) {
		try {
			setArticle(json);
			setShareurl(json.getString("shareurl"));
			setStarttime(json.getLong("starttime"));
			setEndtime(json.getLong("endtime"));
			setDisplay(json.getString("display"));
			setType(json.getString("type"));
			setAllowcomment(json.getInt("allowcomment"));
			setTotal(json.getInt("total"));
			setTopicid(json.getInt("topicid"));
			setMaxoptions(json.getInt("maxoptions"));
			// isend alone is optional: a missing key is logged, and parsing carries on to the
			// options.
			try {
				setIsend(json.getBoolean("isend"));
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The JSON key is "option", in the singular; if it is absent, the call throws and
			// options stays null.
			JSONArray array = json.getJSONArray("option");
			int arraylen = array.length();
			// An empty array also leaves options null rather than an empty list. After parsing,
			// "option": [] and a missing key look the same, so callers must check for null before
			// iterating.
			if (arraylen != 0) {
				ArrayList<VoteOption> opts = new ArrayList<VoteOption>();
				for (int i = 0; i < arraylen; i++) {
					JSONObject object = array.getJSONObject(i);
					// If array.getJSONObject(i) throws, the loop ends and setOptions is skipped,
					// so no partial list is stored.
					opts.add(new VoteOption(object));
				}
				setOptions(opts);
			}
		} catch (JSONException e) {

		}

	}

	/**
	 * Leaves all vote fields at their defaults, with options null.
	 */
	public VoteContentEntity() {
	}

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public long getStarttime() {
		return starttime;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getAllowcomment() {
		return allowcomment;
	}

	public void setAllowcomment(int allowcomment) {
		this.allowcomment = allowcomment;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getMaxoptions() {
		return maxoptions;
	}

	public void setMaxoptions(int maxoptions) {
		this.maxoptions = maxoptions;
	}

	public ArrayList<VoteOption> getOptions() {
		return options;
	}

	public void setOptions(ArrayList<VoteOption> options) {
		this.options = options;
	}
	
	

	public boolean isIsend() {
		return isend;
	}

	public void setIsend(boolean isend) {
		this.isend = isend;
	}

}
