/*
 * Binds CyCommentEntity items into the same item_comment_list layout that CommentsListAdapter
 * uses. Each row shows the support count, a friendly time, the content, the author's nickname, and
 * a nested list of child comments in reverse order. Every bind either creates a new
 * CyCommentsSubListAdapter for that nested list or hides the list when there are no children.
 */
package com.drabetro.zswz.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.CyCommentEntity;
import com.drabetro.zswz.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CyCommentsListAdapter extends BaseQuickAdapter<CyCommentEntity, BaseViewHolder> {
    public CyCommentsListAdapter(List<CyCommentEntity> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CyCommentEntity item) {
        // A zero count hides the label. Otherwise the label reads as the count, a space, then the
        // text_support string, for example "12 " followed by that string.
        if (item.support_count == 0) {
            helper.setGone(R.id.news_list_item_ding, false);
        } else {
            helper.setGone(R.id.news_list_item_ding, true);
            helper.setText(R.id.news_list_item_ding, item.support_count + " " + mContext.getString(R.string.text_support));
        }
        // If the timestamp cannot be formatted, the time is left blank and the rest of the row
        // still binds.
        try {
            helper.setText(R.id.news_list_item_time, TimeUtil.friendlyTimelong(item.create_time));
        } catch (Exception e) {
            helper.setText(R.id.news_list_item_time, "");
            e.printStackTrace();
        }
        helper.setText(R.id.comment_item_content, item.content);
        helper.setText(R.id.comment_list_item_name, item.passport.nickname);


        if (item.comments != null && !item.comments.isEmpty()) {
            helper.setGone(R.id.rv_sub_item, true);

            RecyclerView rvItemSub = helper.getView(R.id.rv_sub_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            //设置为垂直布局，这也是默认的
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            rvItemSub.setLayoutManager(layoutManager);
            // A reversed copy of the child comment list on the entity is handed to the sub adapter.
            CyCommentsSubListAdapter commentsSubListAdapter = new CyCommentsSubListAdapter(new ArrayList<>(item.comments));
            // getData returns the list given to the constructor, so this reverses the adapter's
            // fresh copy while item.comments keeps its order. A new copy is made on every bind, so
            // repeated binds do not flip the order back.
            Collections.reverse(commentsSubListAdapter.getData());
            rvItemSub.setAdapter(commentsSubListAdapter);

            commentsSubListAdapter.notifyDataSetChanged();


        }else {
            // Comments without children hide the nested list.
            helper.setGone(R.id.rv_sub_item, false);
        }

    }


}
