/*
 * Wraps an inflated item_programme layout, whose root is a LinearLayout, and keeps four of its
 * child views in final fields so callers skip repeated lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by ID and builds the object through the
 * private constructor. The fields are set once, so a binding belongs to the one view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemProgrammeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with a different root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final LinearLayout llUnfold;

  @NonNull
  public final RecyclerView rvProgrammeView;

  @NonNull
  public final TextView tvUnfold;

  private ItemProgrammeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnfold,
      @NonNull LinearLayout llUnfold, @NonNull RecyclerView rvProgrammeView,
      @NonNull TextView tvUnfold) {
    this.rootView = rootView;
    this.ivUnfold = ivUnfold;
    this.llUnfold = llUnfold;
    this.rvProgrammeView = rvProgrammeView;
    this.tvUnfold = tvUnfold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout's own root view rather
    // than the parent, and the parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the first view not found. For example, if iv_unfold is found but
    // ll_unfold is not, the exception names ll_unfold and the last two views are never searched.
    missingId: {
      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.ll_unfold;
      LinearLayout llUnfold = ViewBindings.findChildViewById(rootView, id);
      if (llUnfold == null) {
        break missingId;
      }

      id = R.id.rv_programme_view;
      RecyclerView rvProgrammeView = ViewBindings.findChildViewById(rootView, id);
      if (rvProgrammeView == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      return new ItemProgrammeBinding((LinearLayout) rootView, ivUnfold, llUnfold, rvProgrammeView,
          tvUnfold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
