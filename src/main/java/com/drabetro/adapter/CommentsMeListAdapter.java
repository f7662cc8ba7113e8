/*
 * Binds a list of comment records into activity_comment_me_item rows and loads more of them
 * through the shared Api. Each row shows the thumbnail, title, time, comment text with emoji, the
 * name from getMyname, and support and comment counts. Tapping the content area opens the linked
 * item by its contentid and modelid. refreshHeader and refreshNew always fetch page 1, while
 * refreshFooter fetches the current page and then advances it, so page starts at 2 and goes back
 * only through setPage.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.android.DrabeTro;
import com.drabetro.api.Api;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.Comment;
import com.drabetro.model.CommentMe;
import com.drabetro.model.NewslistPublishInfo;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.Tool;
import com.drabetro.view.emoji.SmileUtils;
import com.drabetro.zswz.R;

import java.util.List;

public class CommentsMeListAdapter extends DrabeTroListAdapter {
    private Context context;
    private List<DrabetroItem> commentList;
    Activity activity;
    Api api;
    String topicid;
    CommentsMeListAdapter commentsListAdapter;
    private int userid;


    /**
     * This is the constructor the refresh methods need, because it alone sets api, topicid and
     * userid.
     */
    public CommentsMeListAdapter(Activity activity, Context context, List<DrabetroItem> commentList, String topicid, int userid) {
        this.context = context;
        this.commentList = commentList;
        this.activity = activity;
        api = DrabeTro.getApi();
        this.topicid = topicid;
        commentsListAdapter = this;
        this.userid = userid;
    }

    /**
     * Sets the context and the list, and activity when context is an Activity; api, topicid and
     * userid keep their defaults.
     */
    public CommentsMeListAdapter(Context context, List<DrabetroItem> commentList) {
        this.context = context;
        this.commentList = commentList;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Comment getItem(int position) {
        // Each stored item is cast here, so the list must hold only objects of the cast type, or a
        // ClassCastException follows.
        return (Comment) commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // getView casts to CommentMe, so every element must be a CommentMe.
        final CommentMe comment = (CommentMe) commentList.get(position);
        if (convertView == null) {
            holder = new Holder();
            // Views are inflated only when there is no recycled row; otherwise the Holder kept in
            // the row's tag supplies the child views without calling findViewById again.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_comment_me_item, null);
            holder.comment_item_content_layout = convertView.findViewById(R.id.comment_item_content_layout);
            holder.comment_list_item_name = (TextView) convertView.findViewById(R.id.comment_list_item_name);
            holder.comment_item_content = (TextView) convertView.findViewById(R.id.comment_item_content);
            holder.news_list_item_title = (TextView) convertView.findViewById(R.id.news_list_item_title);
            holder.news_list_item_ding = (TextView) convertView.findViewById(R.id.news_list_item_ding);
            holder.news_list_item_comment_num = (TextView) convertView.findViewById(R.id.news_list_item_comment_num);
            holder.imageHeader = (ImageView) convertView.findViewById(R.id.news_content_header);
            holder.news_content_header_layout = (RelativeLayout) convertView.findViewById(R.id.news_content_header_layout);
            holder.news_list_item_time = (TextView) convertView.findViewById(R.id.news_list_item_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row may have been hidden by an earlier
        // comment without a thumbnail. weibo_default_pic is the placeholder while the image loads.
        if (Tool.isStringDataNull(comment.getThumb())) {
            holder.imageHeader.setVisibility(View.GONE);
            holder.news_content_header_layout.setVisibility(View.GONE);
        } else {
            holder.imageHeader.setVisibility(View.VISIBLE);
            holder.news_content_header_layout.setVisibility(View.VISIBLE);
            holder.imageHeader.setScaleType(ImageView.ScaleType.FIT_XY);
            Tool.showBitmap(Tool.getImageLoader(), comment.getThumb(), holder.imageHeader, Tool.getOptions(R.drawable.weibo_default_pic));
        }

        holder.news_list_item_title.setText(comment.getTitle());
        holder.news_list_item_time.setText(comment.getCreated());
        // If the emoji conversion throws any exception, the raw comment text is shown instead.
        try {
            holder.comment_item_content.setText(SmileUtils.getSmiledText(context, comment.getComment()));
        } catch (Exception e) {
            holder.comment_item_content.setText(comment.getComment());
        }
        holder.comment_list_item_name.setText(comment.getMyname());
        // A new listener is set on every bind, so it captures this position's comment rather than
        // the one the recycled row last showed.
        holder.comment_item_content_layout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("contentid", comment.getContentid());
                // Both ids must be positive. For example, contentid 0 shows the data-source toast,
                // and a valid item with no network shows the network toast instead of opening.
                if(comment.getContentid() > 0 && comment.getModelid() > 0){
                    if (Tool.isInternet(activity)) {
                        // The modelid selects which screen ActivityTool opens; the intent carries
                        // only contentid.
                        ActivityTool.JumpActivity(activity, intent, comment.getModelid());
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    } else {
                        Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    }
                }else{
                    Tool.ShowToast(activity, "数据源有误，稍后重试");
                }
            }
        });
        // Concatenating with an empty string turns the count into text for setText.
        holder.news_list_item_ding.setText("" + comment.getSupports());
        holder.news_list_item_comment_num.setText("" + comment.getCommentsnum());
        return convertView;
    }

    private class Holder {
        ImageView imageHeader;
        TextView news_list_item_title;
        RelativeLayout news_content_header_layout;
        TextView news_list_item_time;
        TextView comment_list_item_name;
        TextView comment_item_content;
        TextView news_list_item_ding;
        TextView news_list_item_comment_num;
        View comment_item_content_layout;
    }


    @Override
    public List<DrabetroItem> refreshHeader(DrabetroItem obj) throws ApiException {
        // Fetches page 1 with an empty last argument and leaves the page counter unchanged.
        return api.requestCommentsMeList(activity, topicid, "" + userid, 1, "");
    }

    @Override
    public List<DrabetroItem> refreshFooter(DrabetroItem obj) throws ApiException {
        NewslistPublishInfo newsListPublishInfo = null;
        // topicid must not be null here. "COMMENT_ME" reads the publish info stored under -60, and
        // any other topic reads -61. Its isMoreNews flag decides whether another page is fetched.
        if (topicid.equals("COMMENT_ME")) {
            newsListPublishInfo = Tool.getNewsListPublishInfoByContentid(activity, -60, "-60");
        } else {
            newsListPublishInfo = Tool.getNewsListPublishInfoByContentid(activity, -61, "-61");
        }
        // Returns null when no more pages are available. It requests the current page and advances
        // it once the request returns: the first call fetches page 2, the next page 3.
        if (newsListPublishInfo.isMoreNews()) {
            List<DrabetroItem> list = api.requestCommentsMeList(activity, topicid, "" + userid, page, "");
            page++;
            return list;
        }
        return null;
    }

    @Override
    public List<DrabetroItem> refreshNew(DrabetroItem obj) throws ApiException {
        return api.requestCommentsMeList(activity, topicid, "" + userid, 1, "");
    }

    /**
     * Starts at 2 because page 1 comes from refreshHeader or refreshNew.
     */
    private int page = 2;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


}
