/*
 * Shows a list of invitation-code records in two row layouts. The base adapter picks each row's
 * layout from the item's own type. Type 1 rows are a title row showing bindcount, and type 0 rows
 * show mobile and a formatted addtime.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.UserCodeListEntity;
import com.drabetro.zswz.utils.TimeUtil;

import java.util.List;

/**
 * 邀请码适配器.
 */
public class ListCodeAdapter extends BaseMultiItemQuickAdapter<UserCodeListEntity.DataBean, BaseViewHolder> {

    /**
     * Registers layout 0 for record rows and layout 1 for the title row. These numbers must match
     * the types the DataBean items report.
     */
    public ListCodeAdapter(List<UserCodeListEntity.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_list_code);
        addItemType(1, R.layout.item_list_code_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCodeListEntity.DataBean item) {
        // Type 1 rows fill only the count. Any other row fills mobile and the addtime converted by
        // TimeUtil.unix2Time.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_count, item.bindcount);

        } else {
            helper.setText(R.id.count_text, item.mobile);
            helper.setText(R.id.time_text, TimeUtil.unix2Time(item.addtime));
        }
    }

}
