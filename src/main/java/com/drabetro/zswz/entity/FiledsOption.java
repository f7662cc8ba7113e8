/*
 * Holds one option's text and value pair, plus an optional nested FiledsExpendOption parsed from
 * the "option" object.
 */
package com.drabetro.zswz.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class FiledsOption {

	private String text;
	private String value;
	
	/**
	 * 用于接收撒选项的下面的扩张对象
	 */
	private FiledsExpendOption filedsExpendOption;
	

	
	public FiledsOption() {
		
	}
	
	
	public FiledsOption(JSONObject jsonObject) {
		try {
			setText(jsonObject.getString("text"));
			setValue(jsonObject.getString("value"));
			// getJSONObject throws when "option" is missing or not an object, and the empty catch
			// absorbs it, leaving filedsExpendOption null. A missing "text" or "value" likewise
			// skips every setter after it.
			if(jsonObject.getJSONObject("option")!=null)
			{
				setFiledsExpendOption(new FiledsExpendOption(jsonObject.getJSONObject("option")));
			}
		} catch (JSONException e) {}
	}


	public String getText() {
		return text;
	}


	public void setText(String text) {
		this.text = text;
	}


	public String getValue() {
		return value;
	}


	public void setValue(String value) {
		this.value = value;
	}


	public FiledsExpendOption getFiledsExpendOption() {
		return filedsExpendOption;
	}


	public void setFiledsExpendOption(FiledsExpendOption filedsExpendOption) {
		this.filedsExpendOption = filedsExpendOption;
	}
	
}
