/*
 * Binds a top large-image article row. It registers the play button as a child click and loads the
 * test_banner drawable with 2 dp corners into the article image, without reading the item.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.lanlalix.common.uitls.ScreenUtil;

/**
 * 文章顶部大图的viewholder
 */
public class ArticleTopImgViewHolder {

    public ArticleTopImgViewHolder(BaseViewHolder helper, NewItemEntity item, Context context){

        helper.addOnClickListener(R.id.iv_play);

        ImageView imageView = helper.getView(R.id.iv_article);
        HImageLoader.loadAsCorner(context, R.mipmap.test_banner, imageView, ScreenUtil.dip2px(context, 2));
    }


}
