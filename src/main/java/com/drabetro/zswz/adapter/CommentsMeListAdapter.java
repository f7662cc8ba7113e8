/*
 * Shows the user's own comments. Each row has an optional thumbnail of the commented item, its
 * title and time, the author name, the comment text, and the support and reply counts. The second
 * constructor also stores a topic id and a user id alongside the data.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.CommentsMeEntity;
import com.drabetro.zswz.widget.emoji.SmileUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentsMeListAdapter extends BaseQuickAdapter<CommentsMeEntity, BaseViewHolder> {

    private String topicid;
    private String userid;

    public CommentsMeListAdapter(List<CommentsMeEntity> data) {
        super(R.layout.item_comments_me_list, data);
    }

    public CommentsMeListAdapter(ArrayList<CommentsMeEntity> listInfo, String topicid, String userid) {
        super(R.layout.item_comments_me_list, listInfo);
        this.topicid = topicid;
        this.userid = userid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsMeEntity item) {


        // With no thumb, both the image and its surrounding layout are hidden, so no empty frame
        // remains. Otherwise both are made visible before the image loads.
        if (TextUtils.isEmpty(item.thumb)) {
            helper.setGone(R.id.news_content_header, false);
            helper.setGone(R.id.news_content_header_layout, false);
        } else {
            helper.setGone(R.id.news_content_header, true);
            helper.setGone(R.id.news_content_header_layout, true);
            ImageView replyWho = helper.getView(R.id.news_content_header);
            replyWho.setScaleType(ImageView.ScaleType.FIT_XY);//设置缩放样式
            HImageLoader.glideLoadImage(mContext, item.thumb, replyWho, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        }
        helper.setText(R.id.news_list_item_title, item.title);
        helper.setText(R.id.news_list_item_time, item.created);
        helper.setText(R.id.comment_list_item_name, item.myname);

        // If SmileUtils.getSmiledText throws on this content, the raw comment text is shown
        // instead.
        try {
            helper.setText(R.id.comment_item_content, SmileUtils.getSmiledText(mContext, item.comment));
        } catch (Exception e) {
            helper.setText(R.id.comment_item_content, item.comment);
        }


        // If these counts are ints, converting them to text here matters, because BaseViewHolder
        // also has a setText overload that takes a string resource id.
        helper.setText(R.id.news_list_item_ding, String.valueOf(item.supports));
        helper.setText(R.id.news_list_item_comment_num, String.valueOf(item.commentsnum));

    }

}
