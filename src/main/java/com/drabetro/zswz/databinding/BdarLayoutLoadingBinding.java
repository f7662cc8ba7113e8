/*
 * Wraps the loading layout's LinearLayout root together with typed references to its progress bar
 * and message text. Both inflate overloads lead into bind, which looks up each child by id. It
 * either returns a binding with every view present or throws an exception naming the first view it
 * could not find.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class BdarLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bdarIdLoadingBar;

  @NonNull
  public final TextView bdarIdLoadingMessage;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after both null
   * checks pass, so every field is non-null.
   */
  private BdarLayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bdarIdLoadingBar, @NonNull TextView bdarIdLoadingMessage) {
    this.rootView = rootView;
    this.bdarIdLoadingBar = bdarIdLoadingBar;
    this.bdarIdLoadingMessage = bdarIdLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching. With true, inflate would return the parent instead of the layout root, and bind
    // needs the root, so attaching happens separately below.
    View root = inflater.inflate(R.layout.bdar_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bdar_id_loading_bar;
      ProgressBar bdarIdLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdLoadingBar == null) {
        break missingId;
      }

      id = R.id.bdar_id_loading_message;
      TextView bdarIdLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdLoadingMessage == null) {
        break missingId;
      }

      return new BdarLayoutLoadingBinding((LinearLayout) rootView, bdarIdLoadingBar,
          bdarIdLoadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
