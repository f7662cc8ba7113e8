/*
 * Supplies the tab titles and the indicator for a CommonNavigator tab strip built from a list of
 * title strings. Each title view inflates its own layout holding a text label and a line view, and
 * the title-change callbacks restyle that pair when a tab is selected or deselected. The built-in
 * indicator has zero line height, so each title's own line view is what marks the selected tab. A
 * tap on a title passes its position to whichever click listener is registered at the moment of
 * the tap.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetro.zswz.R;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.common.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class NewCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titleList;
    private Context context;
    /**
     * Read when a title is tapped, not when it is built, so it can be set after the navigator has
     * created its views; while it is null, taps do nothing.
     */
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public NewCommonNavigatorAdapter(Context context, List<String> titleList) {
        this.titleList = titleList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs. getTitleView reads titleList without this check, so a
        // count above zero is what guarantees the list is non-null there.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_new_common_navigator);
        TextView tabName = commonPagerTitleView.findViewById(R.id.tv_nav_title);
        View lineDiver = commonPagerTitleView.findViewById(R.id.line_diver);
        tabName.setText(titleList.get(position));
        // When selected, the line is shown and the text is dark at 18dp. When deselected, the line
        // is gone and the text is grey at 16dp. onLeave and onEnter are empty, so the style
        // switches at once instead of blending during a swipe.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                lineDiver.setVisibility(View.VISIBLE);
                tabName.setTextColor(ContextCompat.getColor(context, R.color.color_111111));
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                lineDiver.setVisibility(View.GONE);
                tabName.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavigatorAdapterClick != null) {
                    // The second argument is always true on this path, so the receiver can tell a
                    // tap-driven selection apart from other calls.
                    onNavigatorAdapterClick.navigatorAdapterClick(position, true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // The navigator still needs an indicator object, so a LinePagerIndicator is returned but
        // flattened to zero height.
        linePagerIndicator.setLineHeight(0f);
        return linePagerIndicator;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int position, boolean isUser);
    }
}
