package com.drabetro.zswz.entity;

import org.json.JSONObject;

/**
 * The extra input under a sign-up option; its name is the key the filled-in value is sent under.
 */
public class FiledsExpendOption {
    private final String name;

    public FiledsExpendOption(JSONObject json) {
        name = json.optString("name");
    }

    public String getName() {
        return name;
    }
}
