/*
 * Renders one news list entry from a DrabeTroItemBase: a title, a one-line description, an
 * optional tag icon, a timestamp, and either one large picture or a row of up to three thumbnails.
 * Each constructor calls initView, which inflates the style2 layout, caches the child views and
 * records the title's inflated text size. setData first calls init to return every child to a
 * visible, placeholder state, then applies the item, so repeated calls on one instance start from
 * the same base. getSingle(data) picks the picture mode, and every image size is worked out from
 * the default display's width.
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

public class NewsItemMultiImageViewTwoEight extends CmsLinearLayout {

    private TextView topTitleTv;
    private ImageView topTagIv;
    private ImageView bottomGroupIv1;
    private ImageView bottomGroupIv2;
    private ImageView bottomGroupIv3;
    private ImageView bottomSingleIv;
    private NewsTextView middleContentTv;
    private TextView item_news_time;
    /**
     * Title size in pixels as inflated, read once in initView and put back by setData when the
     * item gives no title size of its own.
     */
    private float defaultTitleSize;

    public NewsItemMultiImageViewTwoEight(Context context) {
        super(context);
        initView();
    }

    public NewsItemMultiImageViewTwoEight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsItemMultiImageViewTwoEight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style2, this, true);
        topTitleTv = findViewById(R.id.item_news_top_title);
        topTagIv = findViewById(R.id.item_news_top_tag);
        bottomGroupIv1 = findViewById(R.id.item_news_bottom_group_image1);
        bottomGroupIv2 = findViewById(R.id.item_news_bottom_group_image2);
        bottomGroupIv3 = findViewById(R.id.item_news_bottom_group_image3);
        bottomSingleIv = findViewById(R.id.item_news_bottom_single_image);
        middleContentTv = findViewById(R.id.item_news_middle_content);
        item_news_time = findViewById(R.id.item_news_time);
        setTextView(topTitleTv);
        defaultTitleSize = topTitleTv.getTextSize();
    }

    /**
     * Shows every child, empties the title, hides the description and puts loading placeholders in
     * all four image views; setData later hides only what the chosen picture mode does not use.
     */
    private void init() {
        topTitleTv.setVisibility(VISIBLE);
        topTagIv.setVisibility(VISIBLE);
        bottomGroupIv1.setVisibility(VISIBLE);
        bottomGroupIv2.setVisibility(VISIBLE);
        bottomGroupIv3.setVisibility(VISIBLE);
        bottomSingleIv.setVisibility(VISIBLE);
        //先将图片设为默认
        topTitleTv.setText("");
        middleContentTv.setVisibility(GONE);
        bottomGroupIv1.setImageResource(R.drawable.loading_more_default_bg);
        bottomGroupIv2.setImageResource(R.drawable.loading_more_default_bg);
        bottomGroupIv3.setImageResource(R.drawable.loading_more_default_bg);
        bottomSingleIv.setImageResource(R.drawable.loading_single_default_bg);
        item_news_time.setVisibility(VISIBLE);
    }

    @Override
    public void setData(DrabeTroItemBase data, boolean isSingle, int style, boolean isTag, boolean isShowTagImg) {
        init();
        if (data != null) {
            middleContentTv.setVisibility(VISIBLE);
            middleContentTv.setLines(1);
            // A description size of 0 means none was given, so the text keeps whatever size it
            // last had, because init does not reset it.
            if (data.getDescription_size() != 0)
                middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
            middleContentTv.setContent(data.getDescription());

            topTitleTv.setText(data.getTitle() == null ? "" : data.getTitle());
            // An item's title size is applied in dip; with 0 the pixel size captured at inflation
            // is restored, undoing a size set for an earlier item.
            if (data.getTitle_size() != 0)
                topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
            else
                topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
            topTitleTv.setLines(3);


            int resid = Tool.getNewsDrawableId(true, data);
            // The tag icon shows only when a drawable id is non-zero and the caller allows it; the
            // multi-image branch hides it again either way.
            if (resid != 0 && isShowTagImg)
                topTagIv.setImageResource(resid);
            else topTagIv.setVisibility(GONE);

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Screen width in pixels, the basis for all image sizes below.
            int width = display.getWidth();
            LinearLayout.LayoutParams lp = (LayoutParams) bottomSingleIv.getLayoutParams();
            // getPicstyle() must not be null here. "big" makes the height half the width and
            // "half" a quarter, so on a 1080-pixel screen 540 and 270; "multi" and any other value
            // leave the single image's params unchanged.
            if (data.getPicstyle().equals("big")) {
                lp.weight = width;
                lp.height = (int) (width * 0.5);
            } else if (data.getPicstyle().equals("half")) {
                lp.weight = width;
                lp.height = (int) (width * 0.25);
            } else if (data.getPicstyle().equals("multi")) {
                //保持默认
            }

            if (getSingle(data)) {
                bottomGroupIv1.setVisibility(View.GONE);
                bottomGroupIv2.setVisibility(View.GONE);
                bottomGroupIv3.setVisibility(View.GONE);

                // The single image takes the params from getSingleParams(data), and get(0) needs
                // getThumbs(data) to hold at least one entry in this branch.
                bottomSingleIv.setLayoutParams(getSingleParams(data));
                Tool.setNewsItemImage(getContext(), getThumbs(data).get(0), bottomSingleIv, null, 0);
            } else {
                topTagIv.setVisibility(View.GONE);
                bottomSingleIv.setVisibility(View.GONE);

                //设置多图的图片布局
                float photoWidth = (width - 2 * (getResources().getDimension(R.dimen.DIMEN_20PX) + getResources().getDimension(R.dimen.DIMEN_10PX))) / 12;
                setGalleryParams(bottomGroupIv1, photoWidth);
                setGalleryParams(bottomGroupIv2, photoWidth);
                setGalleryParams(bottomGroupIv3, photoWidth);

                List<String> photoList = getThumbs(data);
                // Only as many slots as there are URLs are loaded, up to three; the rest keep
                // init's placeholder and stay visible, so an empty list shows three placeholders.
                // A null list falls back to the item's single thumb in the first slot.
                if (photoList != null) {
                    if (photoList.size() == 1) {
                        Tool.setNewsItemImage(getContext(), photoList.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);

                    } else if (photoList.size() == 2) {
                        Tool.setNewsItemImage(getContext(), photoList.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                        Tool.setNewsItemImage(getContext(), photoList.get(1), bottomGroupIv2, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                    } else if (photoList.size() >= 3) {
                        Tool.setNewsItemImage(getContext(), photoList.get(0), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                        Tool.setNewsItemImage(getContext(), photoList.get(1), bottomGroupIv2, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                        Tool.setNewsItemImage(getContext(), photoList.get(2), bottomGroupIv3, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                    }
                } else {
                    Tool.setNewsItemImage(getContext(), data.getThumb(), bottomGroupIv1, ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                }
            }
            item_news_time.setText(TimeUtil.getTime(data.getSorttime()));
        }
    }

    /**
     * Sizes one thumbnail at 4 by 3 units of photoWidth, truncating each to whole pixels, and sets
     * the params again so the change takes effect.
     */
    private void setGalleryParams(ImageView iv, float photoWidth) {
        LinearLayout.LayoutParams photoParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        photoParams.width = (int) (photoWidth * 4);
        photoParams.height = (int) (photoWidth * 3);
        iv.setLayoutParams(photoParams);
    }

}
