/*
 * View binding for item_article_cross, a LinearLayout holding a play icon and a RecyclerView of
 * images. bind looks up both children in turn and throws a NullPointerException naming the first
 * id it could not find. inflate creates the layout, binds it, and attaches it to the parent only
 * on request.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemArticleCrossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rvImageList;

  private ItemArticleCrossBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RecyclerView rvImageList) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rvImageList = rvImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; when attachToParent is true, parent must be
    // non-null so addView can run.
    View root = inflater.inflate(R.layout.item_article_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCrossBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and id is updated before each one. If both views are absent, the
    // message names iv_play, because that check comes first.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is cast to LinearLayout.
      return new ItemArticleCrossBinding((LinearLayout) rootView, ivPlay, rvImageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
