/*
 * Builds a microblog post from a JSON feed object. It reads the required text, counters and author
 * first, then adds the image list, video and quoted original post only when they are present. A
 * nested "source" object goes through this same constructor, so each level of quoting becomes
 * another CmsWeibo linked through source. Apart from the constructor the class is accessors;
 * checkValid returns false and getUserface hands back the video thumbnail.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.ImageUtil;
import com.drabetro.tool.Tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmsWeibo extends DrabetroItem {
	/**
	 * 微博Id
	 */
	private String id;

	/**
	 * 微博创建时间
	 */
	private String created;

	/**
	 * 微博内容
	 */
	private String text;

	/**
	 * 微博作者的用户信息字段
	 */
	private WeiboUser user;

	/**
	 * 微博来源
	 */
	private String from;

	/**
	 * 转发数
	 */
	private int reposts;

	/**
	 * 评论数
	 */
	private int comments;

	/**
	 * 原微博内容
	 */
	private CmsWeibo source;

	/**
	 * Remote video thumbnail exactly as given in the feed, without the ".jpg" suffix used for the
	 * local path.
	 */
	private String videoThumb;

	/**
	 * 视频
	 */
	private String videoUrl;

	/**
	 * Local path derived from the thumbnail plus ".jpg"; stays null when ImageUtil yields nothing
	 * usable.
	 */
	private String localVideoThumb;

	/**
	 * Null unless the feed carries a non-empty "image" array whose every entry parses.
	 */
	private ArrayList<WeiboImage> weiboImages;

	public ArrayList<WeiboImage> getWeiboImages() {
		return weiboImages;
	}

	public void setWeiboImages(ArrayList<WeiboImage> weiboImages) {
		this.weiboImages = weiboImages;
	}

	public CmsWeibo() {
		super();
	}

	public CmsWeibo(JSONObject feed) throws DataInvalidException {
		super(feed);
		try {

			// A JSONException on any of these required keys jumps to the return below, so fields
			// already read keep their values while images, video and source stay unset.
			setId(feed.getString("id"));
			setCreated(feed.getString("created"));
			setText(feed.getString("text"));
			setFrom(feed.getString("from"));
			setReposts(feed.getInt("reposts"));
			setComments(feed.getInt("comments"));
			setUser(new WeiboUser(feed.getJSONObject("user")));
			// Image failures are swallowed so they do not abort the post; because the list is
			// stored only after the loop, one bad entry discards every image.
			try {
				JSONArray array = feed.getJSONArray("image");
				int length = array.length();
				if (length != 0) {
					ArrayList<WeiboImage> thumb = new ArrayList<WeiboImage>();
					for (int i = 0; i < length; i++) {
						thumb.add(new WeiboImage(array.getJSONObject(i)));
					}
					setWeiboImages(thumb);
				}
			} catch (Exception e) {

			}
		} catch (JSONException e) {
			return;
		}
		try {
			JSONObject video = feed.getJSONObject("video");
			String thumbUrl = video.getString("thumb");
			setVideoThumb(thumbUrl);
			// The suffix is added only to the local copy: for a thumb value t, videoThumb stays t
			// while the local path is built from t + ".jpg".
			thumbUrl += ".jpg";
			if (!Tool.isStringDataNull(thumbUrl)) {
				String localThumbPath = ImageUtil.createImageLocalPathByUrl(thumbUrl);
				if (!Tool.isStringDataNull(localThumbPath)) {
					setLocalVideoThumb(localThumbPath);
				}
			}
			// Reached only if "thumb" was present; a missing "url" leaves the thumbnail fields set
			// and videoUrl null.
			setVideoUrl(feed.getJSONObject("video").getString("url"));
		} catch (JSONException e) {

		}
		try {
			// Any failure in the quoted post, including its absence, is ignored and leaves source
			// null.
			setSource(new CmsWeibo(feed.getJSONObject("source")));
		} catch (Exception e) {
		}
	}

	@Override
	public boolean checkValid() {
		return false;
	}

	@Override
	public String getUserface() {
		return getVideoThumb();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public WeiboUser getUser() {
		return user;
	}

	public void setUser(WeiboUser user) {
		this.user = user;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public int getReposts() {
		return reposts;
	}

	public void setReposts(int reposts) {
		this.reposts = reposts;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public String getVideoThumb() {
		return videoThumb;
	}

	public void setVideoThumb(String videoThumb) {
		this.videoThumb = videoThumb;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getLocalVideoThumb() {
		return localVideoThumb;
	}

	public void setLocalVideoThumb(String localVideoThumb) {
		this.localVideoThumb = localVideoThumb;
	}

	public CmsWeibo getSource() {
		return source;
	}

	public void setSource(CmsWeibo source) {
		this.source = source;
	}

	@Override
	public String getLocalImagePath() {
		return null;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {
		return;
	}

}
