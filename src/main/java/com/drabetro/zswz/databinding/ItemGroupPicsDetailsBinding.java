/*
 * Binds the item_group_pics_details layout, a RelativeLayout root holding two TextViews, two
 * LinearLayouts and an ImageView, to final public fields. Inflation and binding are split: inflate
 * produces and optionally attaches the tree, then bind checks the five ids in order and builds the
 * instance only if all are present. A failed check throws with the name of the first missing id.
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

public final class ItemGroupPicsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageNote;

  @NonNull
  public final LinearLayout imageTitleLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView photoCurrentSize;

  private ItemGroupPicsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageNote, @NonNull LinearLayout imageTitleLayout,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBottom,
      @NonNull TextView photoCurrentSize) {
    this.rootView = rootView;
    this.imageNote = imageNote;
    this.imageTitleLayout = imageTitleLayout;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.photoCurrentSize = photoCurrentSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPicsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding inflated without a parent; the caller adds getRoot() to a
    // hierarchy when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; an attach-to-root inflate
    // would return parent instead, which bind would then search and cast.
    View root = inflater.inflate(R.layout.item_group_pics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPicsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ordering fixes which id is reported: if both iv_image and ll_bottom are absent, the break at
    // iv_image comes first and the message names iv_image.
    missingId: {
      id = R.id.image_note;
      TextView imageNote = ViewBindings.findChildViewById(rootView, id);
      if (imageNote == null) {
        break missingId;
      }

      id = R.id.image_title_layout;
      LinearLayout imageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.photo_current_size;
      TextView photoCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (photoCurrentSize == null) {
        break missingId;
      }

      // All five children exist at this point; the root cast to RelativeLayout is unchecked.
      return new ItemGroupPicsDetailsBinding((RelativeLayout) rootView, imageNote,
          imageTitleLayout, ivImage, llBottom, photoCurrentSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
