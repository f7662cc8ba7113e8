/*
 * Supplies tab titles for a magic-indicator navigator from a list of news categories, with one tab
 * per NewsBean showing its catname. The active tab is marked by swapping the title's background
 * drawable and text colour in the select and deselect callbacks. The line indicator has zero
 * height, so that styling is the only marker. A tap on a tab is reported with its index and true
 * to the listener set by setOnNavigatorAdapterClick; with no listener, taps do nothing.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.common.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class SubNewsNavigatorAdapter extends CommonNavigatorAdapter {


    private List<NewsTagEntity.NewsBean> tabList;
    private NewCommonNavigatorAdapter.OnNavigatorAdapterClick onNavigatorAdapterClick;
    private Context context;


    public SubNewsNavigatorAdapter(Context context, List<NewsTagEntity.NewsBean> list) {
        this.tabList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs. getTitleView reads tabList directly, so it relies on the
        // navigator asking only for indexes below this count.
        return tabList == null ? 0 : tabList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_sub_news_navigator);
        // The listener below captures this view, so each tab restyles only its own text.
        final TextView tabName = commonPagerTitleView.findViewById(R.id.tv_nav_title);
        tabName.setText(tabList.get(index).catname);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Both callbacks set the same two properties, background and text colour, so each
                // tab is always in one of exactly two looks.
                tabName.setBackground(context.getResources().getDrawable(R.drawable.bg_4c64f7_3));
                tabName.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tabName.setBackground(context.getResources().getDrawable(R.drawable.bg_f4f4f4_3));
                tabName.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }

            // Swipe progress is ignored, so the style changes at once on select and deselect
            // rather than blending during a drag.
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        // The index captured here is the one given when the title view was built.
        commonPagerTitleView.setOnClickListener(view -> {
            if (onNavigatorAdapterClick != null) {
                onNavigatorAdapterClick.navigatorAdapterClick(index, true);
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // A zero line height hides the bar while still returning the indicator object that the
        // navigator asks for.
        linePagerIndicator.setLineHeight(0);
        return linePagerIndicator;
    }

    /**
     * Takes NewCommonNavigatorAdapter's callback type, not the nested interface declared in this
     * class.
     */
    public void setOnNavigatorAdapterClick(NewCommonNavigatorAdapter.OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }


    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int index, boolean isUser);
    }

}
