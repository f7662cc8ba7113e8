/*
 * Binds the relative layout's FrameLayout root to nine typed views: a rotating button, close
 * image, handle and line, a linear layout, a grid list, a sliding drawer, a guide text and its
 * rotating frame. inflate builds the view tree and hands its root to bind. bind resolves the views
 * in a fixed order and stops at the first absent one. The object only holds references and adds no
 * state of its own, so the caller owns the views and must attach the root or read getRoot to show
 * it.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.rotateview.RotateImageView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutRelativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RotateImageView bdarArBtnRelative;

  @NonNull
  public final ImageView bdarArBtnRelativeClose;

  @NonNull
  public final FrameLayout bdarArBtnRelativeCloseHandle;

  @NonNull
  public final ImageView bdarArBtnRelativeCloseLine;

  @NonNull
  public final LinearLayout bdarArBtnRelativeLayout;

  @NonNull
  public final GridView bdarArRelativeList;

  @NonNull
  public final SlidingDrawer bdarArSlidingDrawer;

  @NonNull
  public final TextView bdarGuiRecommendGuide;

  @NonNull
  public final RotateViewGroup bdarGuiRecommendGuideFrame;

  /**
   * Only bind calls this, after checking every view, which is why all nine public fields can be
   * marked NonNull.
   */
  private BdarLayoutRelativeBinding(@NonNull FrameLayout rootView,
      @NonNull RotateImageView bdarArBtnRelative, @NonNull ImageView bdarArBtnRelativeClose,
      @NonNull FrameLayout bdarArBtnRelativeCloseHandle, @NonNull ImageView bdarArBtnRelativeCloseLine,
      @NonNull LinearLayout bdarArBtnRelativeLayout, @NonNull GridView bdarArRelativeList,
      @NonNull SlidingDrawer bdarArSlidingDrawer, @NonNull TextView bdarGuiRecommendGuide,
      @NonNull RotateViewGroup bdarGuiRecommendGuideFrame) {
    this.rootView = rootView;
    this.bdarArBtnRelative = bdarArBtnRelative;
    this.bdarArBtnRelativeClose = bdarArBtnRelativeClose;
    this.bdarArBtnRelativeCloseHandle = bdarArBtnRelativeCloseHandle;
    this.bdarArBtnRelativeCloseLine = bdarArBtnRelativeCloseLine;
    this.bdarArBtnRelativeLayout = bdarArBtnRelativeLayout;
    this.bdarArRelativeList = bdarArRelativeList;
    this.bdarArSlidingDrawer = bdarArSlidingDrawer;
    this.bdarGuiRecommendGuide = bdarGuiRecommendGuide;
    this.bdarGuiRecommendGuideFrame = bdarGuiRecommendGuideFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // parent to resolve against. Use the three-argument form when the root's size must follow a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Inflating with true would
    // return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.bdar_layout_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutRelativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and only a
    // full pass reaches the return. Example: if the close handle is absent, the button and close
    // image are found, and id is left at bdar_ar_btn_relative_close_handle. The five views after
    // it are never looked up.
    missingId: {
      id = R.id.bdar_ar_btn_relative;
      RotateImageView bdarArBtnRelative = ViewBindings.findChildViewById(rootView, id);
      if (bdarArBtnRelative == null) {
        break missingId;
      }

      id = R.id.bdar_ar_btn_relative_close;
      ImageView bdarArBtnRelativeClose = ViewBindings.findChildViewById(rootView, id);
      if (bdarArBtnRelativeClose == null) {
        break missingId;
      }

      id = R.id.bdar_ar_btn_relative_close_handle;
      FrameLayout bdarArBtnRelativeCloseHandle = ViewBindings.findChildViewById(rootView, id);
      if (bdarArBtnRelativeCloseHandle == null) {
        break missingId;
      }

      id = R.id.bdar_ar_btn_relative_close_line;
      ImageView bdarArBtnRelativeCloseLine = ViewBindings.findChildViewById(rootView, id);
      if (bdarArBtnRelativeCloseLine == null) {
        break missingId;
      }

      id = R.id.bdar_ar_btn_relative_layout;
      LinearLayout bdarArBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdarArBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bdar_ar_relative_list;
      GridView bdarArRelativeList = ViewBindings.findChildViewById(rootView, id);
      if (bdarArRelativeList == null) {
        break missingId;
      }

      id = R.id.bdar_ar_sliding_drawer;
      SlidingDrawer bdarArSlidingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bdarArSlidingDrawer == null) {
        break missingId;
      }

      id = R.id.bdar_gui_recommend_guide;
      TextView bdarGuiRecommendGuide = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiRecommendGuide == null) {
        break missingId;
      }

      id = R.id.bdar_gui_recommend_guide_frame;
      RotateViewGroup bdarGuiRecommendGuideFrame = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiRecommendGuideFrame == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's FrameLayout root. Any other view type throws
      // ClassCastException here, and only after all nine lookups have succeeded.
      return new BdarLayoutRelativeBinding((FrameLayout) rootView, bdarArBtnRelative,
          bdarArBtnRelativeClose, bdarArBtnRelativeCloseHandle, bdarArBtnRelativeCloseLine,
          bdarArBtnRelativeLayout, bdarArRelativeList, bdarArSlidingDrawer, bdarGuiRecommendGuide,
          bdarGuiRecommendGuideFrame);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
