package com.drabetro.zswz.entity;

import org.json.JSONObject;

/**
 * An attachment of a comment (its kind and address).
 */
public class AttachmentEntity {
    public final String type;
    public final String url;

    public AttachmentEntity(JSONObject json) {
        type = json.optString("type");
        url = json.optString("url");
    }
}
