package com.common.widget.magicIndicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator, told when it is selected and while the pages scroll.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
