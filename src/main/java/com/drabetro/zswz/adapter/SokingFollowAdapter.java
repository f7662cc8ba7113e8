/*
 * Binds moment posts to feed rows showing an avatar, a user name, a friendly time, tagged text
 * that collapses to three lines, a like/collect/comment toolbar and an optional image grid. Each
 * item's checkAll flag drives the text expansion, and it is read both at bind time and again in a
 * one-shot layout listener. Taps on the avatar, the more button and the show-all text go to the
 * adapter's child-click listener. Toolbar actions go to the listener passed through
 * setBottomMenuToolListener.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.GridImageLayout;
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.common.widget.tagedittext.TagTextView;

import java.util.List;

public class SokingFollowAdapter extends BaseQuickAdapter<MyMomentEntity, BaseViewHolder> {

    /**
     * Fixed at construction. When true, every row shows ll_user_content; otherwise that section is
     * hidden.
     */
    private boolean isUserInfo;
    private ZBottomMenuToolLayout.IBottomMenuToolListener iBottomMenuToolListener;

    public void setBottomMenuToolListener(ZBottomMenuToolLayout.IBottomMenuToolListener bottomMenuToolListener) {
        this.iBottomMenuToolListener = bottomMenuToolListener;
    }

    public SokingFollowAdapter(List<MyMomentEntity> data, boolean isUserInfo) {
        super(R.layout.item_soking_follow, data);
        this.isUserInfo = isUserInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMomentEntity item) {
        if (isUserInfo) {
            helper.setGone(R.id.ll_user_content, true);
        } else {
            helper.setGone(R.id.ll_user_content, false);
        }
        ImageView imageView = helper.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.avatar, imageView);
        helper.setText(R.id.tv_username, item.username == null ? "" : item.username);
        // Any exception from time formatting is ignored, and the time text is cleared.
        try {
            helper.setText(R.id.tv_time, TimeUtil.friendlyTimelong(item.createTime));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, "");
        }
        TagTextView tvContent = helper.getView(R.id.tv_content);
        tvContent.tag("#", "#");
        tvContent.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
        tvContent.text(item.content != null ? item.content : "");
        // Runs once on the next layout pass, after the maxLines value set below has taken effect.
        // It removes itself first, so it cannot fire again for this view.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!item.checkAll) {
                    // A limit of 4 marks a collapsed row that has not been measured yet; laying it
                    // out with four lines shows whether the text needs more than three. For
                    // example, text that wraps to 6 lines is cut at 4; since 4 is more than 3, the
                    // show-all link appears and the text is clamped to 3. Two-line text hides the
                    // link, and the clamp to 3 changes nothing visible.
                    if (tvContent.getMaxLines() == 4) {
                        helper.setGone(R.id.tv_all_text, false);
                        if (tvContent.getLineCount() > 3) {
                            helper.setGone(R.id.tv_all_text, true);
                        }
                        tvContent.setMaxLines(3);
                    }
                }
            }
        });
        // Expanded rows hide the link and lift the line limit. Collapsed rows start at 4 so the
        // listener above can measure them.
        if (item.checkAll) {
            helper.setGone(R.id.tv_all_text, false);
            tvContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            tvContent.setMaxLines(4);
        }
        helper.addOnClickListener(R.id.tv_all_text);
        ZBottomMenuToolLayout zBottomMenuToolLayout = helper.getView(R.id.ll_tool_layout);
        // The row's layout position is passed to the toolbar on every bind, so the toolbar stays
        // current after recycling.
        zBottomMenuToolLayout.setPosition(helper.getLayoutPosition());
        zBottomMenuToolLayout.setGiveLike(item.likeCount, item.isLike);
        zBottomMenuToolLayout.setCollectCount(item.collectCount, item.isCollect);
        zBottomMenuToolLayout.setCommentCount(item.commentCount, 0);
        zBottomMenuToolLayout.setBottomMenuToolListener(iBottomMenuToolListener);
        GridImageLayout gridImageLayout = helper.getView(R.id.rv_image_list);
        // TextUtils.isEmpty treats a null url and an empty url alike, and both hide the grid.
        if (TextUtils.isEmpty(item.url)) {
            helper.setGone(R.id.rv_image_list, false);
        } else {
            helper.setGone(R.id.rv_image_list, true);
            gridImageLayout.setMomentEntity(item);
        }
        helper.addOnClickListener(R.id.iv_head_image);
        helper.addOnClickListener(R.id.iv_more_feature);
    }
}
