/*
 * Models a category entry that can nest further entries, and builds it either from JSON or from a
 * Parcel. The JSON constructor reads the string fields and recursively builds child entries from
 * the array under key "0". writeToParcel and the Parcel constructor mirror each other field by
 * field, writing the children as a typed list and recreating them through CREATOR. clone makes a
 * shallow copy, so a clone shares its subList with the original.
 */
package com.drabetro.newfile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsTagEntity implements Parcelable, Cloneable {
    private String catid;
    private String catname;
    private String sort;
    private String isouturl;
    private String outurl;
    private boolean cjisopen;
    private List<NewsTagEntity> subList;
    private String specialpic;
    private String specialurl;

    /**
     * Every string field ends up non-null here, because optString returns an empty string for an
     * absent key; cjisopen is not read from JSON and stays false.
     */
    public NewsTagEntity(JSONObject jsonObject) {
        setCatid(jsonObject.optString("catid"));
        setCatname(jsonObject.optString("catname"));
        setSort(jsonObject.optString("sort"));
        setOuturl(jsonObject.optString("outurl"));
        setIsouturl(jsonObject.optString("isouturl"));
        setSpecialpic(jsonObject.optString("specialpic"));
        setSpecialurl(jsonObject.optString("specialurl"));

        // Children sit in a JSON array under the key "0", and this same constructor parses each
        // element, so nesting of any depth becomes a tree of entities.
        JSONArray subJsonArray = jsonObject.optJSONArray("0");
        List<NewsTagEntity> subList = new ArrayList<>();
        if (subJsonArray != null && subJsonArray.length() > 0) {
            for (int i = 0; i < subJsonArray.length(); i++) {
                JSONObject itemJsonObj = subJsonArray.optJSONObject(i);
                NewsTagEntity subEntity = new NewsTagEntity(itemJsonObj);
                subList.add(subEntity);
            }
        } else {
            subList = new ArrayList<>();
        }
        setSubList(subList);
    }

    public List<NewsTagEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<NewsTagEntity> subList) {
        this.subList = subList;
    }

    public boolean isCjisopen() {
        return cjisopen;
    }

    public void setCjisopen(boolean cjisopen) {
        this.cjisopen = cjisopen;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIsouturl() {
        return isouturl;
    }

    public void setIsouturl(String isouturl) {
        this.isouturl = isouturl;
    }

    public String getOuturl() {
        return outurl;
    }

    public void setOuturl(String outurl) {
        this.outurl = outurl;
    }

    public String getSpecialpic() {
        return specialpic;
    }

    public void setSpecialpic(String specialpic) {
        this.specialpic = specialpic;
    }

    public String getSpecialurl() {
        return specialurl;
    }

    public void setSpecialurl(String specialurl) {
        this.specialurl = specialurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catid);
        dest.writeString(this.catname);
        dest.writeString(this.sort);
        dest.writeString(this.isouturl);
        dest.writeString(this.outurl);
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte is
        // read back as true.
        dest.writeByte(this.cjisopen ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.subList);
        dest.writeString(this.specialpic);
        dest.writeString(this.specialurl);
    }

    /**
     * Leaves every field at its default, including a null subList, unlike the JSON constructor.
     */
    public NewsTagEntity() {
    }

    protected NewsTagEntity(Parcel in) {
        this.catid = in.readString();
        this.catname = in.readString();
        this.sort = in.readString();
        this.isouturl = in.readString();
        this.outurl = in.readString();
        this.cjisopen = in.readByte() != 0;
        // Rebuilds the children through CREATOR, which calls back into this constructor for each
        // nested entry.
        this.subList = in.createTypedArrayList(NewsTagEntity.CREATOR);
        this.specialpic = in.readString();
        this.specialurl = in.readString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static final Parcelable.Creator<NewsTagEntity> CREATOR = new Parcelable.Creator<NewsTagEntity>() {
        @Override
        public NewsTagEntity createFromParcel(Parcel source) {
            return new NewsTagEntity(source);
        }

        @Override
        public NewsTagEntity[] newArray(int size) {
            return new NewsTagEntity[size];
        }
    };
}
