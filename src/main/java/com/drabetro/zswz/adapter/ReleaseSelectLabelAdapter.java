/*
 * Shows labels as plain grey text. Every row is styled the same, whatever its select flag.
 */
package com.drabetro.zswz.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.LabelEntity;

import java.util.List;

public class ReleaseSelectLabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    public ReleaseSelectLabelAdapter(List<LabelEntity> data) {
        super(R.layout.item_release_select_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {
        helper.setText(R.id.tv_title, item.name);
        // The color is set on every bind, so any row looks the same after recycling.
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_999999));
    }
}
