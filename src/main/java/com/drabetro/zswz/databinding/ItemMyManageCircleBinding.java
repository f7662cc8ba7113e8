/*
 * Binds the item_my_manage_circle layout: three ImageViews and two TextViews under a LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind searches the root's descendants
 * for each id in turn and constructs the binding only after all five are found. Otherwise it
 * throws a NullPointerException naming the first id it could not resolve.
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

public final class ItemMyManageCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivPostDelete;

  @NonNull
  public final ImageView ivPostEdit;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private ItemMyManageCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImage,
      @NonNull ImageView ivPostDelete, @NonNull ImageView ivPostEdit, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivPostDelete = ivPostDelete;
    this.ivPostEdit = ivPostEdit;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyManageCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyManageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding the view afterwards keeps the inflated
    // root as the value passed to bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_manage_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyManageCircleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Each lookup sets id before searching. For example, if iv_post_edit is missing, the break
      // happens with id equal to iv_post_edit, and later ids are never checked.
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_post_delete;
      ImageView ivPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPostDelete == null) {
        break missingId;
      }

      id = R.id.iv_post_edit;
      ImageView ivPostEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPostEdit == null) {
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

      // All five children exist at this point. A root that is not a LinearLayout still throws
      // ClassCastException on this cast.
      return new ItemMyManageCircleBinding((LinearLayout) rootView, ivHeadImage, ivPostDelete,
          ivPostEdit, tvDetails, tvTitle);
    }
    // The id left by the failed lookup is turned into its package:id/name resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
