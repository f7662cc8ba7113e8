/*
 * Holds one comment entry filled from a JSON object: ids, author, support and comment counts, the
 * comment text and names, and the title, thumbnail, contentid and modelid it belongs to. Unlike
 * Comment, each key is read inside its own try block. A missing or mistyped key therefore only
 * prints a stack trace and leaves that one field at 0 or null, while the rest are still read. The
 * remaining members are plain getters and setters.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import org.json.JSONObject;

/**
 * 与我相关的评论信息类
 *
 */
public class CommentMe extends DrabetroItem {
	private int commentid;
	private int followid;
	private int createdby;
	private String created;
	private int supports;
	private String comment;
	private int commentsnum;
	private String commentname;
	private String myname;
	private String title;
	private String thumb;
	private int contentid;
	private int modelid;
	
	public CommentMe(){
		
	}
	
	public CommentMe(JSONObject jObject)throws DataInvalidException{
		// The superclass constructor runs first and may throw DataInvalidException, which
		// propagates to the caller; the per-key catches below cover only the field reads.
		super(jObject);
		try {
			// Example: a JSON object with no "commentid" key still fills followid, createdby and
			// every later field, while commentid stays 0.
			setCommentid(jObject.getInt("commentid"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setFollowid(jObject.getInt("followid"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setCreatedby(jObject.getInt("createdby"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setCommentsnum(jObject.getInt("commentsnum"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setSupports(jObject.getInt("supports"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setCreated(jObject.getString("created"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The text is stored under the "comment" key; a missing key leaves it null rather than
			// empty.
			setComment(jObject.getString("comment"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setCommentname(jObject.getString("commentname"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setContentid(jObject.getInt("contentid"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setCreated(jObject.getString("created"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setMyname(jObject.getString("myname"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setThumb(jObject.getString("thumb"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setTitle(jObject.getString("title"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Read as an int, so a non-numeric "modelid" value throws and leaves modelid at 0.
		try {
			setModelid(jObject.getInt("modelid"));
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
		// Returns null for every instance; no face image is kept for these entries.
		return null;
	}

	public int getCommentid() {
		return commentid;
	}

	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}

	public int getFollowid() {
		return followid;
	}

	public void setFollowid(int followid) {
		this.followid = followid;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public int getCreatedby() {
		return createdby;
	}

	public void setCreatedby(int createdby) {
		this.createdby = createdby;
	}

	public int getSupports() {
		return supports;
	}

	public void setSupports(int supports) {
		this.supports = supports;
	}

	@Override
	public String getLocalImagePath() {
		return null;
	}

	@Override
	public void setLocalImagePath(String localPath) {
		
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getCommentsnum() {
		return commentsnum;
	}

	public void setCommentsnum(int commentsnum) {
		this.commentsnum = commentsnum;
	}

	public String getCommentname() {
		return commentname;
	}

	public void setCommentname(String commentname) {
		this.commentname = commentname;
	}

	public String getMyname() {
		return myname;
	}

	public void setMyname(String myname) {
		this.myname = myname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getContentid() {
		return contentid;
	}

	public void setContentid(int contentid) {
		this.contentid = contentid;
	}

	public int getModelid() {
		return modelid;
	}

	public void setModelid(int modelid) {
		this.modelid = modelid;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
