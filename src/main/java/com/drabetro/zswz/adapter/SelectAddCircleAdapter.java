/*
 * Lists the circles chosen for attaching, each showing its name and a delete icon whose taps go to
 * the adapter's child-click listener.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyCircleEntity;

import java.util.List;

public class SelectAddCircleAdapter extends BaseQuickAdapter<MyCircleEntity, BaseViewHolder> {
    public SelectAddCircleAdapter(List<MyCircleEntity> data) {
        super(R.layout.item_select_add_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircleEntity item) {
        helper.setText(R.id.tv_name, item.name == null ? "" : item.name);
        helper.addOnClickListener(R.id.iv_delete);
    }

    /**
     * Clears the list before adding, so after each call it holds exactly the one given circle, and
     * the whole list is redrawn.
     */
    public void addNewData(MyCircleEntity data) {
        mData.clear();
        mData.add(data);
        notifyDataSetChanged();
    }
}
