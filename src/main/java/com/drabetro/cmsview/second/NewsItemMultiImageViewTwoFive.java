/*
 * Fills the style2 news item layout with one entry: title, one-line description, optional tag
 * icon, timestamp, and either a single wide banner or up to three 4:3 thumbnails. initView, run by
 * each constructor, inflates the layout, caches the children and records the title's inflated text
 * size. setData calls init first so visibility, placeholder images and the title size start from
 * their defaults on every call, then applies the item. getSingle(data) decides between the banner
 * and the row, and all image sizes come from the default display's width.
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

public class NewsItemMultiImageViewTwoFive extends CmsLinearLayout {

    private TextView topTitleTv;
    /**
     * Title size in pixels after inflation; init restores it on each call so an item without its
     * own size does not inherit one from an earlier item.
     */
    private float defaultTitleSize;
    private ImageView topTagIv;
    private ImageView bottomGroupIv1;
    private ImageView bottomGroupIv2;
    private ImageView bottomGroupIv3;
    private ImageView bottomSingleIv;
    private NewsTextView middleContentTv;
    private TextView item_news_time;

    public NewsItemMultiImageViewTwoFive(Context context) {
        super(context);
        initView();
    }

    public NewsItemMultiImageViewTwoFive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsItemMultiImageViewTwoFive(Context context, AttributeSet attrs, int defStyle) {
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
     * Returns every child to its starting state: all shown, title empty, description hidden,
     * placeholder images and default title size. setData then hides whatever the chosen picture
     * mode does not need.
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
        topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
    }

    @Override
    public void setData(DrabeTroItemBase data, boolean isSingle, int style, boolean isTag, boolean isShowTagImg) {
        init();
        if (data != null) {
            middleContentTv.setVisibility(VISIBLE);
            middleContentTv.setLines(1);
            // A size of 0 means none was given; the description then keeps its current size, which
            // init does not reset.
            if (data.getDescription_size() != 0)
                middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getDescription_size());
            middleContentTv.setContent(data.getDescription());

            topTitleTv.setText(data.getTitle() == null ? "" : data.getTitle());
            // A non-zero title size is applied in dip; otherwise the default restored by init
            // stays, and the title is held to two lines.
            if (data.getTitle_size() != 0)
                topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getTitle_size());
            topTitleTv.setLines(2);


            int resid = Tool.getNewsDrawableId(true, data);
            // The tag icon appears only with a non-zero drawable id and the caller's permission;
            // the multi-image branch hides it again either way.
            if (resid != 0 && isShowTagImg)
                topTagIv.setImageResource(resid);
            else topTagIv.setVisibility(GONE);

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Screen width in pixels, from which both picture layouts are sized.
            int width = display.getWidth();
            if (getSingle(data)) {
                bottomGroupIv1.setVisibility(View.GONE);
                bottomGroupIv2.setVisibility(View.GONE);
                bottomGroupIv3.setVisibility(View.GONE);

                // The banner spans the width minus twice the 20px dimen at a 15:4 ratio: with a
                // 1080 width and a 20-pixel dimen, (1080 - 40) / 15 is about 69.3, giving roughly
                // 1040 by 277 pixels.
                float photoWidth = (width - 2 * getResources().getDimension(R.dimen.DIMEN_20PX)) / 15;
                LinearLayout.LayoutParams lp = (LayoutParams) bottomSingleIv.getLayoutParams();
                lp.width = (int) (photoWidth * 15);
                lp.height = (int) (photoWidth * 4);
                bottomSingleIv.setLayoutParams(lp);
                // get(0) needs getThumbs(data) to hold at least one URL in this branch; no load
                // options or failure drawable are passed for the banner.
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
                // Loads one slot per URL, at most three; unused slots keep the placeholder from
                // init and stay visible, so an empty list shows three placeholders. A null list
                // puts the item's single thumb in the first slot.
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
     * Gives one thumbnail 4 by 3 units of photoWidth, each truncated to whole pixels, and sets the
     * params again so the new size applies.
     */
    private void setGalleryParams(ImageView iv, float photoWidth) {
        LinearLayout.LayoutParams photoParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        photoParams.width = (int) (photoWidth * 4);
        photoParams.height = (int) (photoWidth * 3);
        iv.setLayoutParams(photoParams);
    }

}
