/*
 * Binds the item_referral_circle layout, whose root is a RelativeLayout, to two images and three
 * text views. inflate inflates the layout with the inflater's own attach step turned off, adds the
 * root to the parent itself when asked, and then calls bind. bind resolves the five children in a
 * fixed order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent ID. All fields are final, so the binding stays tied
 * to the view tree it was built from.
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

public final class ItemReferralCircleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type. A layout with any other root
   * type throws a ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddFollow;

  @NonNull
  public final ImageView ivLogoImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  private ItemReferralCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddFollow, @NonNull ImageView ivLogoImage, @NonNull TextView tvCount,
      @NonNull TextView tvFollow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAddFollow = ivAddFollow;
    this.ivLogoImage = ivLogoImage;
    this.tvCount = tvCount;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout parameters. Attaching happens on the next
    // lines, so a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_referral_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the failure path knows which view was
    // missing. For example, if iv_add_follow, iv_logo_image and tv_count are found but tv_follow
    // is not, the exception names tv_follow and tv_name is never searched.
    missingId: {
      id = R.id.iv_add_follow;
      ImageView ivAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.iv_logo_image;
      ImageView ivLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReferralCircleBinding((RelativeLayout) rootView, ivAddFollow, ivLogoImage,
          tvCount, tvFollow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
