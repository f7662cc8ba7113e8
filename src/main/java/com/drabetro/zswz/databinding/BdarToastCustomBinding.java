/*
 * Binds a custom toast layout whose root is a RotateViewGroup holding one TextView. The frame is
 * taken from the root itself instead of being looked up by id. Only the text view can be missing,
 * and that case throws.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarToastCustomBinding implements ViewBinding {
  @NonNull
  private final RotateViewGroup rootView;

  /**
   * Same object as rootView, exposed under a name of its own.
   */
  @NonNull
  public final RotateViewGroup bdarToastFrame;

  @NonNull
  public final TextView bdarToastText;

  private BdarToastCustomBinding(@NonNull RotateViewGroup rootView,
      @NonNull RotateViewGroup bdarToastFrame, @NonNull TextView bdarToastText) {
    this.rootView = rootView;
    this.bdarToastFrame = bdarToastFrame;
    this.bdarToastText = bdarToastText;
  }

  @Override
  @NonNull
  public RotateViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.bdar_toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarToastCustomBinding bind(@NonNull View rootView) {
    // The root view is itself the toast frame.
    RotateViewGroup bdarToastFrame = (RotateViewGroup) rootView;

    // With a single lookup, a failure can only ever report bdar_toast_text.
    int id;
    missingId: {
      id = R.id.bdar_toast_text;
      TextView bdarToastText = ViewBindings.findChildViewById(rootView, id);
      if (bdarToastText == null) {
        break missingId;
      }

      // rootView and bdarToastFrame refer to the same view, so getRoot() and bdarToastFrame return
      // one object.
      return new BdarToastCustomBinding((RotateViewGroup) rootView, bdarToastFrame, bdarToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
