/*
 * Parses an activity record from a JSONObject on top of the fields ArticleEntity reads, and turns
 * two numeric codes into display text. The JSON constructor first calls setArticle and then reads
 * the required keys in sequence inside one try. The first missing or mistyped key ends parsing and
 * leaves every later field at its default, with no error signalled. Coordinates, background image,
 * login flag and the questions list each sit in their own try, so a missing one does not stop the
 * rest. Each question object becomes an ActionSignUpField.
 */
package com.drabetro.zswz.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionContentEntity extends ArticleEntity {
    private String shareurl;
    private String address;
    private int allowcomment;
    /**
     * Filled from the JSON key signed, not total.
     */
    private int total;
    private int topicid;
    private long starttime;
    private long endtime;
    private long signstart;
    private long signend;
    /**
     * Stays 0.0 when its key is missing; hasLatOrLng alone does not show which coordinate was
     * actually read.
     */
    private double point_lat;
    private double point_lng;
    private String content;
    private String type;
    private int gender;
    private int maxpersons;
    private String bgimg;
    /**
     * Stays null when questions is missing or empty, or when any element fails to parse.
     */
    private ArrayList<ActionSignUpField> actionSignUpField;
    /**
     * Read from checklogined; stays 0 when the key is absent.
     */
    private int checklogined;
    /**
     * Records the outcome of the last coordinate read only.
     */
    private boolean hasLatOrLng;

    public ActionContentEntity() {
    }

    public ActionContentEntity(JSONObject jsonObject) {
        try {
            // Runs before this class's own keys. This class overrides the accessors for shareurl,
            // allowcomment, topicid and content and keeps those values in its own fields.
            super.setArticle(jsonObject);
            this.setShareurl(jsonObject.getString("shareurl"));
            this.setAddress(jsonObject.getString("address"));
            this.setStarttime(jsonObject.getLong("starttime"));
            this.setEndtime(jsonObject.getLong("endtime"));
            this.setSignstart(jsonObject.getLong("signstart"));
            this.setSignend(jsonObject.getLong("signend"));
            // The flag follows whichever coordinate was read last. If point_lat parses but
            // point_lng is missing, the second catch sets it back to false; if lat fails but lng
            // parses, it ends true.
            try {
                this.setPoint_lat(jsonObject.getDouble("point_lat"));
                this.setHasLatOrLng(true);
            } catch (Exception e) {
                this.setHasLatOrLng(false);
            }
            try {
                this.setPoint_lng(jsonObject.getDouble("point_lng"));
                this.setHasLatOrLng(true);
            } catch (Exception e) {
                this.setHasLatOrLng(false);
            }
            // These keys are required again. A missing allowcomment leaves total, topicid, type,
            // content, maxpersons, gender and all later optional fields unset.
            this.setAllowcomment(jsonObject.getInt("allowcomment"));
            this.setTotal(jsonObject.getInt("signed"));
            this.setTopicid(jsonObject.getInt("topicid"));
            this.setType(jsonObject.getString("type"));
            this.setContent(jsonObject.getString("content"));
            this.setMaxpersons(jsonObject.getInt("maxpersons"));
            this.setGender(jsonObject.getInt("gender"));
            // bgimg and checklogined are optional; a miss prints a stack trace and keeps null or
            // 0.
            try {
                this.setBgimg(jsonObject.getString("bgimg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.setChecklogined(jsonObject.getInt("checklogined"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty array leaves actionSignUpField null rather than an empty list. A failure in
            // any element discards the partial list, because setActionSignUpField runs only after
            // the loop completes.
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("questions");
                int length = jsonArray.length();
                if (length != 0) {
                    ArrayList<ActionSignUpField> actionSignUpFields = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        ActionSignUpField filed = new ActionSignUpField(jsonArray.getJSONObject(i));
                        actionSignUpFields.add(filed);
                    }
                    this.setActionSignUpField(actionSignUpFields);
                }
            } catch (Exception e) {

            }
        } catch (JSONException e) {
        }
    }

    /**
     * Maps the gender code to a label: 0 gives "不限", 1 and 2 give the restricted labels, and any
     * other code gives an empty string.
     */
    public String getGenderString() {
        String gender;
        switch (this.getGender()) {
            case 0:
                gender = "不限";
                break;
            case 1:
                gender = "限 男性";
                break;
            case 2:
                gender = "限 女性";
                break;
            default:
                gender = "";
                break;
        }
        return gender;
    }

    public String getMaxJoin() {
        String maxJoin;
        // A value of 0 means no cap and gives "不限"; otherwise the result is the count followed by
        // the unit, so 30 gives "30 人".
        if (this.getMaxpersons() == 0) {
            maxJoin = "不限";
        } else {
            maxJoin = this.getMaxpersons() + " 人";
        }
        return maxJoin;
    }

    public boolean isHasLatOrLng() {
        return hasLatOrLng;
    }

    public void setHasLatOrLng(boolean hasLatOrLng) {
        this.hasLatOrLng = hasLatOrLng;
    }

    @Override
    public String getShareurl() {
        return shareurl;
    }

    @Override
    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int getAllowcomment() {
        return allowcomment;
    }

    @Override
    public void setAllowcomment(int allowcomment) {
        this.allowcomment = allowcomment;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getTopicid() {
        return topicid;
    }

    @Override
    public void setTopicid(int topicid) {
        this.topicid = topicid;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getSignstart() {
        return signstart;
    }

    public void setSignstart(long signstart) {
        this.signstart = signstart;
    }

    public long getSignend() {
        return signend;
    }

    public void setSignend(long signend) {
        this.signend = signend;
    }

    public double getPoint_lat() {
        return point_lat;
    }

    public void setPoint_lat(double point_lat) {
        this.point_lat = point_lat;
    }

    public double getPoint_lng() {
        return point_lng;
    }

    public void setPoint_lng(double point_lng) {
        this.point_lng = point_lng;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMaxpersons() {
        return maxpersons;
    }

    public void setMaxpersons(int maxpersons) {
        this.maxpersons = maxpersons;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public ArrayList<ActionSignUpField> getActionSignUpField() {
        return actionSignUpField;
    }

    public void setActionSignUpField(ArrayList<ActionSignUpField> actionSignUpField) {
        this.actionSignUpField = actionSignUpField;
    }

    public int getChecklogined() {
        return checklogined;
    }

    public void setChecklogined(int checklogined) {
        this.checklogined = checklogined;
    }
}
