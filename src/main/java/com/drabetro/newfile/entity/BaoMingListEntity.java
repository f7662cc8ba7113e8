/*
 * Holds one list entry read from a JSON object: the constructor copies five string fields by key,
 * and the getters and setters read and replace them afterwards.
 */
package com.drabetro.newfile.entity;

import org.json.JSONObject;

public class BaoMingListEntity {
    String set_id;
    String title;
    String intro;
    String top_pic;
    String url;

    /**
     * optString gives an empty string, not null, when a key is absent, so every field is non-null
     * after this constructor; non-string JSON values are stored in their string form.
     */
    public BaoMingListEntity(JSONObject jsonObject) {
        set_id = jsonObject.optString("set_id");
        title = jsonObject.optString("title");
        intro = jsonObject.optString("intro");
        top_pic = jsonObject.optString("top_pic");
        url = jsonObject.optString("url");

    }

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
