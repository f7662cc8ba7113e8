/*
 * Gson model for an invite list: total carries the bindcount summary, and data holds rows that
 * implement MultiItemEntity for the adapter library.
 */
package com.drabetro.zswz.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserCodeListEntity implements Serializable {

    @SerializedName("total")
    public TotalBean total;
    @SerializedName("data")
    public List<DataBean> data;

    public static class TotalBean implements Serializable {

        @SerializedName("bindcount")
        public String bindcount;
    }

    /**
     * getItemType returns itemType, which starts at 0, so every row uses view type 0 unless a
     * caller changes the field.
     */
    public static class DataBean implements MultiItemEntity{

        public String addtime;
        public String bindcount;
        public String mobile;
        public int itemType = 0;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
