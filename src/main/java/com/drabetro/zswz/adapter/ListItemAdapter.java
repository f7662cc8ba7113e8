/*
 * Each string of the list becomes one row. BaseQuickAdapter inflates the row and calls convert
 * with that row's holder and string.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;

/**
 * 底部列表对话框的文字项（R.layout.item_list_item）
 */
public class ListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListItemAdapter() {
        super(R.layout.item_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Sets the row's only text to the whole string.
        helper.setText(R.id.tv_content, item);
    }
}
