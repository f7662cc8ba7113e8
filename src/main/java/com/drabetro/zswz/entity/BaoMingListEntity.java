/*
 * Holds one list item built from a JSON object. The constructor copies five keys with optString,
 * so a missing key gives an empty string instead of an exception. The fields are package-private,
 * so code outside the package reaches them only through the getters and setters.
 */
package com.drabetro.zswz.entity;

import org.json.JSONObject;

public class BaoMingListEntity {
    public BaoMingListEntity(JSONObject jsonObj) {
        this.set_id = jsonObj.optString("set_id");
        this.title = jsonObj.optString("title");
        this.intro = jsonObj.optString("intro");
        this.top_pic = jsonObj.optString("top_pic");
        this.url = jsonObj.optString("url");

    }


    String set_id;
    String title;
    String intro;
    String top_pic;
    String url;

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTop_pic() {
        return top_pic;
    }

    public void setTop_pic(String top_pic) {
        this.top_pic = top_pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
