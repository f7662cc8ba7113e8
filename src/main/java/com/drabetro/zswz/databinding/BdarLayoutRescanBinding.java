/*
 * Binds the rescan layout's RelativeLayout root to a rotating button, a guide text and a rotating
 * guide frame. inflate creates the tree and bind resolves the three children in order. bind
 * returns a binding only if all three exist, and otherwise throws naming the first missing id.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.rotateview.RotateImageView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutRescanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RotateImageView bdarRescan;

  @NonNull
  public final TextView bdarRescanGuide;

  @NonNull
  public final RotateViewGroup bdarRescanGuideFrame;

  /**
   * Private, and bind calls it only after all three lookups succeed, so each public field is
   * non-null.
   */
  private BdarLayoutRescanBinding(@NonNull RelativeLayout rootView,
      @NonNull RotateImageView bdarRescan, @NonNull TextView bdarRescanGuide,
      @NonNull RotateViewGroup bdarRescanGuideFrame) {
    this.rootView = rootView;
    this.bdarRescan = bdarRescan;
    this.bdarRescanGuide = bdarRescanGuide;
    this.bdarRescanGuideFrame = bdarRescanGuideFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutRescanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutRescanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root so bind and the RelativeLayout cast see it.
    // Attaching, when requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.bdar_layout_rescan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutRescanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run button, guide, frame. Example: if the rescan button is absent, id stays at
    // bdar_rescan, neither guide view is searched, and the exception names that id.
    missingId: {
      id = R.id.bdar_rescan;
      RotateImageView bdarRescan = ViewBindings.findChildViewById(rootView, id);
      if (bdarRescan == null) {
        break missingId;
      }

      id = R.id.bdar_rescan_guide;
      TextView bdarRescanGuide = ViewBindings.findChildViewById(rootView, id);
      if (bdarRescanGuide == null) {
        break missingId;
      }

      id = R.id.bdar_rescan_guide_frame;
      RotateViewGroup bdarRescanGuideFrame = ViewBindings.findChildViewById(rootView, id);
      if (bdarRescanGuideFrame == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException
      // after the lookups succeed.
      return new BdarLayoutRescanBinding((RelativeLayout) rootView, bdarRescan, bdarRescanGuide,
          bdarRescanGuideFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
