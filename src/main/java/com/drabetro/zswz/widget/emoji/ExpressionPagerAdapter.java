/*
 * Pager adapter for the emoji panel that hands its list of page views to BasePagerAdapter
 * unchanged.
 */
package com.drabetro.zswz.widget.emoji;

import android.view.View;

import com.drabetro.zswz.adapter.BasePagerAdapter;

import java.util.List;

/**
 * 表情面板的分页，每页一个表情网格
 */
public class ExpressionPagerAdapter extends BasePagerAdapter {

    public ExpressionPagerAdapter(List<View> views) {
        super(views);
    }
}
