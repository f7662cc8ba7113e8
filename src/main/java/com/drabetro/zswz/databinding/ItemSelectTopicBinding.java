/*
 * Binds a topic row with an image plus title and details text. inflate builds the tree from its
 * layout and calls bind, which finds the three views by id in a fixed order and keeps them and the
 * root in final fields. A missing view ends binding with an exception that names it.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemSelectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImage,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the root the parent's
    // layout params while letting the caller decide whether it joins the parent.
    View root = inflater.inflate(R.layout.item_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTopicBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // shared throw, with id holding whichever lookup failed.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a layout whose root is not a LinearLayout fails with a
      // ClassCastException.
      return new ItemSelectTopicBinding((LinearLayout) rootView, ivHeadImage, tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
