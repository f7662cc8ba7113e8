/*
 * Binds topic entries into rows with an optional thumbnail, the name wrapped as "#name#", the
 * details text, and one line holding the participant and view counts.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyTopicEntity;
import com.drabetro.zswz.utils.StringUtils;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<MyTopicEntity, BaseViewHolder> {


    public TopicAdapter(List<MyTopicEntity> data) {
        super(R.layout.item_soking_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTopicEntity item) {

        ImageView ivImage = helper.getView(R.id.iv_image);
        // The thumbnail takes a third of the screen width minus 10dp, at a 4:3 aspect ratio. For
        // example, a 1080px screen with 10dp = 30px gives 1050 / 3 = 350px wide and 350 * 3 / 4 =
        // 262px high, with integer division.
        int screenWidthPix = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 10);
        int mImageWidth = screenWidthPix / 3;
        int mImageHeight = (mImageWidth * 3) / 4;


        ivImage.setLayoutParams(new LinearLayout.LayoutParams(mImageWidth, mImageHeight));
        // An empty img hides the whole ll_image block. The size is still set first, so a recycled
        // row is already sized when a later item has an image.
        if (TextUtils.isEmpty(item.img)) {
            helper.setGone(R.id.ll_image, false);
        } else {
            helper.setGone(R.id.ll_image, true);
            HImageLoader.glideLoadImage(mContext, item.img, ivImage, 5);
        }
        helper.setText(R.id.tv_name, String.format("#%s#", item.name));
        helper.setText(R.id.tv_details, item.details == null ? "" : item.details);

        // Both counts pass through StringUtils.getIntCount before formatting, with "参与" after the
        // participant count.
        helper.setText(R.id.tv_num, String.format("%s参与  |  %s", StringUtils.getIntCount(item.num), StringUtils.getIntCount(item.browseNum)));

    }
}
