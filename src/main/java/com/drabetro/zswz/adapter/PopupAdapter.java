/*
 * Lists popup menu entries as text, each with an icon chosen by its row position.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;

import java.util.List;

public class PopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopupAdapter(List<String> data) {
        super(R.layout.item_popup_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout position modulo the list size picks the icon: 0, 1 and 2 map to the three
        // icons in order, and a remainder of 3 or more sets no image. For example, with a
        // three-entry list, row 1 gets commetn_replay.
        int k = helper.getLayoutPosition() % mData.size();
        switch (k) {
            case 0:
                helper.setImageResource(R.id.iv_image, R.mipmap.commetn_zan);
                break;
            case 1:
                helper.setImageResource(R.id.iv_image, R.mipmap.commetn_replay);
                break;
            case 2:
                helper.setImageResource(R.id.iv_image, R.mipmap.commetn_report);
                break;
        }
        helper.setText(R.id.tv_title, item);
    }
}
