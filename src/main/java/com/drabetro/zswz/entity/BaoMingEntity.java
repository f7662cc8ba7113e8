package com.drabetro.zswz.entity;

import org.json.JSONObject;

/**
 * The home screen's sign-up entry: shown when status is true, pic as its icon, url opened on tap.
 */
public class BaoMingEntity {
    private final boolean status;
    private final String pic;
    private final String url;

    public BaoMingEntity(JSONObject json) {
        status = json.optBoolean("status");
        pic = json.optString("pic");
        url = json.optString("url");
    }

    public boolean isStatus() {
        return status;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
