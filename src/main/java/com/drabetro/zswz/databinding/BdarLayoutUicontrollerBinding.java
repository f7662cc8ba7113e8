/*
 * Binds the three FrameLayout containers of the bdar_layout_uicontroller layout, whose root is
 * also a FrameLayout. inflate builds the tree and passes its root to bind. bind requires every
 * container and throws on the first one missing. Callers get the containers as final fields and
 * the root through getRoot.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class BdarLayoutUicontrollerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bdarArContent;

  @NonNull
  public final FrameLayout bdarGuiShareContent;

  @NonNull
  public final FrameLayout bdarRecommendContent;

  private BdarLayoutUicontrollerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bdarArContent, @NonNull FrameLayout bdarGuiShareContent,
      @NonNull FrameLayout bdarRecommendContent) {
    this.rootView = rootView;
    this.bdarArContent = bdarArContent;
    this.bdarGuiShareContent = bdarGuiShareContent;
    this.bdarRecommendContent = bdarRecommendContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutUicontrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutUicontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters. Attachment happens separately and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bdar_layout_uicontroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutUicontrollerBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order ar, share, recommend. With the share container missing, id still holds
    // bdar_gui_share_content at the break, and that name appears in the exception.
    missingId: {
      id = R.id.bdar_ar_content;
      FrameLayout bdarArContent = ViewBindings.findChildViewById(rootView, id);
      if (bdarArContent == null) {
        break missingId;
      }

      id = R.id.bdar_gui_share_content;
      FrameLayout bdarGuiShareContent = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareContent == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_content;
      FrameLayout bdarRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendContent == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout. A different root type throws
      // ClassCastException after all three lookups have passed.
      return new BdarLayoutUicontrollerBinding((FrameLayout) rootView, bdarArContent,
          bdarGuiShareContent, bdarRecommendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
