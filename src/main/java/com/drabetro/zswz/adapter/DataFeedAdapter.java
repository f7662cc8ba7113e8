/*
 * Binds one reporting feed item: a circular avatar, the user name, the content, the time, an
 * adopted badge, an image or video grid, and two nested vertical lists. One nested list holds
 * follow-up news items that open in WebViewActivity when tapped, and the other holds replies. The
 * content is collapsed to three lines after its first layout pass, and a full-text view is shown
 * only when the text is longer than that. Each bind builds new layout managers and adapters for
 * both nested lists from the item's news and reply lists.
 */
package com.drabetro.zswz.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.widget.GridImageLayout;

import java.util.List;

public class DataFeedAdapter extends BaseQuickAdapter<ReportingEntity, BaseViewHolder> {

    public DataFeedAdapter(List<ReportingEntity> data) {
        super(R.layout.item_data_feed, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportingEntity item) {
        ImageView ivHeadImage = holder.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.avatar, ivHeadImage);
        // Null username, content and time are each replaced by an empty string.
        holder.setText(R.id.tv_user_name, item.username == null ? "" : item.username);
        holder.setText(R.id.tv_content, item.content == null ? "" : item.content);
        holder.setText(R.id.tv_time, item.time != null ? item.time : "");
        TextView textView = holder.getView(R.id.tv_content);
        // Four lines are allowed before layout so the listener can tell whether the text needs
        // more than three; the value 4 also marks that this view has not been collapsed yet.
        textView.setMaxLines(4);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs for one layout pass only; the
                // setMaxLines(3) call below would otherwise cause another pass and another call.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (textView.getMaxLines() == 4) {
                    holder.setGone(R.id.tv_all_text, false);
                    // Example: text that lays out over 4 lines has lineCount 4, which is greater
                    // than 3, so the full-text view is shown; text of 3 lines or fewer keeps it
                    // hidden. In either case the text is then cut to 3 lines.
                    if (textView.getLineCount() > 3) {
                        holder.setGone(R.id.tv_all_text, true);
                    }
                    textView.setMaxLines(3);
                }
            }
        });
        // Status 5 shows the adopted badge; any other status hides it.
        if (item.status == 5) {
            holder.setGone(R.id.iv_topic_adopted, true);
        } else {
            holder.setGone(R.id.iv_topic_adopted, false);
        }
        GridImageLayout imageLayout = holder.getView(R.id.rv_image_view);
        // The grid is hidden only when both img and video are empty; if either is present, the
        // grid is shown and given the whole entity.
        if (TextUtils.isEmpty(item.img) && TextUtils.isEmpty(item.video)) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setReportingEntity(item);
        }

        RecyclerView followUpRecyclerView = holder.getView(R.id.rv_follow_up);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        followUpRecyclerView.setLayoutManager(linearLayoutManager);
        FollowUpAdapter followUpAdapter = new FollowUpAdapter(item.news);
        followUpRecyclerView.setAdapter(followUpAdapter);
        // Tapping a follow-up row opens WebViewActivity, passing the news item's name as the
        // default title and its newsUrl as the page address.
        followUpAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportingEntity.NewsBean entity = followUpAdapter.getItem(position);
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("defaultTitleStr", entity.name);
            intent.putExtra("urlStr", entity.newsUrl);
            mContext.startActivity(intent);
        });

        RecyclerView replyRecyclerView = holder.getView(R.id.rv_reply);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        replyRecyclerView.setLayoutManager(linearLayoutManager2);
        // Replies get their own adapter built from item.reply; no click handling is attached to
        // them here.
        ReportingReplyAdapter replyAdapter = new ReportingReplyAdapter(item.reply);
        replyRecyclerView.setAdapter(replyAdapter);
    }
}
