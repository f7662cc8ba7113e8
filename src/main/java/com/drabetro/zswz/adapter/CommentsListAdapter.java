/*
 * Binds comments with a support count, avatar, date, text and author name, plus a nested list of
 * follow-up comments. Follow-ups are passed to a CommentsSubListAdapter in reverse order. A copy
 * is used for this, so the entity's own list keeps its order.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.widget.emoji.SmileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommentsListAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    public CommentsListAdapter(List<CommentEntity> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        helper.setText(R.id.news_list_item_ding, String.valueOf(item.getSupports()));
        // Only comments the user has not supported register the icon for child clicks. A comment
        // already supported just shows the highlighted icon.
        if (item.isSup()) {
            helper.setBackgroundRes(R.id.news_list_item_ding_image, R.mipmap.plitemding_b);
        } else {
            helper.setBackgroundRes(R.id.news_list_item_ding_image, R.mipmap.plitemding);
            helper.addOnClickListener(R.id.news_list_item_ding_image);
        }
        helper.addOnClickListener(R.id.news_list_item_comment);

        if (!TextUtils.isEmpty(item.getPhoto())) {

            ImageView replyWho = helper.getView(R.id.news_content_header);

            HImageLoader.glideLoadImage(mContext, item.getPhoto(), replyWho, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        } else {
            // Without a photo the header bitmap is cleared, so a reused row does not keep the
            // previous author's image.
            helper.setImageBitmap(R.id.news_content_header, null);
        }
        helper.setText(R.id.news_list_item_time, item.getDate());
        helper.setText(R.id.comment_item_content, SmileUtils.getSmiledText(mContext, item.getContent()));
        helper.setText(R.id.comment_list_item_name, item.getNickname());


        if (item.getFollowComment() != null && !item.getFollowComment().isEmpty()) {
            helper.setGone(R.id.rv_sub_item, true);

            RecyclerView rvItemSub = helper.getView(R.id.rv_sub_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            //设置为垂直布局，这也是默认的
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            rvItemSub.setLayoutManager(layoutManager);
            // A reversed copy of the follow-up list on the entity is given to the sub adapter.
            CommentsSubListAdapter commentsSubListAdapter = new CommentsSubListAdapter(reversedCopy(item.getFollowComment()));
            rvItemSub.setAdapter(commentsSubListAdapter);

            commentsSubListAdapter.notifyDataSetChanged();


        }else {
            // Comments without follow-ups hide the nested list.
            helper.setGone(R.id.rv_sub_item, false);
        }

    }

    /**
     * The list is copied before reversing so the entity's list is never changed. Otherwise each
     * rebind of the same row would flip the order again. For example, [a, b, c] comes out as [c,
     * b, a] on every call.
     */
    private static <T> List<T> reversedCopy(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }


}
