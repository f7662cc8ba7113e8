/*
 * Stand-in for TwinklingRefreshLayout's footer (com.lcodecore.tkrefreshlayout.footer.LoadingView): a line of text
 * shown while the layout loads more.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {
    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("加载中...");
    }
}
