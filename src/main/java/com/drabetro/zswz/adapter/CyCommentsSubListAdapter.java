/*
 * Binds each comment entity to a row of a nested comment list: the author's nickname, the content
 * with emoji markup converted by SmileUtils into displayable text, a friendly creation time and a
 * floor number taken from the row's layout position.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.CyCommentEntity;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.emoji.SmileUtils;

import java.util.List;

public class CyCommentsSubListAdapter extends BaseQuickAdapter<CyCommentEntity, BaseViewHolder> {

    public CyCommentsSubListAdapter(List<CyCommentEntity> data) {
        super(R.layout.item_comments_sub_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CyCommentEntity item) {
        holder.setText(R.id.comment_list_item_name, String.valueOf(item.passport.nickname));
        holder.setText(R.id.comment_item_content, SmileUtils.getSmiledText(mContext, String.valueOf(item.getContent())));
        holder.setGone(R.id.news_list_item_ding, false);
        holder.setGone(R.id.news_list_item_time, false);
        try {
            // If friendlyTimelong throws for this create_time, the label falls back to empty text
            // and the stack trace is printed, so one bad timestamp does not stop the rest of the
            // row from binding.
            holder.setText(R.id.news_list_item_time, TimeUtil.friendlyTimelong(item.create_time));
        } catch (Exception e) {
            holder.setText(R.id.news_list_item_time, "");
            e.printStackTrace();
        }
        // Layout position is 0-based, so the first row shows 1 and the fifth row shows 5.
        holder.setText(R.id.comment_list_item_low, String.valueOf(holder.getLayoutPosition() + 1));
    }
}
