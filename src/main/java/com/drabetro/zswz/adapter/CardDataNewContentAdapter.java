/*
 * Binds news items into rows with an optional thumbnail, a title with a capped line count, a
 * formatted time and a comment count. On each bind the thumbnail size is set from dimension
 * resources, and the image is hidden when the item has no thumb. Taps on the play icon go to the
 * adapter's child-click listener.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.NewsTextView;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

public class CardDataNewContentAdapter extends BaseQuickAdapter<NewsContentEntity, BaseViewHolder> {
    public CardDataNewContentAdapter(List<NewsContentEntity> data) {
        super(R.layout.item_card_data_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsContentEntity item) {
        ImageView ivArticle = helper.getView(R.id.iv_article);
        // The image is as wide as the margin_80 dimension and three quarters of that high. For
        // example, 240px wide gives 180px high.
        int width = (int) mContext.getResources().getDimension(R.dimen.margin_80);
        int height = (int) (mContext.getResources().getDimension(R.dimen.margin_80) * 3 / 4f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.rightMargin = (int) mContext.getResources().getDimension(R.dimen.margin_12);
        ivArticle.setLayoutParams(lp);

        HImageLoader.glideLoadImage(mContext, NewItemEntity.getThumbs(item).get(0), ivArticle, ScreenUtil.dip2px(mContext, 2));
        // show the image only when a thumbnail exists
        if (item == null || TextUtils.isEmpty(item.thumb)) {
            ivArticle.setVisibility(View.GONE);
        } else {
            ivArticle.setVisibility(View.VISIBLE);
        }
        NewsTextView tvContentTitle = helper.getView(R.id.tv_content_title);
        // A titleNumber of 0 leaves the view's line settings as they were. Other values are capped
        // at 3, so 5 becomes 3 and 2 stays 2.
        if (item.titleNumber != 0) {
            int lineNumber = item.titleNumber < 3 ? item.titleNumber : 3;
            tvContentTitle.setLines(lineNumber);
            tvContentTitle.setMaxLines(lineNumber);
        }
        // A null or empty title is replaced by the placeholder 无标题.
        helper.setText(R.id.tv_content_title, TextUtils.isEmpty(item.title) ? "无标题" : item.title);
        //设置时间
        helper.setText(R.id.tv_news_time, TimeUtil.getTime(String.valueOf(item.sorttime)));
        //设置评论的数量
        if (item.comments > 0) {
            // The count is formatted into the text_news_comment string. A count of zero or less
            // hides the view instead, so a reused row does not show an old count.
            String comment = mContext.getResources().getString(R.string.text_news_comment);
            comment = String.format(comment, String.valueOf(item.comments));
            helper.setText(R.id.tv_news_comment, comment);
            helper.setVisible(R.id.tv_news_comment, true);
        } else {
            helper.setVisible(R.id.tv_news_comment, false);
        }
        // 视频播放按钮监听
        helper.addOnClickListener(R.id.iv_play);
    }
}
