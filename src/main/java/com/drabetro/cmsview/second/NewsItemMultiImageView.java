/*
 * Shows one news list item: a title, an optional tag icon, and either one wide image or a row of
 * three thumbnails. The constructors inflate the layout and bind its children once. Each setData
 * call first runs init, which makes every child visible again with placeholder images. It then
 * hides and fills what this item needs. The isDropdown flag picks the layout: a single image in a
 * 15:4 box across the screen, or three 4:3 thumbnails that together fill the row.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.android.pic.ImageOptionsUtils;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.tool.NewsItemUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.List;

public class NewsItemMultiImageView extends CmsLinearLayout {

    /**
     * The three row slots are filled left to right from the item's thumbnails; a slot with no
     * thumbnail keeps the placeholder set by init and stays visible.
     */
    private ImageView bottomGroupIv1;

    private ImageView bottomGroupIv2;

    private ImageView bottomGroupIv3;

    private ImageView topTagIv;

    private TextView topTitleTv;

    private ImageView bottomSingleIv;

    public NewsItemMultiImageView(Context context) {
        super(context);
        initView();
    }

    public NewsItemMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsItemMultiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Attaches the inflated children directly to this layout, so the findViewById calls below
        // can find them; every view field depends on this running first.
        LayoutInflater.from(getContext()).inflate(R.layout.second_view_news_item_style2, this, true);
        topTitleTv = findViewById(R.id.item_news_top_title);
        topTagIv = findViewById(R.id.item_news_top_tag);
        bottomGroupIv1 = findViewById(R.id.item_news_bottom_group_image1);
        bottomGroupIv2 = findViewById(R.id.item_news_bottom_group_image2);
        bottomGroupIv3 = findViewById(R.id.item_news_bottom_group_image3);
        bottomSingleIv = findViewById(R.id.item_news_bottom_single_image);
        // 初始化子控件的公共风格
        setTextView(topTitleTv);
    }

    /**
     * Runs at the start of every setData so that state left by an earlier item, such as hidden
     * slots or loaded images, does not carry over to this one.
     */
    private void init() {
        topTitleTv.setVisibility(VISIBLE);
        topTagIv.setVisibility(VISIBLE);
        bottomGroupIv1.setVisibility(VISIBLE);
        bottomGroupIv2.setVisibility(VISIBLE);
        bottomGroupIv3.setVisibility(VISIBLE);
        bottomSingleIv.setVisibility(VISIBLE);
        topTitleTv.setText("");
        bottomGroupIv1.setImageResource(R.drawable.loading_more_default_bg);
        bottomGroupIv2.setImageResource(R.drawable.loading_more_default_bg);
        bottomGroupIv3.setImageResource(R.drawable.loading_more_default_bg);
        bottomSingleIv.setImageResource(R.drawable.loading_single_default_bg);
    }

    public void setData(DrabeTroItemBase drabeTroItemBase, boolean isDropdown, boolean isShowItemTabImg) {
        // 初始化子控件的公共属性
        init();
        // A null item leaves the view as init set it: empty title, tag visible, and all four image
        // views showing placeholders.
        if (drabeTroItemBase == null)
            return;
        // 标题
        topTitleTv.setText(drabeTroItemBase.getTitle() == null ? "" : drabeTroItemBase.getTitle());
        // 图片标签
        int tagId = Tool.getNewsDrawableId(true, drabeTroItemBase);
        // The tag shows only when a drawable exists and the caller allows it; the non-dropdown
        // branch below hides it again in any case.
        if (tagId != 0 && isShowItemTabImg)
            topTagIv.setImageResource(tagId);
        else
            topTagIv.setVisibility(View.GONE);
        // 获取宽
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        if (isDropdown) {
            bottomGroupIv1.setVisibility(GONE);
            bottomGroupIv2.setVisibility(GONE);
            bottomGroupIv3.setVisibility(GONE);
            // Two side margins are taken from the screen width and the rest is split into 15
            // units, so the image is 15 units wide and 4 high. With a 1080 px screen and a 20 px
            // margin, density is (1080 - 40) / 15 ≈ 69.3, giving about 1040 by 277.
            float density = (width - getResources().getDimension(R.dimen.DIMEN_20PX) * 2) / (4 * 3 + 3);
            LinearLayout.LayoutParams singleIvParams = (LinearLayout.LayoutParams) bottomSingleIv.getLayoutParams();
            singleIvParams.width = (int) ((4 * 3 + 3) * density);
            singleIvParams.height = (int) (4 * density);
            bottomSingleIv.setLayoutParams(singleIvParams);
            NewsItemUtils.newsBaseShowImageBig(getContext(), drabeTroItemBase, bottomSingleIv);
        } else {
            topTagIv.setVisibility(View.GONE);
            bottomSingleIv.setVisibility(View.GONE);
            // Each side loses both dimensions as margin, and the rest is split into 12 units:
            // three thumbnails, each 4 units wide. With a 1080 px screen and margins of 20 and 10
            // px, density is (1080 - 60) / 12 = 85, so each thumbnail is 340 by 255.
            float density = (width - (getResources().getDimension(R.dimen.DIMEN_20PX) + getResources().getDimension(R.dimen.DIMEN_10PX)) * 2) / (4 * 3);
            setGalleryParams(bottomGroupIv1, density);
            setGalleryParams(bottomGroupIv2, density);
            setGalleryParams(bottomGroupIv3, density);
            List<String> thumbs = drabeTroItemBase.getThumbs();
            // A null list falls back to the item's single thumb, loaded into the first slot. An
            // empty list loads nothing, so all three slots keep their placeholders. Entries past
            // the third are ignored.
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
