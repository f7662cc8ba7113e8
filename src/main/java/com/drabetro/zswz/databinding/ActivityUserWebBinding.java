/*
 * Wraps the user-web layout, whose root is a ConstraintLayout, for plain view binding with no
 * variables or observed fields; callers either inflate the layout or bind a view tree that already
 * exists.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.zswz.R;

public final class ActivityUserWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUserWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // itself when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a ConstraintLayout.
    return new ActivityUserWebBinding((ConstraintLayout) rootView);
  }
}
