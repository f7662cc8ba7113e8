/*
 * Holds typed references to the views of the capture control layout: background and button images,
 * a category view, a round progress bar inside a rotatable group, a wrapper layout and a recording
 * flash image. inflate loads the layout, and bind finds seven children by ID in order, throwing on
 * the first one missing. The container field is not a child: bind fills it with the root cast to
 * RelativeLayout, so it and getRoot refer to the same view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.RoundProgressBar;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.baidu.ar.ui.view.CategoryView;
import com.drabetro.zswz.R;

public final class BdarLayoutCaptureBinding implements ViewBinding {
  /**
   * Root layout returned by getRoot; bind's cast requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bdarCaptureBackground;

  @NonNull
  public final ImageView bdarCaptureButton;

  @NonNull
  public final CategoryView bdarCaptureCategory;

  /**
   * The root itself under a second name, not a separately found child, so changes to its children
   * or params affect the whole layout.
   */
  @NonNull
  public final RelativeLayout bdarCaptureContainer;

  @NonNull
  public final RoundProgressBar bdarCaptureProgress;

  @NonNull
  public final RotateViewGroup bdarCaptureProgressGroup;

  /**
   * Found under bdar_capture_wrapper, a child RelativeLayout distinct from the root container.
   */
  @NonNull
  public final RelativeLayout bdarCaptureWrapper;

  /**
   * Typed as ImageView; a view of another class under bdar_record_flashing makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView bdarRecordFlashing;

  /**
   * Private and reached only through bind, once all seven lookups have returned views; the root is
   * passed as both rootView and the container.
   */
  private BdarLayoutCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bdarCaptureBackground, @NonNull ImageView bdarCaptureButton,
      @NonNull CategoryView bdarCaptureCategory, @NonNull RelativeLayout bdarCaptureContainer,
      @NonNull RoundProgressBar bdarCaptureProgress,
      @NonNull RotateViewGroup bdarCaptureProgressGroup,
      @NonNull RelativeLayout bdarCaptureWrapper, @NonNull ImageView bdarRecordFlashing) {
    this.rootView = rootView;
    this.bdarCaptureBackground = bdarCaptureBackground;
    this.bdarCaptureButton = bdarCaptureButton;
    this.bdarCaptureCategory = bdarCaptureCategory;
    this.bdarCaptureContainer = bdarCaptureContainer;
    this.bdarCaptureProgress = bdarCaptureProgress;
    this.bdarCaptureProgressGroup = bdarCaptureProgressGroup;
    this.bdarCaptureWrapper = bdarCaptureWrapper;
    this.bdarRecordFlashing = bdarRecordFlashing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens below, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bdar_layout_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so that a break leaves it naming the missing view; the searches
    // stop at the first failure in the listed order.
    missingId: {
      id = R.id.bdar_capture_background;
      ImageView bdarCaptureBackground = ViewBindings.findChildViewById(rootView, id);
      if (bdarCaptureBackground == null) {
        break missingId;
      }

      id = R.id.bdar_capture_button;
      ImageView bdarCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (bdarCaptureButton == null) {
        break missingId;
      }

      id = R.id.bdar_capture_category;
      CategoryView bdarCaptureCategory = ViewBindings.findChildViewById(rootView, id);
      if (bdarCaptureCategory == null) {
        break missingId;
      }

      // Cast rather than searched for, because findChildViewById looks only below the root and
      // never returns the root itself; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout bdarCaptureContainer = (RelativeLayout) rootView;

      id = R.id.bdar_capture_progress;
      RoundProgressBar bdarCaptureProgress = ViewBindings.findChildViewById(rootView, id);
      if (bdarCaptureProgress == null) {
        break missingId;
      }

      id = R.id.bdar_capture_progress_group;
      RotateViewGroup bdarCaptureProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarCaptureProgressGroup == null) {
        break missingId;
      }

      id = R.id.bdar_capture_wrapper;
      RelativeLayout bdarCaptureWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bdarCaptureWrapper == null) {
        break missingId;
      }

      id = R.id.bdar_record_flashing;
      ImageView bdarRecordFlashing = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecordFlashing == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root object fills both rootView and
      // bdarCaptureContainer.
      return new BdarLayoutCaptureBinding((RelativeLayout) rootView, bdarCaptureBackground,
          bdarCaptureButton, bdarCaptureCategory, bdarCaptureContainer, bdarCaptureProgress,
          bdarCaptureProgressGroup, bdarCaptureWrapper, bdarRecordFlashing);
    }
    // The message carries the full resource name, for example ending in ":id/bdar_capture_wrapper"
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
