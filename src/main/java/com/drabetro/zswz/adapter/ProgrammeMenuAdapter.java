/*
 * Binds programme menu entries, each showing a title and an icon loaded from the entry's iconurl.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HomeDataEntity;

import java.util.List;

public class ProgrammeMenuAdapter extends BaseQuickAdapter<HomeDataEntity.ListmenuBean, BaseViewHolder> {
    public ProgrammeMenuAdapter(List<HomeDataEntity.ListmenuBean> data) {
        super(R.layout.item_programme_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataEntity.ListmenuBean item) {
        // A null title is shown as empty text, so a recycled row never keeps the previous entry's
        // title.
        helper.setText(R.id.tv_programme_title, item.title == null ? "" : item.title);
        ImageView imageView = helper.getView(R.id.iv_programme);
        // Image loading is handed to HImageLoader with the adapter's context and the row's
        // ImageView.
        HImageLoader.loadImage(mContext, item.iconurl, imageView, 0);
    }
}
