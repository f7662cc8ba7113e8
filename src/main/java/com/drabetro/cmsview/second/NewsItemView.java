/*
 * Binds one News item into a row inflated from second_view_news_item_style1, with a title, an
 * optional description, a comment count and a thumbnail on the left or the right. Each setData
 * call first runs init to make every child visible and restore the title size, then hides what the
 * item and flags don't use. Because of that reset, a view bound again never keeps visibility or
 * sizes from an earlier item. isLeft picks leftImage or rightImage, which settle the time, tag and
 * icon views and pass the description to middleContentTv.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.model.News;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

public class NewsItemView extends CmsLinearLayout {

	private RelativeLayout leftLayout, rightLayout;
	private ImageView leftIv, rightIv, rightTagIv;
	private TextView leftTimeTv, rightTimeTv, middleTitleTv, item_news_comment;
	/**
	 * Title size as the layout first set it, in pixels because getTextSize reports pixels; init
	 * restores it with COMPLEX_UNIT_PX.
	 */
	private float defaultTitleSize;
	private NewsTextView middleContentTv;
	private ImageView rightIconIv;

	public NewsItemView(Context context) {
		super(context);
		initView();
	}

	public NewsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemView(Context context, AttributeSet attrs, int defStyle) {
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

		setTextView(middleTitleTv);
		// Captured once here, since later per-item sizes from setData would otherwise overwrite
		// the only record of the default.
		defaultTitleSize = middleTitleTv.getTextSize();
	}

	/**
	 * Undoes everything setData and the two image helpers may have hidden or resized, so each bind
	 * starts from the full layout.
	 */
	private void init() {
		leftLayout.setVisibility(View.VISIBLE);
		leftIv.setVisibility(View.VISIBLE);
		leftTimeTv.setVisibility(View.VISIBLE);

		middleTitleTv.setVisibility(View.VISIBLE);
		middleContentTv.setVisibility(View.VISIBLE);

		rightLayout.setVisibility(View.VISIBLE);
		rightIv.setVisibility(View.VISIBLE);
		rightTagIv.setVisibility(View.VISIBLE);
		rightIconIv.setVisibility(View.VISIBLE);
		rightTimeTv.setVisibility(View.VISIBLE);
		item_news_comment.setVisibility(View.VISIBLE);
		middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}

	/**
	 * The flags are upper bounds: isShowContent is turned off when the description is empty or
	 * description_open is not 1. With null data only init runs, so the title and content keep
	 * their previous text.
	 */
	public void setData(News data, boolean isShowContent, boolean isTag, boolean isLeft, boolean isShowTime,
			boolean isShowTagImg) {
		init();
		if (data != null) {
			middleTitleTv.setText(data.getTitle() == null ? "无标题" : data.getTitle());
			if (Tool.isStringDataNull(data.getDescription()) || data.getDescription_open() != 1) {
				isShowContent = false;//不显示content
			}
			// Item sizes are in dip and 0 means keep the default restored by init; title_size 18
			// gives 18dip whatever the layout had.
			if (data.getTitle_size() != 0) {
				middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
			}
			// title_number 0 falls back to two lines; when the description is hidden, the else
			// branch below sets two lines again over any title_number.
			if (data.getTitle_number() != 0) {
				middleTitleTv.setLines(data.getTitle_number());
			}else{
				middleTitleTv.setLines(2);
			}
			
			if (isShowContent) {
				if (data.getDescription_number() != 0) {
					middleContentTv.setVisibility(View.VISIBLE);
					middleContentTv.setLines(data.getDescription_number());
				} else {
					middleContentTv.setVisibility(View.GONE);
				}
				// A description_size of 0 keeps the layout's text size.
				if (data.getDescription_size() != 0) {
					middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
				}
			} else {
				middleContentTv.setVisibility(View.GONE);
				middleTitleTv.setLines(2);
			}

			// A count of 5 shows as "5 评"; zero or a negative count hides the view.
			if (data.getComments() > 0) {
				item_news_comment.setText(data.getComments() + " 评");
				item_news_comment.setVisibility(View.VISIBLE);
			} else {
				item_news_comment.setVisibility(View.GONE);
			}
			if (isLeft) {
				leftImage(data, isTag, isShowTime, isShowTagImg);
			} else {
				rightImage(data, isTag, isShowTime, isShowTagImg);
			}
		}
	}

	/**
	 * Puts the thumbnail in leftIv and hides the right block. With isShowTime the left time stays;
	 * otherwise it is hidden and a non-zero drawable from Tool.getNewsDrawableId, when
	 * isShowTagImg is set, goes to rightTagIv for tagged items and is passed to setContent with
	 * false.
	 */
	private void leftImage(News data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
		// The load starts before the empty check, so an item without a thumbnail still goes
		// through showBitmap and only then has its left block hidden.
		Tool.showBitmap(Tool.getImageLoader(), data.getThumb(), leftIv, Tool.getOptions(R.drawable.loadfail_default_bg));
		
		if (Tool.isStringDataNull(data.getThumb())) {
			leftLayout.setVisibility(View.GONE);
		}
		if (isShowTime) {
			rightLayout.setVisibility(View.GONE);
			rightTagIv.setVisibility(View.GONE);
			middleContentTv.setContent(data.getDescription());
		} else {
			leftTimeTv.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			int drawableId = Tool.getNewsDrawableId(isTag, data);
			if (drawableId != 0 && isShowTagImg) {
				rightIconIv.setVisibility(View.GONE);
				if (isTag) {//左边有图片标签的话
					rightTagIv.setImageResource(drawableId);
					middleContentTv.setContent(data.getDescription(), false, drawableId);
				} else {
					rightTagIv.setVisibility(View.GONE);
					middleContentTv.setContent(data.getDescription());
				}
			} else {
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription());
			}
		}
	}

	/**
	 * Mirror of leftImage for a right-side thumbnail. isShowTime keeps rightTimeTv and hides the
	 * left block and both tag views; otherwise a non-zero drawable goes to rightTagIv for tagged
	 * items, with setContent given true, or to rightIconIv for untagged ones.
	 */
	private void rightImage(News data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
		Tool.showBitmap(Tool.getImageLoader(), data.getThumb(), rightIv,
				Tool.getOptions(R.drawable.loadfail_default_bg));
		
		if (Tool.isStringDataNull(data.getThumb())) {
			rightLayout.setVisibility(View.GONE);
		}
		if (isShowTime) {
			leftLayout.setVisibility(View.GONE);
			rightTagIv.setVisibility(View.GONE);
			rightIconIv.setVisibility(View.GONE);
			middleContentTv.setContent(data.getDescription());
		} else {
			rightTimeTv.setVisibility(View.GONE);
			leftLayout.setVisibility(View.GONE);
			int drawableId = Tool.getNewsDrawableId(isTag, data);
			if (drawableId != 0 && isShowTagImg) {
				if (isTag) {
					rightIconIv.setVisibility(View.GONE);
					rightTagIv.setImageResource(drawableId);
					middleContentTv.setContent(data.getDescription(), true, drawableId);
				} else {
					rightTagIv.setVisibility(View.GONE);
					rightIconIv.setImageResource(drawableId);
					middleContentTv.setContent(data.getDescription());
				}
			} else {
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription());
			}
		}
	}
}
