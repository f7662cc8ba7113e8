/*
 * Holds an item's display data: ids, title and description with their number, size and open
 * settings, thumbnails and style. It can be built empty, copied from another DrabeTroItemBase, or
 * filled from explicit values. Equality is decided by id alone.
 */
package com.drabetro.model;

import java.util.List;

/**
 * 收藏的数据类
 * 
 */
public class Favdata extends DrabeTroItemBase {
	private static final long serialVersionUID = 1L;

	public int description_number;
	public int description_open;
	public int description_size;
	public int contentid;
	public int modelid;
	public String thumbpic;
	public String title;
	public int title_number;
	public int title_size;
	public String description;
	public String style;
	public String thumb;
	public List<String> thumbs;
	private int Id;
	private String time;

	private int comments;
	private String localImagePath;

	public Favdata() {
	}

	// 由已有条目构造
	public Favdata(DrabeTroItemBase drabeTroItemBase) {
		// Copies the display fields from the given item but not modelid, id, time, comments,
		// localImagePath or thumbs, so the copy's id is 0 unless it is set later.
		setContentid(drabeTroItemBase.getContentid());
		setTitle(drabeTroItemBase.getTitle());
		setDescription(drabeTroItemBase.getDescription());
		setThumb(drabeTroItemBase.getThumb());
		setTitle_number(drabeTroItemBase.getTitle_number());
		setTitle_size(drabeTroItemBase.getTitle_size());
		setDescription_open(drabeTroItemBase.getDescription_open());

		setDescription_number(drabeTroItemBase.getDescription_number());
		setDescription_size(drabeTroItemBase.getDescription_size());
		setThumbpic(drabeTroItemBase.getThumbpic());
		setStyle(drabeTroItemBase.getStyle());
	}

	public Favdata(int contentid, int modelid, String title,
			String description, String thumb, int title_number,
			int title_size, int description_open, int description_number,
			int description_size, String thumbpic, String style) {
		// Sets every display field from the arguments; id, time and comments stay at their
		// defaults.
		setContentid(contentid);
		setModelid(modelid);
		setTitle(title);
		setDescription(description);
		setThumb(thumb);
		setTitle_number(title_number);
		setTitle_size(title_size);
		setDescription_open(description_open);

		setDescription_number(description_number);
		setDescription_size(description_size);
		setThumbpic(thumbpic);
		setStyle(style);
	}

	@Override
	public boolean equals(Object o) {
		// Two Favdata objects are equal when their int ids match. Comparing the decimal strings
		// gives the same result as comparing the ints, e.g. ids 7 and 7 both become "7". Any other
		// type is handed to the superclass equals.
		if (o instanceof Favdata) {
			Favdata other = (Favdata) o;
			return String.valueOf(other.getId()).equals(
					String.valueOf(this.getId()));
		} else {
			return super.equals(o);
		}
	}

	@Override
	public int getId() {
		return Id;
	}

	@Override
	public void setId(int id) {
		Id = id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		// The thumb serves as the face image.
		return getThumb();
	}

	@Override
	public int getComments() {
		return comments;
	}

	@Override
	public void setComments(int comments) {
		this.comments = comments;

	}

	@Override
	public String getLocalImagePath() {
		return localImagePath;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}

}
