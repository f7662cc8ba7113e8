/*
 * Holds typed references to the tracking guide layout: a scan view, a rotatable trigger image, and
 * two rotatable groups, each with its own text, one for ordinary tips and one for exception tips.
 * inflate loads bdar_layout_gui_track and passes the root to bind. bind finds six children by ID
 * in a fixed order and throws, naming the first one missing. Once built, the binding only holds
 * these references and does not change them.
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
import com.baidu.ar.ui.rotateview.RotateImageView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutGuiTrackBinding implements ViewBinding {
  /**
   * Root frame returned by getRoot; bind's cast requires a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Rotatable group under bdar_gui_exception_tips_group, kept apart from the ordinary tips group
   * so each text can be shown separately.
   */
  @NonNull
  public final RotateViewGroup bdarGuiExceptionTipsGroup;

  @NonNull
  public final TextView bdarGuiExcteptionTipsText;

  /**
   * Typed as RotateImageView; a view of another class under bdar_gui_image_trigger_picture makes
   * bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final RotateImageView bdarGuiImageTriggerPicture;

  @NonNull
  public final ScanView bdarGuiScanView;

  @NonNull
  public final RotateViewGroup bdarGuiTipsGroup;

  @NonNull
  public final TextView bdarGuiTipsText;

  /**
   * Private and called only from bind after all six lookups succeed, so every public field is
   * non-null.
   */
  private BdarLayoutGuiTrackBinding(@NonNull FrameLayout rootView,
      @NonNull RotateViewGroup bdarGuiExceptionTipsGroup,
      @NonNull TextView bdarGuiExcteptionTipsText,
      @NonNull RotateImageView bdarGuiImageTriggerPicture, @NonNull ScanView bdarGuiScanView,
      @NonNull RotateViewGroup bdarGuiTipsGroup, @NonNull TextView bdarGuiTipsText) {
    this.rootView = rootView;
    this.bdarGuiExceptionTipsGroup = bdarGuiExceptionTipsGroup;
    this.bdarGuiExcteptionTipsText = bdarGuiExcteptionTipsText;
    this.bdarGuiImageTriggerPicture = bdarGuiImageTriggerPicture;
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
  public static BdarLayoutGuiTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutGuiTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done next, and attachToParent true with
    // a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.bdar_layout_gui_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutGuiTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view. A root that
    // is not a ViewGroup fails on the first ID, bdar_gui_exception_tips_group, because
    // findChildViewById searches only children.
    missingId: {
      id = R.id.bdar_gui_exception_tips_group;
      RotateViewGroup bdarGuiExceptionTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiExceptionTipsGroup == null) {
        break missingId;
      }

      id = R.id.bdar_gui_excteption_tips_text;
      TextView bdarGuiExcteptionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiExcteptionTipsText == null) {
        break missingId;
      }

      id = R.id.bdar_gui_image_trigger_picture;
      RotateImageView bdarGuiImageTriggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiImageTriggerPicture == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout here, throwing ClassCastException for any other class.
      return new BdarLayoutGuiTrackBinding((FrameLayout) rootView, bdarGuiExceptionTipsGroup,
          bdarGuiExcteptionTipsText, bdarGuiImageTriggerPicture, bdarGuiScanView, bdarGuiTipsGroup,
          bdarGuiTipsText);
    }
    // The message gives the full resource name, for example ending in ":id/bdar_gui_tips_group"
    // when that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
