/*
 * Renders each reply as one styled line: the sender's name and a full-width colon, followed by the
 * reply content.
 */
package com.drabetro.zswz.adapter;

import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.utils.SpannableStringUtils;

import java.util.List;

public class ReportingReplyAdapter extends BaseQuickAdapter<ReportingEntity.ReplyBean, BaseViewHolder> {
    public ReportingReplyAdapter(List<ReportingEntity.ReplyBean> data) {
        super(R.layout.item_reporting_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportingEntity.ReplyBean item) {
        // String.valueOf turns a null name or content into the text "null" rather than throwing.
        // The color calls come right after the name and after the colon, and no color call follows
        // the content.
        SpannableStringBuilder spannableStringBuilder =
                SpannableStringUtils.getBuilder(String.valueOf(item.name)).setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.color_205bab)
                ).append("：").setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.color_205bab)
                ).append(String.valueOf(item.content)).create();
        helper.setText(R.id.tv_content_data, spannableStringBuilder);
    }
}
