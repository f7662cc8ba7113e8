/*
 * Lays out one news item as a wide background strip with one big image on the left, two small
 * square images stacked on the right, a one-line title and an optional tag icon. The constructors
 * inflate the layout and cache the views through initView. setData then calls init to undo
 * visibility and text size changes left by an earlier item. It sizes every image from the screen
 * width and starts loading up to three thumbnails, so the same instance can be filled again with
 * new data.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.android.pic.ImageOptionsUtils;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

/**
 * 一张大图加两张小图的样式，标题1行
 */

public class NewsItemThreeBigImageViewOne extends CmsLinearLayout {

	private ImageView iv_big, iv_big1, iv_big2, iv_bigTag;

	private TextView tv_bigTitle;
	/**
	 * Title size in pixels as first inflated. init puts it back so that a dip size set for one
	 * item does not stay on the next.
	 */
	private float defaultTitleSize;

	private RelativeLayout rl_bg;

	public NewsItemThreeBigImageViewOne(Context context) {
		super(context);
		initView();
	}

	public NewsItemThreeBigImageViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemThreeBigImageViewOne(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Must run before setData, since init and setData use every field it fills. getTextSize gives
	 * pixels, which is why init restores the size with COMPLEX_UNIT_PX.
	 */
	private void initView() {

		LayoutInflater.from(getContext()).inflate(
				R.layout.second_view_news_item_style4, this, true);

		iv_big = findViewById(R.id.item_news_big_image);
		iv_big1 = findViewById(R.id.item_news_big_image1);
		iv_big2 = findViewById(R.id.item_news_big_image2);
		rl_bg = findViewById(R.id.big_image_bg);
		tv_bigTitle = findViewById(R.id.item_news_big_title);
		iv_bigTag = findViewById(R.id.item_news_big_tag);

		setTextView(tv_bigTitle);
		defaultTitleSize = tv_bigTitle.getTextSize();
	}

	/**
	 * 初始化控件状态的方法
	 */
	private void init() {
		iv_big.setVisibility(View.VISIBLE);
		iv_big1.setVisibility(View.VISIBLE);
		iv_big2.setVisibility(View.VISIBLE);

		tv_bigTitle.setVisibility(View.VISIBLE);
		iv_bigTag.setVisibility(View.VISIBLE);
		tv_bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}

	@Override
	public void setData(DrabeTroItemBase data, boolean isShowTagImg) {
		// 初始化控件
		init();

		// With null data only the reset in init happens; title text, sizes and images keep what
		// the previous item left.
		if (data != null) {

			// 得到屏幕的宽度
			WindowManager wm = (WindowManager) (getContext()
					.getSystemService(Context.WINDOW_SERVICE));
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth();

			// 设置标题和标题大小和标题行数
			tv_bigTitle.setText(data.getTitle() == null ? "无标题" : data
					.getTitle());

			// A size of 0 means the item gives none, so the pixel default restored by init stays.
			if (data.getTitle_size() != 0) {
				tv_bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						data.getTitle_size());
			}
			tv_bigTitle.setLines(1);

			// 大图的标签的设置
			int drawableRes = Tool.getNewsDrawableId(true, data);
			// The tag hides when Tool returns no drawable (0) or the caller turns tags off;
			// otherwise it stays visible from init.
			if (drawableRes == 0 || !isShowTagImg) {
				iv_bigTag.setVisibility(View.GONE);
			} else {
				iv_bigTag.setImageResource(drawableRes);
			}

			// 背景高度，宽度为其两倍
			float newsImageWidth = (width - getResources().getDimension(
					R.dimen.DIMEN_10PX) * 2) / 2;
			// 设置背景大小
			LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) rl_bg
					.getLayoutParams();
			rlParams.width = (int) (newsImageWidth * 2);
			rlParams.height = (int) newsImageWidth;
			rl_bg.setLayoutParams(rlParams);

			// 小图的大小
			float newsImageSmallwidth = (newsImageWidth - getResources()
					.getDimension(R.dimen.DIMEN_2PX)) / 2;
			// 右边上图片大小
			RelativeLayout.LayoutParams iv1params = (RelativeLayout.LayoutParams) iv_big1
					.getLayoutParams();
			// Two small squares plus one DIMEN_2PX gap add up to the background height, so the
			// pair stacks exactly beside the big image.
			iv1params.width = (int) newsImageSmallwidth;
			iv1params.height = (int) newsImageSmallwidth;
			iv_big1.setLayoutParams(iv1params);
			// 右边下图片大小
			RelativeLayout.LayoutParams iv2params = (RelativeLayout.LayoutParams) iv_big2
					.getLayoutParams();
			iv2params.width = (int) newsImageSmallwidth;
			iv2params.height = (int) newsImageSmallwidth;
			iv_big2.setLayoutParams(iv2params);

			// 大图的大小
			float newsImageBigWidth = newsImageWidth * 2 - newsImageSmallwidth
					- getResources().getDimension(R.dimen.DIMEN_2PX);
			RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) iv_big
					.getLayoutParams();
			// The big image fills the width the small column and gap leave. If the dimens resolve
			// to 10 and 2 pixels on a 1080-pixel screen, the background is 1060x530 and each small
			// image is (530-2)/2 = 264 square. The big image is then 1060-264-2 = 794 wide by 530
			// high.
			ivParams.width = (int) newsImageBigWidth;
			ivParams.height = (int) newsImageWidth;
			iv_big.setLayoutParams(ivParams);

			// 给图片设置默认的背景
			iv_big.setImageBitmap(null);
			// Clearing the bitmaps stops an earlier item's pictures from showing here. The loading
			// background then shows, and it stays on all three images when there are no
			// thumbnails.
			iv_big1.setImageBitmap(null);
			iv_big2.setImageBitmap(null);
			iv_big.setBackgroundResource(R.drawable.loading_big_default_bg);
			iv_big1.setBackgroundResource(R.drawable.loading_big_default_bg);
			iv_big2.setBackgroundResource(R.drawable.loading_big_default_bg);

			// 设置三个图片的路径
			if (!Tool.isObjectDataNull(data.getThumbs())
					&& data.getThumbs().size() != 0) {

				// Three thumbs are expected. With fewer, the get for the missing index throws and
				// the catch stops loading there. Earlier images still load, and the rest get the
				// load-failed background.
				try {
					Tool.setNewsItemImage(getContext(),
							data.getThumbs().get(0), iv_big,
							ImageOptionsUtils.getListOptions(2),
							R.drawable.loadfail_big_default_bg);
					Tool.setNewsItemImage(getContext(),
							data.getThumbs().get(1), iv_big1,
							ImageOptionsUtils.getListOptions(1),
							R.drawable.loadfail_more_default_bg);
					Tool.setNewsItemImage(getContext(),
							data.getThumbs().get(2), iv_big2,
							ImageOptionsUtils.getListOptions(1),
							R.drawable.loadfail_more_default_bg);
				} catch (Exception e) {
					e.printStackTrace();
					// With one thumb, get(1) throws, so both small images get the failure
					// background; with two thumbs only the lower one does. With three or more, an
					// exception from the loader changes no background here.
					int thumbCount = data.getThumbs().size();
					if (thumbCount < 2) {
						iv_big1.setBackgroundResource(R.drawable.loadfail_more_default_bg);
					}
					if (thumbCount < 3) {
						iv_big2.setBackgroundResource(R.drawable.loadfail_more_default_bg);
					}
				}
			}
		}
	}

}
