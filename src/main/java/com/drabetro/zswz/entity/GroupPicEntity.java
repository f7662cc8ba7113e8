/*
 * Builds a picture-gallery article from JSON, with one GroupPicSingleEntity per entry in "images".
 * The one-argument constructor keeps URLs as given. The constructor taking localPath leaves title
 * and description unset and rewrites thumb and each image to a path under localPath. Both
 * constructors read contentid first and hand it, with each image's index, to the images as
 * fatherId and sort.
 */
package com.drabetro.zswz.entity;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组图新闻
 * 
 * @description:组图数据请求完整新闻内容的实体类 
 */
public class GroupPicEntity {
	
	/**
	 * Neither constructor sets isReaded or isFull, so both stay 0 until their setters are called.
	 */
	private int isReaded;
	private int isFull;
	private String localImagePath;
	private ArrayList<GroupPicSingleEntity> images;
	
	private int contentid;
	private String title;
	private String thumb;
	private int topicid;
	/**
	 * 更多的接口需要
	 */
	private String description;
	
	private int comments;
	private String published;
	private int allowcomment; // 是否允许评论 1 允许 0不允许
	private String sorttime;	//时间戳
	
	public String getSorttime() {
		return sorttime;
	}
	public void setSorttime(String sorttime) {
		this.sorttime = sorttime;
	}
	public int getComments() {
		return comments;
	}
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
	private String source;
	
	public ArrayList<GroupPicSingleEntity> getImages() {
		return images;
	}
	public void setImages(ArrayList<GroupPicSingleEntity> images) {
		this.images = images;
	}
	private String shareurl;		//文章的外链接

	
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
	public String getLocalImagePath() {
		return localImagePath;
	}
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}
	public GroupPicEntity() {
		
	}
	
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public int getContentid() {
		return contentid;
	}
	public void setContentid(int contentid) {
		this.contentid = contentid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public GroupPicEntity(JSONObject jsonObject){
		try {

			// contentid has its own try, so the rest still parses when it is missing. It then
			// stays 0, and every image gets fatherId 0.
			setContentid(jsonObject.getInt("contentid"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Keys are read in a fixed order inside one try. The first missing or mistyped key leaves
		// itself and everything after it unset, including images, whose try sits inside this one.
		try {
			setTopicid(jsonObject.getInt("topicid"));
			setComments(jsonObject.getInt("comments"));
			setPublished(jsonObject.getString("published"));
			setTitle(jsonObject.getString("title"));
			setDescription(jsonObject.getString("description"));
			// The null fallback leaves sorttime null when the key is absent, without ending the
			// block.
			setSorttime(jsonObject.optString("sorttime", null));
			setThumb(jsonObject.getString("thumb"));
			setSource(jsonObject.getString("source"));
			
			try {
				// allowcomment and shareurl share a try, so a missing allowcomment also skips
				// shareurl.
				setAllowcomment(jsonObject.getInt("allowcomment"));
				setShareurl(jsonObject.getString("shareurl"));
			} catch (Exception e) {}
			try {
				// "images" is read as text and reparsed. An empty array leaves images null, not an
				// empty list. Each image's sort is its array index, so the first is 0.
				JSONArray jsonArrayImage=new JSONArray(jsonObject.getString("images"));
				int getCycount=jsonArrayImage.length();
				if(getCycount!=0)
				{
					ArrayList<GroupPicSingleEntity> images=new ArrayList<>();
					for (int i = 0; i < getCycount; i++) {
						images.add(new GroupPicSingleEntity(jsonArrayImage.getJSONObject(i),contentid,i));
					}
					setImages(images);
				}
			} catch (Exception e) {}
		} catch (JSONException e) {
		}
	}
	
	public GroupPicEntity(JSONObject jsonObject,String localPath){	//这是用在离线存储中的
		try {
			setContentid(jsonObject.getInt("contentid"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			setTopicid(jsonObject.getInt("topicid"));
			setComments(jsonObject.getInt("comments"));
			setPublished(jsonObject.getString("published"));
			setSorttime(jsonObject.optString("sorttime", null));
			setSource(jsonObject.getString("source"));
			
			try {
				setAllowcomment(jsonObject.getInt("allowcomment"));
				setShareurl(jsonObject.getString("shareurl"));
			} catch (Exception e) {}
			
			try {
				String thumb=jsonObject.getString("thumb");
				try {
					if(TextUtils.isEmpty(thumb))
					{
						// An empty thumb becomes the literal "offline", and localImagePath stays
						// null.
						setThumb("offline");
					}
					else
					{
						String[] strOn=thumb.split("\\/\\/");							
						setThumb(localPath+"/"+strOn[1]);
						setLocalImagePath(localPath+"/"+strOn[1]);
					}
				} catch (Exception e) {
					if(!TextUtils.isEmpty(thumb))
						setThumb(thumb);
				}
			} catch (Exception e) {
				
			}
			
			try{
				JSONArray jsonArrayImage=new JSONArray(jsonObject.getString("images"));
				int getCycount=jsonArrayImage.length();
				if(getCycount!=0)
				{
					ArrayList<GroupPicSingleEntity> images=new ArrayList<>();
					for (int i = 0; i < getCycount; i++) {
						// Each image URL is rewritten under the same localPath in the same way as
						// thumb.
						images.add(new GroupPicSingleEntity(jsonArrayImage.getJSONObject(i),contentid,i,localPath));
					}
					setImages(images);
				}
			}catch (Exception e){

			}
		} catch (JSONException e) {
		}
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
}
