/*
 * Binds layout_grid_image, a LinearLayout holding two CardViews, two ImageViews and a MyGridView,
 * to typed fields. The inflate overloads inflate detached, attach by hand when asked, and pass the
 * root to bind. bind checks the five children in a fixed order and builds the binding only when
 * all are present.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.MyGridView;

public final class LayoutGridImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvGrid;

  @NonNull
  public final CardView cvSingleImg;

  @NonNull
  public final ImageView ivFollowImage;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final MyGridView mGridView;

  private LayoutGridImageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvGrid,
      @NonNull CardView cvSingleImg, @NonNull ImageView ivFollowImage, @NonNull ImageView ivPlayBtn,
      @NonNull MyGridView mGridView) {
    this.rootView = rootView;
    this.cvGrid = cvGrid;
    this.cvSingleImg = cvSingleImg;
    this.ivFollowImage = ivFollowImage;
    this.ivPlayBtn = ivPlayBtn;
    this.mGridView = mGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. Attaching happens below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out, so the first missing child wins. For
    // example, if cv_grid and m_grid_view were both absent, the message names cv_grid.
    missingId: {
      CardView cvGrid = ViewBindings.findChildViewById(rootView, R.id.cv_grid);
      if (cvGrid == null) {
        id = R.id.cv_grid;
        break missingId;
      }

      CardView cvSingleImg = ViewBindings.findChildViewById(rootView, R.id.cv_single_img);
      if (cvSingleImg == null) {
        id = R.id.cv_single_img;
        break missingId;
      }

      ImageView ivFollowImage = ViewBindings.findChildViewById(rootView, R.id.iv_follow_image);
      if (ivFollowImage == null) {
        id = R.id.iv_follow_image;
        break missingId;
      }

      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, R.id.iv_play_btn);
      if (ivPlayBtn == null) {
        id = R.id.iv_play_btn;
        break missingId;
      }

      // findChildViewById infers MyGridView as its return type, so a view with this id of another
      // class fails here with ClassCastException.
      MyGridView mGridView = ViewBindings.findChildViewById(rootView, R.id.m_grid_view);
      if (mGridView == null) {
        id = R.id.m_grid_view;
        break missingId;
      }

      // The root cast requires layout_grid_image's root to be a LinearLayout.
      return new LayoutGridImageBinding((LinearLayout) rootView, cvGrid, cvSingleImg, ivFollowImage,
          ivPlayBtn, mGridView);
    }
    // Converts the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
