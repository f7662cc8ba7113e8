/*
 * Binds the single title TextView of the layout_sub_news_navigator layout, whose root must be a
 * RelativeLayout. Both inflate methods end in bind, which throws NullPointerException, naming the
 * resource, when the title view cannot be found.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutSubNewsNavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNavTitle;

  private LayoutSubNewsNavigatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubNewsNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubNewsNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; addView below attaches
    // it only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_sub_news_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubNewsNavigatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutSubNewsNavigatorBinding((RelativeLayout) rootView, tvNavTitle);
    }
    // Converts the numeric id into its full resource name for the exception message; this runs
    // only after the title lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
