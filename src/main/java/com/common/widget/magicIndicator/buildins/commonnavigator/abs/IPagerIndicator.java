package com.common.widget.magicIndicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the titles of a CommonNavigator, moved along as the pages scroll.
 */
public interface IPagerIndicator {

    /**
     * Bounds of each title, in the indicator's coordinates, after every layout.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
