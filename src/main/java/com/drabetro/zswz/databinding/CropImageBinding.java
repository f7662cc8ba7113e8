/*
 * Binds the crop screen of the crop_image layout: a CropImageView plus four buttons for cancel,
 * confirm and the two rotations, under a LinearLayout root. inflate builds the tree and defers to
 * bind. bind resolves each view by id and throws on the first absent one, so a binding that exists
 * always holds all five views.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.photo.cropimage.CropImageView;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * The project's own CropImageView from its photo widget package. findChildViewById's generic
   * return is assigned to this type, so a view of another class under crop_image fails with
   * ClassCastException.
   */
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button rotateLeft;

  @NonNull
  public final Button rotateRight;

  private CropImageBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull CropImageView cropImage, @NonNull Button okBtn, @NonNull Button rotateLeft,
      @NonNull Button rotateRight) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cropImage = cropImage;
    this.okBtn = okBtn;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancelBtn, crop_image, okBtn, rotateLeft, rotateRight. With both rotate buttons
    // missing, only rotateLeft is reported, because the break happens before rotateRight is looked
    // up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      Button rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      Button rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, and the root must be a
      // LinearLayout for the cast to succeed.
      return new CropImageBinding((LinearLayout) rootView, cancelBtn, cropImage, okBtn, rotateLeft,
          rotateRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
