/*
 * Shows recommended circles with a name, a count, a circle-cropped logo and a follow state. Taps
 * on the add-follow icon are routed to the adapter's child-click listener.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HotCircleEntity;

import java.util.List;

public class ReferralCircleAdapter extends BaseQuickAdapter<HotCircleEntity.ListBean, BaseViewHolder> {
    public ReferralCircleAdapter(List<HotCircleEntity.ListBean> data) {
        super(R.layout.item_referral_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCircleEntity.ListBean item) {
        helper.setText(R.id.tv_name, item.name == null ? "" : item.name);
        helper.setText(R.id.tv_count, String.valueOf(item.count));
        // setGone(id, true) shows a view and false hides it. An isFollow of 1 therefore shows
        // tv_follow and hides the add icon, while any other value, such as 0, does the reverse, so
        // exactly one of the two is visible.
        if (item.isFollow == 1) {
            helper.setGone(R.id.iv_add_follow, false);
            helper.setGone(R.id.tv_follow, true);
        } else {
            helper.setGone(R.id.iv_add_follow, true);
            helper.setGone(R.id.tv_follow, false);
        }
        ImageView imageView = helper.getView(R.id.iv_logo_image);
        HImageLoader.loadCircleCrop(mContext, item.img, imageView);
        helper.addOnClickListener(R.id.iv_add_follow);
    }
}
