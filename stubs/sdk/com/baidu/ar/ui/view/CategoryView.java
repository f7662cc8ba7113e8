/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * a view of its AR screens, here a plain View (the app's view bindings name it as a field type).
 */
package com.baidu.ar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CategoryView extends View {
    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
