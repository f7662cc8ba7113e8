/*
 * Holds typed references to the cloud guide layout's scan view and its rotatable tips group and
 * text. inflate loads bdar_layout_gui_cloud and hands the root to bind. bind finds the three
 * children by ID and throws, naming the first one missing. The recognition guide binding uses the
 * same view IDs, but each binding searches only its own inflated tree.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.ScanView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutGuiCloudBinding implements ViewBinding {
  /**
   * Root frame returned by getRoot; bind casts the incoming view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScanView bdarGuiScanView;

  @NonNull
  public final RotateViewGroup bdarGuiTipsGroup;

  @NonNull
  public final TextView bdarGuiTipsText;

  /**
   * Private, so bind is the only way to build one, and it does so only after all three views are
   * found.
   */
  private BdarLayoutGuiCloudBinding(@NonNull FrameLayout rootView,
      @NonNull ScanView bdarGuiScanView, @NonNull RotateViewGroup bdarGuiTipsGroup,
      @NonNull TextView bdarGuiTipsText) {
    this.rootView = rootView;
    this.bdarGuiScanView = bdarGuiScanView;
    this.bdarGuiTipsGroup = bdarGuiTipsGroup;
    this.bdarGuiTipsText = bdarGuiTipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutGuiCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutGuiCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.bdar_layout_gui_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutGuiCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the ID being searched, so a break leaves it naming the first missing view; a root
    // that is not a ViewGroup fails on bdar_gui_scan_view.
    missingId: {
      id = R.id.bdar_gui_scan_view;
      ScanView bdarGuiScanView = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiScanView == null) {
        break missingId;
      }

      id = R.id.bdar_gui_tips_group;
      RotateViewGroup bdarGuiTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiTipsGroup == null) {
        break missingId;
      }

      id = R.id.bdar_gui_tips_text;
      TextView bdarGuiTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiTipsText == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout.
      return new BdarLayoutGuiCloudBinding((FrameLayout) rootView, bdarGuiScanView,
          bdarGuiTipsGroup, bdarGuiTipsText);
    }
    // The name has package:id/entry form, for example ending in ":id/bdar_gui_tips_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
