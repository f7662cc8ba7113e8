/*
 * Fills a news list row from a DrabeTroItemBase on the style1 layout, with the image on one side
 * and the title in the middle, and wires no play button. initView inflates the layout and caches
 * its views once, including the inherited item_news_time. Each setData call runs init to make
 * every view visible and restore the title's original pixel size. It then fills the title,
 * description, comment count and sort time, and hands the thumbnail and tag drawable to leftImage
 * or rightImage, which hide the side not in use.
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

import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

/**
 * 新闻list,图左右标题中
 */
public class NewsItemStyleSeven extends CmsLinearLayout {

	private RelativeLayout leftLayout;
	private ImageView leftIv;
	private TextView leftTimeTv;

	private TextView middleTitleTv;
	/**
	 * Captured in pixels after setTextView; init restores it so one item's title_size does not
	 * carry over to the next.
	 */
	private float defaultTitleSize;
	private NewsTextView middleContentTv;

	private RelativeLayout rightLayout;
	private ImageView rightIv;
	private ImageView rightTagIv;
	private ImageView rightIconIv;
	private TextView rightTimeTv;
	private TextView  item_news_comment;

	public NewsItemStyleSeven(Context context) {
		super(context);
		initView();
	}

	public NewsItemStyleSeven(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemStyleSeven(Context context, AttributeSet attrs, int defStyle) {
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
		item_news_comment= findViewById(R.id.item_news_comment);
		// item_news_time is not declared in this class; it is assigned here so init and setData
		// can use it.
		item_news_time= findViewById(R.id.item_news_time);
		setTextView(middleTitleTv);
		defaultTitleSize = middleTitleTv.getTextSize();
	}

	private void init() {
		leftLayout.setVisibility(View.VISIBLE);
		leftIv.setVisibility(View.VISIBLE);
		leftTimeTv.setVisibility(View.VISIBLE);

		middleTitleTv.setVisibility(View.VISIBLE);
		middleContentTv.setVisibility(View.GONE);

		rightLayout.setVisibility(View.VISIBLE);
		rightIv.setVisibility(View.VISIBLE);
		rightTagIv.setVisibility(View.VISIBLE);
		rightIconIv.setVisibility(View.VISIBLE);
		rightTimeTv.setVisibility(View.VISIBLE);
		item_news_comment.setVisibility(View.VISIBLE);
		item_news_time.setVisibility(View.VISIBLE);
		middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}

	/**
	 * 
	 * @param isTag
	 *            标题还是内容标识
	 */
	@Override
	public void setData(DrabeTroItemBase data, boolean isShowContent, boolean isTag, boolean isLeft, boolean isShowTime, boolean isShowTagImg) {
		init();
		if (data != null) {
			
			middleTitleTv.setText(data.getTitle() == null ? "无标题" : data.getTitle());
			if(data.getTitle_size()!=0){
				middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
		
			}
			// setMaxLines lets a short title take one line and a long one wrap to two, while
			// setLines below fixes the description at exactly one.
			middleTitleTv.setMaxLines(2);
			
			middleContentTv.setVisibility(View.VISIBLE);
			middleContentTv.setLines(1);
			if(data.getDescription_size()!=0){
				middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
			}
			
			// A count of 12 shows as "12 评"; zero hides the label rather than showing 0.
			if(data.getComments()>0){
				item_news_comment.setText(data.getComments()+" 评");
				item_news_comment.setVisibility(View.VISIBLE);
			}else {
				item_news_comment.setVisibility(View.GONE);
			}
			
			if (isLeft) {
				// 图在左
				leftImage(data, isTag, isShowTime, isShowTagImg);
			} else {
				rightImage(data, isTag, isShowTime, isShowTagImg);
			}
			
			item_news_time.setText(TimeUtil.getTime(data.getSorttime()));

		}

	}

	private void leftImage(DrabeTroItemBase data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
		// An empty thumb by Tool.isStringDataNull hides the left layout; otherwise the image shown
		// is the first entry of getThumbs.
		if (Tool.isStringDataNull(data.getThumb())) {
			leftLayout.setVisibility(View.GONE);
		} else {
			Tool.setNewsItemImage(getContext(), getThumbs(data).get(0), leftIv, null, 0);
		}
		rightLayout.setVisibility(View.GONE);
		if (isShowTime) {// 显示时间
			middleContentTv.setContent(data.getDescription());
		} else {// 不显示时间
			leftTimeTv.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			int drawable = Tool.getNewsDrawableId(isTag, data);
			// Both a non-zero drawable id and isShowTagImg are needed; otherwise both tag views
			// are hidden and the description is plain.
			if (drawable != 0&&isShowTagImg) {
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setImageResource(drawable);
				middleContentTv.setContent(data.getDescription(), false, drawable);
			} else {
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription());
			}
		}

	}

	private void rightImage(DrabeTroItemBase data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
		// True only when a thumbnail was loaded on the right; it decides whether a tag drawable
		// sits beside the image or inline with the description.
		boolean isRightIvShow = false;
		if (Tool.isStringDataNull(data.getThumb())) {
			rightLayout.setVisibility(View.GONE);
		} else {
			isRightIvShow = true;
			rightLayout.setVisibility(View.VISIBLE);
			Tool.setNewsItemImage(getContext(), getThumbs(data).get(0), rightIv, null, 0);

		}
		if (isShowTime) {
			leftLayout.setVisibility(View.GONE);
			rightTagIv.setVisibility(View.GONE);
			rightIconIv.setVisibility(View.GONE);
			middleContentTv.setContent(data.getDescription());
		} else {
			rightTimeTv.setVisibility(View.GONE);
			leftLayout.setVisibility(View.GONE);
			int drawable = Tool.getNewsDrawableId(isTag, data);
			if (drawable != 0&&isShowTagImg) {
				// With the image present the drawable takes rightIconIv; with the right layout
				// hidden it goes to rightTagIv and is passed to setContent with false.
				if (isRightIvShow) {
					rightTagIv.setVisibility(View.GONE);
					rightIconIv.setImageResource(drawable);
					middleContentTv.setContent(data.getDescription());
				} else {
					rightIconIv.setVisibility(View.GONE);
					rightTagIv.setImageResource(drawable);
					middleContentTv.setContent(data.getDescription(), false, drawable);
				}
			} else {
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription());
			}
		}
	}
}
