/*
 * Shows a comment list in which each comment may carry its replies in a nested vertical list.
 * convert fills the avatar, name, text and time for the comment. It then either hides the reply
 * list or builds a new inner adapter for the replies, on every bind. Comment text goes through
 * SmileUtils.getSmiledText before display, and taps on it are reported through the outer adapter's
 * child-click listener.
 */
package com.drabetro.zswz.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.SokingCommentEntity;
import com.drabetro.zswz.widget.emoji.SmileUtils;

import java.util.List;

public class CommentSekingListAdapter extends BaseQuickAdapter<SokingCommentEntity, BaseViewHolder> {
    public CommentSekingListAdapter(List<SokingCommentEntity> data) {
        super(R.layout.item_seking_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SokingCommentEntity item) {


        ImageView ivHeadImage = helper.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.avatar, ivHeadImage);
        // A null name, content or time falls back to an empty string, so reused rows are cleared
        // rather than keeping old text.
        helper.setText(R.id.tv_user_name, item.username == null ? "" : item.username);
        helper.setText(R.id.tv_comment_content, item.content == null ? "" : SmileUtils.getSmiledText(mContext, item.content));
        helper.setText(R.id.tv_time, item.time != null ? item.time : "");
        helper.addOnClickListener(R.id.tv_comment_content);


        // Comments without replies hide the nested list entirely; setGone with false makes it
        // GONE.
        if (item.reply == null || item.reply.isEmpty()) {
            helper.setGone(R.id.rv_reply, false);
        } else {
            helper.setGone(R.id.rv_reply, true);

            RecyclerView rvReply = helper.getView(R.id.rv_reply);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            //设置为垂直布局，这也是默认的
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            rvReply.setLayoutManager(layoutManager);
            // The inner adapter is created anew on every bind and is not stored, and it registers
            // no click handling for reply rows.
            BaseQuickAdapter replyAdapter = new BaseQuickAdapter<SokingCommentEntity, BaseViewHolder>(R.layout.item_seking_comment_reply) {
                @Override
                protected void convert(BaseViewHolder helper, SokingCommentEntity item) {

                    ImageView ivHeadImage = helper.getView(R.id.iv_head_image);
                    HImageLoader.loadCircleCrop(mContext, item.avatar, ivHeadImage);
                    helper.setText(R.id.tv_user_name, item.username == null ? "" : item.username);
                    helper.setText(R.id.tv_comment_content, item.content == null ? "" : SmileUtils.getSmiledText(mContext, item.content));
                    helper.setText(R.id.tv_time, item.time != null ? item.time : "");
                }

            };
            rvReply.setAdapter(replyAdapter);

            // setNewData hands the entity's reply list to the inner adapter as its data.
            replyAdapter.setNewData(item.reply);
            replyAdapter.notifyDataSetChanged();


        }

    }


}
