/*
 * Holds typed references to the recognition guide layout's scan view, rotatable tips group and
 * tips text. inflate loads bdar_layout_gui_recg and passes the root to bind. bind resolves the
 * three IDs in order and builds the binding only when all are present; otherwise it throws with
 * the first missing resource name. The IDs match those in the cloud guide binding, but lookups
 * stay inside this layout's tree.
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

public final class BdarLayoutGuiRecgBinding implements ViewBinding {
  /**
   * Root frame returned by getRoot; it must be a FrameLayout for bind's cast to succeed.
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
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private BdarLayoutGuiRecgBinding(@NonNull FrameLayout rootView,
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
  public static BdarLayoutGuiRecgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutGuiRecgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is separate, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bdar_layout_gui_recg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutGuiRecgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored before its search, so breaking out leaves id naming the missing view;
    // searching stops at the first miss.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new BdarLayoutGuiRecgBinding((FrameLayout) rootView, bdarGuiScanView, bdarGuiTipsGroup,
          bdarGuiTipsText);
    }
    // Reports the full resource name, for example ending in ":id/bdar_gui_scan_view" when the scan
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
