/*
 * Binds rows of topics the user created: a fixed-size cover image, the name and details, browse
 * and item counts, and edit and delete buttons registered for the caller. Null text is shown as
 * empty.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

/**
 * 我创建的话题列表适配器.
 */
public class MyTopicAdapter extends BaseQuickAdapter<MyTopicEntity, BaseViewHolder> {

    public MyTopicAdapter(List<MyTopicEntity> data) {
        super(R.layout.item_my_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTopicEntity item) {
        ImageView view = helper.getView(R.id.iv_content_img);
        int dip2px = ScreenUtil.dip2px(mContext, 140);
        // Replaces the image's layout params with LinearLayout ones: 140 dp wide with a 4:3 ratio,
        // so 420 pixels wide gives 420*3/4 = 315 high.
        view.setLayoutParams(new LinearLayout.LayoutParams(dip2px, dip2px * 3 / 4));
        HImageLoader.glideLoadImage(mContext, item.img, view, 5);
        helper.setText(R.id.tv_name, item.name == null ? "" : item.name);
        helper.setText(R.id.tv_details, item.details != null ? item.details : "");
        // Counts are turned into strings because an int passed to setText would be read as a
        // resource id.
        helper.setText(R.id.tv_browse_num, String.valueOf(item.browseNum));
        helper.setText(R.id.tv_num, String.valueOf(item.num));
        // Edit and delete taps go through the adapter's child click listener, where the caller
        // tells them apart by view id.
        helper.addOnClickListener(R.id.iv_post_edit);
        helper.addOnClickListener(R.id.iv_post_delete);
    }
}
