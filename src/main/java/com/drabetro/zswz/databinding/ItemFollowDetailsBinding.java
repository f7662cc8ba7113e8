/*
 * Binds the item_follow_details layout, whose root LinearLayout is exposed twice, privately as
 * rootView and publicly as allLayout, alongside two ImageViews, a GridImageLayout, a TagTextView
 * and three TextViews. inflate produces the root view and hands it to bind, which fills every
 * field or throws on the first child id it cannot find. Callers can also use bind alone on a view
 * inflated elsewhere.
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
import com.drabetro.zswz.widget.GridImageLayout;
import com.common.widget.tagedittext.TagTextView;

public final class ItemFollowDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * allLayout is the root view itself, not a child, so changes made through it act on getRoot().
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivMoreFeature;

  @NonNull
  public final GridImageLayout rvImageList;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private ItemFollowDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLayout, @NonNull ImageView ivHeadImage,
      @NonNull ImageView ivMoreFeature, @NonNull GridImageLayout rvImageList,
      @NonNull TextView tvCheckAll, @NonNull TagTextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.ivHeadImage = ivHeadImage;
    this.ivMoreFeature = ivMoreFeature;
    this.rvImageList = rvImageList;
    this.tvCheckAll = tvCheckAll;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it must be non-null whenever
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_follow_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any lookup, so a root of another type throws
      // ClassCastException at once instead of reaching the missing-id path; no id is checked for
      // it because no lookup is made.
      LinearLayout allLayout = (LinearLayout) rootView;

      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_more_feature;
      ImageView ivMoreFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFeature == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      GridImageLayout rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      // tvContent is typed as TagTextView; the unchecked assignment from the lookup throws
      // ClassCastException if a view of another class carries this id.
      id = R.id.tv_content;
      TagTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and allLayout are always
      // one view.
      return new ItemFollowDetailsBinding((LinearLayout) rootView, allLayout, ivHeadImage,
          ivMoreFeature, rvImageList, tvCheckAll, tvContent, tvTime, tvUsername);
    }
    // id still holds the last id tried, which is the missing one, since only a break leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
