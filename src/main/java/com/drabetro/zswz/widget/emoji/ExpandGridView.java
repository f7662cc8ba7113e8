/*
 * Emoji grid that adds no behavior of its own to MyGridView; both constructors pass straight
 * through.
 */
package com.drabetro.zswz.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;

import com.drabetro.zswz.widget.MyGridView;

/**
 * 表情网格：与 MyGridView 相同，量出全部行，不自己滚动
 */
public class ExpandGridView extends MyGridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
