/*
 * Binds rows of circles the user has joined: a circle-cropped head image, the name and the
 * details. Null text is shown as empty, and the exit button is registered for the caller.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyCircleEntity;

import java.util.List;

/**
 * 我加入的圈子列表适配器.
 */
public class MyJoinedCircleAdapter extends BaseQuickAdapter<MyCircleEntity, BaseViewHolder> {

    public MyJoinedCircleAdapter(List<MyCircleEntity> data) {
        super(R.layout.item_my_joined_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircleEntity item) {
        ImageView view = helper.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.img, view);
        helper.setText(R.id.tv_name, item.name == null ? "" : item.name);
        helper.setText(R.id.tv_details, item.details != null ? item.details : "");
        // Registering the exit button sends its taps to the adapter's child click listener along
        // with this row's position.
        helper.addOnClickListener(R.id.tv_exit_circle);
    }
}
