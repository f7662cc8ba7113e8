/*
 * Binds comments into activity_comment_item rows, each with the name, content, friendly time and a
 * support label that is hidden when the count is zero. A comment's replies are turned into
 * DrabeTroCommentItem views and stacked in the row's sub_item layout. Each reply view gets a wider
 * horizontal padding and the final one gets a true flag. FollowCommentAdapter is a plain adapter
 * for a reply list, inflating activity_follow_comment_item rows that always show the support
 * count. page only holds a value through its getter and setter.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.android.DrabeTro;
import com.drabetro.android.cy.DrabeTroCommentItem;
import com.drabetro.api.Api;
import com.drabetro.model.cy.CyComment;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for comments. Each row holds its replies as stacked DrabeTroCommentItem views, built
 * again on every bind.
 */
public class CyCommentsListAdapter extends BaseAdapter {


    private Context context;
    private List<CyComment> commentList;
    Activity activity;
    Api api;
    long topicid;

    /**
     * Holds a reference to this adapter, set only by the four-argument constructor.
     */
    CyCommentsListAdapter commentsListAdapter;


    /**
     * This constructor sets activity, which getView needs for the reply views.
     */
    public CyCommentsListAdapter(Activity activity, Context context, List<CyComment> commentList, long topicid) {
        this.context = context;
        this.commentList = commentList;
        this.activity = activity;
        api = DrabeTro.getApi();
        this.topicid = topicid;
        commentsListAdapter = this;
    }

    /**
     * Takes activity from context when context is an Activity; getView reads activity whenever a
     * comment has replies.
     */
    public CyCommentsListAdapter(Context context, List<CyComment> commentList) {
        this.context = context;
        this.commentList = commentList;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public int getCount() {
        // commentList must be non-null, and its size is the row count.
        return commentList.size();
    }

    @Override
    public CyComment getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        CyComment comment = commentList.get(position);
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_comment_item, null);
            holder.textName = (TextView) convertView.findViewById(R.id.comment_list_item_name);
            holder.textContent = (TextView) convertView.findViewById(R.id.comment_item_content);
            holder.textDing = (TextView) convertView.findViewById(R.id.news_list_item_ding);
            holder.news_list_item_time = (TextView) convertView.findViewById(R.id.news_list_item_time);
            holder.view = (LinearLayout) convertView.findViewById(R.id.sub_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A count of zero hides the label, which a recycled row may have left visible. For
        // example, 5 shows "5 " followed by the Surport string.
        if (comment.support_count == 0) {
            holder.textDing.setVisibility(View.GONE);
        } else {
            holder.textDing.setVisibility(View.VISIBLE);
            holder.textDing.setText(comment.support_count + " " + context.getString(R.string.Surport));
        }
        try {
            // If TimeUtil cannot format create_time and throws, the time is blanked so the
            // recycled row does not keep an old value.
            holder.news_list_item_time.setText(TimeUtil.friendlyTimelong(comment.create_time));
        } catch (Exception e) {
            holder.news_list_item_time.setText("");
            e.printStackTrace();
        }
        holder.textContent.setText(comment.content);
        // passport must be non-null, or binding throws.
        holder.textName.setText(comment.passport.nickname);

        // Both a null reply list and an empty one hide the reply area.
        if (Tool.isObjectDataNull(comment.comments) || comment.comments.size() == 0) {
            holder.view.setVisibility(View.GONE);
        } else {
            // The recycled row still holds the reply views from its last bind, so they are cleared
            // first to avoid duplicates.
            holder.view.removeAllViews();
            holder.view.setVisibility(View.VISIBLE);
            int len = comment.comments.size();
            // replies are added newest first; the last one is flagged
            for (int i = 0; i < len; i++) {
                // Replies are read from the end of the list. With 3 replies, i=0 takes index 2,
                // i=1 takes index 1 and i=2 takes index 0.
                CyComment data = comment.comments.get(len - 1 - i);
                
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view;
                // Only the view at i == len - 1, which is reply index 0, gets the true flag.
                if(i == len - 1) {
                	view = new DrabeTroCommentItem(activity, null, data, i, true);
                } else {
                	view = new DrabeTroCommentItem(activity, null, data, i, false);
                }
                // Padding grows by 2 pixels per level on both sides, so the fourth reply (i=3)
                // gets 6 px left and right.
                view.setPadding(i + i, 0, i + i, 0);
                holder.view.addView(view, lp);
            }
        }
        return convertView;
    }

    /**
     * Adapter over one reply list, inflating with the outer context and reading its string through
     * the outer activity field.
     */
    private class FollowCommentAdapter extends BaseAdapter {
        ArrayList<CyComment> followComments;

        public FollowCommentAdapter(ArrayList<CyComment> followComments) {
            this.followComments = followComments;
        }

        @Override
        public int getCount() {
            return followComments.size();
        }

        @Override
        public CyComment getItem(int position) {
            return followComments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FollowHolder holder = null;
            CyComment comment = followComments.get(position);
            if (convertView == null) {
                holder = new FollowHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_follow_comment_item, null);
                holder.textName = (TextView) convertView.findViewById(R.id.comment_list_item_name);
                holder.textContent = (TextView) convertView.findViewById(R.id.comment_item_content);
                holder.textDing = (TextView) convertView.findViewById(R.id.news_list_item_ding);
                holder.news_list_item_time = (TextView) convertView.findViewById(R.id.news_list_item_time);
                convertView.setTag(holder);
            } else {
                holder = (FollowHolder) convertView.getTag();
            }
            // The count is shown even when it is zero, unlike the main rows.
            holder.textDing.setText(comment.support_count + " " + activity.getString(R.string.Surport));
            try {
                holder.news_list_item_time.setText(TimeUtil.friendlyTimelong(comment.create_time));
            } catch (Exception e) {
                holder.news_list_item_time.setText("");
                e.printStackTrace();
            }
            holder.textContent.setText(comment.content);
            // As in the outer adapter, every reply needs a non-null passport.
            holder.textName.setText(comment.passport.nickname);
            return convertView;
        }

        private class FollowHolder {
            TextView textName;
            TextView textDing;
            TextView news_list_item_time;
            TextView textContent;
        }
    }

    private class Holder {
        TextView textName;
        TextView textDing;
        TextView news_list_item_time;
        TextView textContent;
        /**
         * Container that getView clears and refills with the reply views.
         */
        LinearLayout view;
    }


    /**
     * @return the page
     */
    public int getPage() {
        return page;
    }

    /**
     * @param page the page to set
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Starts at 2 and is read and written only through getPage and setPage in this class.
     */
    private int page = 2;
}
