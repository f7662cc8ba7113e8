/*
 * Binds a three-image article row. It registers the play button as a child click for the outer
 * adapter and loads the test_banner drawable with 2 dp rounded corners into the main, top and
 * bottom image views. The item is not read.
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
 * 文章三张图的viewholder
 */
public class ArticleThreeViewHolder {

    public ArticleThreeViewHolder(BaseViewHolder helper, NewItemEntity item, Context context){

        // The child click lets the outer adapter's child-click listener handle taps on the play
        // button.
        helper.addOnClickListener(R.id.iv_play);

        ImageView imageView = helper.getView(R.id.iv_article);
        ImageView imageView1 = helper.getView(R.id.iv_article_top);
        ImageView imageView2 = helper.getView(R.id.iv_article_bottom);

        // All three views get the same drawable and the same corner radius.
        HImageLoader.loadAsCorner(context, R.mipmap.test_banner, imageView, ScreenUtil.dip2px(context, 2));
        HImageLoader.loadAsCorner(context, R.mipmap.test_banner, imageView1, ScreenUtil.dip2px(context, 2));
        HImageLoader.loadAsCorner(context, R.mipmap.test_banner, imageView2, ScreenUtil.dip2px(context, 2));
    }
}
