/*
 * Reads one vote option from its JSON object in the constructor. All server fields are then fixed,
 * and only select changes while the user picks options before submitting.
 */
package com.drabetro.zswz.entity;

import org.json.JSONObject;

/**
 * An option of a vote; select is the user's choice before submitting.
 */
public class VoteOption {
    private final String optionid;
    private final String name;
    private final int votes;
    private final double percent;
    private final String thumb;
    private final String link;
    /**
     * Not read from JSON, so it starts false for every new option.
     */
    private boolean select;

    public VoteOption(JSONObject json) {
        optionid = json.optString("optionid");
        name = json.optString("name");
        votes = json.optInt("votes");
        // A missing or non-numeric percent falls back to 0. optString gives "" and optInt 0 for
        // missing keys, so no field is left null.
        percent = json.optDouble("percent", 0);
        thumb = json.optString("thumb");
        link = json.optString("link");
    }

    public String getOptionid() {
        return optionid;
    }

    public String getName() {
        return name;
    }

    public int getVotes() {
        return votes;
    }

    public double getPercent() {
        return percent;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLink() {
        return link;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
