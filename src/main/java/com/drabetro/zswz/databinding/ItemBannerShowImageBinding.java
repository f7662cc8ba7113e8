/*
 * Binds the item_banner_show_image layout, whose root is a CardView holding two image views. Both
 * inflate overloads build the tree and call bind. bind looks up the two image views by id and
 * throws, naming the first that is missing, before any binding is created.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemBannerShowImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFollowImage;

  @NonNull
  public final ImageView ivPlayBtn;

  private ItemBannerShowImageBinding(@NonNull CardView rootView, @NonNull ImageView ivFollowImage,
      @NonNull ImageView ivPlayBtn) {
    this.rootView = rootView;
    this.ivFollowImage = ivFollowImage;
    this.ivPlayBtn = ivPlayBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, so callers get card-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemBannerShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done below with
    // addView. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerShowImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_follow_image;
      // ivFollowImage is checked before ivPlayBtn, which decides the id reported when both are
      // missing.
      ImageView ivFollowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowImage == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemBannerShowImageBinding((CardView) rootView, ivFollowImage, ivPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
