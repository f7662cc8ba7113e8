/*
 * Holds one gallery picture and its caption, plus the gallery's content id as fatherId and the
 * picture's position as sort. The constructor taking a path rewrites the image URL under that
 * directory, the same way GroupPicEntity rewrites its thumb.
 */
package com.drabetro.zswz.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPicSingleEntity {
	private String image;
	private String note;
	private String localImagePath;	//保存离线状态的地址
	
	private int fatherId;		//一个主体ID,所有的都相同
	private int sort;			//这个ID用于显示他们的先后排序
	public int getFatherId() {	
		return fatherId;
	}
	public void setFatherId(int fatherId) {
		this.fatherId = fatherId;
	}
	public GroupPicSingleEntity() {
		
	}
	public GroupPicSingleEntity(JSONObject jsonObject) {
		try {
			setImage(jsonObject.getString("image"));
			// A missing "image" skips setNote as well, leaving both null.
			setNote(jsonObject.getString("note"));
		} catch (JSONException e) {
			
		}
	}
	
	public GroupPicSingleEntity(JSONObject jsonObject,int fatherId,int sort) {
		try {
			String image=jsonObject.getString("image");
			// An empty image is left null rather than stored as "".
			if(!TextUtils.isEmpty(image))
				setImage(image);
			setNote(jsonObject.getString("note"));
			setFatherId(fatherId);
			// These setters run after the JSON reads, so a missing "note" also leaves fatherId and
			// sort at 0.
			setSort(sort);
		} catch (JSONException e) {
			
		}
	}
	
	public GroupPicSingleEntity(JSONObject jsonObject,int fatherId,int sort,String path) {
		try {
			
			String thumb=jsonObject.getString("image");
			try {
				if(TextUtils.isEmpty(thumb))
				{
					setImage("offline");
				}
				else
				{
					String[] strOn=thumb.split("\\/\\/");							
					setImage(path+"/"+strOn[1]);
					setLocalImagePath(path+"/"+strOn[1]);
				}
			} catch (Exception e) { 
				if(!TextUtils.isEmpty(thumb))
					setImage(thumb);
			}
			setNote(jsonObject.getString("note"));
			setFatherId(fatherId);
			setSort(sort);
		} catch (JSONException e) {
			
		}
	}

	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getLocalImagePath() {
		return localImagePath;
	}
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}
	
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	
}
