/*
 * Mutable holder for one form field: its key and value, a key and value for a child extension
 * control, a view flag, a layout type, a display name, required and limit settings, and an upload
 * size limit. Apart from setFocus, which acts on a view passed in, the class only stores values
 * through getters and setters.
 */
package com.drabetro.zswz.entity;

import android.view.View;

/**
 * 评论的字段接收参数
 */
public class FiledsParamEntity {
	
	private String key;
	private String value;
	
	private int viewFlag;	//设置控件的flag
	
	private String expendKey;	//用于子扩展控件的KEY
	private String expendValue;	//用于子扩展控件的value
	
	
	/**
	 * 用于保存整个表单数据 竖向
	 * 1-设置整个表单的类型,0-表示竖向-带添加,1表示竖向-不带添加,2表示横行-带添加,3表示横行-不带添加
	 */
	private String type;
	private String ShowName;
	/**
	 * isNeed and limit are plain ints with no range check, and they stay 0 until set.
	 */
	private int isNeed;
	private int limit;
	
	/**
	 * 上传文件的大小限制
	 */
	private int fileSizelimit;
	

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	/*		这里是使用键盘的扳手		*/
	
	
	/**
	 * 设置键盘板手所需表格得到焦点
	 */
	public void setFocus(View view)
	{
		// Asks the given view for focus and ignores the boolean result. It reads and changes none
		// of this object's fields, and a null view throws NullPointerException.
		view.requestFocus();
	}
	
	public int getViewFlag() {
		return viewFlag;
	}
	public void setViewFlag(int viewFlag) {
		this.viewFlag = viewFlag;
	}
	public String getExpendKey() {
		return expendKey;
	}
	public void setExpendKey(String expendKey) {
		this.expendKey = expendKey;
	}
	public String getExpendValue() {
		return expendValue;
	}
	public void setExpendValue(String expendValue) {
		this.expendValue = expendValue;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getShowName() {
		return ShowName;
	}
	/**
	 * The field is spelled ShowName with a capital S, so this assignment needs no this qualifier.
	 */
	public void setShowName(String showName) {
		ShowName = showName;
	}
	public int getIsNeed() {
		return isNeed;
	}
	public void setIsNeed(int isNeed) {
		this.isNeed = isNeed;
	}
	public int getLimit() {
		return limit;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public int getFileSizelimit() {
		return fileSizelimit;
	}
	public void setFileSizelimit(int fileSizelimit) {
		this.fileSizelimit = fileSizelimit;
	}
	
	
	
}
