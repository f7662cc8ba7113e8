/*
 * Binds a feed post row. inflate builds the tree from its layout and hands it to bind. bind finds
 * the avatar, a more-features icon, the user content block, an image grid, a tag-aware content
 * text, an all-text label, the time and user name texts, and a bottom tool layout, and stores them
 * with the root. The root LinearLayout is also exposed as allLayout, so those two refer to one
 * view. A missing child stops binding with an exception naming the first one absent.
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

public final class ItemSokingFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, reachable publicly without calling getRoot.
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

  /**
   * This is a GridImageLayout looked up by rv_image_list; a view of another class under that id
   * fails with a ClassCastException in bind.
   */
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

  private ItemSokingFollowBinding(@NonNull LinearLayout rootView,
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
  public static ItemSokingFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSokingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent then adds the root to it,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_soking_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSokingFollowBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // This is taken from the root by cast before any lookup, so it cannot be the missing view.
      // If the root is not a LinearLayout, a ClassCastException is thrown before id is ever set.
      LinearLayout allLayout = (LinearLayout) rootView;

      // From here each lookup sets id first, and breaks happen only after an assignment, so id is
      // always set when the throw below reads it.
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

      // This runs only when all nine child lookups succeeded. rootView is passed both as the root
      // and, through allLayout, as a public field.
      return new ItemSokingFollowBinding((LinearLayout) rootView, allLayout, ivHeadImage,
          ivMoreFeature, llToolLayout, llUserContent, rvImageList, tvAllText, tvContent, tvTime,
          tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
