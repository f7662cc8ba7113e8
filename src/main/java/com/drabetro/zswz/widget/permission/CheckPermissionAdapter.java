/*
 * Binds each PermissionEntity into one item_check_permission row, copying its title, message and
 * tip text into three TextViews; the entity's logo and hasPermission fields are not shown.
 */
package com.drabetro.zswz.widget.permission;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;

public class CheckPermissionAdapter extends BaseQuickAdapter<PermissionEntity, BaseViewHolder> {

    public CheckPermissionAdapter() {
        super(R.layout.item_check_permission);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionEntity item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.message);
        helper.setText(R.id.tv_tips, item.tipsContent);
    }

}
