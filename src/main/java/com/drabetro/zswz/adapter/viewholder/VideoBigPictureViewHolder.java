/*
 * Binds one news-feed row for a video or picture item into a reused BaseViewHolder, doing all the
 * work inside the constructor. It first resets every view it touches, then fills in the comment
 * count, description and title size. Next it branches on NewItemEntity.getSingle: a single item
 * gets a large image and, for a playable video, an embedded NewsGSYVideoPlayer; any other item
 * sizes up to three thumbnails into a 4:3 gallery. Last it sets the time, an optional VR button
 * and a row click, which post EventBus events or start an activity.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.ui.news.VideosDetailActivity;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.NewsTextView;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoBigPictureViewHolder {

    /**
     * Passed to setPlayTag, so every player bound by this class carries the same play tag.
     */
    public static String TAG = "VideoBigPictureViewHolder";

    /**
     * The views belong to a BaseViewHolder whose row can be rebound for another item, so each
     * visibility, image and listener is set on every call rather than trusting what an earlier
     * bind left behind.
     */
    public VideoBigPictureViewHolder(final Context context, final List<NewItemEntity> newItemEntities, BaseViewHolder baseViewHolder, NewItemEntity newItemEntity) {
        baseViewHolder.setText(R.id.tv_news_top_title, "");
        baseViewHolder.setGone(R.id.tv_news_top_title, true);
        baseViewHolder.setGone(R.id.iv_news_top_tag, true);
        baseViewHolder.setGone(R.id.iv_bottom_group_one, true);
        baseViewHolder.setGone(R.id.iv_bottom_group_two, true);
        baseViewHolder.setGone(R.id.iv_bottom_group_three, true);
        baseViewHolder.setGone(R.id.iv_bottom_group_four, true);
        baseViewHolder.setImageResource(R.id.iv_bottom_group_one, R.mipmap.loading_more_default_bg);
        baseViewHolder.setImageResource(R.id.iv_bottom_group_two, R.mipmap.loading_more_default_bg);
        baseViewHolder.setImageResource(R.id.iv_bottom_group_three, R.mipmap.loading_more_default_bg);
        baseViewHolder.setImageResource(R.id.iv_bottom_group_four, R.mipmap.loading_single_default_bg);
        baseViewHolder.setGone(R.id.tv_news_middle_content, false);
        baseViewHolder.setGone(R.id.tv_news_time, true);
        // A count of zero or less hides the label; otherwise the count goes into the
        // text_news_comment format string as a string.
        if (newItemEntity.entity.comments > 0) {
            baseViewHolder.setText(R.id.tv_news_comment, String.format(context.getResources().getString(R.string.text_news_comment), newItemEntity.entity.comments + ""));
            baseViewHolder.setVisible(R.id.tv_news_comment, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_news_comment, false);
        }
        baseViewHolder.setGone(R.id.tv_news_middle_content, true);
        // The gone state set just above is replaced by setVisibility(VISIBLE) here, so the
        // description ends up shown on every bind.
        NewsTextView middleContent = baseViewHolder.getView(R.id.tv_news_middle_content);
        middleContent.setVisibility(View.VISIBLE);
        middleContent.setLines(0);
        middleContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, newItemEntity.entity.descriptionSize);
        middleContent.setContent(newItemEntity.entity.description);
        TextView tv_news_top_title = baseViewHolder.getView(R.id.tv_news_top_title);
        tv_news_top_title.setText(newItemEntity.entity.title != null ? newItemEntity.entity.title : "");
        // The layout's original text size is cached in the view's own tag, keyed by the view id,
        // on the first bind. A later bind can then restore it after a titleSize override; without
        // the cache, getTextSize would return whatever size the previous item set.
        Object defaultSize = tv_news_top_title.getTag(R.id.tv_news_top_title);
        if (defaultSize == null) {
            defaultSize = tv_news_top_title.getTextSize();
            tv_news_top_title.setTag(R.id.tv_news_top_title, defaultSize);
        }
        // A non-positive titleSize keeps the layout's text size.
        if (newItemEntity.entity.titleSize > 0) {
            tv_news_top_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, newItemEntity.entity.titleSize);
        } else {
            // The cached size came from getTextSize, which is in pixels, so it is reapplied as
            // COMPLEX_UNIT_PX; applying it as SP would scale it a second time.
            tv_news_top_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultSize);
        }
        ImageView iv_news_top_tag = baseViewHolder.getView(R.id.iv_news_top_tag);
        iv_news_top_tag.setVisibility(View.GONE);
        // Screen width in pixels from the default display. Only the multi-image branch uses it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        RelativeLayout player_layout = baseViewHolder.getView(R.id.video_item_player_layout);
        final NewsGSYVideoPlayer video_item_player = baseViewHolder.getView(R.id.video_item_player);
        Button isvr_btn = baseViewHolder.getView(R.id.isvr_btn);
        isvr_btn.setVisibility(View.GONE);
        RelativeLayout isvertical_layout = baseViewHolder.getView(R.id.isvertical_layout);
        isvertical_layout.setVisibility(View.GONE);
        ImageView isvertical_view_img = baseViewHolder.getView(R.id.isvertical_view_img);
        // The player and its container stay hidden unless the single-item branch finds a playable
        // video.
        player_layout.setVisibility(View.GONE);
        video_item_player.setVisibility(View.GONE);
        ImageView iv_bottom_group_four = baseViewHolder.getView(R.id.iv_bottom_group_four);
        if (NewItemEntity.getSingle(newItemEntity.entity)) {
            baseViewHolder.setGone(R.id.iv_bottom_group_one, false);
            baseViewHolder.setGone(R.id.iv_bottom_group_two, false);
            baseViewHolder.setGone(R.id.iv_bottom_group_three, false);
            baseViewHolder.setGone(R.id.iv_bottom_group_four, false);
            iv_bottom_group_four.setLayoutParams(NewItemEntity.getSingleParams(context, newItemEntity.entity));
            // Only modelid 4 with a non-null, non-empty videourl gets a player; other single items
            // fall through to the else branch.
            if (newItemEntity.entity.modelid == 4 && newItemEntity.entity.videourl != null && newItemEntity.entity.videourl.length() != 0) {
                player_layout.setVisibility(View.VISIBLE);
                video_item_player.setVisibility(View.VISIBLE);

                // A new cover ImageView is built on each bind with a light grey background until
                // the thumbnail loads, then handed to the player with setThumbImageView.
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
                // Reads the first entry of getThumbs, so this branch needs at least one thumbnail.
                HImageLoader.glideLoadImage(context, NewItemEntity.getThumbs(newItemEntity.entity).get(0), imageView, true,
                        ImageView.ScaleType.FIT_XY, 0, 0);
                player_layout.setLayoutParams(NewItemEntity.getSingleParams(context, newItemEntity.entity));
                video_item_player.setLayoutParams(NewItemEntity.getSingleParams(context, newItemEntity.entity));
                video_item_player.setThumbImageView(imageView);
                video_item_player.setUp(newItemEntity.entity.videourl, true, null, newItemEntity.entity.title);
                video_item_player.getTitleTextView().setVisibility(View.GONE);
                video_item_player.getBackButton().setVisibility(View.GONE);
                video_item_player.setRotateViewAuto(true);
                video_item_player.setLockLand(true);
                video_item_player.setPlayTag(TAG);
                video_item_player.setShowFullAnimation(false);
                video_item_player.setNeedLockFull(false);
                // The row's layout position is stored in the player so it is tied to this list
                // position.
                video_item_player.setPlayPosition(baseViewHolder.getLayoutPosition());
                // When isfull is "1", the fullscreen button opens the item the same way as a row
                // click, passing the whole list. Otherwise it posts a VideoPlayerEvent with true,
                // the current playback position and the entity.
                video_item_player.getFullscreenButton().setOnClickListener(v -> {
                    if (TextUtils.equals(newItemEntity.entity.getIsfull(), "1")) {
                        EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(newItemEntities, newItemEntity.entity));
                    } else {
                        int time = video_item_player.getCurrentPositionWhenPlaying();
                        EventBus.getDefault().post(new DrabeTroEvent.VideoPlayerEvent(true, time, newItemEntity.entity));
                    }
                });
            } else {
                // A single item without a playable video has its large image hidden again, though
                // the image is still loaded into it below.
                baseViewHolder.setGone(R.id.iv_bottom_group_four, true);
            }
            HImageLoader.glideLoadImage(context, NewItemEntity.getThumbs(newItemEntity.entity).get(0),
                    iv_bottom_group_four, true,
                    ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error, ScreenUtil.dip2px(context, 2));
            HImageLoader.glideLoadImage(context, NewItemEntity.getThumbs(newItemEntity.entity).get(0),
                    isvertical_view_img, true,
                    ImageView.ScaleType.CENTER_CROP, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        } else {
            iv_news_top_tag.setVisibility(View.GONE);
            iv_bottom_group_four.setVisibility(View.GONE);
            // Each side margin is margin_10 plus margin_5, and the remaining width is split into
            // 12 units so each of the three 4-unit-wide images takes a third. Example: a 1080 px
            // screen with margins of 30 + 15 = 45 px gives 990 px, a unit of 82.5 px, and images
            // of 330 × 247 px.
            float margin = context.getResources().getDimension(R.dimen.margin_10) + context.getResources().getDimension(R.dimen.margin_5);
            float total_width = width - margin * 2;
            float width_copy = total_width / (12);

            ImageView iv_bottom_group_one = baseViewHolder.getView(R.id.iv_bottom_group_one);
            ImageView iv_bottom_group_two = baseViewHolder.getView(R.id.iv_bottom_group_two);
            ImageView iv_bottom_group_three = baseViewHolder.getView(R.id.iv_bottom_group_three);
            setGalleryParams(iv_bottom_group_one, width_copy);
            setGalleryParams(iv_bottom_group_two, width_copy);
            setGalleryParams(iv_bottom_group_three, width_copy);
            // Fills one slot per thumbnail, up to three; extra thumbnails are ignored and an empty
            // list loads nothing. Unfilled slots keep the placeholder images set at the top. A
            // null list falls back to the single entity.thumb in the first slot.
            if (NewItemEntity.getThumbs(newItemEntity.entity) != null) {
                List<String> list = NewItemEntity.getThumbs(newItemEntity.entity);
                if (list.size() == 1) {
                    HImageLoader.glideLoadImage(context, list.get(0), iv_bottom_group_one, ScreenUtil.dip2px(context, 2));
                } else if (list.size() == 2) {
                    HImageLoader.glideLoadImage(context, list.get(0), iv_bottom_group_one, ScreenUtil.dip2px(context, 2));
                    HImageLoader.glideLoadImage(context, list.get(1), iv_bottom_group_two, ScreenUtil.dip2px(context, 2));
                } else if (list.size() >= 3) {
                    HImageLoader.glideLoadImage(context, list.get(0), iv_bottom_group_one, ScreenUtil.dip2px(context, 2));
                    HImageLoader.glideLoadImage(context, list.get(1), iv_bottom_group_two, ScreenUtil.dip2px(context, 2));
                    HImageLoader.glideLoadImage(context, list.get(2), iv_bottom_group_three, ScreenUtil.dip2px(context, 2));
                }
            } else {
                HImageLoader.glideLoadImage(context, newItemEntity.entity.thumb, iv_bottom_group_one,
                        ScreenUtil.dip2px(context, 2));
            }
        }
        // sorttime is turned into a string before being passed to TimeUtil.getTime.
        baseViewHolder.setText(R.id.tv_news_time, TimeUtil.getTime(String.valueOf(newItemEntity.entity.sorttime)));
        // Reset on each bind so a button shown for an earlier item does not remain on this one.
        isvr_btn.setVisibility(View.GONE);
        // The VR button appears only for modelid 4 with isvr "1". It opens VideosDetailActivity
        // with the entity and its contentid as extras.
        if (newItemEntity.entity.modelid == 4 && TextUtils.equals(newItemEntity.entity.isvr, "1")) {
            isvr_btn.setVisibility(View.VISIBLE);
            isvr_btn.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("newsContentEntity", newItemEntity.entity);
                intent.putExtra("contentid", newItemEntity.entity.getContentid());
                intent.setClass(context, VideosDetailActivity.class);
                context.startActivity(intent);
            });
        }
        isvertical_layout.setVisibility(View.GONE);
        // A click anywhere on the row posts a NewsContentEvent with the full list and this item's
        // entity.
        baseViewHolder.getView(R.id.ll_content).setOnClickListener(v -> EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(newItemEntities, newItemEntity.entity)));
    }

    // Sizes a gallery image to a 4:3 box based on the given unit width.
    private void setGalleryParams(ImageView mGallery, float width) {
        // The cast requires the image's parent to be a LinearLayout. The int casts truncate, so
        // 82.5 gives 330 × 247.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGallery
                .getLayoutParams();
        layoutParams.width = (int) (width * 4);
        layoutParams.height = (int) (width * 3);
        mGallery.setLayoutParams(layoutParams);
    }

}
