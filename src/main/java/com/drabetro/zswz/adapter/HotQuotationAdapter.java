/*
 * Renders a ranked list of hot topics, each row showing a rank number and the topic name.
 */
package com.drabetro.zswz.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.TopicHotEntity;

import java.util.List;

public class HotQuotationAdapter extends BaseQuickAdapter<TopicHotEntity, BaseViewHolder> {

    public HotQuotationAdapter(List<TopicHotEntity> data) {
        super(R.layout.item_hot_quotation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicHotEntity item) {
        // The 0-based index picks the number's colour: indexes 0, 1 and 2 each get their own
        // colour, and every other index gets color_999999.
        if (item.index == 0) {
            holder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.color_ff5400));
        } else if (item.index == 1) {
            holder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.color_ff7200));
        } else if (item.index == 2) {
            holder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.color_ffa000));
        } else {
            holder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.color_999999));
        }
        // The rank comes from the entity's index, not the row position, plus one and a trailing
        // dot: index 0 reads "1." and index 9 reads "10.".
        holder.setText(R.id.tv_number, String.format("%s.", item.index + 1));
        holder.setText(R.id.tv_text_content, item.name == null ? "" : item.name);
    }
}
