/*
 * Binds a moment to a follow-details row: a circular avatar, the user name, a friendly time, the
 * content with '#'-marked tags drawn in color_fe0200, and an image grid. The item's checkAll flag
 * chooses between showing the full text and a three-line collapsed view with a check-all toggle.
 * Clicks on the toggle, the avatar and the more button are registered as child clicks for the
 * adapter's owner to handle.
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
import com.common.widget.tagedittext.TagTextView;

import java.util.List;

public class FollowDetailsAdapter extends BaseQuickAdapter<MyMomentEntity, BaseViewHolder> {

    public FollowDetailsAdapter(List<MyMomentEntity> data) {
        super(R.layout.item_follow_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMomentEntity item) {
        ImageView headImage = helper.getView(R.id.iv_head_image);
        HImageLoader.loadCircleCrop(mContext, item.avatar, headImage);
        helper.setText(R.id.tv_username, item.username == null ? "" : item.username);
        // Time formatting failures are ignored, and the label is cleared.
        try {
            helper.setText(R.id.tv_time, TimeUtil.friendlyTimelong(item.createTime));
        } catch (Exception ignored) {
            helper.setText(R.id.tv_time, "");
        }
        TagTextView textView = helper.getView(R.id.tv_content);
        // Text enclosed by a pair of # marks is treated as a tag and drawn in the tag colour set
        // on the next line.
        textView.tag("#", "#");
        textView.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
        textView.text(item.content != null ? item.content : "");
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Expanded items skip collapsing. For collapsed items, the 4-line cap set below
                // before layout runs lets this check find out whether there are more than 3 lines.
                if (!item.checkAll) {
                    if (textView.getMaxLines() == 4) {
                        helper.setGone(R.id.tv_check_all, false);
                        if (textView.getLineCount() > 3) {
                            helper.setGone(R.id.tv_check_all, true);
                        }
                        textView.setMaxLines(3);
                    }
                }
            }
        });
        // When checkAll is true, the toggle is hidden and there is no line limit. When it is
        // false, the text starts at 4 lines so the layout listener can collapse it to 3 and show
        // the toggle if needed. Changing checkAll and rebinding the row switches between the two
        // states.
        if (item.checkAll) {
            helper.setGone(R.id.tv_check_all, false);
            textView.setMaxLines(Integer.MAX_VALUE);
        } else {
            textView.setMaxLines(4);
        }

        // These views report taps through the adapter's item child click listener, not through the
        // item click listener.
        helper.addOnClickListener(R.id.tv_check_all, R.id.iv_head_image, R.id.iv_more_feature);

        GridImageLayout gridImageLayout = helper.getView(R.id.rv_image_list);
        // An empty url means there are no images, so the grid is hidden; otherwise the grid is
        // given the whole entity to lay out.
        if (TextUtils.isEmpty(item.url)) {
            helper.setGone(R.id.rv_image_list, false);
        } else {
            helper.setGone(R.id.rv_image_list, true);
            gridImageLayout.setMomentEntity(item);
        }

    }
}
