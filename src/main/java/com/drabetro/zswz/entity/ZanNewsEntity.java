/*
 * Holds counts and a choice value for one content item, with getters and setters over public
 * fields.
 */
package com.drabetro.zswz.entity;

public class ZanNewsEntity {
	//all
	public int contentid;//点赞内容的id
	public int modelid;//1 新闻列表内容详情
	public int zans;//点赞数
	public int unzans;//踩数
	public int zanOrNot;//1 点赞；2踩
	//localnews
	public int tag;//0 瀑布流的新闻 1localfragment新闻

	public ZanNewsEntity(){
		
	}
	
	/**
	 * Note the parameter order: zans comes before unzans, and zanornot fills zanOrNot. tag is not
	 * a parameter and stays 0, so callers set it separately when they need it.
	 */
	public ZanNewsEntity(int contentid,int modelid,int zans,int unzans,int zanornot){
		this.contentid=contentid;
		this.modelid=modelid;
		this.unzans=unzans;
		this.zanOrNot=zanornot;
		this.zans=zans;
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

	public int getZans() {
		return zans;
	}

	public void setZans(int zans) {
		this.zans = zans;
	}

	public int getUnzans() {
		return unzans;
	}

	public void setUnzans(int unzans) {
		this.unzans = unzans;
	}

	public int getZanOrNot() {
		return zanOrNot;
	}

	public void setZanOrNot(int zanOrNot) {
		this.zanOrNot = zanOrNot;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
	
	
	

	
}
