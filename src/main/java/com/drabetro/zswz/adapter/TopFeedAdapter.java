/*
 * Binds each BrokeEntity list item into a row with a circle-cropped image from img and the name; a
 * null name shows as empty text. Taps on tv_go_feed go to the adapter's child-click listener, so
 * the host handles that action using the row's position.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.BrokeEntity;

import java.util.List;

public class TopFeedAdapter extends BaseQuickAdapter<BrokeEntity.ListBean, BaseViewHolder> {


    public TopFeedAdapter(List<BrokeEntity.ListBean> data) {
        super(R.layout.item_top_feed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokeEntity.ListBean item) {

        ImageView ivHeadImage = helper.getView(R.id.iv_head_image);

        HImageLoader.loadCircleCrop(mContext, item.img, ivHeadImage);

        helper.setText(R.id.tv_name, item.name == null ? "" : item.name);

        helper.addOnClickListener(R.id.tv_go_feed);

    }
}
