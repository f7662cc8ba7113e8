/*
 * Binds profile menu entries into rows with an icon, whose path goes through
 * GlobalConfig.getFinallyUrl, and a title. The new-message dot shows only on entries of type "5",
 * and only when the adapter was built with isNewMsg true.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.UserItemEntity;
import com.drabetro.zswz.model.GlobalConfig;

import java.util.List;

public class UserMenuAdapter extends BaseQuickAdapter<UserItemEntity, BaseViewHolder> {

    /**
     * Set only in the constructor, so changing it means building a new adapter.
     */
    private boolean isNewMsg;
    public UserMenuAdapter(List<UserItemEntity> data, boolean isNewMsg) {
        super(R.layout.item_user_menu, data);
        this.isNewMsg = isNewMsg;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItemEntity item) {
        // The dot is hidden first on every bind, so a recycled row never keeps a dot from another
        // entry.
        helper.setGone(R.id.new_msg_view, false);
        if ("5".equals(item.type) && isNewMsg){
            helper.setGone(R.id.new_msg_view, true );

        }
        ImageView imgView = helper.getView(R.id.iv_image);
        HImageLoader.glideLoadImage(mContext, GlobalConfig.getFinallyUrl(item.icon), imgView, 0);
        helper.setText(R.id.tv_text, item.title == null ? "" : item.title);
    }
}
