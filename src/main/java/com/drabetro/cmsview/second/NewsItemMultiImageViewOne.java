/*
 * Shows one news list item: a one-line title, an optional tag icon, a one-line description, a time
 * label, and either one wide image or a row of three 4:3 thumbnails. The constructors inflate the
 * layout, bind the children and record the title's starting text size. Each setData call first
 * runs init to reset every child and restore that size, then fills the children from the item. The
 * image layout is picked per item by the inherited getSingle, and the images come from the
 * inherited getThumbs rather than from the caller's flags.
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

public class NewsItemMultiImageViewOne extends CmsLinearLayout {

    private ImageView bottomGroupIv1;

    private ImageView bottomGroupIv2;

    private ImageView bottomGroupIv3;

    private ImageView topTagIv;

    private TextView topTitleTv;
    /**
     * Title size in pixels, as the layout and setTextView leave it; kept so init can undo a
     * per-item size from getTitle_size.
     */
    private float defaultTitleSize;

    private ImageView bottomSingleIv;

    /**
     * Filled last in setData with the item's sort time, formatted by TimeUtil.
     */
    private TextView item_news_time;

    /**
     * Holds the item's description, limited to one line; init hides it and setData shows it again
     * for non-null items.
     */
    private NewsTextView middleContentTv;

    public NewsItemMultiImageViewOne(Context context) {
        super(context);
        initView();
    }

    public NewsItemMultiImageViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsItemMultiImageViewOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 初始化视图
     */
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
        // 初始化子控件的公共风格
        setTextView(topTitleTv);
        // Read after setTextView, so it holds whatever size that call leaves. getTextSize reports
        // pixels, which is why init restores it with COMPLEX_UNIT_PX rather than dip.
        defaultTitleSize = topTitleTv.getTextSize();
    }

    /**
     * 设置缺省的置灰的默认图片背景
     */
    private void init() {
        // Runs at the start of every setData so that state from an earlier item does not carry
        // over to this one: hidden image slots, a shown description, or a custom title size.
        topTitleTv.setVisibility(VISIBLE);
        topTagIv.setVisibility(VISIBLE);
        bottomGroupIv1.setVisibility(VISIBLE);
        bottomGroupIv2.setVisibility(VISIBLE);
        bottomGroupIv3.setVisibility(VISIBLE);
        bottomSingleIv.setVisibility(VISIBLE);
        topTitleTv.setText("");
        middleContentTv.setVisibility(View.GONE);
        bottomGroupIv1.setImageResource(R.drawable.loading_more_default_bg);
        bottomGroupIv2.setImageResource(R.drawable.loading_more_default_bg);
        bottomGroupIv3.setImageResource(R.drawable.loading_more_default_bg);
        bottomSingleIv.setImageResource(R.drawable.loading_single_default_bg);
        item_news_time.setVisibility(View.VISIBLE);
        topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
    }

    @Override
    public void setData(DrabeTroItemBase drabeTroItemBase, boolean isDropdownModel, int descriptionLength,
                        boolean middleTagNoTitle, boolean isShowItemTabImg) {

        // 初始化子控件的公共属性
        init();
        // A null item stops here with an empty title, the description hidden and all four image
        // views showing placeholders.
        if (drabeTroItemBase == null) {
            return;
        }
        middleContentTv.setVisibility(VISIBLE);
        middleContentTv.setLines(1);
        // A description size of 0 leaves the current text size; any other value is applied in dip.
        if(drabeTroItemBase.getDescription_size()!=0){
            middleContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,drabeTroItemBase.getDescription_size());
        }
        middleContentTv.setContent(drabeTroItemBase.getDescription());
        // 标题
        topTitleTv.setText(drabeTroItemBase.getTitle() == null ? "" : drabeTroItemBase.getTitle());

        // A title size of 0 keeps the layout's text size.
        if(drabeTroItemBase.getTitle_size()!=0){
            topTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,drabeTroItemBase.getTitle_size());
        }
        // Keeps the title to one line whatever size was just applied.
        topTitleTv.setLines(1);
        // 图片标签
        int tagId = Tool.getNewsDrawableId(true, drabeTroItemBase);
        // The tag shows only when a drawable exists and the caller allows it, and only in the
        // single-image branch; the gallery branch hides it again.
        if (tagId != 0 && isShowItemTabImg) {
            topTagIv.setImageResource(tagId);
        } else {
            topTagIv.setVisibility(View.GONE);
        }
        // 获取宽
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        // The layout is decided per item here; isDropdownModel is not consulted.
        if (getSingle(drabeTroItemBase)) {
            bottomGroupIv1.setVisibility(GONE);
            bottomGroupIv2.setVisibility(GONE);
            bottomGroupIv3.setVisibility(GONE);

            // Two side margins are taken from the screen width and the rest is split into 15
            // units, making the image 15 wide by 4 high. With a 1080 px screen and a 20 px margin,
            // density is (1080 - 40) / 15 ≈ 69.3, giving about 1040 by 277.
            float density = (width - getResources().getDimension(R.dimen.DIMEN_20PX) * 2) / (4 * 3 + 3);
            LinearLayout.LayoutParams singleIvParams = (LinearLayout.LayoutParams) bottomSingleIv.getLayoutParams();
            singleIvParams.width = (int) ((4 * 3 + 3) * density);
            singleIvParams.height = (int) (4 * density);
            bottomSingleIv.setLayoutParams(singleIvParams);
            // Reads the first entry of getThumbs, so that list must hold at least one entry
            // whenever getSingle is true. This call passes no options and 0 as the failure
            // drawable, unlike the gallery slots below.
            Tool.setNewsItemImage(getContext(), getThumbs(drabeTroItemBase).get(0), bottomSingleIv, null, 0);
        } else {
            topTagIv.setVisibility(View.GONE);
            bottomSingleIv.setVisibility(View.GONE);
            // Three thumbnails, each 4 units wide, fill the width left after both dimensions are
            // taken from each side. With a 1080 px screen and margins of 20 and 10 px, density is
            // (1080 - 60) / 12 = 85, so each is 340 by 255.
            float density = (width - (getResources().getDimension(R.dimen.DIMEN_20PX) + getResources().getDimension(R.dimen.DIMEN_10PX)) * 2) / (4 * 3);
            setGalleryParams(bottomGroupIv1, density);
            setGalleryParams(bottomGroupIv2, density);
            setGalleryParams(bottomGroupIv3, density);
            List<String> thumbs = getThumbs(drabeTroItemBase);
            // A null list loads the item's single thumb into the first slot. An empty list loads
            // nothing. Any slot past the list's length keeps its placeholder and stays visible.
            // Only the first three entries are used.
            if (thumbs != null) {
                if (thumbs.size() == 1) {
                    Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1,
                            ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                } else if (thumbs.size() == 2) {
                    Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1,
                            ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                    Tool.setNewsItemImage(getContext(), thumbs.get(1), bottomGroupIv2,
                            ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                } else if (thumbs.size() >= 3) {
                    Tool.setNewsItemImage(getContext(), thumbs.get(0), bottomGroupIv1,
                            ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                    Tool.setNewsItemImage(getContext(), thumbs.get(1), bottomGroupIv2,
                            ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                    Tool.setNewsItemImage(getContext(), thumbs.get(2), bottomGroupIv3,
                            ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
                }
            } else {
                Tool.setNewsItemImage(getContext(), drabeTroItemBase.getThumb(), bottomGroupIv1,
                        ImageOptionsUtils.getListOptions(1), R.drawable.loadfail_more_default_bg);
            }
        }
        item_news_time.setText(TimeUtil.getTime(drabeTroItemBase.getSorttime()));
    }

    /**
     * Sizes one thumbnail to 4 by 3 density units, cut to whole pixels; the cast requires the
     * image's parent to be a LinearLayout.
     */
    private void setGalleryParams(ImageView imageView, float density) {
        LinearLayout.LayoutParams singleIvParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        singleIvParams.width = (int) (4 * density);
        singleIvParams.height = (int) (3 * density);
        imageView.setLayoutParams(singleIvParams);
    }
}
