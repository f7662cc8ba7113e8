/*
 * Binds layout_new_common_navigator to a RelativeLayout root with a plain View and a title
 * TextView found by id. Both inflate overloads converge on bind, which throws a
 * NullPointerException naming the first child it cannot find.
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

public final class LayoutNewCommonNavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineDiver;

  @NonNull
  public final TextView tvNavTitle;

  private LayoutNewCommonNavigatorBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineDiver, @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.lineDiver = lineDiver;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCommonNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCommonNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent used only for layout params; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_new_common_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCommonNavigatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as plain View, so a view of any class with this id passes the lookup.
      View lineDiver = ViewBindings.findChildViewById(rootView, R.id.line_diver);
      if (lineDiver == null) {
        id = R.id.line_diver;
        break missingId;
      }

      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, R.id.tv_nav_title);
      if (tvNavTitle == null) {
        id = R.id.tv_nav_title;
        break missingId;
      }

      // Reached only when both children exist; the cast requires a RelativeLayout root.
      return new LayoutNewCommonNavigatorBinding((RelativeLayout) rootView, lineDiver, tvNavTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
