/*
 * Binds one news item to a reused list row: a three-line title, a two-line summary, a time, and
 * either one wide banner picture or up to three gallery pictures. setData always calls init first
 * to restore visibility, placeholder images and the default title size. It then chooses the layout
 * through getSingle and sizes the images from the screen width.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.android.pic.ImageOptionsUtils;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NewsTextView;

import java.util.List;

public class NewsItemMultiImageViewTwoNine extends CmsLinearLayout {

	/**新闻列表title*/
	private TextView topTitleTv;
	/**
	 * Pixel title size saved after setTextView, so init can restore it before any per-item size is
	 * applied.
	 */
	private float defaultTitleSize;
	/**新闻列表title图片标签*/
	private ImageView topTagIv;
	/**新闻列表所含照片*/
	private ImageView bottomGroupIv1,bottomGroupIv2,bottomGroupIv3,bottomSingleIv;
	/**新闻列表摘要*/
	private NewsTextView middleContentTv;
	
	private TextView item_news_time;
	public NewsItemMultiImageViewTwoNine(Context context) {
		super(context);
		initView();
	}

	public NewsItemMultiImageViewTwoNine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemMultiImageViewTwoNine(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Inflates the row layout into this view and caches its children once for every later bind.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style2,this,true);
		topTitleTv=findViewById(R.id.item_news_top_title);
		topTagIv=findViewById(R.id.item_news_top_tag);
		bottomGroupIv1=findViewById(R.id.item_news_bottom_group_image1);
		bottomGroupIv2=findViewById(R.id.item_news_bottom_group_image2);
		bottomGroupIv3=findViewById(R.id.item_news_bottom_group_image3);
		bottomSingleIv=findViewById(R.id.item_news_bottom_single_image);
		middleContentTv=findViewById(R.id.item_news_middle_content);
		setTextView(topTitleTv);
		defaultTitleSize = topTitleTv.getTextSize();
		item_news_time=findViewById(R.id.item_news_time);
	}

	/**
	 * Undoes what setData may change, so a reused row starts with visible views, placeholder
	 * images and the default title size. It runs even when the item is null.
	 */
	private void init() {
		topTitleTv.setVisibility(VISIBLE);
		topTagIv.setVisibility(VISIBLE);
		bottomGroupIv1.setVisibility(VISIBLE);
		bottomGroupIv2.setVisibility(VISIBLE);
		bottomGroupIv3.setVisibility(VISIBLE);
		bottomSingleIv.setVisibility(VISIBLE);
		topTitleTv.setText("");
		middleContentTv.setVisibility(GONE);
		bottomGroupIv1.setImageResource(R.drawable.loading_more_default_bg);
		bottomGroupIv2.setImageResource(R.drawable.loading_more_default_bg);
		bottomGroupIv3.setImageResource(R.drawable.loading_more_default_bg);
		bottomSingleIv.setImageResource(R.drawable.loading_single_default_bg);
		item_news_time.setVisibility(VISIBLE);
		topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}
	
	@Override
	public void setData(final DrabeTroItemBase data, boolean isSingle,int style,boolean isTag,boolean isShowTagImg) {
		init();
		if(data == null) return;
		
		
		middleContentTv.setVisibility(VISIBLE);
		middleContentTv.setLines(2);
		// Zero means the item sets no size, so the summary keeps its current size.
		if (data.getDescription_size() != 0) {
			middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getDescription_size());
		}
		middleContentTv.setContent(data.getDescription());
		topTitleTv.setText(data.getTitle() == null ? "" : data.getTitle());
		
		if (data.getTitle_size() != 0) {
			topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getTitle_size());
		}
		/**
		 * 设置风格9
		 */
		topTitleTv.setLines(3);
		int drawable = Tool.getNewsDrawableId(true, data);
		// The icon shows only when the item maps to a drawable and the caller wants tag images;
		// otherwise the slot is hidden.
		if ( drawable != 0 && isShowTagImg) {
			topTagIv.setImageResource(drawable);
		} else {
			topTagIv.setVisibility(GONE);
		}
		
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		if (getSingle(data)) {
			bottomGroupIv1.setVisibility(GONE);
			bottomGroupIv2.setVisibility(GONE);
			bottomGroupIv3.setVisibility(GONE);
			// The banner spans the screen width less two margins, at 15 by 4 units. With a 1080 px
			// screen and a 20 px margin, itemWidth is (1080 - 40) / 15 ≈ 69.33, giving about 1040
			// by 277 px.
			float itemWidth=(width-(getResources().getDimension(R.dimen.DIMEN_20PX))*2)/15;
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) bottomSingleIv.getLayoutParams();
	        params.width=(int) (itemWidth * 15);
	        params.height=(int) (itemWidth * 4);
			bottomSingleIv.setLayoutParams(params);
			// Loaded with no image options and 0 as the failure drawable, unlike the gallery
			// images below.
			Tool.setNewsItemImage(getContext(),getThumbs(data).get(0),bottomSingleIv,null, 0);
		} else {
			topTagIv.setVisibility(GONE);
			bottomSingleIv.setVisibility(GONE);
			// Three 4:3 images share 12 units. With a 1080 px screen and margins of 20 and 10 px,
			// itemWidth is (1080 - 60) / 12 = 85, so each image is 340 by 255 px.
			float itemWidth=(width-(getResources().getDimension(R.dimen.DIMEN_20PX)+getResources().getDimension(R.dimen.DIMEN_10PX))*2)/12;
			setGalleryParams(bottomGroupIv1, itemWidth);
			setGalleryParams(bottomGroupIv2, itemWidth);
			setGalleryParams(bottomGroupIv3, itemWidth);
			List<String> thumbs = getThumbs(data);
			// One, two, or three or more thumbnails fill that many slots, up to three. An empty
			// list leaves init's placeholders, and a null list falls back to data.getThumb() in
			// the first slot.
			if (thumbs != null) {
				if (thumbs.size() == 1) {
					Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
				} else if (thumbs.size() == 2) {
					 Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
					 Tool.setNewsItemImage(getContext(), thumbs.get(1), bottomGroupIv2, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
				} else if (thumbs.size() >= 3) {
					Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
					 Tool.setNewsItemImage(getContext(), thumbs.get(1), bottomGroupIv2, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
					 Tool.setNewsItemImage(getContext(), thumbs.get(2), bottomGroupIv3, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg); 
				}
			} else {
				Tool.setNewsItemImage(getContext(), data.getThumb(), bottomGroupIv1, ImageOptionsUtils.getListOptions(1),R.drawable.loadfail_more_default_bg); 
			}
		}
		item_news_time.setText(TimeUtil.getTime(data.getSorttime()));
	}
	
	/**
	 * 设置相册布局
	 * @param imageView
	 * @param itemWidth
	 */
	private void setGalleryParams(ImageView imageView,float itemWidth){
		// The cast requires a LinearLayout parent; the width and height keep a 4:3 ratio,
		// truncated to whole pixels.
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width=(int) (itemWidth * 4);
        params.height=(int) (itemWidth * 3);
        imageView.setLayoutParams(params);
	}

}
