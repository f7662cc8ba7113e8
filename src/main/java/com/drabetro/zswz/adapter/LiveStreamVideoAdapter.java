/*
 * Binds live stream rows: cover image, title, and a view count label that is shown only from 10000
 * up, expressed in 万 units. The divider line is dropped on the last row.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.LiveStreamEntity;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

/**
 * 直播列表列表适配器.
 */
public class LiveStreamVideoAdapter extends BaseQuickAdapter<LiveStreamEntity.LiveListBean, BaseViewHolder> {


    public LiveStreamVideoAdapter(List<LiveStreamEntity.LiveListBean> data) {
        super(R.layout.item_live_stream_video, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveStreamEntity.LiveListBean item) {
        // The divider is hidden on the last row only.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
        ImageView view = helper.getView(R.id.iv_live_image);
        HImageLoader.glideLoadImage(mContext, item.thumb, view, ScreenUtil.dip2px(mContext, 3));
        // A null title is shown as an empty string.
        helper.setText(R.id.tv_live_title, item.title == null ? "" : item.title);
        // Below 10000 the label is made invisible and keeps its space. Larger counts are divided
        // by 10000 before 万 is appended.
        if (item.pv < 10000) {
            helper.setVisible(R.id.tv_live_pv, false);
        } else {
            helper.setVisible(R.id.tv_live_pv, true);
            // The count is a formatted string rather than a number passed to setText, which would
            // be read as a resource id.
            helper.setText(R.id.tv_live_pv, String.format("观看量%s万", item.pv / 10000));
        }
    }
}
