/*
 * Binds the user's own posts: tagged content text, like, collect and comment counts, an optional
 * image grid, and clickable action areas. Content is first laid out with up to four lines. A
 * one-time layout listener then checks the real line count, shows the full-text link when more
 * than three lines are needed, and trims the text to three. Items with checkAll set skip the trim
 * and show every line. Tag taps in the content are passed to the CallbackTopicClick set by the
 * caller.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.widget.GridImageLayout;
import com.common.widget.tagedittext.TagTextView;

import java.util.List;

/**
 * 我发帖列表适配器.
 */
public class MyPostAdapter extends BaseQuickAdapter<MyMomentEntity, BaseViewHolder> {
    /**
     * Optional; while null, tag taps are ignored.
     */
    private CallbackTopicClick callbackTopicClick;

    public void setCallbackTopicClick(CallbackTopicClick callbackTopicClick) {
        this.callbackTopicClick = callbackTopicClick;
    }

    public MyPostAdapter(List<MyMomentEntity> data) {
        super(R.layout.item_my_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMomentEntity item) {
        TagTextView view = helper.getView(R.id.tv_content);
        // The lambda reads the field at tap time, so a callback set after binding is still used.
        view.setCallback(s -> {
            if (callbackTopicClick != null)
                callbackTopicClick.data(s);
        });
        view.tag("#", "#");
        view.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
        // Four lines first, so the layout pass can tell whether the text needs more than three.
        view.setMaxLines(4);
        view.text(item.content == null ? "" : item.content);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it acts once per bind; left in place, later
                // layouts would keep resetting the limit.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The max-lines check skips rows already trimmed or expanded. Text that wraps to
                // four or more lines shows the link and is cut to three, while text of three lines
                // or fewer keeps the link hidden.
                if (!item.checkAll && view.getMaxLines() == 4) {
                    helper.setGone(R.id.tv_all_text, false);
                    if (view.getLineCount() > 3) {
                        helper.setGone(R.id.tv_all_text, true);
                    }
                    view.setMaxLines(3);
                }
            }
        });

        // Expanded items hide the link and lift the limit; checkAll then stops the layout listener
        // from trimming them.
        if (item.checkAll) {
            helper.setGone(R.id.tv_all_text, false);
            view.setMaxLines(Integer.MAX_VALUE);
        }

        // Registered so the caller receives taps on the full-text link.
        helper.addOnClickListener(R.id.tv_all_text);

        // Counts are turned into strings because an int passed to setText would be read as a
        // resource id.
        helper.setText(R.id.tv_like_count, String.valueOf(item.likeCount));
        // isLike and isCollect use 1 for set; any other value shows the plain icon.
        if (item.isLike == 1) {
            helper.setImageResource(R.id.iv_like_count, R.mipmap.icon_topic_give_like_ues);
        } else {
            helper.setImageResource(R.id.iv_like_count, R.mipmap.icon_topic_give_like);
        }
        helper.setText(R.id.tv_collect_count, String.valueOf(item.collectCount));
        if (item.isCollect == 1) {
            helper.setImageResource(R.id.iv_collect_count, R.mipmap.icon_topic_collect_use);
        } else {
            helper.setImageResource(R.id.iv_collect_count, R.mipmap.icon_topic_collect);
        }
        helper.setText(R.id.tv_comment_count, String.valueOf(item.commentCount));
        GridImageLayout imageList = helper.getView(R.id.rv_image_list);
        // The image grid is shown, and given the item, only when url is non-empty.
        if (!TextUtils.isEmpty(item.url)) {
            helper.setGone(R.id.rv_image_list, true);
            imageList.setMomentEntity(item);
        } else {
            helper.setGone(R.id.rv_image_list, false);
        }
        // Each action area goes to the caller's child click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.iv_head_image);
        helper.addOnClickListener(R.id.iv_more_feature);
        helper.addOnClickListener(R.id.ll_topic_share);
        helper.addOnClickListener(R.id.ll_topic_collect);
        helper.addOnClickListener(R.id.ll_topic_review);
        helper.addOnClickListener(R.id.topic_give_like);
        helper.addOnClickListener(R.id.iv_post_edit);
        helper.addOnClickListener(R.id.iv_post_delete);
    }

    /**
     * Receives the tapped tag text from the content view.
     */
    public interface CallbackTopicClick {
        void data(String s);
    }

}
