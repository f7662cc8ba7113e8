/*
 * Reads a comment's topic and comment ids plus optional supports and report counts from JSON.
 * topicid and commentid are required: if topicid is missing nothing is set, and if commentid is
 * missing the counts are not read. supports and report each have their own try, so either may be
 * absent without affecting the other. state is not read from JSON and defaults to false.
 */
package com.drabetro.zswz.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentReportEntity {
	private int topicid;
	private int supports;
	public int getSupports() {
		return supports;
	}

	public void setSupports(int supports) {
		this.supports = supports;
	}

	public int getReport() {
		return report;
	}

	public void setReport(int report) {
		this.report = report;
	}

	private int report;
	private boolean state;
	private int commentid;

	public CommentReportEntity(JSONObject jsonObj) {
		try {
			setTopicid(jsonObj.getInt("topicid"));
			setCommentid(jsonObj.getInt("commentid"));
			
			try{
			setSupports(jsonObj.getInt("supports"));}catch(Exception e)
			{
				e.printStackTrace();
			}
			try{
			setReport(jsonObj.getInt("report"));}catch (Exception e)
			{
				e.printStackTrace();
			}
		} catch (JSONException e) {
		}
	}
	
	public CommentReportEntity(){}
	
	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public int getCommentid() {
		return commentid;
	}

	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}

}
