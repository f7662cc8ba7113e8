/*
 * One bottom-bar tab built from R.layout.item_bottom_bar. create inflates the layout, hides the
 * image icon and badge views, and fills an icon-font glyph and a title from a Builder. In code it
 * is built with new BottomBarItem(context).create(builder); from XML, the two-argument constructor
 * reads styled attributes into a Builder and calls create itself. create stores the colors that
 * setStatus later switches between, so setStatus needs create to have run first.
 */
package com.drabetro.zswz.widget.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.utils.FontUtils;

/**
 * 底部栏的一项（R.layout.item_bottom_bar）：图标字体的字形 + 标题，选中时换成选中色。
 * 代码里用 new BottomBarItem(context).create(builder)；布局里可用 R.styleable.BottomBarItem 的属性。
 */
public class BottomBarItem extends LinearLayout {
    private TextView ivIconText;
    private TextView tvText;
    private int titleNormalColor;
    private int titleSelectedColor;

    public BottomBarItem(Context context) {
        super(context);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any attribute that is absent keeps the Builder default, except the title, which becomes
        // null when itemText is missing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        Builder builder = new Builder(context);
        builder.title = ta.getString(R.styleable.BottomBarItem_itemText);
        builder.titleTextSize = ta.getDimensionPixelSize(R.styleable.BottomBarItem_itemTextSize, builder.titleTextSize);
        builder.titleNormalColor = ta.getColor(R.styleable.BottomBarItem_textColorNormal, builder.titleNormalColor);
        builder.titleSelectedColor = ta.getColor(R.styleable.BottomBarItem_textColorSelected, builder.titleSelectedColor);
        builder.marginTop = ta.getDimensionPixelSize(R.styleable.BottomBarItem_itemMarginTops, builder.marginTop);
        // getDimensionPixelSize returns pixels, so the unit switches to PX; otherwise a 24px value
        // would be read as 24sp. When itemTextSize is absent, the default 12 is also read as
        // pixels.
        builder.textSizeUnit = TypedValue.COMPLEX_UNIT_PX;
        ta.recycle();
        create(builder);
    }

    public BottomBarItem create(Builder builder) {
        // Clears earlier children so a second call to create rebuilds the item instead of stacking
        // another copy of the layout.
        removeAllViews();
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, this);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        ivIconText = findViewById(R.id.iv_icon_text);
        tvText = findViewById(R.id.tv_text);
        ivIcon.setVisibility(GONE);
        findViewById(R.id.tv_msg).setVisibility(GONE);
        findViewById(R.id.tv_point).setVisibility(GONE);
        findViewById(R.id.tv_unred_num).setVisibility(GONE);

        titleNormalColor = builder.titleNormalColor;
        titleSelectedColor = builder.titleSelectedColor;
        // iconTitle is a string resource id. A value of 0 means no glyph, and the glyph view is
        // then hidden.
        if (builder.iconTitle != 0) {
            ivIconText.setText(builder.iconTitle);
            // If the typeface cannot be loaded, the RuntimeException is swallowed and the glyph
            // text shows in the default font.
            try {
                ivIconText.setTypeface(FontUtils.getTypeface(getContext(), builder.fontType));
            } catch (RuntimeException e) {
                // 没有图标字体文件时用默认字体显示
            }
        } else {
            ivIconText.setVisibility(GONE);
        }
        tvText.setText(builder.title);
        tvText.setTextSize(builder.textSizeUnit, builder.titleTextSize);
        ((MarginLayoutParams) tvText.getLayoutParams()).topMargin = builder.marginTop;
        // Every item starts unselected; BottomBarLayout picks the selected one afterwards.
        setStatus(false);
        return this;
    }

    /**
     * Gives the glyph and the title the same color, and sets the view's selected state so selector
     * drawables can react to it.
     */
    public void setStatus(boolean isSelected) {
        int color = isSelected ? titleSelectedColor : titleNormalColor;
        tvText.setTextColor(color);
        ivIconText.setTextColor(color);
        setSelected(isSelected);
    }

    public static class Builder {
        private int marginTop;
        /**
         * The size is read in textSizeUnit, which is sp unless the XML constructor switches it to
         * pixels.
         */
        private int titleTextSize = 12;
        private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        private int titleNormalColor = 0xFF999999;
        private int titleSelectedColor = 0xFF333333;
        private String title;
        private int iconTitle;
        private int fontType;

        /**
         * The context argument is not stored.
         */
        public Builder(Context context) {
        }

        /** 标题与图标的间距（像素） */
        public Builder marginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        /** 标题字号（sp） */
        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder titleNormalColor(int titleNormalColor) {
            this.titleNormalColor = titleNormalColor;
            return this;
        }

        public Builder titleSelectedColor(int titleSelectedColor) {
            this.titleSelectedColor = titleSelectedColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** 图标字形的字符串资源 id（见 FontUtils.getIdFromUrl） */
        public Builder iconTitle(int iconTitle) {
            this.iconTitle = iconTitle;
            return this;
        }

        /** 图标字体，见 FontUtils.getTypeface */
        public Builder fontType(int fontType) {
            this.fontType = fontType;
            return this;
        }
    }
}
