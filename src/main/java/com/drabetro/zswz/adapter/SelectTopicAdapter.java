/*
 * Binds topic rows to a head image, a title and a details line.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyTopicEntity;

import java.util.List;

public class SelectTopicAdapter extends BaseQuickAdapter<MyTopicEntity, BaseViewHolder> {
    public SelectTopicAdapter(List<MyTopicEntity> data) {
        super(R.layout.item_select_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTopicEntity item) {
        // The image goes through HImageLoader.glideLoadImage, with 100 passed through unchanged.
        ImageView headImage = helper.getView(R.id.iv_head_image);
        HImageLoader.glideLoadImage(mContext, item.img, headImage, 100);
        // A null name or null details become empty strings, so a recycled row never shows another
        // topic's text.
        helper.setText(R.id.tv_title, item.name == null ? "" : item.name);
        helper.setText(R.id.tv_details, item.details == null ? "" : item.details);
    }
}
