/*
 * Binds an advertisement banner row. The constructor sets up an MZBannerView from the item's
 * adBeanList. It builds a click listener that maps a tapped page position back to its ad entry,
 * then hands both to the banner through an adapter factory before starting it. Tapping an ad of
 * type 1 opens the search screen. Tapping any other ad with a non-empty url opens the web view
 * screen with that url and a content id of 0.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.AdvertisementBannerAdapter;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.ui.common.NewsContentWebViewActivity;
import com.drabetro.zswz.ui.soking.SokeActivity;
import com.common.widget.banner.MZBannerView;

/**
 * 广告viewholder
 */
public class AdvertisementBannerViewHolder {

    public AdvertisementBannerViewHolder(BaseViewHolder helper, NewItemEntity item, final Context context){
        MZBannerView banner = helper.getView(R.id.mz_banner_view);
        // Looping is on only for two or more ads; a null list or a single ad gives a static
        // banner.
        boolean canLoop = item.adBeanList != null && item.adBeanList.size() > 1;
        banner.setCanLoop(canLoop);
        banner.setIndicatorVisible(false);
        banner.setClickable(false);
        banner.setBackgroundResource(R.color.transparent);
        banner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_selected);

        //板块点击事件，单个板块图片点击事件，处理各自的事情
        AdvertisementBannerAdapter.OnBannerClickListener listener = position -> {
            // position indexes adBeanList, the same list given to setPages below, so both must
            // refer to the same entries.
            HomeDataEntity.ListadBean listadBean = item.adBeanList.get(position);
            if(listadBean.type == 1){//是全搜
                Intent intent = new Intent(context, SokeActivity.class);
                context.startActivity(intent);
            }else if(!TextUtils.isEmpty(listadBean.url)){
                Intent intent = new Intent(context, NewsContentWebViewActivity.class);
                intent.putExtra("urlStr", item.adBeanList.get(position).url);
                intent.putExtra("contentid", 0);
                context.startActivity(intent);
            }
        };
        //设置广告
        banner.setPages(item.adBeanList, () -> new AdvertisementBannerAdapter(listener));
        //开始轮播
        banner.start();
    }


}
