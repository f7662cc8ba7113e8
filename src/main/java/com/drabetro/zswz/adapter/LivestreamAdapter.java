/*
 * Binds past live stream rows: cover image, title, and a view count label shown only for counts of
 * 10000 or more. It takes the same approach as the current live list, but formats the count
 * through StringUtils.getIntCount.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HistoryLiveEntity;
import com.drabetro.zswz.utils.StringUtils;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

/**
 * 往期直播列表适配器.
 */
public class LivestreamAdapter extends BaseQuickAdapter<HistoryLiveEntity, BaseViewHolder> {


    public LivestreamAdapter(List<HistoryLiveEntity> data) {
        super(R.layout.item_live_stream, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryLiveEntity item) {

        ImageView view = helper.getView(R.id.iv_video_img);
        // The last argument is 3 dp converted to pixels for the current screen.
        HImageLoader.glideLoadImage(mContext, item.thumb, view, ScreenUtil.dip2px(mContext, 3));
        helper.setText(R.id.tv_title, item.title == null ? "" : item.title);
        // A null title is shown as an empty string.
        helper.setText(R.id.tv_title, item.title != null ? item.title : "");
        // Counts below 10000 hide the label. Larger counts are formatted by
        // StringUtils.getIntCount, which already ends in 万 (e.g. 1.2万).
        if (item.pv < 10000) {
            // setVisible(false) makes the label invisible rather than gone, so it still takes its
            // space in the row.
            helper.setVisible(R.id.tv_pv, false);
        } else {
            helper.setVisible(R.id.tv_pv, true);
            helper.setText(R.id.tv_pv, String.format("观看量%s", StringUtils.getIntCount(item.pv)));
        }
    }
}
