package com.drabetro.zswz.entity;

import org.json.JSONObject;

/**
 * Answer of upload/upload: the stored file's url, its thumbnail and attachment id, read from
 * "data" when the answer has it, else from the top level.
 */
public class ApiBackPicEntity {
    private final String url;
    private final String thumb;
    private final int aid;

    public ApiBackPicEntity(JSONObject json) {
        JSONObject source = json.optJSONObject("data");
        if (source == null) {
            source = json;
        }
        url = source.optString("url");
        thumb = source.optString("thumb");
        aid = source.optInt("aid");
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public int getAid() {
        return aid;
    }
}
