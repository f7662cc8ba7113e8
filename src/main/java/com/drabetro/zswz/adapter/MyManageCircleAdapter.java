/*
 * Binds rows of circles the user manages: a circle-cropped image, the name and the details. Null
 * text is shown as empty, and the edit and delete buttons are registered so their taps reach the
 * caller.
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
 * 我管理的圈子列表适配器.
 */
public class MyManageCircleAdapter extends BaseQuickAdapter<MyCircleEntity, BaseViewHolder> {

    public MyManageCircleAdapter(List<MyCircleEntity> data) {
        super(R.layout.item_my_manage_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircleEntity item) {
        ImageView view = helper.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.img, view);
        helper.setText(R.id.tv_title, item.name == null ? "" : item.name);
        helper.setText(R.id.tv_details, item.details != null ? item.details : "");
        // Edit and delete taps both go through the adapter's child click listener, where the
        // caller tells them apart by view id.
        helper.addOnClickListener(R.id.iv_post_edit);
        helper.addOnClickListener(R.id.iv_post_delete);
    }
}
