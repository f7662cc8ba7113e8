/*
 * A TextView that always reports being focused, so a marquee ellipsize on it keeps scrolling
 * without ever taking real input focus.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <p>
 *      自动跑马灯的TextView
 * </p>
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

  public AlwaysMarqueeTextView(Context context) {
    super(context);
  }

  public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Returns true regardless of the actual focus state.
   */
  @Override
  public boolean isFocused() {
    return true;
  }
}
