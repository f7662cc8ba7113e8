/*
 * Gives typed access to the item_soking_user_details layout: a root LinearLayout plus nine
 * descendant views, including the custom ZBottomMenuToolLayout, GridImageLayout and TagTextView,
 * held in final fields. inflate builds the view tree and hands the root to bind. bind checks the
 * nine ids one by one, then either constructs the binding or throws naming the first missing id.
 * allLayout is never looked up, because it is the root view itself. That means allLayout and
 * getRoot() refer to the same object, and changes made through one are visible through the other.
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
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.common.widget.tagedittext.TagTextView;

public final class ItemSokingUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from the root cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivMoreFeature;

  @NonNull
  public final ZBottomMenuToolLayout llToolLayout;

  @NonNull
  public final LinearLayout llUserContent;

  @NonNull
  public final GridImageLayout rvImageList;

  @NonNull
  public final TextView tvAllText;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private ItemSokingUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLayout, @NonNull ImageView ivHeadImage,
      @NonNull ImageView ivMoreFeature, @NonNull ZBottomMenuToolLayout llToolLayout,
      @NonNull LinearLayout llUserContent, @NonNull GridImageLayout rvImageList,
      @NonNull TextView tvAllText, @NonNull TagTextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.ivHeadImage = ivHeadImage;
    this.ivMoreFeature = ivMoreFeature;
    this.llToolLayout = llToolLayout;
    this.llUserContent = llUserContent;
    this.rvImageList = rvImageList;
    this.tvAllText = tvAllText;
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
  public static ItemSokingUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSokingUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_soking_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSokingUserDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout allLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup, so the failing id is known after a break. When
      // several views are absent, only the first one in this order is reported; for example, if
      // both iv_more_feature and tv_time are missing, the message names iv_more_feature.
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

      id = R.id.ll_tool_layout;
      // The generic lookup takes its type from this assignment. A view with this id but a
      // different class therefore fails with ClassCastException instead of the missing-id
      // exception; the same holds for the GridImageLayout and TagTextView lookups.
      ZBottomMenuToolLayout llToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (llToolLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_content;
      LinearLayout llUserContent = ViewBindings.findChildViewById(rootView, id);
      if (llUserContent == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      GridImageLayout rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_all_text;
      TextView tvAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllText == null) {
        break missingId;
      }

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

      return new ItemSokingUserDetailsBinding((LinearLayout) rootView, allLayout, ivHeadImage,
          ivMoreFeature, llToolLayout, llUserContent, rvImageList, tvAllText, tvContent, tvTime,
          tvUsername);
    }
    // Reached only through a break. getResourceName resolves the numeric id to a
    // package:type/entry name, so if only tv_username is absent the message ends in
    // id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
