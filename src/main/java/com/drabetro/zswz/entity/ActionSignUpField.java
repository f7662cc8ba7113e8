/*
 * Describes one sign-up question parsed from a JSONObject, with its nested answer options parsed
 * into FiledsOption objects. name, text, type and need are required: inside the outer try, the
 * first one missing ends parsing silently and skips every later key, including options. optionid,
 * rule, limit, sizelimit and fileext each sit in their own try. A missing one keeps null or 0 and
 * parsing continues.
 */
package com.drabetro.zswz.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionSignUpField {
    private String name;
    private String text;
    private String type;
    private int need;
    private String rule;
    private int optionid;
    private int limit;
    private int sizelimit;
    private String fileext;
    /**
     * Null unless options held at least one entry that all parsed.
     */
    private ArrayList<FiledsOption> filedsOptions;


    public ActionSignUpField() {
    }

    public ActionSignUpField(JSONObject jsonObject) {
        try {
            this.setName(jsonObject.getString("name"));
            this.setText(jsonObject.getString("text"));
            this.setType(jsonObject.getString("type"));
            // If need is missing, none of the optional keys or options below are read.
            this.setNeed(jsonObject.getInt("need"));
            // Each optional key is read independently, so their order here does not matter and a
            // failure in one leaves the others intact.
            try {
                this.setOptionid(jsonObject.getInt("optionid"));
            } catch (Exception e) {
            }
            try {
                this.setRule(jsonObject.getString("rule"));
            } catch (Exception e) {
            }
            try {
                this.setLimit(jsonObject.getInt("limit"));
            } catch (Exception e) {
            }
            try {
                this.setSizelimit(jsonObject.getInt("sizelimit"));
            } catch (Exception e) {
            }
            try {
                this.setFileext(jsonObject.getString("fileext"));
            } catch (Exception e) {
            }
            // An empty options array leaves filedsOptions null. An element that fails to parse
            // drops the whole list, because the setter runs only after the loop finishes.
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("options");
                int length = jsonArray.length();
                if (length != 0) {
                    ArrayList<FiledsOption> filedsOptions = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        FiledsOption filed = new FiledsOption(jsonArray.getJSONObject(i));
                        filedsOptions.add(filed);
                    }
                    this.setFiledsOptions(filedsOptions);
                }
            } catch (Exception e) {

            }


        } catch (JSONException e) {
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getSizelimit() {
        return sizelimit;
    }

    public void setSizelimit(int sizelimit) {
        this.sizelimit = sizelimit;
    }

    public String getFileext() {
        return fileext;
    }

    public void setFileext(String fileext) {
        this.fileext = fileext;
    }

    public ArrayList<FiledsOption> getFiledsOptions() {
        return filedsOptions;
    }

    public void setFiledsOptions(ArrayList<FiledsOption> filedsOptions) {
        this.filedsOptions = filedsOptions;
    }

    public int getOptionid() {
        return optionid;
    }

    public void setOptionid(int optionid) {
        this.optionid = optionid;
    }
}
