/*
 * Binds layout_horizontal_scroll_text_view, whose TextView root is the only bound view, stored
 * both as the root and as tvDesc. bind does no child lookup, so it cannot fail on a missing id,
 * only on a null or non-TextView root.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.zswz.R;

public final class LayoutHorizontalScrollTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDesc;

  private LayoutHorizontalScrollTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalScrollTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalScrollTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_horizontal_scroll_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalScrollTextViewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no lookup here would otherwise touch rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDesc and the root are the same object, so changes through either field affect one view.
    TextView tvDesc = (TextView) rootView;

    return new LayoutHorizontalScrollTextViewBinding((TextView) rootView, tvDesc);
  }
}
