/*
 * Fills one inflated single-title news row from a DrabeTroItemBase, with the thumbnail on the left
 * or the right and a play button. The constructors inflate the layout and cache its views once in
 * initView. Each setData call first runs init to make every view visible again and restore the
 * title's pixel size. It then fills the title, description, comment count and time, and hands
 * image placement to leftImage or rightImage, which hide the unused side and decide where a tag
 * drawable goes.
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

import com.drabetro.android.DrabeTro;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

public class NewsItemStyleOne extends CmsLinearLayout {

	private RelativeLayout leftLayout;
	private ImageView leftIv;
	private TextView leftTimeTv;

	private TextView middleTitleTv;
	/**
	 * Title size in pixels as read in initView; init writes it back so a size applied for one item
	 * does not stay for the next.
	 */
	private float defaultTitleSize;
	private NewsTextView middleContentTv;

	private RelativeLayout rightLayout;
	private ImageView rightIv;
	private ImageView rightTagIv;
	private ImageView rightIconIv;
	private TextView rightTimeTv;
	private ImageView xunfeiPlayImage;
	
	private TextView  item_news_comment;
	
	public NewsItemStyleOne(Context context) {
		super(context);
		initView();
	}

	public NewsItemStyleOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemStyleOne(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Attaching with true makes this view the parent of the inflated views, so the
		// findViewById calls below can find them and must come after this line.
		LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_singletitle, this, true);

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
		
		item_news_time= findViewById(R.id.item_news_time);
	   setTextView(middleTitleTv);
	   // getTextSize returns pixels, which is why init restores it with COMPLEX_UNIT_PX; it is
	   // read after setTextView, so any size that call sets becomes the baseline.
	   defaultTitleSize = middleTitleTv.getTextSize();
	   xunfeiPlayImage = findViewById(R.id.xunfei_play);
	   
		xunfeiPlayImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The search screen takes precedence whenever DrabeTro.drabeTroSearchNews is set;
				// otherwise the home activity gets the inherited list and index as they stand at
				// click time.
				if (DrabeTro.drabeTroSearchNews != null) {
					DrabeTro.drabeTroSearchNews.xunFeiSay(xunFeiPayDataList,
							xunFeiPayIndex);
				} else {
					DrabeTro.newsHomeActivity.xunFeiSay(xunFeiPayDataList,
							xunFeiPayIndex);
				}
			}
		});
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
		// Every call starts from the reset state, so views hidden for an earlier item are shown
		// again; with null data the views keep their earlier text.
		init();
		if (data != null) {
			middleTitleTv.setText(data.getTitle() == null ? "无标题" : data.getTitle());
			// A size of 0 means no override and keeps the restored default; a title_size of 16
			// makes the title 16 dp.
			if(data.getTitle_size()!=0){
				middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
			}
			// Title fixed at exactly one line, description at exactly two.
			middleTitleTv.setLines(1);
			middleContentTv.setVisibility(View.VISIBLE);
			middleContentTv.setLines(2);
			if(data.getDescription_size()!=0){
				middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
			}
			// Only a positive count is shown, e.g. 5 gives "5 评"; zero or less hides the label.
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

	/**
	 * The right side is hidden in every branch; the left image is the first entry of getThumbs,
	 * and an empty thumb by Tool.isStringDataNull hides the left layout instead.
	 */
	private void leftImage(DrabeTroItemBase data, boolean isTag, boolean isShowTime, boolean isShowTagImg) {
		if (Tool.isStringDataNull(data.getThumb())) {
			leftLayout.setVisibility(View.GONE);
		} else{
		   Tool.setNewsItemImage(getContext(), getThumbs(data).get(0),leftIv,null,0);
		}
		rightLayout.setVisibility(View.GONE);
		if (isShowTime) {// 显示时间
			middleContentTv.setContent(data.getDescription());
		} else {// 不显示时间
			leftTimeTv.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			int drawable = Tool.getNewsDrawableId(isTag, data);
			// The drawable is used only when getNewsDrawableId returns non-zero and isShowTagImg
			// is set; it then goes to rightTagIv and inline into the description.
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
		// Records whether a thumbnail was loaded, which later decides where a tag drawable goes.
		boolean isRightIvShow = false;
		if (Tool.isStringDataNull(data.getThumb())) {
			rightLayout.setVisibility(View.GONE);
		} else {
			isRightIvShow = true;
			rightLayout.setVisibility(View.VISIBLE);
			Tool.setNewsItemImage(getContext(), getThumbs(data).get(0),rightIv,null,0);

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
				// With a thumbnail the drawable sits in rightIconIv beside the image and the
				// description stays plain; without one the right layout is hidden, so the drawable
				// goes to rightTagIv and into the description through setContent with false.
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
