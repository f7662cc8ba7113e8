/*
 * Binds a news row with its thumbnail on the left. It sizes and loads the thumbnail, applies the
 * entity's title size and line limit, and fills in the title, time and comment count. A tap on the
 * content area becomes an EventBus NewsContentEvent carrying the whole list and the tapped entity.
 * When the entity is null, only the image is hidden and the remaining steps are skipped.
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
 * 文章图片在左边的viewholder
 */
public class ArticleLeftViewHolder {

    public ArticleLeftViewHolder(Context context, List<NewItemEntity> list, BaseViewHolder helper, NewItemEntity item){

        ImageView imageView = helper.getView(R.id.iv_article);
        int width = (int) context.getResources().getDimension(R.dimen.margin_124);
        // The image is margin_124 wide and 3/5 of that tall; if margin_124 resolves to 372 px, the
        // height is 372 × 3 / 5 = 223.2, truncated to 223 px.
        int height = (int) (3*context.getResources().getDimension(R.dimen.margin_124)/5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.rightMargin = (int)context.getResources().getDimension(R.dimen.margin_12);
        imageView.setLayoutParams(params);

        // The first thumb is loaded whenever getThumbs returns a non-empty list; whether the image
        // is shown is decided separately below.
        if (NewItemEntity.getThumbs(item.entity) != null
                && !NewItemEntity.getThumbs(item.entity).isEmpty() ) {
            HImageLoader.glideLoadImage(context, NewItemEntity.getThumbs(item.entity).get(0),
                    imageView, ScreenUtil.dip2px(context, 2));
        }
        // Visibility follows entity.thumb rather than the list loaded above, so an image can be
        // requested and still be hidden.
        if (item.entity==null||TextUtils.isEmpty(item.entity.thumb)){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
        if (item.entity == null) {
            return;
        }

        NewsTextView textView = helper.getView(R.id.tv_content_title);
        // On the first bind of a view, its layout text size in pixels is stored as a tag. Later
        // binds restore that size when the entity has no titleSize, so a custom size from one item
        // does not carry over to the next item that reuses the view.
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
        // titleNumber is capped at 3 lines: 5 gives 3 and 2 gives 2. A value of 0 leaves the
        // previous line settings in place.
        if(item.entity.titleNumber != 0){
            int line = 3;
            if(item.entity.titleNumber < 3){
                line = item.entity.titleNumber;
            }
            textView.setLines(line);
            textView.setMaxLines(line);
        }
        // A null or empty title shows "无标题"; sorttime is turned into a string before TimeUtil
        // formats it.
        helper.setText(R.id.tv_content_title,  TextUtils.isEmpty(item.entity.title) ? "无标题" : item.entity.title)
                .setText(R.id.tv_news_time, TimeUtil.getTime(String.valueOf(item.entity.sorttime)));
        // The comment label is shown only for counts above zero, formatted through the
        // text_news_comment string resource.
        if (item.entity.comments > 0) {
            helper.setText(R.id.tv_news_comment, String.format(context.getResources().getString(R.string.text_news_comment),
                    String.valueOf(item.entity.comments)));
            helper.setVisible(R.id.tv_news_comment, true);
        } else {
            helper.setVisible(R.id.tv_news_comment, false);
        }
        DrawableUtils.getNewsDrawableId(item.isTag, item.entity);
        ImageView imageView1 = helper.getView(R.id.iv_news_right_tag);
        // The right-hand tag image is always hidden in this row.
        imageView1.setVisibility(View.GONE);

        //内容点击事件跳转对应的webview
        helper.getView(R.id.ll_content).setOnClickListener(v
                -> EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(list, item.entity)));
        // The play button is visible only when modelid is 1 and gone otherwise.
        helper.setGone(R.id.iv_play, item.entity.modelid == 1);
        // Registering the play button as a child click lets the outer adapter's child-click
        // listener handle it, apart from the content-area click above.
        helper.addOnClickListener(R.id.iv_play);
    }
}
