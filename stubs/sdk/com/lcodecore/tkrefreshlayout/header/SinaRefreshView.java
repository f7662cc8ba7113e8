/*
 * Stand-in for TwinklingRefreshLayout's header (com.lcodecore.tkrefreshlayout.header.SinaRefreshView): a line of text
 * shown while the layout refreshes.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SinaRefreshView extends TextView {
    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在刷新...");
    }
}
