/*
 * Binds a scrolling headline strip. It loads the front-page icon and shows it only when
 * item.isFrontPage is set, then passes item.entityList to a HorizontalScrollTextView. A tap on an
 * entry in that view opens a screen for that entity through ActivityTool.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.widget.HorizontalScrollTextView;

/**
 * 滚动横栏viewholder
 */
public class FrontPageViewHolder {

    public FrontPageViewHolder(BaseViewHolder helper, NewItemEntity item, Context context) {

        HImageLoader.loadDrawableImage(context, R.mipmap.icon_front_page, helper.getView(R.id.iv_front_page));
        // setGone with true makes the icon visible and with false removes it from layout, so only
        // front-page items show it.
        if (item.isFrontPage) {
            helper.setGone(R.id.iv_front_page, true);
        } else {
            helper.setGone(R.id.iv_front_page, false);
        }
        HorizontalScrollTextView horizontalScrollTextView = helper.getView(R.id.horizontal_scroll_view);
        horizontalScrollTextView.setEntityList(item.entityList);
        horizontalScrollTextView.setZOnClickListener(position -> {
            // position indexes item.entityList, the same list given to setEntityList above.
            NewsContentEntity entity = item.entityList.get(position);
            Intent intent = new Intent();
            intent.putExtra("contentid", entity.contentid);
            // ActivityTool picks the target screen from modelid; the intent carries only the
            // contentid extra.
            ActivityTool.jumpActivity(context, intent, entity.modelid);
        });
    }
}
