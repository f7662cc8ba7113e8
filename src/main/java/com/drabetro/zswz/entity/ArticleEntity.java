/*
 * Holds one article or video item read from a JSON object and prepares its HTML body for display
 * in a web view. setArticle(JSONObject) reads the online form and inserts two blocks of script and
 * markup into the content after fixed div markers, so the page can call a WebViewJS object to
 * share, to return the content-show element's HTML, and to run xunFeiSay. setArticle(JSONObject,
 * String) reads the same keys but stores the content unchanged and points the thumbnail at a file
 * under a local directory. Each setVideo overload runs the matching setArticle first and then
 * re-reads video and shared keys over that result.
 */
package com.drabetro.zswz.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleEntity {
	public int contentid;
	public int modelid;
	public int allowcomment;
	
	public String shareurl;
	public String content;
	public String source;
	public String description;
	public String thumb;
	public String title;
	/**
	 * isFull and isReaded are not read from JSON by any method here; they change only through
	 * their setters or direct assignment, and the same holds for storeTime.
	 */
	public int isFull;
	public int comments;
	public long published;
	public int isReaded;
	public String pv;


	/**
	 * Filled only when the JSON has a linkto key; otherwise it keeps its previous value, null on a
	 * new object.
	 */
	private String linkto;
	public String video;
	public String scriptUrl;
	public int topicid;
	/**
	 * Set only by the two-argument setArticle, to the same path given to thumb, when thumb
	 * contains a '//' part.
	 */
	public String localImagePath;
	public String storeTime;
	/**
	 * The keys contentid through shareurl are read with get*, so a missing or mistyped one throws
	 * a JSONException that the outer catch swallows: earlier fields stay set and later ones stay
	 * unchanged. The remaining keys sit in an inner try, where any failure is logged and skips the
	 * rest, so content and allowcomment may stay unset.
	 */
	public void setArticle(JSONObject itemObj) {
		try {
			try {
				// If any level of ads.mobile.script is missing, the error is logged, scriptUrl
				// keeps its old value and parsing goes on.
				scriptUrl = itemObj.getJSONObject("ads").getJSONObject("mobile").getString("script");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (itemObj.has("linkto")) {
				linkto = itemObj.getString("linkto");
			}
			setContentid(itemObj.getInt("contentid"));
			setTopicid(itemObj.getInt("topicid"));
			setComments(itemObj.getInt("comments"));
			setDescription(itemObj.getString("description"));
			setTitle(itemObj.getString("title"));
			setShareurl(itemObj.getString("shareurl"));
			try {
				setModelid(itemObj.getInt("modelid"));
				setPublished(itemObj.getLong("published"));
				setSource(itemObj.getString("source"));
				String imgStr = itemObj.getString("thumb");
				// An empty thumb is skipped, so a thumb set earlier on this object is kept.
				if(!TextUtils.isEmpty(imgStr)){
					setThumb(imgStr);
				}
				String con = itemObj.getString("content");
				// The block goes right after the first occurrence of this 16-character opening
				// tag, inside the div: with the tag at index 100, the block is inserted at index
				// 116.
				String keyword = "<div id=\"share\">";
				if(con.contains(keyword)){
					int location = con.indexOf(keyword);
					StringBuffer sb=new StringBuffer(con);
					// Defines getContentShowHtml, which passes the innerHTML of the element with
					// id content-show to WebViewJS.returnGetContentShowHtml, and adds three share
					// buttons that call WebViewJS.appShare with 3, 2 and 1; these calls need a
					// JavaScript interface named WebViewJS in the hosting web view.
					String content="<script type='text/javascript'>"
							+"function getContentShowHtml(){"
							+ "WebViewJS.returnGetContentShowHtml(document.getElementById('content-show').innerHTML);"
							+ "}</script> "
						+"<div><div style='width:100%; text-align:center'><hr style='width:40%; display:inline-block' color='#cccccc' size=1px/>"
						  +"  <font size='3' color='#b1b1b1'>分享</font>  <hr style='width:40%; display:inline-block' color='#cccccc' size=1px/></div><br><div style='width:100%; text-align:center'><div onclick='WebViewJS.appShare(3)' style='display:inline-block'><img src='http://upload.news.example/share/share_wx.png' style='margin-bottom:10px'  width=50 height=50><br><Label ><font size='2' color='#b1b1b1'>微信好友</font></label></div><div onclick='WebViewJS.appShare(2)' style='display:inline-block;margin-left:40px;margin-right:40px'  ><img src='http://upload.news.example/share/share_wx_circle.png' style='margin-bottom:10px'  width=50 height=50><br><Label><font size='2' color='#b1b1b1'>微信朋友圈</font></Label></div><div style='display:inline-block' onclick='WebViewJS.appShare(1)'><img src='http://upload.news.example/share/share_qq_.png' style='margin-bottom:10px'  width=50 height=50><br><Label><font size='2' color='#b1b1b1'>QQ好友</font></Label></div></div><br></div>";
					sb.insert(location+keyword.length(),content);
					con= new String(sb);
				}
				// This marker is searched for in the string that already carries the share block,
				// so its index is computed again after the first insertion.
				keyword = "<div class=\"article-infos\">";
				if(con.contains(keyword)){
					int location = con.indexOf(keyword);
					StringBuffer sb=new StringBuffer(con);
					// Adds an image named xunfei_img whose click calls WebViewJS.xunFeiSay, plus
					// showXunFeiEndIcon and showXunFeiPlayIcon, which switch that image's src
					// between a still icon and an animated one.
					String content="<script type='text/javascript'>"
							+"function showXunFeiEndIcon(){"
							+ "document.xunfei_img.src='http://news.example/appsetup/images/zswz_ic_xunfei.png';}"
							+"function showXunFeiPlayIcon(){"
							+ "document.xunfei_img.src='http://news.example/appsetup/images/zswz_ic_xunfei_gif.gif';}"
							+"</script>"
							+"<img name=\"xunfei_img\" src=\"http://news.example/appsetup/images/zswz_ic_xunfei.png\" width=\"32\" height=\"32\" style=\"margin-right: 5px;margin-bottom: -8px\" onclick=\"WebViewJS.xunFeiSay()\">";
					sb.insert(location+keyword.length(),content);
					con= new String(sb);
				}
				setContent(con);
				setAllowcomment(itemObj.getInt("allowcomment"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Offline variant with the same required keys and silent failure as the one-argument form, but
	 * content is stored as received and the thumbnail is mapped to a file under imgPath. A failure
	 * inside the inner block returns before allowcomment is read.
	 */
	public void setArticle(JSONObject itemObj, String imgPath) {
		try {
			try {
				scriptUrl = itemObj.getJSONObject("ads").getJSONObject("mobile").getString("script");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (itemObj.has("linkto")) {
				linkto = itemObj.getString("linkto");
			}
			setContentid(itemObj.getInt("contentid"));
			setTopicid(itemObj.getInt("topicid"));
			setComments(itemObj.getInt("comments"));
			setDescription(itemObj.getString("description"));
			setTitle(itemObj.getString("title"));
			setShareurl(itemObj.getString("shareurl"));
			try {
				setModelid(itemObj.getInt("modelid"));
				setPublished(itemObj.getLong("published"));
				setSource(itemObj.getString("source"));
				
				String imgStr = itemObj.getString("thumb");
				try {
					// An empty thumb becomes the literal string 'offline'.
					if(TextUtils.isEmpty(imgStr))
						setThumb("offline");
					else
					{
						String[] tem = imgStr.split("\\/\\/");
						  setThumb(imgPath + "/" + tem[1]); 
						  localImagePath = imgPath + "/" + tem[1];
					}
				} catch (Exception e) {
					if(!TextUtils.isEmpty(imgStr))
						setThumb(imgStr);
				}
				setContent(itemObj.getString("content"));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// allowcomment has its own try, so a missing key leaves everything read above in
			// place.
			try {
				setAllowcomment(itemObj.getInt("allowcomment"));
			} catch (Exception e) {
			}
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Runs setArticle first, then re-reads topicid, thumb, published, shareurl, source and
	 * allowcomment with get*, so they are set even when setArticle stopped early, and thumb is
	 * overwritten even when it is empty. A missing key silently skips the rest; pv uses optString
	 * and gets an empty string when absent.
	 */
	public void setVideo(JSONObject itemObj) {
		try {
			setArticle(itemObj);
			setVideo(itemObj.getString("video"));
			setTopicid(itemObj.getInt("topicid"));
			setThumb(itemObj.getString("thumb"));
			setPublished(itemObj.getLong("published"));
			setShareurl(itemObj.getString("shareurl"));
			setSource(itemObj.getString("source"));
			setAllowcomment(itemObj.getInt("allowcomment"));
			setPv(itemObj.optString("pv"));
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Offline video variant: the thumbnail is rebuilt from the part after '//' as in the
	 * two-argument setArticle, but localImagePath is not touched here. An empty thumb ends as the
	 * empty string rather than 'offline', because its split has no element 1 and the catch stores
	 * the raw value.
	 */
	public void setVideo(JSONObject itemObj, String imgPath) {
		try {
			setArticle(itemObj, imgPath);
			setVideo(itemObj.getString("video"));
			setTopicid(itemObj.getInt("topicid"));
			try {
				String thumb= itemObj.getString("thumb");
				String[] tem = thumb.split("\\/\\/");
				  setThumb(imgPath+"/"+tem[1]); 
			} catch (Exception e) {
				setThumb(itemObj.getString("thumb"));
			}
			setPublished(itemObj.getLong("published"));
			setShareurl(itemObj.getString("shareurl"));
			setSource(itemObj.getString("source"));
			setAllowcomment(itemObj.getInt("allowcomment"));
		} catch (JSONException e) {
		}
		// Outside the try, so pv is set even when a required key above is missing.
		setPv(itemObj.optString("pv"));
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

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public long getPublished() {
		return published;
	}

	public void setPublished(long published) {
		this.published = published;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public String getScriptUrl() {
		return scriptUrl;
	}

	public void setScriptUrl(String scriptUrl) {
		this.scriptUrl = scriptUrl;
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

	public String getStoreTime() {
		return storeTime;
	}

	public void setStoreTime(String storeTime) {
		this.storeTime = storeTime;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	public String getLinkto() {
		return linkto;
	}

	public void setLinkto(String linkto) {
		this.linkto = linkto;
	}

 
}
