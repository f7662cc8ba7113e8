/*
 * Shows each follow-up news item of a report as a single title row, using an empty title when
 * newsName is null; DataFeedAdapter nests it and handles its taps.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ReportingEntity;

import java.util.List;

public class FollowUpAdapter extends BaseQuickAdapter<ReportingEntity.NewsBean, BaseViewHolder> {

    public FollowUpAdapter(List<ReportingEntity.NewsBean> data) {
        super(R.layout.item_follow_up, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportingEntity.NewsBean item) {
        holder.setText(R.id.tv_title, item.newsName == null ? "" : item.newsName);
    }
}
