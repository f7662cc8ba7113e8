/*
 * Binds follow-up comments inside a parent comment row: name, text, and a floor number equal to
 * the row position plus one. The support and time views are hidden.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.widget.emoji.SmileUtils;

import java.util.List;

public class CommentsSubListAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    public CommentsSubListAdapter(List<CommentEntity> data) {
        super(R.layout.item_comments_sub_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {

        // String.valueOf does not throw on a null value; it shows the text "null".
        helper.setText(R.id.comment_list_item_name, String.valueOf(item.getNickname()));
        helper.setText(R.id.comment_item_content, SmileUtils.getSmiledText(mContext, String.valueOf(item.getContent())));
        helper.setGone(R.id.news_list_item_ding, false);
        helper.setGone(R.id.news_list_item_time, false);
        // The time view is GONE, so this text is set but not seen.
        helper.setText(R.id.news_list_item_time, String.valueOf(item.getDate()));
        // Floor numbers start at 1: the first row shows "1" and the third shows "3".
        helper.setText(R.id.comment_list_item_low, String.valueOf(helper.getLayoutPosition() + 1));
    }


}
