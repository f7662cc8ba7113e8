/*
 * Holds typed references to the views of the item_image_add layout: three image views, two inner
 * layouts, a title text view and the LinearLayout root. inflate creates the view tree and passes
 * its root to bind. bind resolves each child by id in a fixed order and returns a binding only if
 * all are present; otherwise it throws with the name of the first missing id. The root is exposed
 * twice, through getRoot and as layoutItem.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemImageAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelectImg;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout llAddBtn;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Only bind calls this constructor, after confirming that every looked-up view exists.
   */
  private ItemImageAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSelectImg,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout llAddBtn,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivSelectImg = ivSelectImg;
    this.layoutItem = layoutItem;
    this.llAddBtn = llAddBtn;
    this.rlContent = rlContent;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw with id
    // still naming that view.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      // Taken from rootView itself instead of being looked up, so it has no missing-id check and
      // can fail only through the cast.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.ll_add_btn;
      LinearLayout llAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAddBtn == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so layoutItem and the root end up as
      // one reference.
      return new ItemImageAddBinding((LinearLayout) rootView, ivDelete, ivPhoto, ivSelectImg,
          layoutItem, llAddBtn, rlContent, tvSelectTitle);
    }
    // Example: if ll_add_btn is missing, the three image lookups succeed, id is set to
    // R.id.ll_add_btn, and the exception reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
