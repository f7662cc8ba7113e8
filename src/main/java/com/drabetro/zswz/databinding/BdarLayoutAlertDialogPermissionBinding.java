/*
 * Holds typed references to the views of the permission alert dialog layout: a close image, a
 * settings button, a night mask frame, and title and content text. Either inflate overload loads
 * the layout and passes its root to bind. bind looks up each of the five children by ID and builds
 * the binding only when all are found; otherwise it throws, naming the first ID it could not find.
 * Instances are immutable and hold nothing but view references.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class BdarLayoutAlertDialogPermissionBinding implements ViewBinding {
  /**
   * Root of the dialog layout and the same object passed to bind; getRoot returns it, and bind's
   * cast requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bdarHostBtnClose;

  @NonNull
  public final Button bdarHostBtnSetting;

  @NonNull
  public final FrameLayout bdarHostDialogNightMask;

  @NonNull
  public final TextView bdarHostTvContent;

  @NonNull
  public final TextView bdarHostTvTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned
   * non-null, which is what backs the NonNull fields.
   */
  private BdarLayoutAlertDialogPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bdarHostBtnClose, @NonNull Button bdarHostBtnSetting,
      @NonNull FrameLayout bdarHostDialogNightMask, @NonNull TextView bdarHostTvContent,
      @NonNull TextView bdarHostTvTitle) {
    this.rootView = rootView;
    this.bdarHostBtnClose = bdarHostBtnClose;
    this.bdarHostBtnSetting = bdarHostBtnSetting;
    this.bdarHostDialogNightMask = bdarHostDialogNightMask;
    this.bdarHostTvContent = bdarHostTvContent;
    this.bdarHostTvTitle = bdarHostTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutAlertDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutAlertDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater builds the root's layout params from it;
    // attaching is done separately below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bdar_layout_alert_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutAlertDialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view. Lookups run in the listed order and stop at the first miss. findChildViewById
    // searches only the root's children, so a root that is not a ViewGroup fails on the close
    // button ID.
    missingId: {
      id = R.id.bdar_host_btn_close;
      ImageView bdarHostBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (bdarHostBtnClose == null) {
        break missingId;
      }

      id = R.id.bdar_host_btn_setting;
      Button bdarHostBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (bdarHostBtnSetting == null) {
        break missingId;
      }

      id = R.id.bdar_host_dialog_night_mask;
      FrameLayout bdarHostDialogNightMask = ViewBindings.findChildViewById(rootView, id);
      if (bdarHostDialogNightMask == null) {
        break missingId;
      }

      id = R.id.bdar_host_tv_content;
      TextView bdarHostTvContent = ViewBindings.findChildViewById(rootView, id);
      if (bdarHostTvContent == null) {
        break missingId;
      }

      id = R.id.bdar_host_tv_title;
      TextView bdarHostTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bdarHostTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example when bind is
      // given the root of a different layout.
      return new BdarLayoutAlertDialogPermissionBinding((RelativeLayout) rootView, bdarHostBtnClose,
          bdarHostBtnSetting, bdarHostDialogNightMask, bdarHostTvContent, bdarHostTvTitle);
    }
    // getResourceName turns the ID into package:id/entry form, so a missing title view gives a
    // message ending in ":id/bdar_host_tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
