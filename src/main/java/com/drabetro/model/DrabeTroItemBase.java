/*
 * Turns a content list entry from JSON into a model with title, description, thumbnails, counters
 * and layout hints. The constructor first runs JsonNewType for the display settings and the
 * thumbpic list. It then reads each content field in its own try block, so a missing key loses
 * only that field and prints a stack trace. Optional fields use optString, which gives an empty
 * string for a missing key instead of throwing. Most fields are public as well as having
 * accessors; checkValid is false, getUserface and getLocalImagePath return null and
 * setLocalImagePath ignores its argument.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.tool.Tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrabeTroItemBase extends DrabetroItem {

    public String getSupports() {
        return supports;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public String getAgainsts() {
        return againsts;
    }

    public void setAgainsts(String againsts) {
        this.againsts = againsts;
    }

    /**
     * Filled from "supports" by the JSON constructor; againsts is set only through its setter.
     */
    public String supports;
    public String againsts;

    private static final long serialVersionUID = 1L;

    /**
     * Left 0 when "contentid" is missing or not an int.
     */
    public int contentid;
    public String title;
    public String thumb;
    public String description;
    public String descriptionhtml;
    public int modelid;
    /**
     * The JSON constructor does not set id; it comes only through setId.
     */
    private int id;
    /**
     * Read from "comments"; stays 0 if absent.
     */
    private int comments;
    public String isactivity;
    public String videourl;
    public String isvr;
    public String isfull;

    public String getIsfull() {
        return isfull;
    }

    public void setIsfull(String isfull) {
        this.isfull = isfull;
    }

    public String getDescriptionhtml() {
        return descriptionhtml;
    }

    public void setDescriptionhtml(String descriptionhtml) {
        this.descriptionhtml = descriptionhtml;
    }

    public String getIsvr() {
        return isvr;
    }

    public void setIsvr(String isvr) {
        this.isvr = isvr;
    }

    public String getIsactivity() {
        return isactivity;
    }

    public void setIsactivity(String isactivity) {
        this.isactivity = isactivity;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    /**
     * A null feed is rejected with DataInvalidException before any parsing starts.
     */
    public DrabeTroItemBase(JSONObject feed) throws DataInvalidException {
        if (feed == null)
            throw new DataInvalidException();
        // Display settings and thumbs are parsed first; each of their failures is caught inside
        // JsonNewType, so nothing there stops this constructor.
        JsonNewType(feed);
        try {
            setContentid(feed.getInt("contentid"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            String ti = feed.getString("title");
            // Only these five entities are decoded; any other stays as written. "&amp;" goes last
            // so that "&amp;lt;" becomes "&lt;" rather than "<"; moving it earlier would decode
            // twice.
            if (ti.contains("&")) {
                ti = ti.replace("&#039;", "'");
                ti = ti.replace("&quot;", "\"");
                ti = ti.replace("&lt;", "<");
                ti = ti.replace("&gt;", ">");
                ti = ti.replace("&amp;", "&");
            }
            setTitle(ti);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            // description and descriptionhtml share one try, so a missing "description" also skips
            // descriptionhtml even though that key is optional.
            setDescription(feed.getString("description"));
            setDescriptionhtml(feed.optString("descriptionhtml"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            setThumb(feed.getString("thumb"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            setModelid(feed.getInt("modelid"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {
            setComments(feed.getInt("comments"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // From here on every key is optional: optString yields "" when a key is absent, so these
        // fields hold an empty string rather than null.
        setSorttime(feed.optString("sorttime"));// 时间
        setVideourl(feed.optString("videourl"));// 视频播放地址
        setIsactivity(feed.optString("isactivity"));
        setIsvr(feed.optString("isvr"));// 是否VR视频
        setIsfull(feed.optString("isfull"));
        setSupports(feed.optString("supports"));// 支持数
        setPicstyle(feed.optString("picstyle"));
        // multithumb may be an array or a single value
        Object multithumbValue = feed.opt("multithumb");
        if (multithumbValue == null) {
            setMultithumb(new ArrayList<String>());
        } else if (multithumbValue instanceof JSONArray) {
            JSONArray pics = (JSONArray) multithumbValue;
            List<String> multithumbList = new ArrayList<String>();
            for (int j = 0; j < pics.length(); j++) {
                multithumbList.add(pics.optString(j));
            }
            setMultithumb(multithumbList);
        } else {
            List<String> multithumbList = new ArrayList<String>();
            multithumbList.add(feed.optString("multithumb"));
            setMultithumb(multithumbList);
        }

    }

    /**
     * Read with optString, so it is "" when the feed has no "sorttime".
     */
    public String sorttime;

    public String getSorttime() {
        return sorttime;
    }

    public void setSorttime(String sorttime) {
        this.sorttime = sorttime;
    }

    public List<String> getMultithumb() {
        return multithumb;
    }

    public void setMultithumb(List<String> multithumb) {
        this.multithumb = multithumb;
    }

    public List<String> multithumb;

    public String getPicstyle() {
        return picstyle;
    }

    public void setPicstyle(String picstyle) {
        this.picstyle = picstyle;
    }

    public String picstyle;

    /**
     * Built by JsonNewType from the thumbpic string: empty when thumbpic is empty, and left
     * unchanged (null on a fresh object) if that string fails to parse.
     */
    public List<String> thumbs;

    /**
     * Reads layout hints (style, title and description counts and sizes, description_open) and the
     * thumbpic string, each in its own try so one missing key does not block the rest, then parses
     * thumbpic into thumbs. It is public, so calling it again overwrites these fields.
     */
    public void JsonNewType(JSONObject feed) {
        try {
            setStyle(feed.getString("style"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            try {
                setTitle_number(feed.getInt("title_number"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setTitle_size(feed.getInt("title_size"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setDescription_number(feed.getInt("description_number"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setDescription_open(feed.getInt("description_open"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setDescription_size(feed.getInt("description_size"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setThumbpic(feed.getString("thumbpic"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {

            // thumbpic holds JSON array text rather than an array, so it is parsed with new
            // JSONArray; the string ["a.jpg","b.jpg"] yields thumbs a.jpg and b.jpg. This relies
            // on setThumbpic above having already run.
            List<String> thumbs = new ArrayList<String>();
            String thumstr = getThumbpic();
            if (!Tool.isStringDataNull(thumstr)) {
                JSONArray array = new JSONArray(thumstr);
                ArrayList<String> thumb = new ArrayList<String>();
                int thumlength = array.length();
                if (thumlength != 0) {
                    for (int i = 0; i < thumlength; i++) {
                        thumb.add(array.getString(i));
                    }
                }
                thumbs = thumb;
            }
            // An exception while parsing skips this call, so thumbs then keeps its previous value.
            setThumbs(thumbs);
        } catch (Exception e) {

        }
    }

    public String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String thumbpic;

    public String getThumbpic() {
        return thumbpic;
    }

    public void setThumbpic(String thumbpic) {
        this.thumbpic = thumbpic;
    }

    /**
     * Integer layout hints; each stays 0 when its key is missing or not an int.
     */
    public int title_number;

    public int getTitle_number() {
        return title_number;
    }

    public void setTitle_number(int title_number) {
        this.title_number = title_number;
    }

    public int getTitle_size() {
        return title_size;
    }

    public void setTitle_size(int title_size) {
        this.title_size = title_size;
    }

    public int getDescription_open() {
        return description_open;
    }

    public void setDescription_open(int description_open) {
        this.description_open = description_open;
    }

    public int getDescription_number() {
        return description_number;
    }

    public void setDescription_number(int description_number) {
        this.description_number = description_number;
    }

    public int getDescription_size() {
        return description_size;
    }

    public void setDescription_size(int description_size) {
        this.description_size = description_size;
    }

    public int title_size;

    public int description_open;

    public int description_number;

    public int description_size;

    @Override
    public boolean checkValid() {
        return false;
    }

    @Override
    public String getUserface() {
        return null;
    }

    public DrabeTroItemBase() {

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Not read from JSON; set only through setCataId.
     */
    private int cataId;

    public int getCataId() {
        return cataId;
    }

    public void setCataId(int cataId) {
        this.cataId = cataId;
    }

    /**
     * Not read from JSON; set only through setLastRefreshTime.
     */
    private String lastRefreshTime;

    public String getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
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
