/*
 * Lays out one news item as a wide strip holding a big image and two stacked small square images,
 * with a title fixed at two lines and an optional tag icon. initView inflates the layout and
 * caches the views when the view is built. Each setData call first runs init to make every view
 * visible again and restore the inflated title size. It then sizes the background and images from
 * the screen width and loads up to three thumbnails.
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

public class NewsItemThreeBigImageViewTwo extends CmsLinearLayout {

	private ImageView iv_big, iv_big1, iv_big2, iv_bigTag;

	private TextView tv_bigTitle;
	/**
	 * Pixel title size taken at inflation, used by init to drop a per-item dip size from the
	 * previous call.
	 */
	private float defaultTitleSize;

	private RelativeLayout rl_bg;

	public NewsItemThreeBigImageViewTwo(Context context) {
		super(context);
		initView();
	}

	public NewsItemThreeBigImageViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NewsItemThreeBigImageViewTwo(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Every field is filled here, so the constructors call it before any setData call can touch
	 * the views.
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
		// getTextSize returned pixels, so the restore must use COMPLEX_UNIT_PX rather than the dip
		// unit setData uses.
		tv_bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
	}

	/**
	 * @param data
	 * @param isShowTagImg
	 *            是否显示标签
	 */
	@Override
	public void setData(DrabeTroItemBase data, boolean isShowTagImg) {
		// 初始化控件
		init();

		// Null data leaves only init's reset; the earlier title and images remain.
		if (data != null) {

			// 得到屏幕的宽度
			WindowManager wm = (WindowManager) (getContext()
					.getSystemService(Context.WINDOW_SERVICE));
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth();// 屏幕宽度

			// 设置标题和标题大小和标题行数
			// 含有图片，标签的大图，标题是2行
			tv_bigTitle.setText(data.getTitle() == null ? "无标题" : data
					.getTitle());

			// 0 means no size was given; the default from init is kept.
			if (data.getTitle_size() != 0) {
				tv_bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						data.getTitle_size());
			}
			// Always two lines here; the item's own title line count is never read.
			tv_bigTitle.setLines(2);

			// 大图的标签的设置
			int drawableRes = Tool.getNewsDrawableId(true, data);
			// No drawable (0) or tags switched off hides the tag; a found drawable shows in the
			// view init made visible.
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
			// The strip is twice as wide as it is high. For example, a 1080-pixel screen with a
			// 10-pixel margin dimen gives 530 high and 1060 wide.
			rl_bg.setLayoutParams(rlParams);

			// 小图的大小
			float newsImageSmallwidth = (newsImageWidth - getResources()
					.getDimension(R.dimen.DIMEN_2PX)) / 2;
			// 右边上图片大小
			RelativeLayout.LayoutParams iv1params = (RelativeLayout.LayoutParams) iv_big1
					.getLayoutParams();
			iv1params.width = (int) newsImageSmallwidth;
			iv1params.height = (int) newsImageSmallwidth;
			// With a 2-pixel gap dimen each square is (530-2)/2 = 264, and two of them plus the
			// gap fill the 530 height.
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
			// The big image takes the rest of the width, 1060-264-2 = 794 in that example, at the
			// full strip height.
			ivParams.width = (int) newsImageBigWidth;
			ivParams.height = (int) newsImageWidth;
			iv_big.setLayoutParams(ivParams);

			// 给图片设置默认的背景
			iv_big.setImageBitmap(null);
			// Bitmaps are cleared first so an old item's pictures do not show. The loading
			// background stays if nothing is loaded.
			iv_big1.setImageBitmap(null);
			iv_big2.setImageBitmap(null);
			iv_big.setBackgroundResource(R.drawable.loading_big_default_bg);
			iv_big1.setBackgroundResource(R.drawable.loading_big_default_bg);
			iv_big2.setBackgroundResource(R.drawable.loading_big_default_bg);

			// 设置三个图片的路径
			if (!Tool.isObjectDataNull(data.getThumbs())
					&& data.getThumbs().size() != 0) {

				// Three thumbs are expected; a shorter list makes get(1) or get(2) throw. That
				// skips the later loads and lands in the catch, while images already started keep
				// loading.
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
					// The list size decides which small images get the failure background. One
					// thumb marks both, two thumbs marks only the lower one, and three or more
					// marks none.
					if (data.getThumbs().size() < 2) {
						iv_big1.setBackgroundResource(R.drawable.loadfail_more_default_bg);
					}
					if (data.getThumbs().size() < 3) {
						iv_big2.setBackgroundResource(R.drawable.loadfail_more_default_bg);
					}
				}
			}
		}
	}

}
