/*
 * Gson model for a province and its cities, each city carrying a list of area names.
 * SerializedName maps the snake_case JSON keys, and Serializable lets the whole tree be passed
 * along as one object.
 */
package com.drabetro.zswz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressEntity implements Serializable {

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("city")
    public List<CityBean> city;

    public static class CityBean implements Serializable {

        @SerializedName("city_name")
        public String cityName;

        @SerializedName("area")
        public List<String> area;
    }
}
