/*
 * Binds each moment entry into a feed row with avatar, name, relative time, hashtag-aware content,
 * a bottom toolbar of like, collect and comment counts, and an image grid that appears only when
 * the entry has a url. The constructor flag decides whether the user block ll_user_content is
 * shown. The listener set through setBottomMenuToolListener is shared by the toolbar and by
 * hashtag taps in the content. Content collapse depends on item.checkAll: convert sets a line
 * limit before layout, and a one-shot layout listener then decides whether tv_all_text appears.
 * Clicks on tv_all_text, the avatar and the more button go to the adapter's child-click listener,
 * where the host handles them.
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

public class SokingUserDetailsAdapter extends BaseQuickAdapter<MyMomentEntity, BaseViewHolder> {

    /**
     * Hashtag taps read this field when the tap happens, so setting it after rows are bound still
     * works for them; the toolbar only gets the value held when the row was bound.
     */
    private ZBottomMenuToolLayout.IBottomMenuToolListener iBottomMenuToolListener;

    public void setBottomMenuToolListener(ZBottomMenuToolLayout.IBottomMenuToolListener iBottomMenuToolListener) {
        this.iBottomMenuToolListener = iBottomMenuToolListener;
    }

    /**
     * When true, setGone(..., true) makes ll_user_content visible in every row; when false, it is
     * hidden.
     */
    private boolean isUserInfo;

    public SokingUserDetailsAdapter(List<MyMomentEntity> data, boolean isUserInfo) {
        super(R.layout.item_soking_user_details, data);
        this.isUserInfo = isUserInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMomentEntity item) {
        if (isUserInfo) {
            helper.setGone(R.id.ll_user_content, true);
        } else {
            helper.setGone(R.id.ll_user_content, false);
        }

        ImageView userHead = helper.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.avatar, userHead);
        helper.setText(R.id.tv_username, item.username == null ? "" : item.username);

        // Any formatting exception is swallowed, and tv_time is cleared.
        try {
            helper.setText(R.id.tv_time, TimeUtil.friendlyTimelong(item.createTime));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, "");
        }


        TagTextView tvContent = helper.getView(R.id.tv_content);
        // A tapped hashtag string goes to goTopicDetails; the tap is ignored while no listener is
        // set.
        tvContent.setCallback(s -> {
            if (iBottomMenuToolListener != null) {
                iBottomMenuToolListener.goTopicDetails(s);
            }
        });
        tvContent.tag("#", "#");
        tvContent.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
        tvContent.text(item.content != null ? item.content : "");

        // Runs on the next layout pass and then removes itself. Collapsed items are measured with
        // maxLines 4: a fourth measured line means the text overflows, so "all text" is shown,
        // and the text then drops to 3 lines.
        if (!item.checkAll) {
            tvContent.setMaxLines(4);
        }
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!item.checkAll && tvContent.getMaxLines() == 4) {
                    helper.setGone(R.id.tv_all_text, false);
                    if (tvContent.getLineCount() > 3) {
                        helper.setGone(R.id.tv_all_text, true);
                    }
                    tvContent.setMaxLines(3);
                }
            }
        });

        // Expanded rows lift the line limit and hide tv_all_text. Because the layout listener
        // checks checkAll first, it does nothing for these rows and cannot collapse them again.
        if (item.checkAll) {
            helper.setGone(R.id.tv_all_text, false);
            tvContent.setMaxLines(Integer.MAX_VALUE);
        }


        helper.addOnClickListener(R.id.tv_all_text);

        ZBottomMenuToolLayout mToolLayout = helper.getView(R.id.ll_tool_layout);
        // This is the layout position, which counts any header rows, not the index into the data
        // list.
        mToolLayout.setPosition(helper.getLayoutPosition());
        mToolLayout.setGiveLike(item.likeCount, item.isLike);
        mToolLayout.setCollectCount(item.collectCount, item.isCollect);
        // The comment count is passed with a fixed 0, while like and collect also get the entry's
        // own state flag.
        mToolLayout.setCommentCount(item.commentCount, 0);

        mToolLayout.setBottomMenuToolListener(iBottomMenuToolListener);
        GridImageLayout mRvImageList = helper.getView(R.id.rv_image_list);
        // With no url the image grid is hidden; otherwise it is shown and given the whole entry to
        // lay out its images.
        if (TextUtils.isEmpty(item.url)) {
            helper.setGone(R.id.rv_image_list, false);
        } else {
            helper.setGone(R.id.rv_image_list, true);
            mRvImageList.setMomentEntity(item);
        }
        helper.addOnClickListener(R.id.iv_head_image);
        helper.addOnClickListener(R.id.iv_more_feature);


    }
}
