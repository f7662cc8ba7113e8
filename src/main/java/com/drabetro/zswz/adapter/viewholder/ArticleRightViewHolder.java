/*
 * Binds a news row with its thumbnail on the right, following the same steps as the left-image
 * row. The only differences are a left margin on the image and a literal "%s评" comment label. A
 * tap on the content area posts a NewsContentEvent with the list and the tapped entity. Rows with
 * a null entity only get their image hidden.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.utils.DrawableUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.NewsTextView;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章图片居右的viewholder
 */
public class ArticleRightViewHolder {

    public ArticleRightViewHolder(Context context, List<NewItemEntity> list, BaseViewHolder helper, NewItemEntity item){

        ImageView imageView = helper.getView(R.id.iv_article);
        int width = (int) context.getResources().getDimension(R.dimen.margin_124);
        // The height is 3/5 of the margin_124 width; for example, 372 px wide gives 223 px tall
        // after truncation.
        int height = (int) (3*context.getResources().getDimension(R.dimen.margin_124)/5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = (int)context.getResources().getDimension(R.dimen.margin_12);
        imageView.setLayoutParams(params);

        // getThumbs is called once here and its first entry is loaded when the list is non-empty.
        List<String> thumbs = NewItemEntity.getThumbs(item.entity);
        if (thumbs != null && !thumbs.isEmpty()) {
            HImageLoader.glideLoadImage(context, thumbs.get(0), imageView, ScreenUtil.dip2px(context, 2));
        }
        // Whether the image is shown depends on entity.thumb, not on the thumbs list.
        if (item.entity==null||TextUtils.isEmpty(item.entity.thumb)){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }

        if (item.entity == null) {
            return;
        }
        NewsTextView textView = helper.getView(R.id.tv_content_title);
        // The view's original text size is cached as a tag on first bind. It is restored whenever
        // an entity has no titleSize, undoing a size left by the previous item bound to this
        // reused view.
        Object defaultSize = textView.getTag(R.id.tv_content_title);
        if (defaultSize == null) {
            defaultSize = textView.getTextSize();
            textView.setTag(R.id.tv_content_title, defaultSize);
        }
        if(item.entity.titleSize != 0){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.entity.titleSize);
        }else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultSize);
        }
        // A non-zero titleNumber sets both lines and max lines, capped at 3; for example, 1 gives
        // a single line and 7 gives 3.
        if(item.entity.titleNumber != 0){
            int line = 3;
            if(item.entity.titleNumber < 3){
                line = item.entity.titleNumber;
            }
            textView.setLines(line);
            textView.setMaxLines(line);
        }
        helper.setText(R.id.tv_content_title,  TextUtils.isEmpty(item.entity.title) ? "无标题" : item.entity.title)
                .setText(R.id.tv_news_time, TimeUtil.getTime(String.valueOf(item.entity.sorttime)));
        if (item.entity.comments > 0) {
            // Only counts above zero get a label, such as "12评" for 12 comments; otherwise the
            // label is hidden.
            helper.setText(R.id.tv_news_comment, String.format("%s评", item.entity.comments));
            helper.setVisible(R.id.tv_news_comment, true);
        } else {
            helper.setVisible(R.id.tv_news_comment, false);
        }
        DrawableUtils.getNewsDrawableId(item.isTag, item.entity);
        ImageView imageView1 = helper.getView(R.id.iv_news_right_tag);
        imageView1.setVisibility(View.GONE);
        //内容点击事件跳转对应的webview
        helper.getView(R.id.ll_content).setOnClickListener(v
                -> EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(list, item.entity)));
        // The play button is shown only for modelid 1.
        helper.setGone(R.id.iv_play, item.entity.modelid == 1);
        helper.addOnClickListener(R.id.iv_play);
    }
}
