/*
 * Binds a horizontal carousel of video cards inside one feed row. The constructor sets up the
 * row's RecyclerView with a horizontal layout and a spacing decoration, then feeds
 * newItemEntity.entityList to a new VideoViewAdapter. A tapped card is routed one of two ways.
 * Modelid 4 items with isfull "1" open SlideVideoActivity with a JSON list of just those items and
 * the tapped one's index; any other item goes to ActivityTool.jumpActivity. The inner adapter
 * draws each card at half the screen width.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.ui.news.SlideVideoActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoViewHolder {
    public VideoViewHolder(BaseViewHolder baseViewHolder, NewItemEntity newItemEntity, Context context) {

        RecyclerView videoRecyclerView = baseViewHolder.getView(R.id.rv_video_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoRecyclerView.setLayoutManager(layoutManager);
        // The RecyclerView is reused across binds, so the decoration is added only when none
        // exists; adding it on every bind would stack the spacing.
        if (videoRecyclerView.getItemDecorationCount() == 0) {
            videoRecyclerView.addItemDecoration(new ItemDecorationPowerful(ItemDecorationPowerful.HORIZONTAL_DIV, context.getResources().getColor(R.color.transparent)
                    , ScreenUtil.dip2px(context, 10)));

        }
        // A new adapter is built on every bind and replaces the one from any earlier bind.
        VideoViewAdapter videoViewAdapter = new VideoViewAdapter(new ArrayList<>());
        videoRecyclerView.setAdapter(videoViewAdapter);
        videoViewAdapter.setNewData(newItemEntity.entityList);
        videoViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsContentEntity newsEntity = videoViewAdapter.getItem(position);
            Intent newIntent = new Intent();
            newIntent.putExtra("offlilne", false);
            newIntent.putExtra("contentid", newsEntity.contentid);
            newIntent.putExtra("newsContentEntity", newsEntity);
            // isfull is compared with equals, so it must be non-null for items whose modelid is 4.
            if (newsEntity.modelid == 4 && newsEntity.isfull.equals("1")) {
                List<NewsContentEntity> mNewsList = new ArrayList<>();
                int currentPosition = 0;
                // Example: data [A full, B not full, C full], tapping C gives the list [A, C] and
                // index 1.
                for (int i = 0; i < videoViewAdapter.getData().size(); i++) {
                    NewsContentEntity newsContentEntity = videoViewAdapter.getData().get(i);
                    if (newsContentEntity.modelid == 4 && newsContentEntity.isfull.equals("1")) {
                        mNewsList.add(newsContentEntity);
                    }
                    // The index is taken after the add, so it points into the filtered list. With
                    // duplicate contentids, the last one wins.
                    if (newsContentEntity.contentid == newsEntity.contentid) {
                        currentPosition = mNewsList.size() - 1;
                    }
                }
                // The filtered list travels as a Gson JSON string, not as serialized entities.
                newIntent.putExtra("new_list", GsonUtils.getInstance().toJson(mNewsList));
                newIntent.putExtra("new_list_play_index", currentPosition);
                newIntent.setClass(context, SlideVideoActivity.class);
                context.startActivity(newIntent);
            } else {
                ActivityTool.jumpActivity(context, newIntent, newsEntity.modelid);
            }
        });
    }


    /**
     * Being an inner class, each adapter holds a reference to the VideoViewHolder that made it.
     */
    public class VideoViewAdapter extends BaseQuickAdapter<NewsContentEntity, BaseViewHolder> {

        public VideoViewAdapter(List<NewsContentEntity> data) {
            super(R.layout.item_video_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsContentEntity item) {
            RelativeLayout rl_content = helper.getView(R.id.rl_content);
            // Each card is half the screen width in pixels and fills the carousel's height.
            rl_content.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getScreenWidthPix(mContext) / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView videoImg = helper.getView(R.id.iv_video_img);
            ImageView videoBgImg = helper.getView(R.id.iv_bg_video_img);
            // The first thumbnail is shown whole with CENTER_INSIDE and, blurred, as the card
            // background, so each item needs at least one thumbnail.
            HImageLoader.glideLoadImage(mContext, NewItemEntity.getThumbs(item).get(0), videoImg, true,
                    ImageView.ScaleType.CENTER_INSIDE, R.mipmap.image_loading_ing, R.mipmap.image_loading_error, 0);
            HImageLoader.glideLoadBlur(mContext, NewItemEntity.getThumbs(item).get(0), videoBgImg);
            ImageView userHead = helper.getView(R.id.iv_user_head);
            helper.setGone(R.id.iv_user_head, false);
            // The avatar always shows the fixed test_banner resource, circle-cropped, whatever the
            // item.
            HImageLoader.loadCircleCrop(mContext, R.mipmap.test_banner, userHead);
            helper.setText(R.id.tv_content_title, item.title != null ? item.title : "");
            helper.setText(R.id.tv_user_name, item.source != null ? item.source : "");
            helper.setText(R.id.tv_playtime, item.playtime);
        }
    }
}
