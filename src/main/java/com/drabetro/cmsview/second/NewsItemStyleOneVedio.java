/*
 * Fills a video news row from a VideoNews item on the same single-title layout, with the thumbnail
 * on the left or the right. initView inflates the layout, caches the views and wires the play
 * button. Each setVedioData call runs init to make every view visible and restore the title's
 * pixel size, then sets the title, description and comment count. leftImage or rightImage then
 * load the thumbnail and choose what the unused side, the play-time label and any tag drawable
 * show. The play button sends the inherited xunFeiPayDataList and xunFeiPayIndex to xunFeiSay on
 * the search screen when DrabeTro holds one, otherwise on the home activity.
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
import com.drabetro.model.VideoNews;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

public class NewsItemStyleOneVedio extends CmsLinearLayout {
	
	private RelativeLayout leftLayout ;
	private ImageView leftIv ;
	private TextView leftTimeTv ;
	
	private TextView middleTitleTv ;
	/**
	 * Pixel size from getTextSize in initView, written back by init with COMPLEX_UNIT_PX on every
	 * bind.
	 */
	private float defaultTitleSize;
	private NewsTextView middleContentTv ;
	
	private RelativeLayout rightLayout ;
	private ImageView rightIv ;
	private ImageView rightTagIv ;
	private ImageView rightIconIv ;
	private TextView rightTimeTv ;
	private ImageView xunfeiPlayImage;
	private TextView  item_news_comment;

	public NewsItemStyleOneVedio(Context context) {
		super(context);
		initView() ;
	}

	public NewsItemStyleOneVedio(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView() ;
	}

	public NewsItemStyleOneVedio(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView() ;
	}
	
	private void initView(){
		
		LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_singletitle, this, true) ;
		
		leftLayout = findViewById(R.id.item_news_left_layout);
		leftIv = findViewById(R.id.item_news_left_image) ;
		leftTimeTv = findViewById(R.id.item_news_left_time) ;
		
		middleTitleTv = findViewById(R.id.item_news_middle_title) ;
		middleContentTv = findViewById(R.id.item_news_middle_content) ;
		
		rightLayout = findViewById(R.id.item_news_right_layout);
		rightIv = findViewById(R.id.item_news_right_image) ;
		rightTagIv = findViewById(R.id.item_news_right_tag);
		rightIconIv = findViewById(R.id.item_news_right_icon);
		rightTimeTv = findViewById(R.id.item_news_right_time);
		
		item_news_comment= findViewById(R.id.item_news_comment);
		
	    setTextView(middleTitleTv);
	    defaultTitleSize = middleTitleTv.getTextSize();
	    xunfeiPlayImage = findViewById(R.id.xunfei_play);
		
		// The list and index are read when the button is clicked, not when the listener is set, so
		// whatever they hold at that moment is what gets sent.
		xunfeiPlayImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
	
	private void init(){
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
		middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}
	
	@Override
	public void setVedioData(VideoNews data, boolean isShowContent,boolean isTag, boolean isLeft, boolean isShowTime, boolean isShowTagImg) {
		// The reset runs even for null data, which leaves every view visible with its earlier
		// text.
		init();
		if(data != null){
			// A null title is replaced by the fixed fallback text.
			middleTitleTv.setText(data.getTitle() == null ? "无标题" : data.getTitle());
			if(data.getTitle_size()!=0){
				middleTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
			}
			
			middleTitleTv.setLines(1);
			middleContentTv.setVisibility(View.VISIBLE);
			middleContentTv.setLines(2);
			// Same rule as the title: 0 keeps the current size, any other value is applied in dip.
			if(data.getDescription_size()!=0){
				middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
			}
			if(data.getComments()>0){
				item_news_comment.setText(data.getComments()+" 评");
				item_news_comment.setVisibility(View.VISIBLE);
			}else {
				item_news_comment.setVisibility(View.GONE);
			}
			if(isLeft){
				//图在左
				leftImage(data,isTag,isShowTime, isShowTagImg) ;
			}else{
				rightImage(data, isTag,isShowTime, isShowTagImg) ;
			}
			
		}
		
	}
	
	private void leftImage(VideoNews data, boolean isTag, boolean isShowTime, boolean isShowTagImg){
		// Loaded for every item through the shared image loader, with display options built from
		// loadfail_default_bg.
		Tool.showBitmap(Tool.getImageLoader(), data.getThumb(), leftIv, Tool.getOptions(R.drawable.loadfail_default_bg));
		if(isShowTime){//显示时间
			rightLayout.setVisibility(View.GONE);
			rightTagIv.setVisibility(View.GONE);
			// A play time above zero is formatted by Tool.formatTime into the left time label;
			// zero or less hides the whole left layout, so a playtime of 0 leaves no left side.
			if(data.getPlaytime()>0){
				leftLayout.setVisibility(View.VISIBLE);
				leftTimeTv.setText(Tool.formatTime(data.getPlaytime()));
			}else{
				leftLayout.setVisibility(View.GONE);
			}
			middleContentTv.setContent(data.getDescription());
		}else{//不显示时间
			leftTimeTv.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			int drawable=Tool.getNewsDrawableId(isTag,data);
			if(drawable != 0&&isShowTagImg){
				rightIconIv.setVisibility(View.GONE);
				// When isTag is false the drawable is found but neither tag view shows it, and the
				// description stays plain.
				if(isTag){
					rightTagIv.setImageResource(drawable) ;
					middleContentTv.setContent(data.getDescription(), false, drawable) ;
				}else{
					rightTagIv.setVisibility(View.GONE);
					middleContentTv.setContent(data.getDescription()) ;
				}
			}else{
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription()) ;
			}
		}
		
	}
	
	private void rightImage(VideoNews data, boolean isTag, boolean isShowTime, boolean isShowTagImg){
		Tool.showBitmap(Tool.getImageLoader(), data.getThumb(), rightIv, Tool.getOptions(R.drawable.loadfail_default_bg));
		if(isShowTime){//显示时间
			leftLayout.setVisibility(View.GONE);
			rightTagIv.setVisibility(View.GONE);
			rightIconIv.setVisibility(View.GONE);
			// A positive play time shows the right layout with its formatted label; otherwise the
			// right layout is hidden, image included.
			if(data.getPlaytime() > 0){
				rightLayout.setVisibility(View.VISIBLE);
				rightTimeTv.setText(Tool.formatTime(data.getPlaytime()));
			}else{
				rightLayout.setVisibility(View.GONE);
			}
			middleContentTv.setContent(data.getDescription());
		}else{
			rightTimeTv.setVisibility(View.GONE);
			leftLayout.setVisibility(View.GONE);
			int drawable=Tool.getNewsDrawableId(isTag,data);
			if(drawable != 0&&isShowTagImg){
				// In tag mode the tag view shows the drawable and the description passes true, where
				// the left side passes false. Otherwise it shows in rightIconIv.
				if(isTag){
					rightIconIv.setVisibility(View.GONE);
					rightTagIv.setImageResource(drawable) ;
					middleContentTv.setContent(data.getDescription(),true, drawable) ;
				}else{
					rightTagIv.setVisibility(View.GONE);
					rightIconIv.setImageResource(drawable) ;
					middleContentTv.setContent(data.getDescription()) ;
				}
			}else{
				rightIconIv.setVisibility(View.GONE);
				rightTagIv.setVisibility(View.GONE);
				middleContentTv.setContent(data.getDescription()) ;
			}
		}
	}

}
