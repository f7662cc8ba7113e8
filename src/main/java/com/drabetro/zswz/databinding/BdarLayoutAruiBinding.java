/*
 * Holds typed references to the views of the AR screen layout: a GL surface, rotatable back,
 * camera and flash images, loading and camera-switch tip groups, night and plugin overlay frames,
 * a mask image and a transparent layer. inflate loads the layout, and bind resolves twelve
 * children by ID in a fixed order. bind stops at the first missing child and throws with its
 * resource name. The fragment container is not looked up at all: it is the root frame itself, so
 * getRoot and bdarIdFragmentContainer return the same object.
 */
package com.drabetro.zswz.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.LoadingView;
import com.baidu.ar.ui.rotateview.RotateImageView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutAruiBinding implements ViewBinding {
  /**
   * Root frame returned by getRoot; bind casts the incoming view to FrameLayout, so a root of any
   * other class fails before the binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bdarIdCameraSwitchTips;

  @NonNull
  public final RotateViewGroup bdarIdCameraSwitchTipsLayout;

  /**
   * Alias of the root frame rather than a separate child, so views added here are added directly
   * to the layout's root.
   */
  @NonNull
  public final FrameLayout bdarIdFragmentContainer;

  @NonNull
  public final LoadingView bdarIdLoading;

  @NonNull
  public final RotateViewGroup bdarIdLoadingGroup;

  @NonNull
  public final FrameLayout bdarIdNightModeCover;

  @NonNull
  public final FrameLayout bdarIdPluginContainer;

  /**
   * Looked up under bdar_mask_view and typed as RotateImageView; a view of another class under
   * that ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RotateImageView bdarMaskView;

  @NonNull
  public final RotateImageView bdarTitlebarBack;

  @NonNull
  public final RotateImageView bdarTitlebarCamera;

  @NonNull
  public final RotateImageView bdarTitlebarFlash;

  /**
   * Typed only as View, so any view class may sit under bdar_transparent_layer without breaking
   * the binding.
   */
  @NonNull
  public final View bdarTransparentLayer;

  /**
   * The surface found under bdar_view; like every field, it is non-null once bind returns, because
   * bind throws instead of storing a null.
   */
  @NonNull
  public final GLSurfaceView bdarView;

  /**
   * Private and called only from bind, after all twelve lookups succeed; the root arrives twice,
   * once as rootView and once as the fragment container.
   */
  private BdarLayoutAruiBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bdarIdCameraSwitchTips,
      @NonNull RotateViewGroup bdarIdCameraSwitchTipsLayout,
      @NonNull FrameLayout bdarIdFragmentContainer, @NonNull LoadingView bdarIdLoading,
      @NonNull RotateViewGroup bdarIdLoadingGroup, @NonNull FrameLayout bdarIdNightModeCover,
      @NonNull FrameLayout bdarIdPluginContainer, @NonNull RotateImageView bdarMaskView,
      @NonNull RotateImageView bdarTitlebarBack, @NonNull RotateImageView bdarTitlebarCamera,
      @NonNull RotateImageView bdarTitlebarFlash, @NonNull View bdarTransparentLayer,
      @NonNull GLSurfaceView bdarView) {
    this.rootView = rootView;
    this.bdarIdCameraSwitchTips = bdarIdCameraSwitchTips;
    this.bdarIdCameraSwitchTipsLayout = bdarIdCameraSwitchTipsLayout;
    this.bdarIdFragmentContainer = bdarIdFragmentContainer;
    this.bdarIdLoading = bdarIdLoading;
    this.bdarIdLoadingGroup = bdarIdLoadingGroup;
    this.bdarIdNightModeCover = bdarIdNightModeCover;
    this.bdarIdPluginContainer = bdarIdPluginContainer;
    this.bdarMaskView = bdarMaskView;
    this.bdarTitlebarBack = bdarTitlebarBack;
    this.bdarTitlebarCamera = bdarTitlebarCamera;
    this.bdarTitlebarFlash = bdarTitlebarFlash;
    this.bdarTransparentLayer = bdarTransparentLayer;
    this.bdarView = bdarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutAruiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutAruiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, so
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.bdar_layout_arui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutAruiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first records its ID in id, so breaking out leaves id naming the view that was
    // missing. Because findChildViewById searches only the root's children, a root that is not a
    // ViewGroup fails on the first ID, bdar_id_camera_switch_tips.
    missingId: {
      id = R.id.bdar_id_camera_switch_tips;
      TextView bdarIdCameraSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdCameraSwitchTips == null) {
        break missingId;
      }

      id = R.id.bdar_id_camera_switch_tips_layout;
      RotateViewGroup bdarIdCameraSwitchTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdCameraSwitchTipsLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById never matches the
      // root itself. If the root is not a FrameLayout, this throws ClassCastException before the
      // remaining lookups run.
      FrameLayout bdarIdFragmentContainer = (FrameLayout) rootView;

      id = R.id.bdar_id_loading;
      LoadingView bdarIdLoading = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdLoading == null) {
        break missingId;
      }

      id = R.id.bdar_id_loading_group;
      RotateViewGroup bdarIdLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdLoadingGroup == null) {
        break missingId;
      }

      id = R.id.bdar_id_night_mode_cover;
      FrameLayout bdarIdNightModeCover = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdNightModeCover == null) {
        break missingId;
      }

      id = R.id.bdar_id_plugin_container;
      FrameLayout bdarIdPluginContainer = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdPluginContainer == null) {
        break missingId;
      }

      id = R.id.bdar_mask_view;
      RotateImageView bdarMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bdarMaskView == null) {
        break missingId;
      }

      id = R.id.bdar_titlebar_back;
      RotateImageView bdarTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (bdarTitlebarBack == null) {
        break missingId;
      }

      id = R.id.bdar_titlebar_camera;
      RotateImageView bdarTitlebarCamera = ViewBindings.findChildViewById(rootView, id);
      if (bdarTitlebarCamera == null) {
        break missingId;
      }

      id = R.id.bdar_titlebar_flash;
      RotateImageView bdarTitlebarFlash = ViewBindings.findChildViewById(rootView, id);
      if (bdarTitlebarFlash == null) {
        break missingId;
      }

      id = R.id.bdar_transparent_layer;
      View bdarTransparentLayer = ViewBindings.findChildViewById(rootView, id);
      if (bdarTransparentLayer == null) {
        break missingId;
      }

      id = R.id.bdar_view;
      GLSurfaceView bdarView = ViewBindings.findChildViewById(rootView, id);
      if (bdarView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the second cast of the root fills rootView,
      // and id is no longer read.
      return new BdarLayoutAruiBinding((FrameLayout) rootView, bdarIdCameraSwitchTips,
          bdarIdCameraSwitchTipsLayout, bdarIdFragmentContainer, bdarIdLoading, bdarIdLoadingGroup,
          bdarIdNightModeCover, bdarIdPluginContainer, bdarMaskView, bdarTitlebarBack,
          bdarTitlebarCamera, bdarTitlebarFlash, bdarTransparentLayer, bdarView);
    }
    // getResourceName gives the package:id/entry form, so a missing flash icon is reported with a
    // message ending in ":id/bdar_titlebar_flash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
