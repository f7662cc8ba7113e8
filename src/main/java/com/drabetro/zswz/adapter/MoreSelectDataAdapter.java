/*
 * Binds each filter-list row from one NewsBean, putting its catname into the row's single bound
 * text view. No click handling is registered here.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewsTagEntity;

import java.util.List;

/**
 * 筛选榜单适配器.
 */
public class MoreSelectDataAdapter extends BaseQuickAdapter<NewsTagEntity.NewsBean, BaseViewHolder> {

    public MoreSelectDataAdapter(List<NewsTagEntity.NewsBean> data) {
        super(R.layout.item_more_select_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTagEntity.NewsBean item) {
        helper.setText(R.id.text_item, item.catname);
    }
}
