/*
 * Shows a news item as a one-line title with a tag icon and a time, above either one single image
 * or a row of three group images. initView, run from every constructor, inflates the layout and
 * caches the children. setData calls init to clear the previous item and then fills the title,
 * tag, images and time. The description view is not filled here. getSingle(item) selects the
 * branch: the single image takes its layout params from getSingleParams(item), and the group
 * images are sized from the display width.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 文章列表：标题+组图
 * 
 */
public class NewsItemMultiImageViewZero extends CmsLinearLayout {
	/**
	 * Cached once in initView. setData hides the image set that the branch does not use.
	 */
	private ImageView topTagIv, bottomGroupIv1, bottomGroupIv2, bottomGroupIv3,
			bottomSingleIv;
	private TextView topTitleTv,item_news_time;
	private NewsTextView middleContentTv;
	/**
	 * Title pixel size right after inflation, used by init to undo an item's dip size.
	 */
	private float defaultTitleSize;

	/**
	 * Each constructor ends in initView, so the cached views exist before setData.
	 */
	public NewsItemMultiImageViewZero(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();

	}

	public NewsItemMultiImageViewZero(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemMultiImageViewZero(Context context) {
		super(context);
		initView();

	}

	private void initView() {
		// attachToRoot true makes the inflated views children of this view, so findViewById below
		// can reach them.
		LayoutInflater.from(getContext()).inflate(
				R.layout.second_view_news_item_style2, this, true);
		topTitleTv = findViewById(R.id.item_news_top_title);
		topTagIv = findViewById(R.id.item_news_top_tag);
		bottomGroupIv1 = findViewById(R.id.item_news_bottom_group_image1);
		bottomGroupIv2 = findViewById(R.id.item_news_bottom_group_image2);
		bottomGroupIv3 = findViewById(R.id.item_news_bottom_group_image3);
		bottomSingleIv = findViewById(R.id.item_news_bottom_single_image);
		middleContentTv = findViewById(R.id.item_news_middle_content);
		item_news_time=findViewById(R.id.item_news_time);
		setTextView(topTitleTv);
		// getTextSize gives pixels, matching the COMPLEX_UNIT_PX used in init.
		defaultTitleSize = topTitleTv.getTextSize();
	}

	/**
	 * Restores visibility, empty title, default title size and loading placeholders before each
	 * bind. Unlike the other styles, it leaves the description view's visibility untouched.
	 */
	private void init() {
		topTitleTv.setVisibility(VISIBLE);
		topTagIv.setVisibility(VISIBLE);
		bottomGroupIv1.setVisibility(VISIBLE);
		bottomGroupIv2.setVisibility(VISIBLE);
		bottomGroupIv3.setVisibility(VISIBLE);
		bottomSingleIv.setVisibility(VISIBLE);

		topTitleTv.setText("");
		topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
		bottomGroupIv1.setImageResource(R.drawable.loading_more_default_bg);
		bottomGroupIv2.setImageResource(R.drawable.loading_more_default_bg);
		bottomGroupIv3.setImageResource(R.drawable.loading_more_default_bg);
		bottomSingleIv.setImageResource(R.drawable.loading_single_default_bg);
		item_news_time.setVisibility(VISIBLE);

	}

	@Override
	public void setData(DrabeTroItemBase item, boolean isSingle, int style,
			boolean isTag, boolean isShowTagImg) {
		// Runs first, because the branches below only hide views and change sizes.
		init();
		if (item != null) {
			middleContentTv.setLines(0);
		
			// 标题
			topTitleTv.setText(item.getTitle() == null ? "" : item.getTitle());
			// A title size of 0 means none was given. The view then keeps the default size that
			// init restored.
			if (item.getTitle_size() != 0) {

				topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						item.getTitle_size());
			}
			// The title is limited to one line in this style.
			topTitleTv.setLines(1);

			int id = Tool.getNewsDrawableId(true, item);
			// The tag shows only when a drawable id exists and isShowTagImg is true. Otherwise
			// it is hidden.
			if (id != 0 && isShowTagImg) {
				topTagIv.setImageResource(id);
			} else {
				topTagIv.setVisibility(View.GONE);
			}

			// Image sizes use the default display's full pixel width, not this view's measured
			// width.
			WindowManager wm = (WindowManager) getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int screenWidth = display.getWidth();
			if (getSingle(item)) {
				bottomGroupIv1.setVisibility(View.GONE);
				bottomGroupIv2.setVisibility(View.GONE);
				bottomGroupIv3.setVisibility(View.GONE);
				// The single image's size comes from getSingleParams(item) rather than being
				// computed here.
				bottomSingleIv.setLayoutParams(getSingleParams(item));
				Tool.setNewsItemImage(getContext(), getThumbs(item).get(0),
						bottomSingleIv, null, 0);
			} else {
				// The tag icon is hidden whenever the group images are used, whatever the check
				// above decided.
				topTagIv.setVisibility(View.GONE);
				bottomSingleIv.setVisibility(View.GONE);
				// 三张组图平分宽度，每张 4:3
				float padding = getResources()
						.getDimension(R.dimen.DIMEN_20PX)
						+ getResources().getDimension(R.dimen.DIMEN_10PX);
				float width = screenWidth - 2 * padding;
				// Twelve units across, 4 by 3 per image, so three images fill the width. Example:
				// 1080 px with 30 px of padding per side gives width 1020, unit 85, and each image
				// 340 by 255 px.
				float gallery = width / 12;
				setGalleryParams(bottomGroupIv1, gallery);
				setGalleryParams(bottomGroupIv2, gallery);
				setGalleryParams(bottomGroupIv3, gallery);
				List<String> imageLists = getThumbs(item);
				// Slots without a thumb keep the placeholder from init. An empty list loads
				// nothing, and more than three thumbs loads three.
				if (imageLists != null) {
					if (imageLists.size() == 1) {
						Tool.setNewsItemImage(getContext(),
								imageLists.get(0), bottomGroupIv1,
								ImageOptionsUtils.getListOptions(1),
								R.drawable.loadfail_more_default_bg);
					} else if (imageLists.size() == 2) {
						Tool.setNewsItemImage(getContext(),
								imageLists.get(0), bottomGroupIv1,
								ImageOptionsUtils.getListOptions(1),
								R.drawable.loadfail_more_default_bg);
						Tool.setNewsItemImage(getContext(),
								imageLists.get(1), bottomGroupIv2,
								ImageOptionsUtils.getListOptions(1),
								R.drawable.loadfail_more_default_bg);
					} else if (imageLists.size() >= 3) {
						Tool.setNewsItemImage(getContext(),
								imageLists.get(0), bottomGroupIv1,
								ImageOptionsUtils.getListOptions(1),
								R.drawable.loadfail_more_default_bg);
						Tool.setNewsItemImage(getContext(),
								imageLists.get(1), bottomGroupIv2,
								ImageOptionsUtils.getListOptions(1),
								R.drawable.loadfail_more_default_bg);
						Tool.setNewsItemImage(getContext(),
								imageLists.get(2), bottomGroupIv3,
								ImageOptionsUtils.getListOptions(1),
								R.drawable.loadfail_more_default_bg);
					}
				} else {
					// A null list falls back to the item's own thumb in the first slot only.
					Tool.setNewsItemImage(getContext(),
							item.getThumb(), bottomGroupIv1,
							ImageOptionsUtils.getListOptions(1),
							R.drawable.loadfail_more_default_bg);
				}
			}
			
			item_news_time.setText(TimeUtil.getTime(item.getSorttime()));
		}
	}

	/**
	 * width is one unit of the row, not pixels. The image becomes 4 units wide and 3 tall, and its
	 * parent must be a LinearLayout for the cast to hold.
	 */
	private void setGalleryParams(ImageView iv, float width) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv
				.getLayoutParams();
		params.width =  (int) (width * 4);
		params.height = (int) (width * 3);
		iv.setLayoutParams(params);
	}

}
