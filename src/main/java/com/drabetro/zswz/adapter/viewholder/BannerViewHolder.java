/*
 * Binds a carousel row. It sets up an MZBannerView from item.mBannerEntities and starts it, with a
 * BannerDataAdapter built per page. A tap converts the banner entry into a NewsContentEntity and
 * posts it as a NewsContentEvent with no list.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.BannerDataAdapter;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.common.widget.banner.MZBannerView;
import com.lanlalix.common.uitls.GsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 轮播图viewholder
 */
public class BannerViewHolder {

    public BannerViewHolder(BaseViewHolder helper, NewItemEntity item, final Context context){
        MZBannerView banner = helper.getView(R.id.mz_banner_view);
        // Looping is on only with at least two entries; null or a single entry leaves the carousel
        // static.
        boolean canLoop = item.mBannerEntities != null && item.mBannerEntities.size() > 1;
        banner.setCanLoop(canLoop);
        banner.setIndicatorVisible(false);
        banner.setClickable(false);
        banner.setBackgroundResource(R.color.transparent);
        banner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_selected);

        //板块点击事件，单个板块图片点击事件，处理各自的事情
        BannerDataAdapter.OnBannerClickListener listener = position -> {
            // The entry is converted through a Gson round trip: fields whose JSON names match in
            // NewsContentEntity are filled, and the rest keep their defaults.
            String json = GsonUtils.getInstance().toJson(item.mBannerEntities.get(position));
            NewsContentEntity contentEntity = GsonUtils.getInstance().fromJson(json, NewsContentEntity.class);
            // The null list means the event carries only this single entity.
            EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(null, contentEntity));
        };
        //设置轮播页
        banner.setPages(item.mBannerEntities, () -> new BannerDataAdapter(listener));
        //开始轮播
        banner.start();
    }


}
