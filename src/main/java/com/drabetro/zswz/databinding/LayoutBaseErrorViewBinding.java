/*
 * Binds a tree inflated from layout_base_error_view: a LinearLayout root, also exposed as
 * baseErrorView, that holds a button, an inner content layout, an image and a message text.
 * inflate creates the tree and hands it to bind. bind resolves the four children in a fixed order
 * and stops at the first one that is missing. Callers then use the public final fields instead of
 * searching the tree.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutBaseErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseErrorBut;

  @NonNull
  public final LinearLayout baseErrorContentView;

  @NonNull
  public final ImageView baseErrorImg;

  @NonNull
  public final TextView baseErrorMsg;

  @NonNull
  public final LinearLayout baseErrorView;

  /**
   * Private and only reached from bind. The root arrives twice, as rootView and as baseErrorView.
   */
  private LayoutBaseErrorViewBinding(@NonNull LinearLayout rootView, @NonNull Button baseErrorBut,
      @NonNull LinearLayout baseErrorContentView, @NonNull ImageView baseErrorImg,
      @NonNull TextView baseErrorMsg, @NonNull LinearLayout baseErrorView) {
    this.rootView = rootView;
    this.baseErrorBut = baseErrorBut;
    this.baseErrorContentView = baseErrorContentView;
    this.baseErrorImg = baseErrorImg;
    this.baseErrorMsg = baseErrorMsg;
    this.baseErrorView = baseErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent is used
    // for layout params and the add happens only in the next step.
    View root = inflater.inflate(R.layout.layout_base_error_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The button is checked first, then the content view, the image and the message. If both the
      // image and the message are missing, the error names base_error_img.
      id = R.id.base_error_but;
      Button baseErrorBut = ViewBindings.findChildViewById(rootView, id);
      if (baseErrorBut == null) {
        break missingId;
      }

      id = R.id.base_error_content_view;
      LinearLayout baseErrorContentView = ViewBindings.findChildViewById(rootView, id);
      if (baseErrorContentView == null) {
        break missingId;
      }

      id = R.id.base_error_img;
      ImageView baseErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (baseErrorImg == null) {
        break missingId;
      }

      id = R.id.base_error_msg;
      TextView baseErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (baseErrorMsg == null) {
        break missingId;
      }

      // The root is not searched for but cast directly. A root of another type therefore throws
      // ClassCastException only after all four children were found.
      LinearLayout baseErrorView = (LinearLayout) rootView;

      return new LayoutBaseErrorViewBinding((LinearLayout) rootView, baseErrorBut,
          baseErrorContentView, baseErrorImg, baseErrorMsg, baseErrorView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
