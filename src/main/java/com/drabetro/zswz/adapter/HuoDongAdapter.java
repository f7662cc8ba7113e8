/*
 * Binds activity entries to rows: a thumbnail stretched to fill the image view, the title, a
 * formatted sort time and a comment count label, with the type icon always hidden.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HuoDongEntity;
import com.drabetro.zswz.utils.TimeUtil;

import java.util.List;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongEntity, BaseViewHolder> {

    public HuoDongAdapter(List<HuoDongEntity> data) {
        super(R.layout.item_huo_dong, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HuoDongEntity item) {
        ImageView iconImage = holder.getView(R.id.icon_image);
        HImageLoader.glideLoadImage(mContext, item.getThumb(),
                iconImage, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        holder.setText(R.id.title_text, item.getTitle());
        // If sorttime cannot be formatted, the time label is cleared.
        try {
            // The sort time is first converted to its string form, which TimeUtil.getTime then
            // formats.
            holder.setText(R.id.time_text, TimeUtil.getTime(String.valueOf(item.getSorttime())));
        } catch (Exception ignored) {
            holder.setText(R.id.time_text, "");
        }
        // The count is appended directly after the fixed label text with no separator; a count of
        // 12 shows the label followed by 12.
        holder.setText(R.id.info_text, "评论" + item.getComments());
        holder.setGone(R.id.type_img, false);
    }
}
