/*
 * Binds the item_child_be_use layout, whose root is a RelativeLayout, to an ImageView, a TextView
 * and a plain View. inflate builds the tree and calls bind. bind checks the three children in
 * order and either returns a binding holding all of them or throws, naming the first one missing.
 * Fields are final and set only by the private constructor.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemChildBeUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChildIcon;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final View viewLeftLine;

  private ItemChildBeUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChildIcon,
      @NonNull TextView tvChildTitle, @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.ivChildIcon = ivChildIcon;
    this.tvChildTitle = tvChildTitle;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBeUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_child_be_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBeUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_child_icon;
      ImageView ivChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChildIcon == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      // Held as a plain View, so a view of any class under view_left_line passes this step; only
      // its absence fails.
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // getRoot returns this same object, so this cast fixes the root type that callers see.
      return new ItemChildBeUseBinding((RelativeLayout) rootView, ivChildIcon, tvChildTitle,
          viewLeftLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
