/*
 * Shows selectable labels whose text color follows each LabelEntity's select flag, and collects
 * the selected labels on demand.
 */
package com.drabetro.zswz.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.LabelEntity;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCircleLabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    public ReleaseCircleLabelAdapter(List<LabelEntity> data) {
        super(R.layout.item_release_circle_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {
        helper.setText(R.id.tv_title, item.name);
        // Both branches set a color, so a recycled row never keeps the previous label's highlight.
        if (item.select) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_0640ff));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }

    /**
     * Scans mData in order and returns a new list holding the same entity objects whose select
     * flag is true. If none are selected, the list is empty.
     */
    public List<LabelEntity> getSelectLabel() {
        List<LabelEntity> list = new ArrayList<>();
        for (LabelEntity entity : mData) {
            if (entity.select) {
                list.add(entity);
            }
        }
        return list;
    }
}
