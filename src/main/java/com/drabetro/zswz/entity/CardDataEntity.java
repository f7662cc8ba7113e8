/*
 * List item for a multi-type adapter from the com.chad adapter library. getItemType returns
 * itemType, which only the one-argument constructor sets, so the no-argument form gives type 0.
 * The separate type field is not used by getItemType.
 */
package com.drabetro.zswz.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CardDataEntity implements MultiItemEntity {
    public String name;
    public int type;
    public String catid;
    public List<NewsContentEntity> list;

    public int itemType;

    public CardDataEntity() {
    }

    public CardDataEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
