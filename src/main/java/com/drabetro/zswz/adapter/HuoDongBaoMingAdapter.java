/*
 * Shows sign-up entries in the same row layout that HuoDongAdapter uses, putting the top picture,
 * the title and the intro (in the time slot) into it, with the info text and type icon hidden.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.BaoMingListEntity;

import java.util.List;

public class HuoDongBaoMingAdapter extends BaseQuickAdapter<BaoMingListEntity, BaseViewHolder> {

    public HuoDongBaoMingAdapter(List<BaoMingListEntity> data) {
        super(R.layout.item_huo_dong, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 5 entries give 3 rows, 2 entries give 2 rows and a null
        // list gives 0, so entries after the third are never bound.
        return mData == null ? 0 : (mData.size() > 3 ? 3 : mData.size());
    }

    @Override
    protected void convert(BaseViewHolder holder, BaoMingListEntity item) {
        ImageView iconImage = holder.getView(R.id.icon_image);
        HImageLoader.glideLoadImage(mContext, item.getTop_pic(),
                iconImage, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        holder.setText(R.id.title_text, item.getTitle());
        holder.setText(R.id.time_text, item.getIntro());
        holder.setGone(R.id.info_text, false);
        holder.setGone(R.id.type_img, false);
    }
}
