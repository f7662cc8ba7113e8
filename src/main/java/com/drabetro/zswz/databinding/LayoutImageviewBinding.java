/*
 * Binds layout_imageview to a RelativeLayout root with a name TextView and two ImageViews found by
 * id. Callers inflate, optionally attaching to a parent, or bind an existing view. bind stops at
 * the first missing child and throws with that id's resource name.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drabetroImageviewName;

  @NonNull
  public final ImageView drabetroUpimage;

  @NonNull
  public final ImageView drabetroUpimageDelete;

  private LayoutImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drabetroImageviewName, @NonNull ImageView drabetroUpimage,
      @NonNull ImageView drabetroUpimageDelete) {
    this.rootView = rootView;
    this.drabetroImageviewName = drabetroImageviewName;
    this.drabetroUpimage = drabetroUpimage;
    this.drabetroUpimageDelete = drabetroUpimageDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, image, then delete. If only the delete image is absent, the first two
    // succeed and the message names drabetro_upimage_delete.
    missingId: {
      TextView drabetroImageviewName = ViewBindings.findChildViewById(rootView, R.id.drabetro_imageview_name);
      if (drabetroImageviewName == null) {
        id = R.id.drabetro_imageview_name;
        break missingId;
      }

      ImageView drabetroUpimage = ViewBindings.findChildViewById(rootView, R.id.drabetro_upimage);
      if (drabetroUpimage == null) {
        id = R.id.drabetro_upimage;
        break missingId;
      }

      ImageView drabetroUpimageDelete = ViewBindings.findChildViewById(rootView, R.id.drabetro_upimage_delete);
      if (drabetroUpimageDelete == null) {
        id = R.id.drabetro_upimage_delete;
        break missingId;
      }

      // Reached only when all three children were found; the root must be a RelativeLayout for
      // this cast.
      return new LayoutImageviewBinding((RelativeLayout) rootView, drabetroImageviewName, drabetroUpimage,
          drabetroUpimageDelete);
    }
    // getResourceName gives the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
