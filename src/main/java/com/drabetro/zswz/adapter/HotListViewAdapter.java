/*
 * Shows a list of hot titles, one string per row.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;

import java.util.List;

public class HotListViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotListViewAdapter(List<String> data) {
        super(R.layout.item_hot_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);
        // Only the first two rows, at layout positions 0 and 1, show the icon; from the third row
        // on, it is hidden.
        if (holder.getLayoutPosition() <= 1) {
            holder.setGone(R.id.icon, true);
        } else {
            holder.setGone(R.id.icon, false);
        }
    }
}
