/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * a view of its AR screens, here a plain ImageView (the app's view bindings name it as a field type).
 */
package com.baidu.ar.ui.rotateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
