/*
 * Wraps a tree inflated from layout_arshanre_view, a RelativeLayout root with two buttons and a
 * text view, in an object that holds direct references to those children. Both inflate overloads
 * build the tree and pass it to bind. bind looks up each child once, so callers read the public
 * final fields and never search the tree again. bind can also wrap a tree that was inflated
 * elsewhere.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutArshanreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button shareBtn;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private LayoutArshanreViewBinding(@NonNull RelativeLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView infoText, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.infoText = infoText;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArshanreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArshanreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params, but the view is not added
    // to it; the next step adds it when asked, so it is added once.
    View root = inflater.inflate(R.layout.layout_arshanre_view, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArshanreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new LayoutArshanreViewBinding((RelativeLayout) rootView, closeBtn, infoText, shareBtn);
    }
    // id still holds the failed lookup: if close_btn is found but info_text is not, the message
    // names info_text and share_btn is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
