/*
 * Binds a large-image article row. The constructor only registers the play button as a child click
 * for the outer adapter. The inner ArticleCrossAdapter shows one image per string and splits a
 * total height of 1.4 screen widths evenly among its items.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

/**
 * 文章大图的viewholder
 */
public class ArticleCrossViewHolder {

    public ArticleCrossViewHolder(BaseViewHolder helper, NewItemEntity item, Context context){

        helper.addOnClickListener(R.id.iv_play);
    }

    public class ArticleCrossAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ArticleCrossAdapter(List<String> data) {
            super(R.layout.item_article_cross_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ImageView imageView = helper.getView(R.id.iv_cross_image);

            // Each image's height is 1.4 × screen width divided by the item count; for example, a
            // 1080 px screen with 3 items gives 1.4 × 1080 / 3 = 504 px each.
            float height = 1.4f*ScreenUtil.getScreenWidthPix(mContext) / mData.size();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) height);
            imageView.setLayoutParams(layoutParams);

            // The item string is not read; each row loads the test_banner drawable with 2 dp
            // rounded corners.
            HImageLoader.loadAsCorner(mContext, R.mipmap.test_banner, imageView, ScreenUtil.dip2px(mContext, 2));
        }
    }



}
