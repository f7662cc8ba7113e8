/*
 * Fills a reused news row from a DrabeTroItemBase with a three-line title, a one-line description,
 * a thumbnail on one side, a comment count and a time. Every setData call begins with init, which
 * makes all children visible and puts the title back to its inflated size, so state hidden for an
 * earlier item never leaks into a reused row. After the text is set, leftImage or rightImage hides
 * whatever the side, time and tag flags exclude.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

import java.util.List;

/**
 * 新闻item样式五(左图片,中标题摘要,右图片)
 */

public class NewsItemStyleFive extends CmsLinearLayout {
    // 左边图片模块
    private RelativeLayout leftLayout;
    private ImageView leftIv;
    private TextView leftTimeTv;

    // 中间标题摘要模块
    private TextView middleTitleTv;
    /**
     * Inflated title size in pixels, taken once in initView so init can undo a per-item dip size.
     */
    private float defaultTitleSize;
    private NewsTextView middleContentTv;

    // 右边图片模块
    private RelativeLayout rightLayout;
    private ImageView rightIv;
    private ImageView rightTagIv;
    private ImageView rightIconIv;
    private TextView rightTimeTv;
    private TextView item_news_comment;

    public NewsItemStyleFive(Context context) {
        super(context);
        initView();
    }

    public NewsItemStyleFive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsItemStyleFive(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style1, this, true);

        leftLayout = findViewById(R.id.item_news_left_layout);
        leftIv = findViewById(R.id.item_news_left_image);
        leftTimeTv = findViewById(R.id.item_news_left_time);

        middleTitleTv = findViewById(R.id.item_news_middle_title);
        middleContentTv = findViewById(R.id.item_news_middle_content);

        rightLayout = findViewById(R.id.item_news_right_layout);
        rightIv = findViewById(R.id.item_news_right_image);
        rightTagIv = findViewById(R.id.item_news_right_tag);
        rightIconIv = findViewById(R.id.item_news_right_icon);
        rightTimeTv = findViewById(R.id.item_news_right_time);

        item_news_comment = findViewById(R.id.item_news_comment);
        item_news_time = findViewById(R.id.item_news_time);

        setTextView(middleTitleTv);
        defaultTitleSize = middleTitleTv.getTextSize();
    }

    /**
     * Called at the start of every setData; it leaves the description hidden, so only setData
     * makes it visible again.
     */
    private void init() {
        leftLayout.setVisibility(VISIBLE);
        leftIv.setVisibility(VISIBLE);
        leftTimeTv.setVisibility(VISIBLE);
        middleTitleTv.setVisibility(VISIBLE);
        middleContentTv.setVisibility(GONE);
        rightLayout.setVisibility(VISIBLE);
        rightIv.setVisibility(VISIBLE);
        rightTagIv.setVisibility(VISIBLE);
        rightIconIv.setVisibility(VISIBLE);
        rightTimeTv.setVisibility(VISIBLE);
        item_news_comment.setVisibility(VISIBLE);
        item_news_time.setVisibility(VISIBLE);
        middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
    }

    @Override
    public void setData(DrabeTroItemBase data, boolean isShowContent, boolean isTag, boolean isLeft,
                        boolean isShowTime, boolean isShowTagImg) {
        // Because this runs before the null check, a null item leaves the row reset with its
        // description hidden, while the old title text remains.
        init();

        if (data == null) {
            return;
        }

        middleTitleTv.setText(data.getTitle() == null ? "无标题" : data.getTitle());
        // Nonzero title sizes are in dip, e.g. 16 means 16dp; 0 leaves the pixel default that init
        // restored.
        if (data.getTitle_size() != 0) {
            middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
        }
        // Three title lines with a visible one-line description are what separate this style from
        // styles four and eight.
        middleTitleTv.setLines(3);
        middleContentTv.setVisibility(VISIBLE);
        middleContentTv.setLines(1);
        // Unlike the title, this size is not reset by init, so it persists on the view until a
        // later nonzero value.
        if (data.getDescription_size() != 0) {
            middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
        }

        // The label appears only for a positive count, e.g. 3 shows "3 评"; otherwise it is hidden.
        if (data.getComments() > 0) {
            item_news_comment.setText(data.getComments() + " 评");
            item_news_comment.setVisibility(VISIBLE);
        } else {
            item_news_comment.setVisibility(GONE);
        }

        if (isLeft) {
            leftImage(data, isTag, isShowTime, isShowTagImg);
        } else {
            rightImage(data, isTag, isShowTime, isShowTagImg);
        }

        item_news_time.setText(TimeUtil.getTime(data.getSorttime()));
    }

    /**
     * 左边图片
     */
    private void leftImage(DrabeTroItemBase data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
        // When the thumb string is judged empty the left block goes; otherwise getThumbs must
        // yield a non-empty list, since only index 0 is read.
        if (Tool.isStringDataNull(data.getThumb())) {
            leftLayout.setVisibility(GONE);
        } else {
            List<String> thumbs_list = getThumbs(data);
            Tool.setNewsItemImage(getContext(), thumbs_list.get(0), leftIv,
                    null, 0);
        }

        // The right block is hidden in left mode regardless of the flags.
        rightLayout.setVisibility(GONE);

        if (isShowTime) {
            middleContentTv.setContent(data.getDescription());
        } else {
            leftTimeTv.setVisibility(GONE);
            rightLayout.setVisibility(GONE);
            // A 0 id is treated as no tag; a nonzero id with isShowTagImg goes to rightTagIv and
            // into setContent alongside the description.
            int drawable = Tool.getNewsDrawableId(isTag, data);
            if (drawable != 0 && isShowTagImg) {
                rightIconIv.setVisibility(GONE);
                rightTagIv.setImageResource(drawable);
                middleContentTv.setContent(data.getDescription(), false, drawable);
            } else {
                rightIconIv.setVisibility(GONE);
                rightTagIv.setVisibility(GONE);
                middleContentTv.setContent(data.getDescription());
            }
        }
    }

    /**
     * 右边图片
     */
    private void rightImage(DrabeTroItemBase data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
        // Tracks whether a thumbnail was loaded; the tag placement below depends on it.
        boolean hasImg = true;
        if (Tool.isStringDataNull(data.getThumb())) {
            rightLayout.setVisibility(GONE);
            hasImg = false;
        } else {
            rightLayout.setVisibility(VISIBLE);
            List<String> thumbs_list = getThumbs(data);
            Tool.setNewsItemImage(getContext(), thumbs_list.get(0), rightIv,
                    null, 0);
        }

        // The right time label stays when isShowTime is set, and the tag lookup is skipped.
        if (isShowTime) {
            leftLayout.setVisibility(GONE);
            rightTagIv.setVisibility(GONE);
            rightIconIv.setVisibility(GONE);
            middleContentTv.setContent(data.getDescription());
        } else {
            rightTimeTv.setVisibility(GONE);
            leftLayout.setVisibility(GONE);
            int drawable = Tool.getNewsDrawableId(isTag, data);
            if (drawable != 0 && isShowTagImg) {
                // If a thumbnail is shown, rightIconIv holds the tag and the description stays
                // plain; otherwise rightTagIv holds it and setContent also receives the drawable.
                if (hasImg) {
                    rightTagIv.setVisibility(GONE);
                    rightIconIv.setImageResource(drawable);
                    middleContentTv.setContent(data.getDescription());
                } else {
                    rightIconIv.setVisibility(GONE);
                    rightTagIv.setImageResource(drawable);
                    middleContentTv.setContent(data.getDescription(), false, drawable);
                }
            } else {
                rightIconIv.setVisibility(GONE);
                rightTagIv.setVisibility(GONE);
                middleContentTv.setContent(data.getDescription());
            }
        }
    }

}
